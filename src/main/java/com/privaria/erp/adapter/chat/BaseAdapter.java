package com.privaria.erp.adapter.chat;

/**
 * 聊天列表（ListView）适配器的基类
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
}
