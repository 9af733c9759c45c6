/*
 * Builds a three-tab main screen for browse, search and favorites, where each tab hosts its own
 * activity and uses a plain TextView as its indicator. The tab-change listener swaps the
 * indicators' on/off background images to mark the selected tab. The screen opens on the search
 * tab and, when the network is up, asks UpdateManager to check for a new version. A back-key press
 * can open an exit dialog; confirming it clears the five search conditions kept in Manager and
 * finishes the screen.
 */
package com.melnono.zwk.huatuxiaocheng;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.melnono.zwk.common.Manager;
import com.melnono.zwk.util.MyUtil;
import com.melnono.zwk.util.UpdateManager;

public class MainActivity extends TabActivity {
	public static TabHost tabHost;
	TabHost.TabSpec spec;
	TextView ddTextView = null;
	TextView ddTextView1 = null;
	TextView ddTextView2 = null;
	int currentTabId = 0;

	private UpdateManager updateManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// 创建TabHost
		TabHost tabHost = getTabHost();
		/* ------------------------浏览------------------------- */
		ddTextView = new TextView(this);
		ddTextView.setBackgroundResource(R.drawable.tab_liulanoff);
		tabHost.addTab(tabHost
				.newTabSpec("0")
				.setIndicator(ddTextView)
				.setContent(new Intent(this, LiulanAct.class)));
		/* ------------------------搜索------------------------- */
		ddTextView1 = new TextView(this);
		// This indicator starts with its "on" image because setCurrentTab(1) below selects this
		// tab before the listener exists, so the listener never sets the first images.
		ddTextView1.setBackgroundResource(R.drawable.tab_sousuoon);
		Intent intent1 = new Intent().setClass(this, SearchFromActivityGroup.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		spec = tabHost.newTabSpec("1").setIndicator(ddTextView1)
				.setContent(intent1);
		tabHost.addTab(spec);
		/* ------------------------收藏------------------------- */
		ddTextView2 = new TextView(this);
		ddTextView2.setBackgroundResource(R.drawable.tab_shoucangoff);
		Intent intent2 = new Intent().setClass(this, FavArchiveGroup.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		spec = tabHost.newTabSpec("2").setIndicator(ddTextView2)
				.setContent(intent2);
		tabHost.addTab(spec);
		// This runs before setOnTabChangedListener, so this switch from tab 0 to tab 1 fires no
		// callback and the hand-set images above must already match.
		tabHost.setCurrentTab(1);

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Tab ids are the strings "0", "1" and "2" given to newTabSpec, parsed back to
				// ints here. For example, "2" falls to the else branch and lights only the
				// favorites image, as would any other id.
				if (Integer.valueOf(tabId) == 0) {
					ddTextView.setBackgroundResource(R.drawable.tab_liulanon);
					ddTextView1.setBackgroundResource(R.drawable.tab_sousuooff);
					ddTextView2.setBackgroundResource(R.drawable.tab_shoucangoff);
				} else if (Integer.valueOf(tabId) == 1) {
					ddTextView.setBackgroundResource(R.drawable.tab_liulanoff);
					ddTextView1.setBackgroundResource(R.drawable.tab_sousuoon);
					ddTextView2.setBackgroundResource(R.drawable.tab_shoucangoff);
				} else {
					ddTextView.setBackgroundResource(R.drawable.tab_liulanoff);
					ddTextView1.setBackgroundResource(R.drawable.tab_sousuooff);
					ddTextView2.setBackgroundResource(R.drawable.tab_shoucangon);
				}					
			}
		});
		updateManager = new UpdateManager(getApplicationContext());
		checkUpdateInfo();
	}
	private void checkUpdateInfo() {
		Log.e("checkUpdateInfo", "checkUpdateInfo");
		// Without a connection the update check is skipped, and this class does not retry it
		// later.
		if(MyUtil.netIsConnect(this)){
			Log.e("checkUpdateInfo", "lianwang");
			updateManager.checkUpdateVerson(false,MainActivity.this);
		}
   }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean value = true;
		// Only the key-down action is handled, so a single back press opens at most one dialog
		// and not a second on key-up.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// The dialog opens only when both Manager fields pass an == check against the empty
			// literal; otherwise the back press does nothing at all.
			if(Manager.tabNum == "" && Manager.cengNum == ""){
				Log.e("main得删除", "jideshan");
				new AlertDialog.Builder(MainActivity.this).setTitle("温馨提示").setMessage("  您确定退出国考职位库吗？")
			     .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// These are the conditions the picker pages store, for example
					// gongzuonianxianString from NianxianTiaojianAct, so a later start begins with
					// no conditions.
					Manager.bumenmingString = "";
					Manager.xueliString = "";
					Manager.zhuanyeString = "";
					Manager.gongzuonianxianString = "";
					Manager.zhengzhimianmaoString = "";
					MainActivity.this.finish();
				}
			}).setNegativeButton("取消", null).show();
			}
			
			// Every back key-down is consumed by returning true, even when no dialog opens, so the
			// framework never finishes the activity on back; all other events go to super.
			value = true;
		} else {
			value = super.dispatchKeyEvent(event);
		}
		return value;
	}
}
