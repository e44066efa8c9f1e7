package com.privaria.erp.base;

/**
 * Base of the main screen's work tab: the same initView / initData / lazyLoad / processClick
 * pattern as BaseFragment. The tab is made while another tab is on screen, so its loading dialog
 * shows only while the user sees it (lazyLoad closes it once the tab is opened).
 */
public abstract class BaseFragment2 extends BaseFragment {

    @Override
    protected void showLoadLayout() {
        if (isVisible) {
            super.showLoadLayout();
        }
    }
}
