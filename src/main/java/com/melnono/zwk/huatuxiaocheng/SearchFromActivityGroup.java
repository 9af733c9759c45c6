/*
 * Shows SousuoAct inside this activity: the local activity manager starts the child under a fixed
 * id, and the child window's decor view is set as this group's content.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 搜索页的容器: 在自身中显示搜索表单, 表单的各个子页面也在这里切换。
 */
public class SearchFromActivityGroup extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, SousuoAct.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		View view = getLocalActivityManager().startActivity("NianxianLstActivity", intent).getDecorView();
		setContentView(view);
	}
}
