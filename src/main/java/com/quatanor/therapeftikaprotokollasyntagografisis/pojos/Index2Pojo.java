/*
 * Holds one step entry read by Gson from the "steps" array: four string fields, with
 * entry_condition and step_no mapped to camel-case fields through SerializedName.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Index2Pojo implements Serializable {

	/**
	 * Without an annotation, code and comments match JSON keys by exact field name; absent keys
	 * stay null.
	 */
	private String code;

	@SerializedName("entry_condition")
	private String entryCondition;

	private String comments;

	@SerializedName("step_no")
	private String stepNo;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public String getStepNo() {
		return stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}
}
