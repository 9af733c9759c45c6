/*
 * Provides a search form shown inside a parent ActivityGroup, and keeps every filter value in
 * static fields of Manager so the values survive while child activities replace one another.
 * onCreate copies those values back onto the buttons and the text field. Each filter button saves
 * the typed text first, then swaps the group's content to a picker activity. The search button
 * turns "不限" values into empty strings, queries DBManager, stores the result list in
 * Manager.sousuoDepartItems and opens SousuoLiulanAct with the criteria as extras.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.melnono.zwk.common.Manager;
import com.melnono.zwk.databaseOfHua.DBManager;

import java.util.ArrayList;

public class SousuoAct extends Activity implements View.OnClickListener
{
	private Context mContext;

	private ArrayList<String> sousuoList;
	private ActivityGroup aGroup;

	private Button btnSearchFrmDepart_btn = null;
	private Button xueli_btn = null;
	private EditText zhuanye_Edit = null;
	private Button nianxian_btn = null;
	private Button zhengzhi_btn = null;
	private Button searchBtn_btn = null;

	private ImageView htex_btn;
	private ImageView zp_btn;
	private ImageView zx_btn;

	private String bumenmingStringtemp;
	private String xueliStringtemp;
	private String zhuanyetemp;
	private String nianxianStringtemp;
	private String zhengzhiStringtemp;
	private String zhiweidaimaStringtemp;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Every navigation below goes through this group's LocalActivityManager, so this activity
		// must run as a child of an ActivityGroup or this cast throws ClassCastException.
		aGroup = (ActivityGroup) getParent();
		mContext = getApplicationContext();
		setContentView(R.layout.search_frm);

		/* 查找 */
		btnSearchFrmDepart_btn = (Button) findViewById(R.id.btnSearchFrmDepart);
		xueli_btn = (Button) findViewById(R.id.searchBtn_edu);
		zhuanye_Edit = (EditText) findViewById(R.id.Edit_zhuanye);
		nianxian_btn = (Button) findViewById(R.id.searchBtn_nianxian);
		zhengzhi_btn = (Button) findViewById(R.id.searchBtn_zhengzhi);
		searchBtn_btn = (Button) findViewById(R.id.searchIt);
		htex_btn = (ImageView) findViewById(R.id.htwx_img);
		zp_btn = (ImageView) findViewById(R.id.zp_img);
		zx_btn = (ImageView) findViewById(R.id.zx_img);

		/* 指定事件监听器 */
		btnSearchFrmDepart_btn.setOnClickListener(this);
		xueli_btn.setOnClickListener(this);
		nianxian_btn.setOnClickListener(this);
		zhengzhi_btn.setOnClickListener(this);
		searchBtn_btn.setOnClickListener(this);
		htex_btn.setOnClickListener(this);
		zp_btn.setOnClickListener(this);
		zx_btn.setOnClickListener(this);

		// Picker activities return their choices only through Manager's static strings, and this
		// form is rebuilt on each return, so the stored choices are copied back onto the button
		// labels here.
		if (Manager.xueliString != "" && Manager.xueliString != "不限")
		{
			xueli_btn.setText(Manager.xueliString);
		}

		if (Manager.gongzuonianxianString != ""
				&& Manager.gongzuonianxianString != "不限")
		{
			nianxian_btn.setText(Manager.gongzuonianxianString);
		}

		if (Manager.zhengzhimianmaoString != ""
				&& Manager.zhengzhimianmaoString != "不限")
		{
			zhengzhi_btn.setText(Manager.zhengzhimianmaoString);
		}

		if (Manager.zhuanyeString != "")
		{
			zhuanye_Edit.setText(Manager.zhuanyeString);
		}

		// The department button gets the stored name, or the fixed label 部门名称 in the second
		// branch, so a label left over from an earlier value does not stay.
		if (Manager.bumenmingString != "")
		{
			btnSearchFrmDepart_btn.setText(Manager.bumenmingString);
		}
		if (Manager.bumenmingString == "")
		{
			btnSearchFrmDepart_btn.setText("部门名称");
		}
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnSearchFrmDepart:
			// The typed text is saved before leaving because this view is replaced, and onCreate
			// reads zhuanyeString back when the form is shown again.
			Manager.zhuanyeString = zhuanye_Edit.getText().toString();
			Intent intentbumen = new Intent(getApplicationContext(),
					BumenXuanzeAct.class);
			// Every child starts under the same id "DepartSelectActivity" with
			// FLAG_ACTIVITY_CLEAR_TOP, and the decor view of the started activity becomes the
			// whole content of the group.
			intentbumen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View viewbumen = aGroup.getLocalActivityManager().startActivity(
					"DepartSelectActivity", intentbumen).getDecorView();
			aGroup.setContentView(viewbumen);
			break;
		case R.id.searchBtn_edu:
			// The picker is opened with this filter set to "不限" when nothing has been chosen yet;
			// searchByBumen turns it back into "" before querying.
			if (Manager.xueliString == "")
			{
				Manager.xueliString = "不限";
			}
			Manager.zhuanyeString = zhuanye_Edit.getText().toString();
			Intent intent = new Intent(getApplicationContext(),
					XunliTiaojianAct.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View view1 = aGroup.getLocalActivityManager().startActivity(
					"DepartSelectActivity", intent).getDecorView();
			aGroup.setContentView(view1);
			break;
		case R.id.searchBtn_nianxian:
			if (Manager.gongzuonianxianString == "")
			{
				Manager.gongzuonianxianString = "不限";
			}
			Manager.zhuanyeString = zhuanye_Edit.getText().toString();
			Intent intent2 = new Intent(getApplicationContext(),
					NianxianTiaojianAct.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View view2 = aGroup.getLocalActivityManager().startActivity(
					"DepartSelectActivity", intent2).getDecorView();
			aGroup.setContentView(view2);
			break;
		case R.id.searchBtn_zhengzhi:
			if (Manager.zhengzhimianmaoString == "")
			{
				Manager.zhengzhimianmaoString = "不限";
			}
			Manager.zhuanyeString = zhuanye_Edit.getText().toString();
			Intent intent3 = new Intent(getApplicationContext(),
					ZhengzhiTiaojianAct.class);
			intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			View view3 = aGroup.getLocalActivityManager().startActivity(
					"DepartSelectActivity", intent3).getDecorView();
			aGroup.setContentView(view3);
			break;
		case R.id.searchIt:
			// 按部门搜索
			searchByBumen();
			break;

			
			
		case R.id.htwx_img:
			Uri uri = Uri.parse("http://um0.cn/8N67Gm/");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;

		case R.id.zp_img:
			Uri uris = Uri.parse("http://um0.cn/KQK6yn/");
			Intent its = new Intent(Intent.ACTION_VIEW, uris);
			startActivity(its);
			break;

		case R.id.zx_img:
			Uri uriss = Uri.parse("http://um0.cn/G25Ubj/");
			Intent itss = new Intent(Intent.ACTION_VIEW, uriss);
			startActivity(itss);
			break;
		default:
			break;
		}
	}

	// 按部门搜索
	public void searchByBumen()
	{
		// Every "不限" value becomes "", so the query and the extras carry "" for an unconstrained
		// criterion; SousuoLiulanAct tests "".equals on the department extra to choose its
		// behaviour.
		if (Manager.bumenmingString == "不限")
		{
			Manager.bumenmingString = "";
		}
		if (Manager.xueliString == "不限")
		{
			Manager.xueliString = "";
		}
		if (Manager.gongzuonianxianString == "不限")
		{
			Manager.gongzuonianxianString = "";
		}
		if (Manager.zhengzhimianmaoString == "不限")
		{
			Manager.zhengzhimianmaoString = "";
		}
		Manager.zhuanyeString = zhuanye_Edit.getText().toString();

		// The values are copied once, so the query and the five extras below are built from the
		// same snapshot.
		bumenmingStringtemp = Manager.bumenmingString;
		xueliStringtemp = Manager.xueliString;
		zhuanyetemp = Manager.zhuanyeString;
		nianxianStringtemp = Manager.gongzuonianxianString;
		zhengzhiStringtemp = Manager.zhengzhimianmaoString;

		// The result list is passed through the static Manager.sousuoDepartItems, not through the
		// intent, because SousuoLiulanAct reads it from there in onCreate.
		sousuoList = DBManager.getAllSouSuobumenList(bumenmingStringtemp,
				zhuanyetemp, xueliStringtemp, nianxianStringtemp,
				zhengzhiStringtemp, this);
		// 跳转至结果页面
		Manager.sousuoDepartItems = sousuoList;

		// The extra keys bumen, zhuanye, xueli, nianxian and zhengzhi must match the keys
		// SousuoLiulanAct reads; it needs them for its follow-up queries.
		Intent intent = new Intent(getApplicationContext(),
				SousuoLiulanAct.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("bumen", bumenmingStringtemp);
		intent.putExtra("zhuanye", zhuanyetemp);
		intent.putExtra("xueli", xueliStringtemp);
		intent.putExtra("nianxian", nianxianStringtemp);
		intent.putExtra("zhengzhi", zhengzhiStringtemp);
		View view = aGroup.getLocalActivityManager().startActivity(
				"DepartSelectActivity", intent).getDecorView();
		aGroup.setContentView(view);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// StatService is told about every pause and resume so that the library sees paired events
		// for this screen.
		StatService.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		StatService.onResume(this);
	}
}
