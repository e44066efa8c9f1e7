package com.privaria.erp.adapter.promotionandpunishment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privaria.erp.fragment.promotionandpunish.ExtraBonusFragment;

import java.util.ArrayList;

/**
 * 奖励通知的翻页：每页一个 ExtraBonusFragment。
 */
public class ExtraBonusFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<ExtraBonusFragment> fragmentList;

    public ExtraBonusFragmentAdapter(FragmentManager fm, ArrayList<ExtraBonusFragment> fragmentList) {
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
