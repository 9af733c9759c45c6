/*
 * Favorites tab page that reads the saved positions from DBManager into a list and shows a hint
 * when there are none. One activity serves two levels by toggling visibility: tapping a saved item
 * loads its details into lv_zhiwei and shows the back and unfavorite buttons. Back returns to the
 * list. Unfavorite updates the database, then restarts this page inside the parent group so the
 * list is read again. onPause and onResume report to Baidu's StatService.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.melnono.zwk.adapter.ShoucangListAdapter;
import com.melnono.zwk.adapter.ZhiweiAdapter;
import com.melnono.zwk.dao.BumenListInfo;
import com.melnono.zwk.dao.ShoucangZhiweiItem;
import com.melnono.zwk.dao.ZhiWeiList;
import com.melnono.zwk.databaseOfHua.DBManager;

import java.util.ArrayList;

/**
 * 收藏
 */
public class ShoucangAct extends Activity implements View.OnClickListener {
	private ActivityGroup aGroup;
	Button btn_back;
	Button btn_shoucang;
	ListView lv_zhiweiListView;
	ListView lv_zhiweimingListView;
	TextView tishi;
	ZhiweiAdapter zhiweiAdapter;
	ShoucangListAdapter shoucangListAdapter;
	ArrayList<ZhiWeiList> zhiweiArrayList;
	ArrayList<String> zhiweiInfo;
	String bumenString;
	String zhiweimingString;
	long zhiweiid;
	String shoucangyufou;
	ArrayList<ShoucangZhiweiItem> zhiweimingList;
	BumenListInfo bumenListInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shoucang);
		
		aGroup = (ActivityGroup)getParent();
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_shoucang = (Button) findViewById(R.id.btn_shoucang);
		lv_zhiweiListView = (ListView) findViewById(R.id.lv_zhiwei);
		lv_zhiweimingListView = (ListView)findViewById(R.id.lv_zhiweiming);
		tishi = (TextView)findViewById(R.id.text_wuxinxi_tishi);
		btn_back.setOnClickListener(this);
		btn_shoucang.setOnClickListener(this);
		// Both buttons belong to the detail level only, so they start hidden.
		btn_back.setVisibility(View.GONE);
		btn_shoucang.setVisibility(View.GONE);
		
		// The list is read once here; it is refreshed only by starting this activity again, as the
		// unfavorite branch does.
		zhiweimingList = DBManager.getShoucangZhiweiList(ShoucangAct.this);
		if(zhiweimingList.size() == 0){
			tishi.setVisibility(View.VISIBLE);
		}
		shoucangListAdapter = new ShoucangListAdapter(ShoucangAct.this, zhiweimingList);
		lv_zhiweimingListView.setAdapter(shoucangListAdapter);
		lv_zhiweimingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// These three keys (name, department, uid) are kept in fields because the
				// unfavorite button later passes them to DBManager. The button is visible only
				// after a tap, so the keys are set before use.
				zhiweimingString = zhiweimingList.get(position).getZhiweimingString();
				bumenString = zhiweimingList.get(position).getBumenString();
				zhiweiid = zhiweimingList.get(position).getShoucangUid();
				zhiweiInfo = DBManager.getShoucangzhiweiInfo(zhiweimingString, bumenString, zhiweiid, ShoucangAct.this);
				zhiweiAdapter = new ZhiweiAdapter(ShoucangAct.this, R.layout.zhiwei_item, zhiweiInfo);
				// Expects at least two detail entries; with fewer, get(1) throws.
				Log.e("ShoucangActzhiwei", zhiweiInfo.get(1));
				lv_zhiweiListView.setAdapter(zhiweiAdapter);
				btn_back.setVisibility(View.VISIBLE);
				lv_zhiweimingListView.setVisibility(View.GONE);
				btn_shoucang.setVisibility(View.VISIBLE);
				lv_zhiweiListView.setVisibility(View.VISIBLE);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			btn_back.setVisibility(View.GONE);
			btn_shoucang.setVisibility(View.GONE);
			lv_zhiweiListView.setVisibility(View.GONE);
			lv_zhiweimingListView.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_shoucang:
			DBManager.setShoucangZhuangQuxiao(bumenString, zhiweimingString, zhiweiid, ShoucangAct.this);
			Toast.makeText(ShoucangAct.this, R.string.quxiao, Toast.LENGTH_SHORT).show();
	        // Disabling the button and showing the grey icon blocks a second tap before the page
	        // is rebuilt.
	        btn_shoucang.setClickable(false);
	        btn_shoucang.setBackgroundResource(R.drawable.no_shou_cang);
	        // FLAG_ACTIVITY_CLEAR_TOP makes LocalActivityManager destroy and recreate the activity
	        // under this id. The new onCreate then reads the list without the removed item and
	        // starts on the list level.
	        Intent intent = new Intent(getApplicationContext(), ShoucangAct.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View view1 = aGroup.getLocalActivityManager().startActivity("DepartSelectActivity", intent).getDecorView(); 
			aGroup.setContentView(view1); 
			break;
		}
	}
	
	@Override
	protected void onPause() {   
		super.onPause();   
		// Paired with StatService.onResume below so the stats service can time each visit to this
		// page.
		StatService.onPause(this);   
	}   

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
