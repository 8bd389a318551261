/*
 * One disease as Gson reads it. title and code match keys by field name, and SerializedName maps
 * mdc_code, general_instructions, clinical_instructions and icd10_codes, the last into a list of
 * Icd10Pojo. Because the whole graph is Serializable, the disease can travel as a fragment
 * argument.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Index1Pojo implements Serializable {

    private String title;

    private String code;

    @SerializedName("mdc_code")
    private String mdcCode;

    /**
     * HTML, shown by Index1GeneralFragment and Index1ClinicalFragment.
     */
    @SerializedName("general_instructions")
    private String generalInstructions;

    @SerializedName("clinical_instructions")
    private String clinicalInstructions;

    @SerializedName("icd10_codes")
    private ArrayList<Icd10Pojo> icd10Codes;

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getMdcCode() {
        return mdcCode;
    }

    public String getGeneralInstructions() {
        return generalInstructions;
    }

    public String getClinicalInstructions() {
        return clinicalInstructions;
    }

    /**
     * Returns the list itself; Index1Icd10Fragment copies it before filtering.
     */
    public ArrayList<Icd10Pojo> getIcd10Codes() {
        return icd10Codes;
    }
}
