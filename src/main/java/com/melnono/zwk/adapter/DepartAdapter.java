/*
 * Shows a flat list of strings, one per row, in the bumenlistitem layout. Row views are recycled
 * through a ViewHolder kept in the view tag. Every row gets the same normal arrow image and the
 * lv_item1 background selector, whatever its position. getItem returns the raw string.
 */
package com.melnono.zwk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnono.zwk.huatuxiaocheng.R;

import java.util.ArrayList;

public class DepartAdapter extends BaseAdapter{

	 private Context context; 
	 
	 /**
	  * The caller's list is kept by reference, so any changes the caller makes show after
	  * notifyDataSetChanged. Positions index it directly.
	  */
	 private ArrayList<String> contentStationItems;
	
	public DepartAdapter(Context context, ArrayList<String> contentStationItems) {
		this.context = context;
		this.contentStationItems=contentStationItems;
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
	
	
	/**
	 * Replaced on each getView call, so it holds only the holder of the row being bound.
	 */
	ViewHolder viewHolder;
	
	@SuppressLint("ParserError") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	if(convertView == null){
		viewHolder = new ViewHolder();
		convertView = View.inflate(context,R.layout.bumenlistitem,null);
		viewHolder.tv_theatreDist = (TextView) convertView.findViewById(R.id.movieShowInfoDist);
		viewHolder.img_group_choose = (ImageView) convertView.findViewById(R.id.exJianTouImg);
		convertView.setTag(viewHolder);
	}else{
		viewHolder = (ViewHolder) convertView.getTag();
	}
	
	// The arrow and background are set on every bind, so a recycled row looks the same as a newly
	// inflated one.
	viewHolder.img_group_choose.setBackgroundResource(R.drawable.movielist_theatre_exp_group_normal);

		convertView.setBackgroundResource
		(R.drawable.lv_item1_bg_selector);
     
	viewHolder.tv_theatreDist.setText(contentStationItems.get(position));
		 
	return convertView;
	}
	class ViewHolder{
		TextView tv_theatreDist;
		ImageView img_group_choose;
	}
}
