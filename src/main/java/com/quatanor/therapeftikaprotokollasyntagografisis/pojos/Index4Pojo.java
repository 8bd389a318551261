/*
 * Holds one element of the "substances" array; Gson fills its four strings by reflection, mapping
 * the JSON keys atc5_code and ActiveSubstance to camel-case fields.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Index4Pojo implements Serializable {

    @SerializedName("atc5_code")
    private String atc5Code;

    /**
     * atc4 and comments have no annotation and bind to keys of the same spelling.
     */
    private String atc4;

    private String comments;

    /**
     * Gson matches names case-sensitively, so this capitalized key needs the annotation.
     */
    @SerializedName("ActiveSubstance")
    private String activeSubstance;

    public String getAtc4() {
        return atc4;
    }

    public void setAtc4(String atc4) {
        this.atc4 = atc4;
    }

    public String getActiveSubstance() {
        return activeSubstance;
    }

    public void setActiveSubstance(String activeSubstance) {
        this.activeSubstance = activeSubstance;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAtc5Code() {
        return atc5Code;
    }

    public void setAtc5Code(String atc5Code) {
        this.atc5Code = atc5Code;
    }
}
