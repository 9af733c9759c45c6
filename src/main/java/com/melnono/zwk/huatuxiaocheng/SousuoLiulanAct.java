/*
 * Shows search results as a three-level drill-down within one layout, changing which of four
 * ListViews is visible instead of starting new activities. Level one lists
 * Manager.sousuoDepartItems. A tap queries DBManager for a string list filtered by the criteria
 * from the intent extras; a tap there loads ZhiWeiList rows; a tap on a row loads the detail
 * strings and the favourite state. Fields such as bumenStringming, yongrensijumingString,
 * zhiweiString and zhiweiid carry the current selection from the item listeners to onClick. The
 * back buttons in onClick restore the earlier level's views and titles without querying again.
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
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.melnono.zwk.adapter.BumenExpandAdapter;
import com.melnono.zwk.adapter.DepartAdapter;
import com.melnono.zwk.adapter.SousuoBumenListAdapter;
import com.melnono.zwk.adapter.YongRenSiJuListAdapter;
import com.melnono.zwk.adapter.ZhiWeiListAdapter;
import com.melnono.zwk.adapter.ZhiweiAdapter;
import com.melnono.zwk.common.Manager;
import com.melnono.zwk.dao.BumenListInfo;
import com.melnono.zwk.dao.BumenMingPinyin;
import com.melnono.zwk.dao.ZhiWeiList;
import com.melnono.zwk.databaseOfHua.DBManager;

import java.util.ArrayList;

public class SousuoLiulanAct extends Activity implements View.OnClickListener
{
	ListView lv_departListView;
	// 部门名拼音实体类集合
	private ArrayList<BumenMingPinyin> bumenMingPinyinsList;
	// 部门信息实体类集合
	ArrayList<BumenListInfo> bumenArrayList;
	ArrayList<String> yongrensijuArrayList;
	ArrayList<ZhiWeiList> zhiweiArrayList;
	String bumenStringming;
	String zhiweiString;
	/**
	 * zhiweiid and zhiweiString are set by the level-three listener and read later by the
	 * btn_shoucang case, so that button works only after a row has been opened.
	 */
	long zhiweiid;
	ArrayList<String> zhiweiInfo;

	BumenListInfo bumenListInfo;

	// 适配器
	BumenExpandAdapter eplvAdapter;

	YongRenSiJuListAdapter yongRenSiJuListAdapter;
	ZhiWeiListAdapter zhiWeiListAdapter;
	ZhiweiAdapter zhiweiAdapter;

	Button btn_back_toSousuo, btn_back, btn_back_info, btn_shoucang,
			btn_back_zhiweiToYongRen;
	// 信息标题
	TextView textView_title, textView_titleOfList, tishi;
	ExpandableListView eplv_all_thratres;
	ListView lv_zhiweiListView;
	ListView lv_yongrensijutListView;
	ListView lv_zhiweiliebiaoListView;
	private SousuoBumenListAdapter myAdapter;
	DepartAdapter departAdapter;

	String yongrensijumingString;
	// 页面显示
	RelativeLayout zimurt;

	// 判断是否收藏
	String shoucangyufou;

	ActivityGroup aGroup;

	// 搜索条件
	String bumentj, xuelitj, zhuanyetj, nianxiantj, zhengzhitj;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sousuoliulan);

		// All navigation back to the form goes through this parent's LocalActivityManager, so this
		// activity must be hosted in an ActivityGroup.
		aGroup = (ActivityGroup) getParent();

		// 查找button区域
		btn_back_toSousuo = (Button) findViewById(R.id.btn_back_tosousuo);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back_info = (Button) findViewById(R.id.btn_back_info);
		btn_shoucang = (Button) findViewById(R.id.btn_shoucang);
		btn_back_zhiweiToYongRen = (Button) findViewById(R.id.btn_zhiweiToyongRenSiJu);
		// 查找ListView区域
		lv_zhiweiListView = (ListView) findViewById(R.id.lv_zhiwei);
		lv_departListView = (ListView) findViewById(R.id.lv_depart);
		lv_yongrensijutListView = (ListView) findViewById(R.id.yongrensiju_list);
		lv_zhiweiliebiaoListView = (ListView) findViewById(R.id.zhiwei_list);
		// 查找TextView区域
		textView_titleOfList = (TextView) findViewById(R.id.tv_list_title);
		textView_title = (TextView) findViewById(R.id.text);
		// 设置点击事件
		btn_back.setOnClickListener(this);
		btn_back_info.setOnClickListener(this);
		btn_back_toSousuo.setOnClickListener(this);
		btn_back_zhiweiToYongRen.setOnClickListener(this);
		btn_shoucang.setOnClickListener(this);

		// 初始化设置按钮显示
		btn_back.setVisibility(View.GONE);
		btn_shoucang.setVisibility(View.GONE);

		// getExtras() must return non-null. SousuoAct.searchByBumen sets all five keys, and it has
		// already turned "不限" into "", so "" here means no constraint.
		bumentj = getIntent().getExtras().getString("bumen");
		zhuanyetj = getIntent().getExtras().getString("zhuanye");
		xuelitj = getIntent().getExtras().getString("xueli");
		nianxiantj = getIntent().getExtras().getString("nianxian");
		zhengzhitj = getIntent().getExtras().getString("zhengzhi");

		zimurt = (RelativeLayout) findViewById(R.id.zimubumen_rt);
		zimurt.setVisibility(View.VISIBLE);

		tishi = (TextView) findViewById(R.id.text_wuxinxi_tishi);
		Log.e("SousuoLiulanAct", "zhuanyetj" + zhuanyetj + "zhuanyetj");
		// 初始化前先判断下是否有信息查询
		if (Manager.sousuoDepartItems.size() == 0)
		{
			// With no results the hint text is shown, but the empty list is still given an
			// adapter. Manager.sousuoDepartItems must be non-null, or size() throws.
			tishi.setVisibility(View.VISIBLE);
		}
		// The adapter wraps the shared list from Manager itself, so changes to that static list
		// affect this view.
		myAdapter = new SousuoBumenListAdapter(SousuoLiulanAct.this,
				Manager.sousuoDepartItems);
		lv_departListView.setAdapter(myAdapter);

		lv_departListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			// If no department criterion was given, the tapped row's name is used; for example,
			// tapping position 2 takes sousuoDepartItems.get(2). Otherwise bumentj is used
			// whichever row is tapped.
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				// 当前点击部门的名字
				if ("".equals(bumentj))
				{
					bumenStringming = Manager.sousuoDepartItems.get(arg2);
				}
				else
				{
					bumenStringming = bumentj;
				}
				// The second-level list is filtered by the chosen department plus the same four
				// criteria the search used.
				yongrensijuArrayList = DBManager.getSousuoYongRenSijuList(
						bumenStringming, zhuanyetj, xuelitj, nianxiantj,
						zhengzhitj, SousuoLiulanAct.this);
				// 用人司局listview
				yongRenSiJuListAdapter = new YongRenSiJuListAdapter(
						SousuoLiulanAct.this, yongrensijuArrayList);
				lv_yongrensijutListView.setAdapter(yongRenSiJuListAdapter);
				// 设置标题
				textView_titleOfList.setText(bumenStringming);
				textView_title.setText("用人司局");
				// 设置显示
				lv_yongrensijutListView.setVisibility(View.VISIBLE);
				zimurt.setVisibility(View.GONE);
				textView_titleOfList.setVisibility(View.VISIBLE);
				// 设置按钮的显示
				btn_back_zhiweiToYongRen.setVisibility(View.GONE);
				// From level two only btn_back is offered; it leads back to the department list.
				btn_back.setVisibility(View.VISIBLE);
				btn_back_info.setVisibility(View.GONE);
				btn_shoucang.setVisibility(View.GONE);
			}

		});

		lv_yongrensijutListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{

					// arg2 indexes yongrensijuArrayList, which the level-one listener filled, so
					// this handler depends on level two having been opened first.
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3)
					{
						// 获得第二层内容
						zhiweiArrayList = DBManager.getSouSuozhiweiList(
								yongrensijuArrayList.get(arg2),
								bumenStringming, zhuanyetj, xuelitj, nianxiantj,
								zhengzhitj, SousuoLiulanAct.this);
						// The name is kept so that btn_back_info can restore this list's title
						// after the detail view.
						yongrensijumingString = yongrensijuArrayList.get(arg2);
						zhiWeiListAdapter = new ZhiWeiListAdapter(
								SousuoLiulanAct.this, zhiweiArrayList);
						// 设置ListView
						lv_zhiweiliebiaoListView.setAdapter(zhiWeiListAdapter);

						// 设置标题
						textView_titleOfList.setText(yongrensijumingString);
						textView_title.setText("职位列表");
						// 设置显示
						lv_yongrensijutListView.setVisibility(View.GONE);
						lv_zhiweiliebiaoListView.setVisibility(View.VISIBLE);
						textView_titleOfList.setVisibility(View.VISIBLE);
						// 设置按钮的显示
						btn_back_zhiweiToYongRen.setVisibility(View.VISIBLE);
						btn_back.setVisibility(View.GONE);
						btn_back_info.setVisibility(View.GONE);
						btn_shoucang.setVisibility(View.GONE);
						zimurt.setVisibility(View.GONE);
					}

				});

		lv_zhiweiliebiaoListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3)
					{
						// The row's id and text, together with bumenStringming, identify the
						// position for the detail query, the favourite lookup and any later
						// favourite insert.
						zhiweiid = zhiweiArrayList.get(arg2).getId();
						zhiweiString = zhiweiArrayList.get(arg2)
								.getZhiweiString();
						// 根据ID获取数据库中的全部数据
						zhiweiInfo = DBManager.getAllzhiweiInfo(
								bumenStringming, zhiweiString, zhiweiid,
								SousuoLiulanAct.this);
						zhiweiAdapter = new ZhiweiAdapter(SousuoLiulanAct.this,
								R.layout.zhiwei_item, zhiweiInfo);
						lv_zhiweiListView.setAdapter(zhiweiAdapter);

						// 获得是否被收藏了
						shoucangyufou = DBManager.getShoucangZhuangtai(
								bumenStringming, zhiweiString, zhiweiid,
								SousuoLiulanAct.this);
						// equals is called on the returned string, so a null result would throw.
						// "收藏" means already saved: the button is disabled and shows the shoucang
						// drawable. Any other value makes it clickable again.
						if (shoucangyufou.equals("收藏"))
						{
							// 已经收藏的不可以点击
							btn_shoucang.setClickable(false);
							btn_shoucang.setBackgroundResource(R.drawable.shoucang);
						}
						else
						{
							btn_shoucang.setClickable(true);
							btn_shoucang.setBackgroundResource(R.drawable.no_shou_cang);
						}

						// The detail view hides the secondary title and both upper lists, and
						// offers only btn_back_info and the favourite button.
						textView_title.setText("职位详情");
						// 设置显示
						textView_titleOfList.setVisibility(View.GONE);
						lv_yongrensijutListView.setVisibility(View.GONE);
						lv_zhiweiliebiaoListView.setVisibility(View.GONE);
						lv_zhiweiListView.setVisibility(View.VISIBLE);

						// 设置按钮的显示
						btn_back_zhiweiToYongRen.setVisibility(View.GONE);
						btn_back.setVisibility(View.GONE);
						btn_back_info.setVisibility(View.VISIBLE);
						btn_shoucang.setVisibility(View.VISIBLE);

						zimurt.setVisibility(View.GONE);
					}

				});

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Returning to level one only changes visibility; the adapters of the deeper lists keep
		// their old data until the next tap replaces it.
		case R.id.btn_back:
			btn_back.setVisibility(View.GONE);
			btn_shoucang.setVisibility(View.GONE);
			lv_zhiweiListView.setVisibility(View.GONE);

			zimurt.setVisibility(View.VISIBLE);

			textView_title.setText("招考部门");
			textView_titleOfList.setVisibility(View.GONE);

			lv_yongrensijutListView.setVisibility(View.GONE);
			lv_zhiweiliebiaoListView.setVisibility(View.GONE);
			btn_back_toSousuo.setVisibility(View.VISIBLE);
			lv_departListView.setVisibility(View.VISIBLE);
			break;
		// Going back from the detail view to the position list runs no query; it relies on
		// zhiWeiListAdapter and yongrensijumingString still holding the level-two selection.
		case R.id.btn_back_info:
			textView_title.setText("职位列表");
			textView_titleOfList.setText(yongrensijumingString);
			// 设置显示
			textView_titleOfList.setVisibility(View.VISIBLE);
			btn_back_zhiweiToYongRen.setVisibility(View.VISIBLE);
			btn_back.setVisibility(View.GONE);
			btn_back_info.setVisibility(View.GONE);
			btn_shoucang.setVisibility(View.GONE);

			lv_zhiweiliebiaoListView.setVisibility(View.VISIBLE);
			lv_yongrensijutListView.setVisibility(View.GONE);
			lv_zhiweiListView.setVisibility(View.GONE);
			zimurt.setVisibility(View.GONE);
			lv_departListView.setVisibility(View.GONE);
			break;
		// Going back from the position list to level two reuses yongRenSiJuListAdapter and
		// bumenStringming from the level-one tap.
		case R.id.btn_zhiweiToyongRenSiJu:
			// 设置标题
			textView_title.setText("用人司局");
			textView_titleOfList.setText(bumenStringming);
			// 设置显示
			textView_titleOfList.setVisibility(View.VISIBLE);
			btn_back_zhiweiToYongRen.setVisibility(View.GONE);
			lv_yongrensijutListView.setVisibility(View.VISIBLE);
			lv_zhiweiliebiaoListView.setVisibility(View.GONE);
			lv_zhiweiListView.setVisibility(View.GONE);
			btn_back.setVisibility(View.VISIBLE);
			zimurt.setVisibility(View.GONE);
			break;
		// The favourite is stored for the selection saved by the level-three listener. The button
		// is then disabled so it cannot be pressed twice in this view; reopening a row reads the
		// state again.
		case R.id.btn_shoucang:
			// 把数据插入到数据库
			DBManager.setShoucangZhuangShoucang(bumenStringming, zhiweiString,
					zhiweiid, this);
			Toast.makeText(this, R.string.shoucang, Toast.LENGTH_SHORT).show();

			btn_shoucang.setClickable(false);
			btn_shoucang.setBackgroundResource(R.drawable.shoucang);
			break;
		// SousuoAct is restarted under the id "NianxianLstActivity". Its onCreate rebuilds the
		// form from Manager, where criteria cleared to "" by the search now show their default
		// labels.
		case R.id.btn_back_tosousuo:
			Intent intent = new Intent(this, SousuoAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View view1 = aGroup.getLocalActivityManager().startActivity(
					"NianxianLstActivity", intent).getDecorView();
			aGroup.setContentView(view1);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// StatService receives a pause and a resume for each visit to this screen, as in
		// SousuoAct.
		StatService.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		StatService.onResume(this);
	}
}
