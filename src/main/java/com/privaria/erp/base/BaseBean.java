package com.privaria.erp.base;

/**
 * Fields every server answer carries beside its result: code ("200" success, "201" no data) and msg.
 */
public class BaseBean {

    public String code;
    public String msg;
}
