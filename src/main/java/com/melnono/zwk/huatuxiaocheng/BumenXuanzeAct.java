/*
 * Department picker shown inside an ActivityGroup. It lists Manager.departPinyinItems with a
 * letter side bar, and every way out of it swaps the parent's content back to SousuoAct. Picking a
 * row stores that row's tag in Manager.bumenmingString. The buxian button stores an empty string,
 * and the back button leaves the stored value unchanged. It returns by starting SousuoAct in the
 * parent's LocalActivityManager under the same id each time, not by finishing this activity.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melnono.zwk.adapter.MyAdapter;
import com.melnono.zwk.common.Manager;
import com.melnono.zwk.dao.BumenMingPinyin;
import com.melnono.zwk.ui.SideBar;

import java.util.ArrayList;

public class BumenXuanzeAct extends Activity implements OnClickListener {

	private ListView listView;
	private Button button_backButton;

	private ArrayList<BumenMingPinyin> bumenMingPinyinsList;
	private MyAdapter myAdapter;
	private SideBar indexBar;

	private Button buxianButton;
	private ActivityGroup aGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bumenxuanze);

		// Precondition: this activity must run inside an ActivityGroup, because every navigation
		// below goes through aGroup.
		aGroup = (ActivityGroup) getParent();

		button_backButton = (Button) this.findViewById(R.id.btn_back);
		button_backButton.setOnClickListener(this);

		buxianButton = (Button) this.findViewById(R.id.buxian_btn);
		buxianButton.setOnClickListener(this);

		indexBar = (SideBar) findViewById(R.id.sideBar_bumentiaojian);
		listView = (ListView) findViewById(R.id.lv_bumentiaojian);

		// Reads the shared static list, so it has to be filled before this screen opens; an empty
		// list gives an empty picker.
		bumenMingPinyinsList = Manager.departPinyinItems;

		myAdapter = new MyAdapter(this, bumenMingPinyinsList);
		listView.setAdapter(myAdapter);

		indexBar.setListView(listView);
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				TextView tx = (TextView) arg1.findViewById(R.id.xuanxiang_text);
				// The department name comes from the row view's tag, not from the position, so the
				// adapter must tag each xuanxiang_text view with its value.
				String tiaojian = (String) tx.getTag();
				Manager.bumenmingString = tiaojian;
				// The 不限 row is turned into the same empty value that the buxian button writes, so
				// SousuoAct receives one value for both.
				if("不限".equals(Manager.bumenmingString)){
					Manager.bumenmingString = "";
				}
				Intent intent = new Intent(getApplicationContext(),
						SousuoAct.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Each exit starts SousuoAct under the same id and replaces the parent's content
				// with that window's decor view.
				Window w = aGroup.getLocalActivityManager().startActivity(
						"NianxianLstActivity", intent);
				View view = w.getDecorView();
				aGroup.setContentView(view);
			}
		});

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:

			// Back leaves Manager.bumenmingString as it was, so any earlier choice survives.
			Intent intent1 = new Intent(getApplicationContext(),
					SousuoAct.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Window w1 = aGroup.getLocalActivityManager().startActivity(
					"NianxianLstActivity", intent1);
			View view1 = w1.getDecorView();
			aGroup.setContentView(view1);
			break;

		case R.id.buxian_btn:
			// 给部门中为空
			Manager.bumenmingString = "";
			// Same return path as a row click, so SousuoAct reads the cleared value.
			Intent intent2 = new Intent(getApplicationContext(),
					SousuoAct.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Window w2 = aGroup.getLocalActivityManager().startActivity(
					"NianxianLstActivity", intent2);
			View view2 = w2.getDecorView();
			aGroup.setContentView(view2);
			break;
		}
	}

}
