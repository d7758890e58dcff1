/*
 * Feeds a ViewPager one page per list entry: each page is inflated from viewpager_item, added to
 * the container, and returned as its own key, so the pager matches pages by identity and removes
 * that same view later.
 */
package com.talmevio.app335;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One page of Activity_description's pager for each entry of the list.
 */
public class ViewPagerAdapter extends PagerAdapter {

	ArrayList<model> list;
	LayoutInflater inflater;

	public ViewPagerAdapter(Context context, ArrayList<model> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Passing false keeps inflate from attaching the view, so the container's layout params
		// still apply while the view is added only once, by the next line.
		View itemView = inflater.inflate(R.layout.viewpager_item, container,
				false);
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
