/*
 * Shows one record as two-column rows. The left text comes from the fixed titleItems array and the
 * right text from the caller's string list at the same position. Rows are inflated from the
 * layoutId passed in, which must contain txt1 and txt2 views, and are reused through a ViewHolder
 * kept in the view tag.
 */
package com.melnono.zwk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnono.zwk.huatuxiaocheng.R;

import java.util.ArrayList;

public class ZhiweiAdapter extends BaseAdapter {

	String tag="ZhiweiAdapter";
	/**
	 * Shared by all getView calls and replaced on each one.
	 */
	ViewHolder viewHolder;
	private Context context;
	private int layoutId;
	private ArrayList<String> contentStationItems;
	private int i=0;
	private String temp;
	//每一行的标题，与contentStationItems中的内容按位置对应
	private String [] titleItems = {"部门名称","用人司局","职位名称",
			"招考人数","基层工作最低年限","职位代码","职位简介",
			"考试类别","专业","学历", "学位", "政治面貌", "三支一扶","西部志愿者", 
			"大学生村官", "无限制", "特岗计划教师", "是否组织专业考试", "面试人选与计划录用人数的确定比例",
			"其他条件", "备注","备注2"};
	/**
	 * stations.size() is read at once for the log, so a null list throws NullPointerException
	 * here. The list is kept by reference.
	 */
	public ZhiweiAdapter(Context context,int layoutId, ArrayList<String> stations) {
		this.context = context;
		this.layoutId = layoutId;
		this.contentStationItems=stations;
		Log.e("size",stations.size()+"");
	}
	
	@Override
	public int getCount() {
		return contentStationItems.size();
	}

	@Override
	public Object getItem(int position) {
		return contentStationItems.get(position);
	}

	

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ParserError") 
	@Override
	public View getView(int position, View convertView, ViewGroup parents) {
		i++;
		Log.e("getview",position+"");
		if (convertView == null) {
			convertView = View.inflate(context, layoutId, null);
			viewHolder = new ViewHolder();
			viewHolder.tv1 = (TextView) convertView.findViewById(R.id.txt1);
			viewHolder.tv2 = (TextView) convertView.findViewById(R.id.txt2);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// getCount follows the list size, not titleItems, so a shorter list shows only the first
		// titles. For example, 3 values produce rows titled 部门名称, 用人司局 and 职位名称.
		String s=contentStationItems.get(position);
		
		// The title is chosen by position, so contentStationItems may hold at most titleItems.length
		// (22) entries. A 23rd entry would throw ArrayIndexOutOfBoundsException. Values must be in
		// the same order as the titles, for example index 2 is the position name.
		viewHolder.tv1.setText(titleItems[position]);
			viewHolder.tv2.setText(s);

		return convertView;
	}

	class ViewHolder {
		TextView tv1;
		TextView tv2;
	}
}
