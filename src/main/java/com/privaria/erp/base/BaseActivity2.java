package com.privaria.erp.base;

/**
 * Base of the screens written later (contact detail, my customers): the same initView / initData /
 * processClick pattern and helpers as BaseActivity.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
