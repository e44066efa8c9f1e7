/*
 * Pages through the images held in the shared Bimp.selectBitmap list with a ViewPager. It starts
 * on the page given by the "ID" extra and shows "current/total" in the bar title. The left bar
 * button closes the screen. The right one removes the current image from the shared list itself,
 * so the change is seen by anything else that reads the list. It then rebuilds the pages, or
 * closes the screen once no image is left.
 */
package com.privaria.erp.utils.phone;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;

/**
 * 查看已选图片（从第ID张开始），可删除当前一张
 */
public class PhotoActivity extends BaseActivity {

    private TextView btnLeft;
    private TextView barTitle;
    private TextView btnRight;
    private ViewPager pager;
    private PagerAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_photo);
        btnLeft = (TextView) findViewById(R.id.btn_left);
        barTitle = (TextView) findViewById(R.id.bar_title);
        btnRight = (TextView) findViewById(R.id.btn_right);
        pager = (ViewPager) findViewById(R.id.viewpager);
        // All three bar views are made visible, so the title and both buttons show on this screen.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Both bar buttons share this activity as their click listener, and processClick tells
        // them apart by view id.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is read from the shared list each time it is asked for, so after a
                // removal notifyDataSetChanged sees the new size.
                return Bimp.selectBitmap.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoActivity.this);
                // Each page gets its bitmap when it is built, so an image is only decoded once its
                // page is about to be shown.
                image.setImageBitmap(Bimp.selectBitmap.get(position).getBitmap());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Returning POSITION_NONE makes the pager destroy and rebuild every page after
            // notifyDataSetChanged. Without it, the pages after a removed image would keep showing
            // their old bitmaps.
            @Override
            public int getItemPosition(Object object) {
                // 删除后全部重建
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // ViewPager clamps the index to the pages that exist, so "ID" 5 with three images opens
        // page 3.
        pager.setCurrentItem(getIntent().getIntExtra("ID", 0));
        // The title is set here as well, because onPageSelected does not fire when the starting
        // item is 0.
        updateTitle();
    }

    private void updateTitle() {
        // On the second of three images the title reads "2/3".
        barTitle.setText((pager.getCurrentItem() + 1) + "/" + Bimp.selectBitmap.size());
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Removing the last page leaves the pager on an index past the end.
                // notifyDataSetChanged then clamps it: with three images, deleting page 3 moves to
                // page 2 and the title shows "2/2".
                Bimp.selectBitmap.remove(pager.getCurrentItem());
                // When the list is empty there is nothing to show, so the screen closes before the
                // adapter is notified.
                if (Bimp.selectBitmap.size() == 0) {
                    finish();
                    return;
                }
                // The title is updated only after this call, so it reads the index as the pager
                // clamped it.
                adapter.notifyDataSetChanged();
                updateTitle();
                break;
        }
    }
}
