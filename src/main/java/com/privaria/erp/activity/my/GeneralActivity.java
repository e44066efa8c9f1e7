/*
 * "General" settings screen with a back button and a clear-cache entry. Tapping clear-cache opens
 * a warning dialog; confirming calls DataCleanManager.cleanInternalCache with the application
 * context, then turns the same dialog into a success message.
 */
package com.privaria.erp.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.DataCleanManager;
import com.privaria.erp.utils.dialog.SweetAlertDialog;

public class GeneralActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.clearCache)
    TextView clearCache;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_general);
        ButterKnife.bind(this);


        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("通用");

    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        clearCache.setOnClickListener(this);

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();

                break;
            case R.id.clearCache:
                // Only the confirm listener does any work; no cancel listener is set.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定清除缓存吗？")
                        .setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The cleanup runs inside the click callback and finishes before
                                // the dialog text changes.
                                DataCleanManager.cleanInternalCache(getApplicationContext());
                                // The same dialog is reused, and its listeners are cleared, so
                                // pressing its confirm button again does not run the cleanup a
                                // second time.
                                sweetAlertDialog.setTitleText("清除缓存成功!").setConfirmText("确定").showCancelButton(false)
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        }).show();
                break;
        }
    }
}
