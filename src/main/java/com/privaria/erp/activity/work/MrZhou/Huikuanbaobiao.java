/*
 * Hosts three fragment pages, Fr_today, Fr_yesterday and Fr_qiantian, in a ViewPager tied to a
 * TabLayout, under a title bar whose right button is hidden. initView builds the fragments, their
 * tab titles and the adapter. initData only attaches the back button listener, and processClick
 * finishes the screen for that one id.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privaria.erp.R;
import com.privaria.erp.adapter.MyTabViewPageAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.work.MrZhou.Fr_qiantian;
import com.privaria.erp.fragment.work.MrZhou.Fr_today;
import com.privaria.erp.fragment.work.MrZhou.Fr_yesterday;

import java.util.ArrayList;
import java.util.List;

public class Huikuanbaobiao extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.work_tab)
    TabLayout workTab;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    private MyTabViewPageAdapter adapter;
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.btn_right)
    TextView btnRight;
    private Fr_today fr_today;
    private Fr_yesterday fr_yesterday;
    private Fr_qiantian fr_qiantian;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_huikuanbaobiao);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("回款报表");
        btnLeft.setText(" 返回");
        btnRight.setVisibility(View.GONE);


        // Titles pair with pages by index, so the order of these strings must match the order of
        // the list.add calls; the 3 passed to the adapter equals the page count.
        String[] strings = new String[]{"今天", "昨天", "前天"};
        fr_today = new Fr_today();
        fr_yesterday = new Fr_yesterday();
        fr_qiantian = new Fr_qiantian();
        list.add(fr_today);
        list.add(fr_yesterday);
        list.add(fr_qiantian);
        adapter = new MyTabViewPageAdapter(getSupportFragmentManager(), list, strings, 3);
        // With three pages, a limit of 3 keeps every other page alive, so no fragment view is
        // destroyed when swiping among them.
        workviewpager.setOffscreenPageLimit(3);
        workviewpager.setAdapter(adapter);
        // Called after setAdapter, so the tabs are built from the adapter that is now set.
        workTab.setupWithViewPager(workviewpager);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
