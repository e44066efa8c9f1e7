/*
 * Shows one image under a title; both come from the launching Intent's "title" and "url" extras.
 * initView binds the views, reads the extras and sets the title. initData logs the URL, builds a
 * Fresco request and controller, and loads the URL into HeadImg with Glide. The back button is the
 * only click handled, and it closes the screen.
 */
package com.privaria.erp.activity.work.approval;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 图片详情
 */

public class ImageActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.HeadImg)
    ImageView HeadImg;
    /**
     * These empty defaults are overwritten in initView, and getStringExtra returns null when the
     * extra is absent.
     */
    private String title = "";
    private String url = "";

    @Override
    protected void initView() {
        setContentView(R.layout.image_activity);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("title");
        // initData reads url, so it depends on this assignment having run first.
        url = getIntent().getStringExtra("url");

        barTitle.setText(title);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);

        LogUtils.d("图片" + url);
        // Of the three callbacks, only onFailure has a body, and it just logs a message.
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable animatable) {

            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                LogUtils.d("图片加载失败");
            }
        };

        // With progressive rendering on, Fresco may show progressive JPEGs in stages while they
        // load.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();

        Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .build();

        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(this).load(url).into(HeadImg);

    }

    @Override
    protected void processClick(View view) {
        // Only btn_left is handled here; clicks from any other view fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }


}
