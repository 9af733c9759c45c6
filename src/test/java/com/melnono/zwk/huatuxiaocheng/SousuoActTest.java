/*
 * Drives the search tab through Robolectric: the condition form, its pickers, the result lists and
 * the three image links. The tab is an ActivityGroup, so every helper reaches the shown screen
 * through current. click re-reads the decor view after idling, because a click can bring a
 * different screen to the front. pick opens a picker from a form button, taps one option and
 * asserts that the form is back in front. typeMajor only sets the field's text and clicks nothing.
 * The tests check that picked values and the typed major survive trips through pickers and
 * results, and that these choices narrow the result lists.
 */
package com.melnono.zwk.huatuxiaocheng;

import static com.melnono.zwk.huatuxiaocheng.Ui.background;
import static com.melnono.zwk.huatuxiaocheng.Ui.count;
import static com.melnono.zwk.huatuxiaocheng.Ui.detail;
import static com.melnono.zwk.huatuxiaocheng.Ui.shown;
import static com.melnono.zwk.huatuxiaocheng.Ui.tap;
import static com.melnono.zwk.huatuxiaocheng.Ui.text;
import static com.melnono.zwk.huatuxiaocheng.Ui.touchLetter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melnono.zwk.common.Manager;
import com.melnono.zwk.host.AppHost;
import com.melnono.zwk.ui.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SousuoActTest {

	/** The screen that the search tab's group shows now. */
	static Activity current(MainActivity main) {
		// The cast throws ClassCastException if the current tab's activity is not an
		// ActivityGroup.
		return ((ActivityGroup) main.getCurrentActivity()).getCurrentActivity();
	}

	static View click(MainActivity main, int id) {
		current(main).findViewById(id).performClick();
		AppHost.idle();
		return current(main).getWindow().getDecorView();
	}

	static View pick(MainActivity main, int button, int list, String option) {
		View picker = click(main, button);
		tap(picker, list, option);
		// Tapping an option must close the picker, or this fails before the form is read.
		assertTrue(current(main) instanceof SousuoAct);
		return current(main).getWindow().getDecorView();
	}

	static void typeMajor(MainActivity main, String major) {
		((EditText) current(main).findViewById(R.id.Edit_zhuanye)).setText(major);
	}

	@Test
	public void eachPickerReturnsItsChoiceToTheFormAndKeepsTheTypedMajor() {
		MainActivity main = AppHost.launch();
		assertTrue(current(main) instanceof SousuoAct);
		// Typed first so that the last check of this block shows the major stayed through four
		// picker round trips.
		typeMajor(main, "法学");

		View form = pick(main, R.id.btnSearchFrmDepart, R.id.lv_bumentiaojian, "海关总署");
		assertEquals("海关总署", text(form, R.id.btnSearchFrmDepart));
		form = pick(main, R.id.searchBtn_edu, R.id.lv_tiaojian, "本科");
		assertEquals("本科", text(form, R.id.searchBtn_edu));
		form = pick(main, R.id.searchBtn_nianxian, R.id.lv_tiaojian, "二年");
		assertEquals("二年", text(form, R.id.searchBtn_nianxian));
		form = pick(main, R.id.searchBtn_zhengzhi, R.id.lv_tiaojian, "中共党员");
		assertEquals("中共党员", text(form, R.id.searchBtn_zhengzhi));
		assertEquals("法学", text(form, R.id.Edit_zhuanye));

		// the current choice is highlighted, and back leaves it as it was
		View picker = click(main, R.id.searchBtn_edu);
		assertTrue(current(main) instanceof XunliTiaojianAct);
		ListView options = (ListView) picker.findViewById(R.id.lv_tiaojian);
		// The test expects 本科 at index 2: the option picked last gets the item_bg_check
		// background, while row 0 has none. A null convertView makes the adapter build each row
		// fresh.
		assertEquals(R.drawable.item_bg_check, background(options.getAdapter().getView(2, null, options), R.id.xuanxiang_text));
		assertNull(options.getAdapter().getView(0, null, options).findViewById(R.id.xuanxiang_text).getBackground());
		// Back from a picker leaves both the picked value and the typed major unchanged.
		form = click(main, R.id.btn_back);
		assertEquals("本科", text(form, R.id.searchBtn_edu));
		assertEquals("法学", text(form, R.id.Edit_zhuanye));
	}

	@Test
	public void departmentPickerHasSideBarAndBackAndBuxianClearsConditions() {
		MainActivity main = AppHost.launch();
		pick(main, R.id.btnSearchFrmDepart, R.id.lv_bumentiaojian, "海关总署");
		View picker = click(main, R.id.btnSearchFrmDepart);
		ListView departs = (ListView) picker.findViewById(R.id.lv_bumentiaojian);
		touchLetter((SideBar) picker.findViewById(R.id.sideBar_bumentiaojian), 'H');
		// The test expects a touch on H to scroll the department list so that position 5 is the
		// first one visible.
		assertEquals(5, departs.getFirstVisiblePosition());
		View form = click(main, R.id.btn_back);
		assertEquals("海关总署", text(form, R.id.btnSearchFrmDepart));
		click(main, R.id.btnSearchFrmDepart);
		// buxian_btn puts the button back to its label 部门名称 and empties Manager.bumenmingString.
		form = click(main, R.id.buxian_btn);
		assertEquals("部门名称", text(form, R.id.btnSearchFrmDepart));
		assertEquals("", Manager.bumenmingString);

		pick(main, R.id.searchBtn_edu, R.id.lv_tiaojian, "本科");
		// Picking 不限 in a condition picker resets that button to its plain label 学历.
		form = pick(main, R.id.searchBtn_edu, R.id.lv_tiaojian, "不限");
		assertEquals("学历", text(form, R.id.searchBtn_edu));
	}

	@Test
	public void searchListsMatchingDepartmentsThenBureausPositionsAndDetailFilteredAlike() {
		MainActivity main = AppHost.launch();
		typeMajor(main, "法学");
		pick(main, R.id.searchBtn_edu, R.id.lv_tiaojian, "本科");
		View results = click(main, R.id.searchIt);
		assertTrue(current(main) instanceof SousuoLiulanAct);
		// With major 法学 and education 本科, three departments match and the hint stays hidden.
		assertEquals(3, count(results, R.id.lv_depart));
		assertFalse(shown(results, R.id.text_wuxinxi_tishi));

		tap(results, R.id.lv_depart, "公安部");
		assertEquals("公安部", text(results, R.id.tv_list_title));
		assertEquals(1, count(results, R.id.yongrensiju_list));
		tap(results, R.id.yongrensiju_list, "刑事侦查局");
		assertEquals(1, count(results, R.id.zhiwei_list));
		tap(results, R.id.zhiwei_list, "刑事技术");
		assertEquals("职位代码=100120002001", detail(results, 5));

		results.findViewById(R.id.btn_shoucang).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// After a save the button is no longer clickable, so the same position cannot be saved
		// twice from this view.
		assertFalse(results.findViewById(R.id.btn_shoucang).isClickable());

		// Each back button steps up one list level: from the detail to the positions, then to the
		// bureaus, then to the departments.
		results.findViewById(R.id.btn_back_info).performClick();
		assertTrue(shown(results, R.id.zhiwei_list));
		results.findViewById(R.id.btn_zhiweiToyongRenSiJu).performClick();
		assertTrue(shown(results, R.id.yongrensiju_list));
		results.findViewById(R.id.btn_back).performClick();
		assertTrue(shown(results, R.id.lv_depart));
		View form = click(main, R.id.btn_back_tosousuo);
		assertTrue(current(main) instanceof SousuoAct);
		// The form keeps its picks and typed major after a full trip through the results.
		assertEquals("本科", text(form, R.id.searchBtn_edu));
		assertEquals("法学", text(form, R.id.Edit_zhuanye));
	}

	@Test
	public void aChosenDepartmentLimitsTheResultsToIt() {
		MainActivity main = AppHost.launch();
		pick(main, R.id.btnSearchFrmDepart, R.id.lv_bumentiaojian, "公安部");
		View results = click(main, R.id.searchIt);
		assertEquals(1, count(results, R.id.lv_depart));
		tap(results, R.id.lv_depart, "公安部");
		// With only the department set, its bureau list has 2 rows. With major and education also
		// set, the earlier test found 1.
		assertEquals(2, count(results, R.id.yongrensiju_list));
	}

	@Test
	public void noMatchShowsTheHintAndAQuoteInTheMajorIsOnlyText() {
		MainActivity main = AppHost.launch();
		// The quote is expected to be matched as plain text: the search still reaches the results
		// screen, which shows the hint and no rows.
		typeMajor(main, "法'学");
		View results = click(main, R.id.searchIt);
		assertTrue(shown(results, R.id.text_wuxinxi_tishi));
		assertEquals(0, count(results, R.id.lv_depart));
	}

	@Test
	public void theThreeImagesOpenTheBrowserAtTheirAddresses() {
		MainActivity main = AppHost.launch();
		int[] images = { R.id.htwx_img, R.id.zp_img, R.id.zx_img };
		String[] addresses = { "http://um0.cn/8N67Gm/", "http://um0.cn/KQK6yn/", "http://um0.cn/G25Ubj/" };
		for (int i = 0; i < images.length; i++) {
			click(main, images[i]);
			// getNextStartedActivity removes the intent it returns, so each pass of the loop reads
			// the intent from its own click.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(addresses[i], intent.getDataString());
		}
	}
}
