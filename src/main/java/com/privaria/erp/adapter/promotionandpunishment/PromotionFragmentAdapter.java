/*
 * FragmentPagerAdapter over a list of fragments supplied by the caller. Page n is element n, and
 * the page count is the list size. The wildcard element type lets subclasses pass lists of one
 * fragment type.
 */
package com.privaria.erp.adapter.promotionandpunishment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 晋升通知的翻页：每页一个 PromotionFragment（处罚、奖励通知的翻页同样）。
 */
public class PromotionFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Fragments are handed out as stored. FragmentPagerAdapter asks getItem only for a position it
     * has no fragment for yet.
     */
    private List<? extends Fragment> fragmentList;

    public PromotionFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
