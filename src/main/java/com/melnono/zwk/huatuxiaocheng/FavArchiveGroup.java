/*
 * Shows ShoucangAct as its only content: the group's local activity manager starts it under a
 * fixed id, and the child window's decor view becomes this activity's view.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 收藏页的容器: 在自身中显示收藏列表。
 */
public class FavArchiveGroup extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, ShoucangAct.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		View view = getLocalActivityManager().startActivity("DepartSelectActivity", intent).getDecorView();
		setContentView(view);
	}
}
