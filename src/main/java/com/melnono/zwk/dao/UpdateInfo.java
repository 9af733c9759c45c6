/*
 * Holds an update prompt text and an integer version code; verCode is 0 until it is set.
 */
package com.melnono.zwk.dao;

public class UpdateInfo {

	private String prompt;
	private int verCode;

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public int getVerCode() {
		return verCode;
	}

	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}

}
