/*
 * Draws 26 letters in equal horizontal bands and maps the y position of a touch to one band.
 * setListView must be called before any touch. The list's adapter must implement SectionIndexer
 * with char codes as sections, as MyAdapter does.
 */
package com.melnono.zwk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 列表右侧的字母索引条: 自上而下画出A到Z, 触到某个字母时列表跳到该字母的第一个部门。
 */
public class SideBar extends View {

	private ListView listView;
	private Paint paint = new Paint();

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a 520-pixel view, a touch at y=270 gives 270*26/520 = 13, the letter N. The clamp
		// keeps touches above or below the view on A or Z.
		int index = (int) (event.getY() * 26 / getHeight());
		index = Math.max(0, Math.min(25, index));
		// 列表的适配器按字母给出第一个部门的位置, 没有该字母的部门时为-1
		SectionIndexer indexer = (SectionIndexer) listView.getAdapter();
		int position = indexer.getPositionForSection('A' + index);
		if (position != -1) {
			listView.setSelection(position);
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float height = getHeight() / 26f;
		paint.setTextSize(height * 0.8f);
		for (int i = 0; i < 26; i++) {
			canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, height * (i + 0.8f), paint);
		}
	}
}
