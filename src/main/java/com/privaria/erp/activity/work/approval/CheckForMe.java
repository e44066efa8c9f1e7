/*
 * Shows a two-tab screen whose pages are two fragments in a ViewPager: the first tab is titled
 * "待我审核" and the second "我已审核". initView inflates the layout, binds the views, builds the fragment
 * list and adapter, and links the TabLayout to the pager. initData registers the back button.
 * processClick either closes the screen or calls showWindow on the fragment of the currently
 * selected tab, so tab positions must match the order of the fragments in list.
 */
package com.privaria.erp.activity.work.approval;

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
import com.privaria.erp.fragment.work.Fr_alreadyApproval;
import com.privaria.erp.fragment.work.Fr_waitApproval;

import java.util.ArrayList;
import java.util.List;

/**
 * 待我审批
 */
public class CheckForMe extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.work_tab)
    TabLayout workTab;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    @BindView(R.id.title_right)
    TextView title_right;
    /**
     * Order matters: index 0 holds fr_waitApproval and index 1 holds fr_alreadyApproval, and
     * processClick assumes exactly this mapping from tab position.
     */
    private List<Fragment> list = new ArrayList<>();
    private Fr_alreadyApproval fr_alreadyApproval;
    private Fr_waitApproval fr_waitApproval;
    private MyTabViewPageAdapter adapter;
    private View parentview;

    @Override
    protected void initView() {
        parentview = getLayoutInflater().inflate(R.layout.activity_check_for_me, null);
        setContentView(parentview);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("待我审核");
        btnLeft.setText(" 返回");

        // Titles pair with list by index, so titles[0] labels the waiting fragment and titles[1]
        // the finished one.
        String[] titles = new String[]{"待我审核", "我已审核"};
        fr_waitApproval = new Fr_waitApproval();
        fr_alreadyApproval = new Fr_alreadyApproval();
        list.add(fr_waitApproval);
        list.add(fr_alreadyApproval);

        adapter = new MyTabViewPageAdapter(getSupportFragmentManager(), list, titles, 2);
        workviewpager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so tab position N is page N
        // of list.
        workTab.setupWithViewPager(workviewpager);
        // The right title view gets this activity as its click listener here, while btnLeft is
        // registered later in initData.
        title_right.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.title_right:
                // Position 0 is the waiting fragment and position 1 the finished one. Any other
                // value, such as -1 when no tab is selected, does nothing.
                if (workTab.getSelectedTabPosition() == 0) {
                    fr_waitApproval.showWindow();
                } else if (1 == workTab.getSelectedTabPosition()) {

                    fr_alreadyApproval.showWindow();
                }
                break;
        }
    }
}
