/*
 * Hosts the main screen: three fragments (messages, work, contacts) in a ViewPager tied to a
 * TabLayout, a title bar whose text follows the selected page, and a left drawer menu. The work
 * fragment's callback and the left title button both open the drawer, and the drawer header and
 * items start the profile, settings, help, change-password and notification screens. onResume
 * refreshes the drawer's avatar, name and job from the values NewLoginActivity saved in
 * SharePrefUtil. The static isForeground flag is true only between onResume and onPause.
 */
package com.privaria.erp.activity.mainActivity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.activity.my.ChangePassActivity;
import com.privaria.erp.activity.my.GeneralActivity;
import com.privaria.erp.activity.my.HelpAndFeedBackActivity;
import com.privaria.erp.activity.my.MsgNoticeActivity;
import com.privaria.erp.activity.my.UserDeatilInfo;
import com.privaria.erp.adapter.MyTabViewPageAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.NewFrMessage;
import com.privaria.erp.fragment.NewFrWork;
import com.privaria.erp.fragment.NewFr_addressList;
import com.privaria.erp.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：消息、工作、通讯录，侧滑菜单
 */
public class MainActivity5 extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btn_left;
    @BindView(R.id.ac_iv_search)
    ImageView acIvSearch;
    @BindView(R.id.seal_more)
    ImageView sealMore;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.rv_search)
    RelativeLayout rv_search;
    @BindView(R.id.activity_main4)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.headImg)
    SimpleDraweeView headImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_duties)
    TextView tvUserDuties;
    @BindView(R.id.linear_setting)
    LinearLayout linearSetting;
    @BindView(R.id.linear_help)
    LinearLayout linearHelp;
    @BindView(R.id.id_draw_menu_header)
    RelativeLayout id_draw_menu_header;
    @BindView(R.id.yuyin)
    RelativeLayout yuyin;

    //推送：主界面是否在前台
    public static boolean isForeground = false;

    /**
     * Filled in initView in tab order; index i is paired with titles[i] by the pager adapter.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main4);
        ButterKnife.bind(this);
        btn_left.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);

        // Shared by the tab labels and the title bar, so its order must match the order fragments
        // are added to list below.
        final String[] titles = new String[]{"消息", "工作", "通讯录"};
        NewFrWork frWork = new NewFrWork();
        // The work fragment reports its image click here, which opens the drawer just as btn_left
        // does.
        frWork.setOninOnClickLitenerIv(new NewFrWork.inOnClickLitenerIv() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        list.add(new NewFrMessage());
        list.add(frWork);
        list.add(new NewFr_addressList());

        ViewPager viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.main_tab);
        // The page count 3 is passed on its own; the adapter indexes both list and titles by
        // position, so it must not exceed either size.
        viewPager.setAdapter(new MyTabViewPageAdapter(getSupportFragmentManager(), list, titles, 3));
        tabLayout.setupWithViewPager(viewPager);
        // The pager starts on page 0, so the bar shows the first title until onPageSelected fires.
        barTitle.setText(titles[0]);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                barTitle.setText(titles[position]);
            }
        });
    }

    @Override
    protected void initData() {
        btn_left.setOnClickListener(this);
        id_draw_menu_header.setOnClickListener(this);
        linearSetting.setOnClickListener(this);
        linearHelp.setOnClickListener(this);
        // These two drawer items are looked up directly instead of bound, but are routed to
        // processClick like the rest.
        findViewById(R.id.linear_change_pass).setOnClickListener(this);
        findViewById(R.id.linear_msg_notice).setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.id_draw_menu_header:
                startActivity(new Intent(this, UserDeatilInfo.class));
                break;
            case R.id.linear_setting:
                startActivity(new Intent(this, GeneralActivity.class));
                break;
            case R.id.linear_help:
                startActivity(new Intent(this, HelpAndFeedBackActivity.class));
                break;
            case R.id.linear_change_pass:
                startActivity(new Intent(this, ChangePassActivity.class));
                break;
            case R.id.linear_msg_notice:
                startActivity(new Intent(this, MsgNoticeActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        //侧滑菜单：头像、姓名、职务
        headImg.setImageURI(SharePrefUtil.getString(this, "user_icon", ""));
        tvUserName.setText(SharePrefUtil.getString(this, "user_name", ""));
        tvUserDuties.setText(SharePrefUtil.getString(this, "user_job", ""));
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
}
