/*
 * Runs at launch. It reads every department from the database, keys each one by pinyin, sorts the
 * list and publishes it into the shared Manager.departPinyinItems. It then starts MainActivity and
 * finishes, so pressing back does not return to this screen.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnono.zwk.common.Manager;
import com.melnono.zwk.dao.BumenMingPinyin;
import com.melnono.zwk.databaseOfHua.DBManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 启动页: 读出全部部门, 按拼音排好放入Manager.departPinyinItems, 再打开主界面。
 */
public class StartAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<BumenMingPinyin> list = new ArrayList<BumenMingPinyin>();
		for (String bumen : DBManager.getAllbumenList(this)) {
			list.add(new BumenMingPinyin(bumen));
		}
		// Sorts with BumenMingPinyin.compareTo, which orders by the pinyin key only.
		Collections.sort(list);
		// 浏览页与部门选择页的适配器都持有这个列表, 所以更新内容而不换列表
		Manager.departPinyinItems.clear();
		Manager.departPinyinItems.addAll(list);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
