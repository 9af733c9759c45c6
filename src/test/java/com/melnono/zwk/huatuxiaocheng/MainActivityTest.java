/*
 * Tests MainActivity after a fresh launch. The start step copies the database and fills the
 * department list sorted by pinyin. The tab host opens on the search tab, tapping a tab switches
 * both the activity and the indicator drawables, and the back key asks before finishing.
 * Indicators are checked by the drawable resource id each tab's background was created from.
 */
package com.melnono.zwk.huatuxiaocheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TabWidget;

import com.melnono.zwk.common.Manager;
import com.melnono.zwk.dao.BumenMingPinyin;
import com.melnono.zwk.databaseOfHua.DBManager;
import com.melnono.zwk.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Takes the expected background ids in tab order and checks only as many tabs as ids are
	 * given.
	 */
	static void assertIndicators(MainActivity main, int... backgrounds) {
		TabWidget tabs = main.getTabHost().getTabWidget();
		for (int i = 0; i < backgrounds.length; i++) {
			assertEquals(backgrounds[i], shadowOf(tabs.getChildTabViewAt(i).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void startCopiesDatabaseIndexesDepartmentsByPinyinAndOpensSearchTab() {
		MainActivity main = AppHost.launch();

		assertTrue(new File(DBManager.DB_PATH, DBManager.DB_NAME).exists());
		ArrayList<String> names = new ArrayList<String>();
		for (BumenMingPinyin bumen : Manager.departPinyinItems) {
			names.add(bumen.getName());
		}
		// The order follows the pinyin key: 共青团中央 comes after 公安部 because GONGQ sorts after GONGA,
		// and 国家统计局 comes before 国务院参事室 because J sorts before W.
		assertEquals(Arrays.asList("财政部", "公安部", "共青团中央", "国家统计局", "国务院参事室", "海关总署",
				"教育部", "农业部", "全国妇联", "商务部", "审计署", "外交部", "文化部", "新华通讯社",
				"中共中央办公厅", "中国地震局"), names);
		// Tab 1, the search tab, is where the app starts, and SearchFromActivityGroup hosts it.
		assertEquals(1, main.getTabHost().getCurrentTab());
		assertTrue(main.getCurrentActivity() instanceof SearchFromActivityGroup);
		assertIndicators(main, R.drawable.tab_liulanoff, R.drawable.tab_sousuoon, R.drawable.tab_shoucangoff);
	}

	@Test
	public void choosingATabShowsItsScreenAndSwapsTheIndicators() {
		MainActivity main = AppHost.launch();
		TabWidget tabs = main.getTabHost().getTabWidget();

		tabs.getChildTabViewAt(0).performClick();
		AppHost.idle();
		assertTrue(main.getCurrentActivity() instanceof LiulanAct);
		assertIndicators(main, R.drawable.tab_liulanon, R.drawable.tab_sousuooff, R.drawable.tab_shoucangoff);

		tabs.getChildTabViewAt(2).performClick();
		AppHost.idle();
		assertTrue(main.getCurrentActivity() instanceof FavArchiveGroup);
		assertIndicators(main, R.drawable.tab_liulanoff, R.drawable.tab_sousuooff, R.drawable.tab_shoucangon);

		tabs.getChildTabViewAt(1).performClick();
		AppHost.idle();
		assertTrue(main.getCurrentActivity() instanceof SearchFromActivityGroup);
		assertIndicators(main, R.drawable.tab_liulanoff, R.drawable.tab_sousuoon, R.drawable.tab_shoucangoff);
	}

	private static AlertDialog pressBack(MainActivity main) {
		// Sends both key down and key up, as a real press does, then runs the looper so the dialog
		// appears.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppHost.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("  您确定退出国考职位库吗？", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void backKeyAsksBeforeExitingAndConfirmingClearsTheConditions() {
		MainActivity main = AppHost.launch();
		// These conditions are set so the test can see cancel keep them and confirm clear them.
		Manager.xueliString = "本科";
		Manager.zhuanyeString = "法学";

		AlertDialog dialog = pressBack(main);
		// Only the exit dialog has been shown; no other dialog appeared during launch.
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		// The negative button closes the dialog without finishing and leaves the conditions as
		// they were.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.idle();
		assertFalse(main.isFinishing());
		assertEquals("本科", Manager.xueliString);

		// The positive button finishes the activity and resets the condition fields to empty
		// strings.
		pressBack(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertTrue(main.isFinishing());
		assertEquals("", Manager.xueliString);
		assertEquals("", Manager.zhuanyeString);
	}
}
