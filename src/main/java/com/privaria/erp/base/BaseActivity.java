package com.privaria.erp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.privaria.erp.utils.AppManager;
import com.privaria.erp.utils.dialog.SweetAlertDialog;

/**
 * Base of the app's screens: onCreate runs initView (layout, bindings) and then initData (data,
 * listeners); every click this activity listens to goes to processClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context ct;
    private SweetAlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ct = this;
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void processClick(View v);

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the loading dialog with "加载中..." until cancleLoading. */
    protected void showLoading() {
        showLoading("加载中...");
    }

    /** Shows the loading dialog with the given text (e.g. "提交中...") until cancleLoading. */
    protected void showLoading(String text) {
        showLoadingDialog(text, SweetAlertDialog.PROGRESS_TYPE);
    }

    /** Turns the loading dialog into a message the user closes with "确定". */
    protected void showLoadingSuccess(String text) {
        showLoadingDialog(text, SweetAlertDialog.SUCCESS_TYPE);
    }

    protected void showLoadingWarning(String text) {
        showLoadingDialog(text, SweetAlertDialog.WARNING_TYPE);
    }

    protected void showLoadingError(String text) {
        showLoadingDialog(text, SweetAlertDialog.ERROR_TYPE);
    }

    private void showLoadingDialog(String text, int alertType) {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, alertType);
        }
        loadingDialog.setTitleText(text).setConfirmText("确定");
        loadingDialog.changeAlertType(alertType);
        loadingDialog.show();
    }

    protected void cancleLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The list screens' name for the same loading dialog. */
    protected void showLoading2() {
        showLoading();
    }

    protected void cancleLoading2() {
        cancleLoading();
    }
}
