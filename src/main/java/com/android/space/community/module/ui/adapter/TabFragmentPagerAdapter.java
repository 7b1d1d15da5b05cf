/*
 * Backs a tabbed ViewPager with a fixed list of fragments and matching titles. getCount comes from
 * the fragment list, and getPageTitle reads the titles array at the same position.
 */
package com.android.space.community.module.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment+ViewPager的适配器
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	private List<Fragment> fragments;

	public TabFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
		super(fm);
		this.titles = titles;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// A null or empty list yields null here, but getCount is then 0, so the pager asks for no
		// item.
		return fragments != null && fragments.size() > 0 ? fragments.get(position) : null;
	}

	@Override
	public int getCount() {
		return fragments != null ? fragments.size() : 0;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The titles array must have at least as many entries as there are fragments.
		return titles != null ? titles[position] : null;
	}
}
