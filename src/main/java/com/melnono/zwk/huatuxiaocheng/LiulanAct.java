/*
 * Browses departments in place on one screen. It drills from the department list
 * (Manager.departPinyinItems with a letter side bar) to that department's yongrensiju list, then
 * to that unit's positions, then to one position's details with a save button. It starts no new
 * activities; instead it toggles the visibility of the ListViews, the title texts and the back and
 * save buttons. The choice made at each level is kept in fields that the next level's DBManager
 * queries and the back buttons read. Visits are reported to StatService in onResume and onPause.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.melnono.zwk.adapter.DepartAdapter;
import com.melnono.zwk.adapter.MyAdapter;
import com.melnono.zwk.adapter.YongRenSiJuListAdapter;
import com.melnono.zwk.adapter.ZhiWeiListAdapter;
import com.melnono.zwk.adapter.ZhiweiAdapter;
import com.melnono.zwk.common.Manager;
import com.melnono.zwk.dao.BumenListInfo;
import com.melnono.zwk.dao.BumenMingPinyin;
import com.melnono.zwk.dao.ZhiWeiList;
import com.melnono.zwk.databaseOfHua.DBManager;
import com.melnono.zwk.ui.SideBar;

import java.util.ArrayList;

public class LiulanAct extends Activity implements OnClickListener{
	/**
	 * One ListView per level: departments, yongrensiju, the positions of one yongrensiju, and the
	 * details of one position.
	 */
	ListView lv_departListView,lv_yongrensijutListView,lv_zhiweiliebiaoListView,lv_zhiweiListView;
	/**
	 * btn_back goes from yongrensiju to departments, btn_back_zhiweiToYongRen goes from positions
	 * to yongrensiju, and btn_back_info goes from details to positions. btn_shoucang saves the
	 * position being shown.
	 */
	Button btn_back,btn_back_info,btn_back_zhiweiToYongRen,btn_shoucang;
	
	TextView textView_title,textView_titleOfList;
	 private SideBar indexBar;
	 private ArrayList<BumenMingPinyin> bumenMingPinyinsList;
	 private MyAdapter myAdapter;
	 DepartAdapter departAdapter;
	 YongRenSiJuListAdapter yongRenSiJuListAdapter;
	 ZhiWeiListAdapter zhiWeiListAdapter;
	 /**
	  * The department chosen at the first level; every later query and the back path to
	  * yongrensiju reuse it.
	  */
	 String bumenStringming;
	 ZhiweiAdapter zhiweiAdapter;
	 
	 ArrayList<String>yongrensijuArrayList;
	 ArrayList<ZhiWeiList>zhiweiArrayList;
	 ArrayList<String>zhiweiInfo;
	 ArrayList<BumenListInfo>bumenArrayList;
	 String yongrensijumingString,zhiweiString,shoucangyufou;
	 /**
	  * Id and name of the position shown in details. The save button writes them, and it is only
	  * visible after a position click has set them.
	  */
	 long zhiweiid;
	 
	 /**
	  * Container shown only at the department level.
	  */
	 RelativeLayout zimurt;
	 
	 BumenListInfo bumenListInfo;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.liulan);
		
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back_info = (Button) findViewById(R.id.btn_back_info);
		btn_back_zhiweiToYongRen = (Button) findViewById(R.id.btn_zhiweiToyongRenSiJu);
		btn_shoucang = (Button) findViewById(R.id.btn_shoucang);
		
		lv_departListView = (ListView) findViewById(R.id.lv_depart);
		
		lv_yongrensijutListView = (ListView) findViewById(R.id.yongrensiju_list);
		
		lv_zhiweiliebiaoListView = (ListView) findViewById(R.id.zhiwei_list);
		
		textView_titleOfList = (TextView) findViewById(R.id.tv_list_title);
		
		textView_title = (TextView) findViewById(R.id.text);
		
		lv_zhiweiListView = (ListView) findViewById(R.id.lv_zhiwei);
		
		indexBar = (SideBar) findViewById(R.id.sideBar_liulan);
		indexBar.setVisibility(View.VISIBLE);
		
		btn_back.setOnClickListener(this);
		btn_back_info.setOnClickListener(this);
		btn_shoucang.setOnClickListener(this);
		btn_back_zhiweiToYongRen.setOnClickListener(this);
		
		// Start on the department level, with the back and save buttons hidden.
		btn_back.setVisibility(View.GONE);
		btn_shoucang.setVisibility(View.GONE);
		zimurt = (RelativeLayout) this.findViewById(R.id.zimubumen_rt);
		zimurt.setVisibility(View.VISIBLE);
		
		// The click handler below indexes this same shared list by row position, so a tapped row
		// maps to the department it shows.
		myAdapter = new MyAdapter(this, Manager.departPinyinItems);
		lv_departListView.setAdapter(myAdapter);

		indexBar.setListView(lv_departListView);
		
		
		lv_departListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				bumenArrayList = new ArrayList<BumenListInfo>();
				// Loads the yongrensiju names for the tapped department, whose name is read from
				// the shared list at the row position.
				yongrensijuArrayList = DBManager.getYongRenSijuList(LiulanAct.this, Manager.departPinyinItems.get(position).getName());
				bumenStringming = Manager.departPinyinItems.get(position).getName();
				yongRenSiJuListAdapter = new YongRenSiJuListAdapter(LiulanAct.this, yongrensijuArrayList);
				lv_yongrensijutListView.setAdapter(yongRenSiJuListAdapter);
				textView_titleOfList.setText(bumenStringming);
				textView_title.setText("用人司局");
				

				// Switch to the yongrensiju level: show its list with the department name as
				// subtitle and hide the department container. btn_back is the only button offered.
				lv_yongrensijutListView.setVisibility(View.VISIBLE);
				zimurt.setVisibility(View.GONE);
				textView_titleOfList.setVisibility(View.VISIBLE);
				btn_back_zhiweiToYongRen.setVisibility(View.GONE);
				btn_back.setVisibility(View.VISIBLE);
				btn_back_info.setVisibility(View.GONE);
				btn_shoucang.setVisibility(View.GONE);
				
			}
		});
		
		lv_yongrensijutListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Loads the positions of the tapped unit within the current department; the unit
				// name is kept as the subtitle and for the way back from details.
				zhiweiArrayList = DBManager.getAllzhiweiList(yongrensijuArrayList.get(position), bumenStringming,
						LiulanAct.this);
				yongrensijumingString = yongrensijuArrayList.get(position);
				zhiWeiListAdapter = new ZhiWeiListAdapter(LiulanAct.this, zhiweiArrayList);
				lv_zhiweiliebiaoListView.setAdapter(zhiWeiListAdapter);
				textView_titleOfList.setText(yongrensijumingString);
				textView_title.setText("职位列表");
				
				lv_yongrensijutListView.setVisibility(View.GONE);
				lv_zhiweiliebiaoListView.setVisibility(View.VISIBLE);
				textView_titleOfList.setVisibility(View.VISIBLE);
				btn_back_zhiweiToYongRen.setVisibility(View.VISIBLE);
				btn_back.setVisibility(View.GONE);
				btn_back_info.setVisibility(View.GONE);
				btn_shoucang.setVisibility(View.GONE);
				zimurt.setVisibility(View.GONE);
			}
		});
		
		lv_zhiweiliebiaoListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int postion, long arg3) {
				// Both the id and the name are kept, because the detail query, the saved-state
				// query and the save call each take the department, the name and the id together.
				zhiweiid = zhiweiArrayList.get(postion).getId();
				zhiweiString = zhiweiArrayList.get(postion).getZhiweiString();
				// 设置adapter
				zhiweiInfo = DBManager.getAllzhiweiInfo(bumenStringming, zhiweiString,zhiweiid,LiulanAct.this);
				zhiweiAdapter = new ZhiweiAdapter(LiulanAct.this, R.layout.zhiwei_item, zhiweiInfo);
				lv_zhiweiListView.setAdapter(zhiweiAdapter);
				
				shoucangyufou = DBManager.getShoucangZhuangtai(bumenStringming, zhiweiString, zhiweiid, LiulanAct.this);
				
				// Only the exact string 收藏 counts as already saved. Such positions get the saved
				// icon and are made unclickable, so this screen cannot write them twice.
				if(shoucangyufou.equals("收藏")){
					btn_shoucang.setClickable(false);
					btn_shoucang.setBackgroundResource(R.drawable.shoucang);
				}else {
					btn_shoucang.setClickable(true);
					btn_shoucang.setBackgroundResource(R.drawable.no_shou_cang);
				}
				
				// Details level: only the detail list, btn_back_info and btn_shoucang are visible,
				// and the subtitle is hidden.
				textView_title.setText("职位详情");
				textView_titleOfList.setVisibility(View.GONE);
				lv_yongrensijutListView.setVisibility(View.GONE);
				lv_zhiweiliebiaoListView.setVisibility(View.GONE);
				lv_zhiweiListView.setVisibility(View.VISIBLE);
				btn_back_zhiweiToYongRen.setVisibility(View.GONE);
				btn_back.setVisibility(View.GONE);
				btn_back_info.setVisibility(View.VISIBLE);
				btn_shoucang.setVisibility(View.VISIBLE);
				zimurt.setVisibility(View.GONE);
				
				
			}
		});
		
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Back to the department level. The deeper lists are only hidden, so their adapters
			// stay set, and the department list is shown again through its container.
			btn_back.setVisibility(View.GONE);
			btn_shoucang.setVisibility(View.GONE);
			lv_zhiweiListView.setVisibility(View.GONE);
			zimurt.setVisibility(View.VISIBLE);
			indexBar.setVisibility(View.VISIBLE);
			
			textView_title.setText("招考部门");
			textView_titleOfList.setVisibility(View.GONE);
			lv_yongrensijutListView.setVisibility(View.GONE);
			lv_zhiweiliebiaoListView.setVisibility(View.GONE);
			
			break;
		// Back from details to positions. The position list still has the adapter from the last
		// unit click, so no query runs; the subtitle is restored from yongrensijumingString.
		case R.id.btn_back_info:
			textView_title.setText("职位列表");
			textView_titleOfList.setText(yongrensijumingString);
			textView_titleOfList.setVisibility(View.VISIBLE);
			btn_back_zhiweiToYongRen.setVisibility(View.VISIBLE);
			
			btn_back.setVisibility(View.GONE);
			btn_back_info.setVisibility(View.GONE);
			btn_shoucang.setVisibility(View.GONE);
			
			lv_zhiweiliebiaoListView.setVisibility(View.VISIBLE);
			lv_yongrensijutListView.setVisibility(View.GONE);
			lv_zhiweiListView.setVisibility(View.GONE);
			zimurt.setVisibility(View.GONE);
			
			break;
		case R.id.btn_zhiweiToyongRenSiJu:
			// Back from positions to yongrensiju. It reuses the adapter already set and restores
			// bumenStringming as the subtitle.
			textView_title.setText("用人司局");
			textView_titleOfList.setText(bumenStringming);
			textView_titleOfList.setVisibility(View.VISIBLE);
			btn_back_zhiweiToYongRen.setVisibility(View.GONE);
			
			lv_yongrensijutListView.setVisibility(View.VISIBLE);
			lv_zhiweiliebiaoListView.setVisibility(View.GONE);
			lv_zhiweiListView.setVisibility(View.GONE);
			btn_back.setVisibility(View.VISIBLE);
			zimurt.setVisibility(View.GONE);
			break;
		case R.id.btn_shoucang:
			// 写入数据库
			DBManager.setShoucangZhuangShoucang(bumenStringming, zhiweiString, zhiweiid, LiulanAct.this);
			// After the write, the button gets the saved icon and is made unclickable, the same
			// state a details click sets for a position read back as 收藏.
			Toast.makeText(LiulanAct.this, R.string.shoucang, Toast.LENGTH_SHORT).show();
			btn_shoucang.setClickable(false);
			btn_shoucang.setBackgroundResource(R.drawable.shoucang);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// StatService is called in both onPause and onResume, so the statistics library sees each
		// visit to this screen begin and end.
		StatService.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	
	

}
