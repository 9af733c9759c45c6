/*
 * Holds app-wide constants and a lazily created singleton. Constructing it opens a private
 * SharedPreferences file and stores that file and its editor in the static fields, so those fields
 * stay null until getInstance has been called once with a Context.
 */
package com.melnono.zwk.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnono.zwk.util.Version;

public class Constant {
	
	
	public static final Version VERSION = new Version(1, 100, "androidFree", 1, "1.0",20121022L,2012102210L);
	public static SharedPreferences firstTongjiSpalarmSp;
	public static SharedPreferences.Editor firstTongjiSpalarmSpEditor;
	
	
	
    private Context context;

	private static Constant instance;
	
	private Constant(Context c) {
		this.context = c;
		firstTongjiSpalarmSp = context.getSharedPreferences("\u7b2c\u4e00\u6b21\u7edf\u8ba1",Context.MODE_PRIVATE);
		firstTongjiSpalarmSpEditor = firstTongjiSpalarmSp.edit();
	}
	
	/**
	 * Not synchronized. The Context from the first call is kept in the static instance, and the
	 * Context passed on any later call is ignored.
	 */
	public  static Constant getInstance(Context c) {
		if(instance == null ) {
			instance = new Constant(c);
		}
		
		return instance;
	}

	
}
