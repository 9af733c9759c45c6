/*
 * Checks for a newer build of the app and installs it. checkUpdateVerson fetches JSON on a
 * background thread and posts CHECK_OVER. The handler runs on the looper of the thread that built
 * this object; it compares verCode with Constant.VERSION and may show a prompt. Choosing download
 * shows a progress dialog, and a second thread streams the APK to external storage while posting
 * progress, completion or failure. The worker threads write updateInfo, progress and apkFile
 * before posting, and the handler reads them.
 */
package com.melnono.zwk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.melnono.zwk.common.Constant;
import com.melnono.zwk.dao.UpdateInfo;
import com.melnono.zwk.huatuxiaocheng.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: 后台读取服务器上的更新信息, 版本号较新时提示下载, 下载完成后打开安装界面。
 */
public class UpdateManager {
	private static final String TAG = "UpdateManager";
	/**
	 * Message codes the worker threads send to mHandler.
	 */
	private static final int CHECK_OVER = 1;
	private static final int DOWN_UPDATE = 2;
	private static final int DOWN_OVER = 3;
	private static final int DOWN_FAIL = 4;

	private Context mContext;
	private Activity activity;
	// 用户手动检查时才提示已是最新版本
	private boolean showNewest;
	private UpdateInfo updateInfo;
	private Dialog downloadDialog;
	private ProgressBar mProgress;
	private int progress;
	private File apkFile;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CHECK_OVER:
				// Only a strictly greater server code prompts; an equal code counts as up to date.
				if (updateInfo.getVerCode() > Constant.VERSION.getVersionCode()) {
					showNoticeDialog();
				} else {
					Log.e(TAG, "已是最新版本");
					if (showNewest) {
						Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case DOWN_UPDATE:
				// The download thread writes progress just before posting, so the bar shows the
				// latest value.
				mProgress.setProgress(progress);
				break;
			case DOWN_OVER:
				downloadDialog.dismiss();
				// downloadApk set apkFile before it posted DOWN_OVER.
				installApk();
				break;
			case DOWN_FAIL:
				downloadDialog.dismiss();
				break;
			}
		}
	};

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * Returns at once; the result comes later through mHandler. The activity is kept for building
	 * dialogs, which need an activity context.
	 */
	public void checkUpdateVerson(boolean showNewest, Activity activity) {
		this.showNewest = showNewest;
		this.activity = activity;
		new Thread() {
			@Override
			public void run() {
				try {
					updateInfo = getUpdateInfo();
					mHandler.sendEmptyMessage(CHECK_OVER);
				} catch (Exception e) {
					Log.e(TAG, "读取更新信息失败: " + e);
				}
			}
		}.start();
	}

	// 更新信息是一段JSON: 版本号verCode与提示prompt
	private UpdateInfo getUpdateInfo() throws IOException, JSONException {
		HttpURLConnection conn = (HttpURLConnection) new URL(
				mContext.getString(R.string.update_url)).openConnection();
		// The whole body is buffered before it is decoded as UTF-8, so a multi-byte character
		// split across two reads stays whole.
		InputStream is = conn.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int numread;
		while ((numread = is.read(buf)) != -1) {
			bos.write(buf, 0, numread);
		}
		is.close();
		JSONObject json = new JSONObject(bos.toString("UTF-8"));
		UpdateInfo info = new UpdateInfo();
		// getInt and getString throw JSONException when a key is missing, and checkUpdateVerson
		// catches it.
		info.setVerCode(json.getInt("verCode"));
		info.setPrompt(json.getString("prompt"));
		return info;
	}

	private void showNoticeDialog() {
		new AlertDialog.Builder(activity).setTitle("软件版本更新")
				.setMessage(updateInfo.getPrompt())
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showDownloadDialog();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	/**
	 * The dialog and mProgress exist before the thread starts, so the handler never meets them
	 * unset.
	 */
	private void showDownloadDialog() {
		View v = View.inflate(activity, R.layout.update_progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		downloadDialog = new AlertDialog.Builder(activity).setTitle("正在下载")
				.setView(v).setCancelable(false).show();
		new Thread() {
			@Override
			public void run() {
				downloadApk();
			}
		}.start();
	}

	private void downloadApk() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					mContext.getString(R.string.update_apk_url)).openConnection();
			// This is -1 when the server sends no length. Progress is then never posted, and the
			// bar stays still until DOWN_OVER.
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();
			apkFile = new File(Environment.getExternalStorageDirectory(), "huatuxiaocheng.apk");
			FileOutputStream fos = new FileOutputStream(apkFile);
			byte[] buf = new byte[1024];
			int count = 0;
			int numread;
			while ((numread = is.read(buf)) != -1) {
				fos.write(buf, 0, numread);
				count += numread;
				if (length > 0) {
					// The long multiply prevents int overflow: 30,000,000 of 40,000,000 bytes
					// gives 3,000,000,000 / 40,000,000 = 75, and that product does not fit in an
					// int.
					progress = (int) (count * 100L / length);
					// Up to one message per 1024-byte read, so the handler may get many messages.
					mHandler.sendEmptyMessage(DOWN_UPDATE);
				}
			}
			fos.close();
			is.close();
			mHandler.sendEmptyMessage(DOWN_OVER);
		} catch (IOException e) {
			Log.e(TAG, "下载失败: " + e);
			mHandler.sendEmptyMessage(DOWN_FAIL);
		}
	}

	// 打开系统的安装界面
	private void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK lets the start succeed when mContext is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
