/*
 * Robolectric tests of BumenExpandAdapter against the bundled database. One builds the bureau
 * groups of 公安部 with their positions, then checks the group text, the group background, the child
 * count and which child gets the selected background. The other checks that an adapter with no
 * groups shows a toast when notified.
 */
package com.melnono.zwk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melnono.zwk.dao.BumenListInfo;
import com.melnono.zwk.databaseOfHua.DBManager;
import com.melnono.zwk.host.AppHost;
import com.melnono.zwk.huatuxiaocheng.MainActivity;
import com.melnono.zwk.huatuxiaocheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BumenExpandAdapterTest {

	/**
	 * Returns the resource id that the background drawable was created from, as Robolectric
	 * records it, so drawables can be compared by id.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void groupsAreBureausChildrenTheirPositionsAndTheSelectedChildIsHighlighted() {
		MainActivity main = AppHost.launch();
		ArrayList<BumenListInfo> bureaus = new ArrayList<BumenListInfo>();
		// Builds groups the way the app does: one BumenListInfo per bureau of the department,
		// holding the positions for that bureau and department.
		for (String bureau : DBManager.getYongRenSijuList(main, "公安部")) {
			BumenListInfo info = new BumenListInfo();
			info.setYongrensiju(bureau);
			info.setZhiweiList(DBManager.getAllzhiweiList(bureau, "公安部", main));
			bureaus.add(info);
		}
		BumenExpandAdapter adapter = new BumenExpandAdapter(main, bureaus);
		ExpandableListView parent = new ExpandableListView(main);
		// The query decides the group order, so the code picks whichever of the first two groups
		// holds 刑事侦查局.
		int group = adapter.getGroup(0).equals("刑事侦查局") ? 0 : 1;

		View groupView = adapter.getGroupView(group, true, null, parent);
		assertEquals("刑事侦查局", ((TextView) groupView.findViewById(R.id.movieShowInfoDist)).getText());
		assertEquals(R.drawable.movielist_theatre_exp_group_choose, background(groupView.findViewById(R.id.exJianTouImg)));
		assertEquals(2, adapter.getChildrenCount(group));
		// After child 1 is marked selected, only that child gets the clicked background; child 0
		// keeps the normal selector and has no choose mark.
		adapter.setSelection(group, 1);
		View selected = adapter.getChildView(group, 1, true, null, parent);
		assertEquals(R.drawable.lv_item_click, background(selected));
		View other = adapter.getChildView(group, 0, false, null, parent);
		assertEquals(R.drawable.lv_item0_bg_selector, background(other));
		assertNull(other.findViewById(R.id.movieshowinfo_child_choose).getBackground());
		assertEquals(bureaus.get(group).zhiweiList.get(0).getZhiweiString(),
				((TextView) other.findViewById(R.id.movieShowInfoYingYuan)).getText().toString());

		// When data is present, notifying must not show the no-data toast.
		adapter.notifyDataSetChanged();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void anEmptyListShowsTheNoDataToast() {
		MainActivity main = AppHost.launch();
		new BumenExpandAdapter(main, new ArrayList<BumenListInfo>()).notifyDataSetChanged();
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
	}
}
