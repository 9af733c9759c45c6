package com.melnono.zwk.dao;

/**
 * A saved position. Despite the names, the uid is a long and the department holds a plain string.
 */
public class ShoucangZhiweiItem {
	private long shoucangUidString;
	private String zhiweimingString;
	private String bumenString;

	public String getZhiweimingString() {
		return zhiweimingString;
	}

	public void setZhiweimingString(String zhiweimingString) {
		this.zhiweimingString = zhiweimingString;
	}

	public long getShoucangUidString() {
		return shoucangUidString;
	}

	public void setShoucangUidString(long shoucangUidString) {
		this.shoucangUidString = shoucangUidString;
	}

	public String getBumenString() {
		return bumenString;
	}

	/**
	 * The parameter name differs from the field, but the value is stored as the department.
	 */
	public void setBumenString(String zhiweidaimaString) {
		this.bumenString = zhiweidaimaString;
	}
}
