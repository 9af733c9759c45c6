/*
 * Mutable bean with getter and setter pairs and no validation, so any value, null strings
 * included, is stored as given.
 */
package com.melnono.zwk.dao;

/**
 * A saved position: its uid, name and department.
 */
public class ShoucangZhiweiItem {
	/**
	 * Defaults to 0 until setShoucangUid is called, because a primitive long cannot be null.
	 */
	private long shoucangUid;
	private String zhiweimingString;
	private String bumenString;

	public String getZhiweimingString() {
		return zhiweimingString;
	}

	public void setZhiweimingString(String zhiweimingString) {
		this.zhiweimingString = zhiweimingString;
	}

	public long getShoucangUid() {
		return shoucangUid;
	}

	public void setShoucangUid(long shoucangUid) {
		this.shoucangUid = shoucangUid;
	}

	public String getBumenString() {
		return bumenString;
	}

	public void setBumenString(String bumenString) {
		this.bumenString = bumenString;
	}
}
