/*
 * Process-wide static cache shared between activities. Screens read department lists from it, for
 * example BumenXuanzeAct and LiulanAct list departPinyinItems. The string fields hold selections
 * passed between screens: BumenXuanzeAct writes bumenmingString before it shows SousuoAct.
 */
package com.melnono.zwk.common;

import com.melnono.zwk.dao.BumenListInfo;
import com.melnono.zwk.dao.BumenMingPinyin;

import java.util.ArrayList;

public class Manager {
	/**
     * 缓存部门信息
     */
    public static ArrayList<BumenListInfo> bumenArrayList = new ArrayList<BumenListInfo>();
    /**
     * 存取部门一级列表信息
     */
    public static ArrayList<String> departItems = new ArrayList<String>();
    /**
     * 存储部门拼音类信息
     */
    public static ArrayList<BumenMingPinyin> departPinyinItems = new ArrayList<BumenMingPinyin>();
    /**
     * 一级页面  搜索
     */
    public static ArrayList<String> sousuoDepartItems = new ArrayList<String>();
    
    /**
     * An empty string, not null, means no department is chosen. BumenXuanzeAct stores this empty
     * value both for the 不限 row and for its buxian button.
     */
    public static String bumenmingString = "";
    public static String xueliString = "";
    public static String zhuanyeString = "";
    public static String gongzuonianxianString = "";
    public static String zhengzhimianmaoString = "";
    public static String zhiweidaimaString = "";
    public static String tabNum = "";
    public static String cengNum = "";
    

}
