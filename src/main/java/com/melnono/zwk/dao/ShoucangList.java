/*
 * Plain two-field holder pairing a department name with a yongrensiju value; both stay null until
 * their setters run.
 */
package com.melnono.zwk.dao;

public class ShoucangList {

	private String yongrensiju;
	private String bumenString;

	public String getBumenString() {
		return bumenString;
	}

	public void setBumenString(String bumenString) {
		this.bumenString = bumenString;
	}

	public String getYongrensiju() {
		return yongrensiju;
	}

	public void setYongrensiju(String yongrensiju) {
		this.yongrensiju = yongrensiju;
	}

}
