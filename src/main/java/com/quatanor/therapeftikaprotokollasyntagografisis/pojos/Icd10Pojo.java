/*
 * One ICD-10 entry as Gson reads it from the keys icd10_code, description and description_en. The
 * description field has no annotation, so under Gson's default naming it matches a key with its
 * own name.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Icd10Pojo implements Serializable {

    @SerializedName("icd10_code")
    private String icd10Code;

    private String description;

    @SerializedName("description_en")
    private String descriptionEn;

    public String getIcd10Code() {
        return icd10Code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }
}
