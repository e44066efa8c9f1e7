package com.privaria.erp.adapter.promotionandpunishment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privaria.erp.fragment.promotionandpunish.PunishmentFragment;

import java.util.ArrayList;

/**
 * 处罚通知的翻页：每页一个 PunishmentFragment。
 */
public class PunishmentFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<PunishmentFragment> fragmentList;

    public PunishmentFragmentAdapter(FragmentManager fm, ArrayList<PunishmentFragment> fragmentList) {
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
