package com.melnono.zwk.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.melnono.zwk.common.Manager;
import com.melnono.zwk.databaseOfHua.DBManager;
import com.melnono.zwk.huatuxiaocheng.MainActivity;
import com.melnono.zwk.huatuxiaocheng.StartAct;

import org.robolectric.Robolectric;

import java.io.File;

/** Host: starts the app as a phone's launcher would, in a fresh process on a fresh install. */
public class AppHost {

	public static MainActivity launch() {
		// the system makes the app's data folder; a fresh install has no copied database yet
		File dir = new File(DBManager.DB_PATH);
		dir.mkdirs();
		// Deleting the copy makes every launch copy the database afresh, so positions saved in one
		// test do not reach the next.
		new File(dir, DBManager.DB_NAME).delete();
		// a new process starts with the static fields as the class declares them
		Manager.bumenmingString = "";
		Manager.xueliString = "";
		Manager.zhuanyeString = "";
		Manager.gongzuonianxianString = "";
		Manager.zhengzhimianmaoString = "";
		StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
		// StartAct finishes after starting the main screen, so its intent is taken from the shadow
		// and started here.
		Intent main = shadowOf(start).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, main).setup().get();
	}

	/** Runs what the main thread has been handed. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a row of a list as a user does: the row is scrolled into view, then clicked. */
	public static void clickItem(ListView list, int position) {
		list.setSelection(position);
		idle();
		// getChildAt counts only laid-out rows, so the first visible position is subtracted. The
		// idle before it lets the layout after setSelection run.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		idle();
	}
}
