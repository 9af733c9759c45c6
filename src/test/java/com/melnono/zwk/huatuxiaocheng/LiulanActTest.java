/*
 * Drives the browse tab through the real activity and the bundled database. The tests drill from
 * department to bureau to position to detail and back, use the letter side bar, and save a
 * position. Each test starts with AppHost.launch, which deletes the database copy and clears the
 * condition fields. It then taps tab 0 and runs the looper so the tab's activity is created.
 */
package com.melnono.zwk.huatuxiaocheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.melnono.zwk.huatuxiaocheng.Ui.background;
import static com.melnono.zwk.huatuxiaocheng.Ui.count;
import static com.melnono.zwk.huatuxiaocheng.Ui.detail;
import static com.melnono.zwk.huatuxiaocheng.Ui.shown;
import static com.melnono.zwk.huatuxiaocheng.Ui.tap;
import static com.melnono.zwk.huatuxiaocheng.Ui.text;
import static com.melnono.zwk.huatuxiaocheng.Ui.touchLetter;

import android.view.View;
import android.widget.ListView;

import com.melnono.zwk.host.AppHost;
import com.melnono.zwk.ui.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiulanActTest {

	/**
	 * The tab click only takes effect once the looper runs; after that, the browse activity is the
	 * tab host's current activity.
	 */
	static LiulanAct openBrowse() {
		MainActivity main = AppHost.launch();
		main.getTabHost().getTabWidget().getChildTabViewAt(0).performClick();
		AppHost.idle();
		return (LiulanAct) main.getCurrentActivity();
	}

	@Test
	public void browsesDepartmentBureauPositionAndDetailAndBacksUpEachLevel() {
		View screen = openBrowse().getWindow().getDecorView();
		ListView departs = (ListView) screen.findViewById(R.id.lv_depart);
		// In sorted order, row 0 is 财政部 (C) and row 1 is 公安部, the first G, so it shows the header;
		// row 2 is 共青团中央, also G, so its header is hidden.
		assertEquals("G", text(departs.getChildAt(1), R.id.catalog));
		assertFalse(shown(departs.getChildAt(2), R.id.catalog));

		// Choosing a department switches to its bureau list and hides the zimubumen_rt layout.
		tap(screen, R.id.lv_depart, "公安部");
		assertEquals("用人司局", text(screen, R.id.text));
		assertEquals("公安部", text(screen, R.id.tv_list_title));
		assertEquals(2, count(screen, R.id.yongrensiju_list));
		assertFalse(shown(screen, R.id.zimubumen_rt));

		tap(screen, R.id.yongrensiju_list, "刑事侦查局");
		assertEquals("职位列表", text(screen, R.id.text));
		assertEquals(2, count(screen, R.id.zhiwei_list));

		tap(screen, R.id.zhiwei_list, "侦查");
		assertEquals("职位详情", text(screen, R.id.text));
		assertTrue(shown(screen, R.id.lv_zhiwei));
		assertEquals("职位名称=侦查", detail(screen, 2));
		assertEquals("职位代码=100120002002", detail(screen, 5));
		assertEquals("备注=经常出差", detail(screen, 20));

		// Each back button goes up one level, restoring the previous title and which list is
		// visible.
		screen.findViewById(R.id.btn_back_info).performClick();
		assertEquals("职位列表", text(screen, R.id.text));
		assertTrue(shown(screen, R.id.zhiwei_list));
		assertFalse(shown(screen, R.id.lv_zhiwei));
		screen.findViewById(R.id.btn_zhiweiToyongRenSiJu).performClick();
		assertEquals("用人司局", text(screen, R.id.text));
		assertTrue(shown(screen, R.id.yongrensiju_list));
		assertFalse(shown(screen, R.id.zhiwei_list));
		screen.findViewById(R.id.btn_back).performClick();
		assertEquals("招考部门", text(screen, R.id.text));
		assertTrue(shown(screen, R.id.zimubumen_rt));
		assertFalse(shown(screen, R.id.yongrensiju_list));
	}

	@Test
	public void sideBarScrollsToTheLettersFirstDepartmentAndIgnoresAnEmptyLetter() {
		View screen = openBrowse().getWindow().getDecorView();
		ListView departs = (ListView) screen.findViewById(R.id.lv_depart);
		SideBar bar = (SideBar) screen.findViewById(R.id.sideBar_liulan);

		// In the sorted list 农业部 is row 7 and the first N pinyin, so touching N scrolls it to the
		// top.
		touchLetter(bar, 'N');
		assertEquals(7, departs.getFirstVisiblePosition());
		assertEquals("农业部", text(departs.getChildAt(0), R.id.xuanxiang_text));
		// No department's pinyin starts with B, so the adapter answers -1 and SideBar leaves the
		// list where it was.
		touchLetter(bar, 'B');
		assertEquals(7, departs.getFirstVisiblePosition());
		// H maps to 海关总署 at row 5, which scrolls the list back up.
		touchLetter(bar, 'H');
		assertEquals(5, departs.getFirstVisiblePosition());
	}

	@Test
	public void savingAPositionLocksTheButtonAndItReopensSaved() {
		View screen = openBrowse().getWindow().getDecorView();
		tap(screen, R.id.lv_depart, "公安部");
		tap(screen, R.id.yongrensiju_list, "刑事侦查局");
		tap(screen, R.id.zhiwei_list, "侦查");
		// Before saving, the button is clickable and shows the unsaved background.
		View save = screen.findViewById(R.id.btn_shoucang);
		assertTrue(save.isClickable());
		assertEquals(R.drawable.no_shou_cang, background(screen, R.id.btn_shoucang));

		// Saving shows a toast, disables the button and switches to the saved background.
		save.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertFalse(save.isClickable());
		assertEquals(R.drawable.shoucang, background(screen, R.id.btn_shoucang));

		screen.findViewById(R.id.btn_back_info).performClick();
		// Another position in the same bureau opens unsaved. Reopening the saved one reads its
		// stored state, so the button stays locked.
		tap(screen, R.id.zhiwei_list, "刑事技术");
		assertTrue(save.isClickable());
		screen.findViewById(R.id.btn_back_info).performClick();
		tap(screen, R.id.zhiwei_list, "侦查");
		assertFalse(save.isClickable());
		assertEquals(R.drawable.shoucang, background(screen, R.id.btn_shoucang));
	}
}
