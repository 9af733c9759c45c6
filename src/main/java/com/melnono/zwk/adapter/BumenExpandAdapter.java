/*
 * Feeds an ExpandableListView from a list of BumenListInfo entries. Each entry's yongrensiju
 * string becomes a group header, and its zhiweiList supplies the child rows, whose text comes from
 * getZhiweiString(). Group and child views are inflated once and then reused through holders
 * stored as view tags. One highlighted child is tracked by the public selectGroupIndex and
 * selectChildIndex pair. getChildView paints every child row from that pair each time it binds, so
 * a new selection shows only after notifyDataSetChanged redraws the rows.
 */
package com.melnono.zwk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnono.zwk.dao.BumenListInfo;
import com.melnono.zwk.huatuxiaocheng.R;

import java.util.ArrayList;

//按用人司局分组、组内列出职位的可展开列表适配器
public class BumenExpandAdapter extends BaseExpandableListAdapter{
private Context context;
	
	/**
	 * The caller's list is kept by reference, not copied, so entries the caller adds or removes
	 * appear after notifyDataSetChanged. Every groupPosition below indexes this list directly.
	 */
	private ArrayList<BumenListInfo> distList;
	
	ViewHolder viewHolder = new ViewHolder();
	
	/**
	 * These holders are shared by all getGroupView and getChildView calls and are overwritten on
	 * each one, so each holds only the holder of the row being bound right now.
	 */
	GroupViewHolder groupViewHolder;
	ChildViewHolder childViewHolder;
	public BumenExpandAdapter(Context context, ArrayList<BumenListInfo> distList){
		this.distList = distList;
	    this.context = context;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.distList.get(groupPosition).zhiweiList.get(childPosition);
	}
	
	/**
	 * Ids are the plain positions, so the same child id repeats in every group and changes
	 * whenever the lists are reordered.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		return this.distList.get(groupPosition).zhiweiList.size();
	}
	
	/**
	 * groupPosition indexes distList and childPosition indexes that group's zhiweiList, so an
	 * out-of-range pair throws IndexOutOfBoundsException from ArrayList.get.
	 */
	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row inflates zhiweilibiaochild and caches its child views in a holder on the tag.
		// A recycled row takes that holder back from the tag, so findViewById runs only once per
		// row view.
		if(convertView == null){
			childViewHolder = new ChildViewHolder();
			convertView = View.inflate(context, R.layout.zhiweilibiaochild,null);
			
			childViewHolder.tv_theatreName = (TextView) convertView.findViewById(R.id.movieShowInfoYingYuan);
			childViewHolder.img_child_choose = (ImageView) convertView.findViewById(R.id.movieshowinfo_child_choose);
			childViewHolder.rl_bg = (RelativeLayout) convertView.findViewById(R.id.movieshowinfo_rl_bg);
			convertView.setTag(childViewHolder);
		}
		
		else{
			childViewHolder =(ChildViewHolder) convertView.getTag();
		}
		
		childViewHolder.tv_theatreName.setText(this.distList.get(groupPosition).zhiweiList.get(childPosition).getZhiweiString());
		
		//选中的子项使用点击背景，其余子项按奇偶交替背景
		if(selectChildIndex==childPosition&&selectGroupIndex == groupPosition){
			convertView.setBackgroundResource(R.drawable.lv_item_click);
		}else{
			// Clears the drawable on the choose image for every unselected row, so a recycled row
			// does not keep it. The selected branch leaves that image unchanged.
			childViewHolder.img_child_choose.setBackgroundResource(0);
			// Parity is counted inside each group, because childPosition restarts at 0 for every
			// group. With setSelection(1, 2), child 2 of group 1 gets lv_item_click, child 2 of
			// group 0 gets lv_item0 and child 3 of group 1 gets lv_item1.
			if(childPosition%2==0){
				convertView.setBackgroundResource
				(R.drawable.lv_item0_bg_selector);
			}else{
				convertView.setBackgroundResource(R.drawable.lv_item1_bg_selector);
			}
		}
		
		return convertView;
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return this.distList.get(groupPosition).yongrensiju;
	}
	
	@Override
	public int getGroupCount() {
		return this.distList.size();
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if(convertView == null){
			groupViewHolder = new GroupViewHolder();
			convertView = View.inflate(context, R.layout.bumenlibiaogroup,null);
           groupViewHolder.tv_theatreDist = (TextView) convertView.findViewById(R.id.movieShowInfoDist);
			
			groupViewHolder.img_group_choose = (ImageView) convertView.findViewById(R.id.exJianTouImg);
			convertView.setTag(groupViewHolder);
		}else{
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		//组展开与收缩时的箭头图标与背景色
		if(isExpanded){
			// Both branches set the arrow and the background, so a header view recycled from an
			// expanded group never keeps the expanded look.
			groupViewHolder.img_group_choose.setBackgroundResource(R.drawable.movielist_theatre_exp_group_choose);
			convertView.setBackgroundColor(Color.WHITE);
		}else{
			
			groupViewHolder.img_group_choose.setBackgroundResource(R.drawable.movielist_theatre_exp_group_normal);
			convertView.setBackgroundColor
			(Color.parseColor("#f8f8f8"));
		}
		// The header text is the same yongrensiju string that getGroup returns.
		groupViewHolder.tv_theatreDist.setText(this.distList.get(groupPosition).yongrensiju);
		
		
		return convertView;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return true;
	}
	
	@Override
	public boolean hasStableIds() {
		
		return true;
	}
	class ChildViewHolder{
		TextView tv_shengYu;
		TextView tv_theatreName;
        RelativeLayout rl_bg;
		ImageView img_child_choose;
		LinearLayout ll_shengyu;
	}
	
	class GroupViewHolder{
		TextView tv_theatreDist;
		ImageView img_group_choose;
		
	}

	//记录选中的组与子项位置；调用setSelection后再调用notifyDataSetChanged()即可重绘选中状态。
	public int selectChildIndex = -1;
	public int selectGroupIndex = -1;
	
	/**
	 * Only stores the two indices: it neither checks their range nor redraws anything. A -1 in
	 * either index matches no child, because positions start at 0.
	 */
	public void setSelection(int groupIndex, int childIndex){
	
		selectGroupIndex = groupIndex;
		selectChildIndex = childIndex;
	}
	
	/**
	 * When the list is empty, a short NoData toast appears on every call. The base method still
	 * runs afterwards, so the rows are cleared as well.
	 */
	@Override
	public void notifyDataSetChanged() {
		if(this.distList.size()==0){
		Toast.makeText(context,R.string.NoData, Toast.LENGTH_SHORT).show();
		}
		super.notifyDataSetChanged();
	}
	class ViewHolder {
		TextView movieShowInfoYingYuan;
		TextView movieShowInfoDist;
		TextView movieShowInfoShengYU;
		ImageView exJianTouImg;
	}

}
