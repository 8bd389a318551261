/*
 * One top-level entry with a numeric id, a name and HTML comments, readable only through its
 * getters, and Serializable so it can travel in a Bundle.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import java.io.Serializable;

public class Index0Pojo implements Serializable {

    private int id;

    private String name;

    /**
     * HTML, shown by DiseaseInfoFragment.
     */
    private String comments;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getComments() {
        return comments;
    }
}
