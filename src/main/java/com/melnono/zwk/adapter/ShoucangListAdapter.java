/*
 * Shows saved ShoucangZhiweiItem entries as a flat list, one row per item, with the text taken
 * from getZhiweimingString(). Rows use the bumenlistitem layout and are recycled through a
 * ViewHolder in the view tag. getItem returns the whole item object, not only the displayed text.
 */
package com.melnono.zwk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnono.zwk.dao.ShoucangZhiweiItem;
import com.melnono.zwk.huatuxiaocheng.R;

import java.util.ArrayList;

public class ShoucangListAdapter extends BaseAdapter{

	 private Context context; 
	 
	 /**
	  * Held by reference, so items the caller removes or adds appear after notifyDataSetChanged. A
	  * null element throws when its row is bound.
	  */
	 private ArrayList<ShoucangZhiweiItem> contentStationItems;
	
	public ShoucangListAdapter(Context context, ArrayList<ShoucangZhiweiItem> contentStationItems) {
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
	 * Overwritten by each getView call, so it holds only the holder of the current row.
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
	
	// The same arrow and the lv_item1 selector are applied to every row on each bind, so recycled
	// rows do not keep another row's look.
	viewHolder.img_group_choose.setBackgroundResource(R.drawable.movielist_theatre_exp_group_normal);

		convertView.setBackgroundResource
		(R.drawable.lv_item1_bg_selector);
     
	viewHolder.tv_theatreDist.setText(contentStationItems.get(position).getZhiweimingString());
		 
	return convertView;
	}
	class ViewHolder{
		TextView tv_theatreDist;
		ImageView img_group_choose;
	}
}
