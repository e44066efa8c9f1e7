package com.privaria.erp.adapter.promotionandpunishment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privaria.erp.fragment.promotionandpunish.PromotionFragment;

import java.util.ArrayList;

/**
 * 晋升通知的翻页：每页一个 PromotionFragment。
 */
public class PromotionFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<PromotionFragment> fragmentList;

    public PromotionFragmentAdapter(FragmentManager fm, ArrayList<PromotionFragment> fragmentList) {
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
