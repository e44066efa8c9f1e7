/*
 * Pager adapter whose pages are ExtraBonusFragment instances. All paging comes from
 * PromotionFragmentAdapter; this subclass only fixes the element type of the list.
 */
package com.privaria.erp.adapter.promotionandpunishment;

import android.support.v4.app.FragmentManager;

import com.privaria.erp.fragment.promotionandpunish.ExtraBonusFragment;

import java.util.ArrayList;

/**
 * 奖励通知的翻页：每页一个 ExtraBonusFragment。
 */
public class ExtraBonusFragmentAdapter extends PromotionFragmentAdapter {

    public ExtraBonusFragmentAdapter(FragmentManager fm, ArrayList<ExtraBonusFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
