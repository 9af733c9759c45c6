package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the Baidu statistics SDK, which no registry serves: it keeps the calls that the
 * screens make in onResume and onPause, and records and sends nothing.
 */
public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
