/*
 * One position: its numeric id and its name. The fields are package-private, so classes in this
 * package can also read them directly.
 */
package com.melnono.zwk.dao;

public class ZhiWeiList {

	long id;
	String zhiweiString;

	public String getZhiweiString() {
		return zhiweiString;
	}

	public void setZhiweiString(String zhiweiString) {
		this.zhiweiString = zhiweiString;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

}
