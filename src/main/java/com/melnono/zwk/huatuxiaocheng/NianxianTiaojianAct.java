/*
 * Picker page for the work-years search condition, shown inside a parent ActivityGroup rather than
 * as its own window. The list adapter gets the stored Manager.gongzuonianxianString. Tapping a row
 * saves that row's tag into Manager, then replaces the group's content with SousuoAct. The back
 * button makes the same switch without saving anything.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melnono.zwk.adapter.NianxianAdapter;
import com.melnono.zwk.common.Manager;

public class NianxianTiaojianAct extends Activity implements View.OnClickListener{
	ActivityGroup aGroup;
	ListView listView;
	NianxianAdapter nianxianAdapter;
	Button button_backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xue_nian_zheng);
		// The cast fails if this page is not started as a child of an ActivityGroup; both
		// navigation paths below depend on aGroup.
		aGroup = (ActivityGroup)getParent();
		button_backButton = (Button)findViewById(R.id.btn_back);
		button_backButton.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.lv_tiaojian);
		// The currently stored condition is handed to the adapter, so it can mark the
		// current choice.
		listView.setAdapter(newAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tx = (TextView)view.findViewById(R.id.xuanxiang_text);
				// The condition comes from the view's tag, not from its text or the row position,
				// so the adapter must tag each xuanxiang_text view.
				String  tiaojian = (String)tx.getTag();
				setTiaojian(tiaojian);
				// With FLAG_ACTIVITY_CLEAR_TOP, LocalActivityManager destroys any existing
				// activity under this id and starts a new one, so the search page is rebuilt
				// rather than resumed.
				Intent intent = new Intent(getApplicationContext(), SousuoAct.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				View view1 = aGroup.getLocalActivityManager().startActivity("NianxianLstActivity", intent).getDecorView(); 
				// Swapping the group's content view changes the page in place, inside the same
				// tab.
				aGroup.setContentView(view1);  
			}
		});
	}
	// 选项的适配器; 学历与政治面貌的页面换成各自的选项
	BaseAdapter newAdapter() {
		nianxianAdapter = new NianxianAdapter(this, Manager.gongzuonianxianString);
		return nianxianAdapter;
	}
	// 记下所选的条件
	void setTiaojian(String tiaojian) {
		Manager.gongzuonianxianString = tiaojian; 
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			// Leaving by the back button keeps the earlier stored condition unchanged.
			Intent intent = new Intent(getApplicationContext(), SousuoAct.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View view1 = aGroup.getLocalActivityManager().startActivity("NianxianLstActivity", intent).getDecorView(); 
			aGroup.setContentView(view1); 
			break;
		}
	}
}
