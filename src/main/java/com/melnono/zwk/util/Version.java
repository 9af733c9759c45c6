/*
 * Immutable value set entirely by the constructor. Of its seven fields, only versionCode can be
 * read from outside.
 */
package com.melnono.zwk.util;

/**
 * 版本信息: 产品号, 版本号, 渠道, 渠道号, 版本名, 发布日期, 构建号。
 * 更新检查比较的是版本号。
 */
public class Version {
	private int productId;
	/**
	 * UpdateManager compares this with the server's verCode; a larger server value brings up the
	 * update prompt.
	 */
	private int versionCode;
	private String channel;
	private int channelId;
	private String versionName;
	private long releaseDate;
	private long buildNumber;

	public Version(int productId, int versionCode, String channel, int channelId,
			String versionName, long releaseDate, long buildNumber) {
		this.productId = productId;
		this.versionCode = versionCode;
		this.channel = channel;
		this.channelId = channelId;
		this.versionName = versionName;
		this.releaseDate = releaseDate;
		this.buildNumber = buildNumber;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
