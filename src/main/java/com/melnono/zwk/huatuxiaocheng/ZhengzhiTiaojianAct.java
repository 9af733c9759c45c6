/*
 * Gives NianxianTiaojianAct a ZhengzhiAdapter seeded from Manager.zhengzhimianmaoString, and
 * stores the chosen value back into that same field.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.widget.BaseAdapter;

import com.melnono.zwk.adapter.ZhengzhiAdapter;
import com.melnono.zwk.common.Manager;

/**
 * 政治面貌条件的选择页, 与工作年限的选择页相同, 只是选项与所记的条件不同。
 */
public class ZhengzhiTiaojianAct extends NianxianTiaojianAct {

	@Override
	BaseAdapter newAdapter() {
		return new ZhengzhiAdapter(this, Manager.zhengzhimianmaoString);
	}

	@Override
	void setTiaojian(String tiaojian) {
		Manager.zhengzhimianmaoString = tiaojian;
	}
}
