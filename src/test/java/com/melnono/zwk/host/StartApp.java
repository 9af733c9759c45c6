/*
 * Launches the app through AppHost and prints a text outline of what appears. It prints the
 * current tab and the resource name of each tab's background, the start screen, the browse tab
 * after tapping it, and the result of the background update check. Everything goes to standard
 * output, and nothing is asserted.
 */
package com.melnono.zwk.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.melnono.zwk.huatuxiaocheng.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command: runs the launcher in Robolectric, as a phone would, and prints what the main
 * screen and the browse tab show. Not a test; README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws InterruptedException {
		MainActivity main = AppHost.launch();
		TabWidget tabs = main.getTabHost().getTabWidget();
		System.out.println("== 主界面: 当前标签 " + main.getTabHost().getCurrentTabTag());
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// Tab indicators differ by the drawable resource their background came from, printed
			// here by entry name.
			int background = shadowOf(tabs.getChildTabViewAt(i).getBackground()).getCreatedFromResId();
			System.out.println("标签 " + i + ": " + main.getResources().getResourceEntryName(background));
		}
		print(main.getCurrentActivity());
		System.out.println("== 浏览标签");
		tabs.getChildTabViewAt(0).performClick();
		AppHost.idle();
		print(main.getCurrentActivity());
		// 更新检查在后台进行
		for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null
				&& ShadowLog.getLogsForTag("UpdateManager").isEmpty(); i++) {
			// Polls up to 50 times, 100 ms apart (about 5 seconds), until a dialog shows or
			// UpdateManager logs; idle() lets the main looper deliver the handler's message.
			Thread.sleep(100);
			AppHost.idle();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Prints the dialog message if a newer version was offered, else the first UpdateManager
		// log line, else a fixed no-result text.
		System.out.println("== 更新检查: " + (dialog != null ? shadowOf(dialog).getMessage()
				: ShadowLog.getLogsForTag("UpdateManager").isEmpty() ? "无结果" : ShadowLog.getLogsForTag("UpdateManager").get(0).msg));
	}

	private static void print(Activity activity) {
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// A view that is not visible is skipped along with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				// Rows are built straight from the adapter for every item, not only the ones on
				// screen, and each level of list nesting adds a bar to the indent.
				print(list.getAdapter().getView(i, null, list), indent + "| ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		} else if (view instanceof EditText) {
			// EditText is tested before TextView because it is a subclass; its hint is printed as
			// well.
			System.out.println(indent + "[输入框: " + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		} else if (view instanceof ImageView) {
			System.out.println(indent + "[图片]");
		}
	}
}
