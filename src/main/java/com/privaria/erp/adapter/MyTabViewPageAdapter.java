/*
 * Serves fragments and tab titles to a ViewPager by position from the list and array passed in,
 * while the page count comes from the separate count argument. count must not exceed the size of
 * the list or of titles, since getItem and getPageTitle index both directly.
 */
package com.privaria.erp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager：fragment列表与标题一一对应，count为页数
 */
public class MyTabViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private String[] titles;
    private int count;

    public MyTabViewPageAdapter(FragmentManager fm, List<Fragment> list, String[] titles, int count) {
        super(fm);
        this.list = list;
        this.titles = titles;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own fragment instance; FragmentPagerAdapter calls getItem only when
        // it holds no fragment for that position yet.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
