/*
 * Holds one entry of the "substeps" array as three strings filled by Gson; only entryCondition
 * needs SerializedName to match the entry_condition key.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Index3Pojo implements Serializable {

    private String comments;

    @SerializedName("entry_condition")
    private String entryCondition;

    /**
     * Matches a JSON key spelled code3 exactly, so renaming this field changes what Gson reads.
     */
    private String code3;

    public String getCode3() {
        return code3;
    }

    public void setCode3(String code3) {
        this.code3 = code3;
    }

    public String getEntryCondition() {
        return entryCondition;
    }

    public void setEntryCondition(String entryCondition) {
        this.entryCondition = entryCondition;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
