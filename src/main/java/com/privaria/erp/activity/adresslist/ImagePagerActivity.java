/*
 * Shows a swipeable full-screen gallery built from the image_urls string array, with each page a
 * SimpleDraweeView scaled FIT_CENTER. The pager opens at image_index, defaulting to 0. Pages are
 * created when the pager asks for them and removed when it discards them.
 */
package com.privaria.erp.activity.adresslist;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;

/**
 * 大图预览：extras "image_urls"（String[]）为图片地址，"image_index"为先显示的一张
 */
public class ImagePagerActivity extends BaseActivity {

    private ViewPager pager;
    private String[] urls;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image_pager);
        pager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    protected void initData() {
        // urls must be set before the adapter is attached, because getCount reads its length.
        urls = getIntent().getStringArrayExtra("image_urls");
        pager.setAdapter(new ImagePagerAdapter());
        // Set after the adapter so the index applies to real pages; ViewPager clamps an index
        // outside the page range.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    protected void processClick(View v) {
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is the view itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(ImagePagerActivity.this);
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            image.setImageURI(Uri.parse(urls[position]));
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The added view is returned as its own key.
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view so discarded pages are not kept in the container.
            container.removeView((View) object);
        }
    }
}
