/*
 * Plain holder for one department entry: its name, a yongrensiju value and the positions under it.
 * The fields are public and are also reachable through getters and setters.
 */
package com.melnono.zwk.dao;

import java.util.ArrayList;

public class BumenListInfo {

	public String yongrensiju;
	public String bumenString;
	/**
	 * Stays null until setZhiweiList is called, so callers must check it before iterating.
	 */
	public ArrayList<ZhiWeiList> zhiweiList;

	public String getYongrensiju() {
		return yongrensiju;
	}

	public void setYongrensiju(String yongrensiju) {
		this.yongrensiju = yongrensiju;
	}

	public String getBumenString() {
		return bumenString;
	}

	public void setBumenString(String bumenString) {
		this.bumenString = bumenString;
	}

	public ArrayList<ZhiWeiList> getZhiweiList() {
		return zhiweiList;
	}

	public void setZhiweiList(ArrayList<ZhiWeiList> zhiweiList) {
		this.zhiweiList = zhiweiList;
	}
	
}
