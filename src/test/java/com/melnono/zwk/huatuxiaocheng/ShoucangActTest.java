/*
 * Drives the app through Robolectric to check the favourites tab. The tab starts with only its
 * hint and no rows, then lists a position saved from the browse tab, opens that position's detail
 * and returns to the list, and drops the position when its save button is pressed a second time.
 * openTab clicks a tab and returns the screen that tab's activity group shows. openPosition walks
 * the three browse lists down to one position. The save has to happen on tab 0 before tab 2 is
 * reopened, or the favourites list would still be empty.
 */
package com.melnono.zwk.huatuxiaocheng;

import static com.melnono.zwk.huatuxiaocheng.Ui.count;
import static com.melnono.zwk.huatuxiaocheng.Ui.detail;
import static com.melnono.zwk.huatuxiaocheng.Ui.shown;
import static com.melnono.zwk.huatuxiaocheng.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melnono.zwk.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoucangActTest {

	static View openTab(MainActivity main, int tab) {
		main.getTabHost().getTabWidget().getChildTabViewAt(tab).performClick();
		AppHost.idle();
		// Unwraps the tab's activity group through SousuoActTest.current, so this expects the
		// chosen tab to hold a group.
		return SousuoActTest.current(main).getWindow().getDecorView();
	}

	static void openPosition(View browse) {
		tap(browse, R.id.lv_depart, "公安部");
		tap(browse, R.id.yongrensiju_list, "刑事侦查局");
		tap(browse, R.id.zhiwei_list, "侦查");
	}

	@Test
	public void favouritesListSavedPositionsOpenOneAndRemoveIt() {
		MainActivity main = AppHost.launch();
		View favourites = openTab(main, 2);
		assertTrue(shown(favourites, R.id.text_wuxinxi_tishi));
		assertEquals(0, count(favourites, R.id.lv_zhiweiming));

		main.getTabHost().getTabWidget().getChildTabViewAt(0).performClick();
		AppHost.idle();
		// browse is kept and used again at the end, after the position has been removed from
		// favourites.
		View browse = main.getCurrentActivity().getWindow().getDecorView();
		openPosition(browse);
		browse.findViewById(R.id.btn_shoucang).performClick();

		favourites = openTab(main, 2);
		assertFalse(shown(favourites, R.id.text_wuxinxi_tishi));
		tap(favourites, R.id.lv_zhiweiming, "侦查");
		assertTrue(shown(favourites, R.id.lv_zhiwei));
		// Row 5 of the detail list is the code row. The code ends in 002, which sets it apart from
		// the other position of the same bureau in the search test.
		assertEquals("职位代码=100120002002", detail(favourites, 5));
		favourites.findViewById(R.id.btn_back).performClick();
		assertTrue(shown(favourites, R.id.lv_zhiweiming));
		assertFalse(shown(favourites, R.id.lv_zhiwei));

		tap(favourites, R.id.lv_zhiweiming, "侦查");
		favourites.findViewById(R.id.btn_shoucang).performClick();
		AppHost.idle();
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		// Looked up again after the removal instead of reusing the old view, so the checks read
		// whatever screen the group shows now.
		favourites = SousuoActTest.current(main).getWindow().getDecorView();
		assertTrue(shown(favourites, R.id.text_wuxinxi_tishi));
		assertEquals(0, count(favourites, R.id.lv_zhiweiming));

		// the removed position opens unsaved again
		main.getTabHost().getTabWidget().getChildTabViewAt(0).performClick();
		AppHost.idle();
		// browse was left on the detail view, so back first returns to its position list before
		// the row is tapped again.
		browse.findViewById(R.id.btn_back_info).performClick();
		tap(browse, R.id.zhiwei_list, "侦查");
		assertTrue(browse.findViewById(R.id.btn_shoucang).isClickable());
	}
}
