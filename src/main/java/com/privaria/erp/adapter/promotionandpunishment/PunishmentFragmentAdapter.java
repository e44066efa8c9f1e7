/*
 * Pager adapter whose pages are PunishmentFragment instances. All paging comes from
 * PromotionFragmentAdapter; this subclass only fixes the element type of the list.
 */
package com.privaria.erp.adapter.promotionandpunishment;

import android.support.v4.app.FragmentManager;

import com.privaria.erp.fragment.promotionandpunish.PunishmentFragment;

import java.util.ArrayList;

/**
 * 处罚通知的翻页：每页一个 PunishmentFragment。
 */
public class PunishmentFragmentAdapter extends PromotionFragmentAdapter {

    public PunishmentFragmentAdapter(FragmentManager fm, ArrayList<PunishmentFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
