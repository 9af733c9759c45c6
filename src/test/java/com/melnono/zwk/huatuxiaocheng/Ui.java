/*
 * Helpers that act on and read from the views a test holds, so the tests can talk about list rows,
 * labels and visibility. tap finds a row by building every adapter row and comparing its label
 * text, then clicks it through AppHost. touchLetter sends a single touch-down to the SideBar and
 * idles.
 */
package com.melnono.zwk.huatuxiaocheng;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnono.zwk.host.AppHost;
import com.melnono.zwk.ui.SideBar;

/** What a user does on a screen and what it shows, for the tests. */
class Ui {

	/** Taps the row of a list that shows the given text. */
	static void tap(View screen, int listId, String text) {
		ListView list = (ListView) screen.findViewById(listId);
		Adapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// Rows come in two layouts. The first label id is tried and then the picker's option
			// id; if a row has neither, getText throws NullPointerException.
			TextView name = (TextView) row.findViewById(R.id.movieShowInfoDist);
			if (name == null) {
				name = (TextView) row.findViewById(R.id.xuanxiang_text);
			}
			if (text.equals(name.getText().toString())) {
				AppHost.clickItem(list, i);
				return;
			}
		}
		// Fails the test with the missing text when no row matches.
		throw new AssertionError(text + " is not in the list");
	}

	static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static int count(View screen, int listId) {
		return ((ListView) screen.findViewById(listId)).getCount();
	}

	static boolean shown(View screen, int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static int background(View screen, int id) {
		// Gives the resource id the background drawable was built from; a view with no background
		// throws here.
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/** A row of the position's detail, as "title=value". */
	static String detail(View screen, int row) {
		ListView list = (ListView) screen.findViewById(R.id.lv_zhiwei);
		View view = list.getAdapter().getView(row, null, list);
		return text(view, R.id.txt1) + "=" + text(view, R.id.txt2);
	}

	static void touchLetter(SideBar bar, char letter) {
		// Aims at the middle of the letter's band, with the height split into 26 equal bands for A
		// to Z. For example, with a height of 260 and 'H' this gives (7 + 0.5) * 260 / 26 = 75.
		float y = (letter - 'A' + 0.5f) * bar.getHeight() / 26;
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, with no move or up.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
		AppHost.idle();
	}
}
