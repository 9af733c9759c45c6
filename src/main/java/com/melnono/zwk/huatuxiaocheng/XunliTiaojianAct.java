/*
 * Gives NianxianTiaojianAct an XueliAdapter seeded from Manager.xueliString, and stores the chosen
 * value back into that same field.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.widget.BaseAdapter;

import com.melnono.zwk.adapter.XueliAdapter;
import com.melnono.zwk.common.Manager;

/**
 * 学历条件的选择页, 与工作年限的选择页相同, 只是选项与所记的条件不同。
 */
public class XunliTiaojianAct extends NianxianTiaojianAct {

	@Override
	BaseAdapter newAdapter() {
		return new XueliAdapter(this, Manager.xueliString);
	}

	@Override
	void setTiaojian(String tiaojian) {
		Manager.xueliString = tiaojian;
	}
}
