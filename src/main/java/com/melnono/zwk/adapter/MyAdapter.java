/*
 * Supplies the rows of a department list that is already sorted by pinyin, and lets a SideBar jump
 * to a letter. A row's section is the first character of its pinyin. getView compares that section
 * with the previous row's section to decide whether to show the letter header.
 * getPositionForSection scans from the top for the first row with a given section. The adapter
 * keeps the caller's list reference, so changing that list's contents and calling
 * notifyDataSetChanged shows the new rows without a new adapter.
 */
package com.melnono.zwk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melnono.zwk.dao.BumenMingPinyin;
import com.melnono.zwk.huatuxiaocheng.R;

import java.util.ArrayList;

/**
 * 按拼音首字母分组的部门列表: 每个字母的第一个部门上方显示该字母。
 */
public class MyAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;
	private ArrayList<BumenMingPinyin> list;

	public MyAdapter(Context context, ArrayList<BumenMingPinyin> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an id follows the row slot, not the department, when the list
		// contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a freshly inflated row looks up its child views; a recycled row takes the holder
		// from its tag, so findViewById runs once per row view.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_zimubumenliulan, null);
			viewHolder.tv_catalog = (TextView) convertView.findViewById(R.id.catalog);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.xuanxiang_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		int section = getSectionForPosition(position);
		// 该字母的第一个部门显示字母标题; 列表已按拼音排好, 与上一行比较即可
		if (position == 0 || getSectionForPosition(position - 1) != section) {
			viewHolder.tv_catalog.setVisibility(View.VISIBLE);
			// The section is a char code, so casting it back gives the letter: a pinyin starting
			// with G gives section 71 and header "G".
			viewHolder.tv_catalog.setText(String.valueOf((char) section));
		} else {
			viewHolder.tv_catalog.setVisibility(View.GONE);
		}
		String name = list.get(position).getName();
		viewHolder.tv_name.setText(name);
		viewHolder.tv_name.setTag(name);
		return convertView;
	}

	// 字母对应的第一个部门的位置, 没有该字母的部门时返回-1
	@Override
	public int getPositionForSection(int section) {
		// Because the list is sorted, the first match is the first row of that letter; each call
		// costs time in proportion to the list size.
		for (int i = 0; i < list.size(); i++) {
			if (getSectionForPosition(i) == section) {
				return i;
			}
		}
		return -1;
	}

	// 部门拼音的首字母
	@Override
	public int getSectionForPosition(int position) {
		// Requires a non-empty pinyin: an empty name gives an empty key, and charAt(0) then throws
		// StringIndexOutOfBoundsException.
		return list.get(position).getPinyin().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	/**
	 * Cached child views of one row, stored in the row view's tag.
	 */
	class ViewHolder {
		TextView tv_catalog;
		TextView tv_name;
	}
}
