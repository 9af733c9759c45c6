/*
 * Lists six fixed working-year options, from 不限 to 五年. The option equal to the string given to the
 * constructor is marked with the item_bg_check background. Each getView call inflates a fresh
 * xuanxiang_item row, so a row never carries a highlight left over from another position.
 */
package com.melnono.zwk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnono.zwk.huatuxiaocheng.R;

public class NianxianAdapter extends BaseAdapter{
	 
	
	/**
	 * Positions map straight onto this array, so position 3 is 三年. getItem returns the string
	 * itself.
	 */
	private String[] tiaojianItems = { "不限",  "一年",  "二年", 
			 "三年", "四年", "五年"};
	String suoxuantiaojianString;
	 private Context context; 
	 
	
	public NianxianAdapter(Context context,String suoxuantiaojian) {
		this.context = context;
		// A null selection matches no option, because String.equals(null) is false, so no row is
		// highlighted.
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
		// The option string is also stored as the TextView's tag, so code holding only the view
		// can tell which option the row shows.
		viewHolder.tv_tiaojian.setTag(tiaojianItems[position]);
		
		
		return view;
	}
	class ViewHolder{
		
		TextView tv_tiaojian;
	}
}
