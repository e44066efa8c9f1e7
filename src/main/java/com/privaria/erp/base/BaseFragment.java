package com.privaria.erp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.privaria.erp.utils.dialog.SweetAlertDialog;

import java.util.Observer;

/**
 * Base of the app's fragments: initView builds the view, initData fills it once the activity
 * exists, lazyLoad runs whenever the fragment becomes visible in a pager, and clicks go to
 * processClick. Each fragment is also an Observer (update).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, Observer {

    protected Context ct;
    /** Whether the user sees this fragment: false only while a pager keeps it off screen. */
    protected boolean isVisible = true;
    private SweetAlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ct = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            lazyLoad();
        }
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    protected abstract void processClick(View v);

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the "加载中..." dialog until cancleLoading. */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中...");
        }
        loadingDialog.show();
    }

    protected void cancleLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The tab fragments' name for the same loading dialog. */
    protected void showLoadLayout() {
        showLoading();
    }

    protected void cancleLoadingLayout() {
        cancleLoading();
    }
}
