/*
 * Lists five fixed education options, from 不限 to 博士. The option equal to the constructor's string
 * is marked with the item_bg_check background. Each getView call inflates a new xuanxiang_item
 * row, so the highlight never needs to be cleared.
 */
package com.melnono.zwk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnono.zwk.huatuxiaocheng.R;

public class XueliAdapter extends BaseAdapter{
	 
	/**
	 * A position maps to one entry here, for example position 2 is 本科. getItem returns that
	 * string.
	 */
	private String[] tiaojianItems = { "不限", "大专", "本科", "硕士", 
			"博士"};
	String suoxuantiaojianString;
	 private Context context; 
	 
	
	public XueliAdapter(Context context,String suoxuantiaojian) {
		this.context = context;
		// If this is null, nothing is highlighted, because equals(null) returns false for every
		// option.
		suoxuantiaojianString=suoxuantiaojian;
	}
	
	
	@Override
	public int getCount() {
		return tiaojianItems.length;
	}

	@Override
	public Object getItem(int position) {
		return tiaojianItems[position];
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	
	ViewHolder viewHolder;
	@SuppressLint("ParserError") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		viewHolder = new ViewHolder();
		      View view=View.inflate(context,R.layout.xuanxiang_item,null);
			viewHolder.tv_tiaojian =  (TextView) view.findViewById(R.id.xuanxiang_text);
		
			view.setTag(viewHolder);
		
			//当前已选条件高亮显示
			if(tiaojianItems[position].equals(suoxuantiaojianString)){
				viewHolder.tv_tiaojian.setBackgroundResource(R.drawable.item_bg_check);	
			}
	
		viewHolder.tv_tiaojian.setText(tiaojianItems[position]);
		// The option string is also put in the TextView's tag, so code holding the view can
		// recover the option.
		viewHolder.tv_tiaojian.setTag(tiaojianItems[position]);
		
		
		return view;
	}
	class ViewHolder{
		
		TextView tv_tiaojian;
	}
}
