/*
 * Holds a token with its user id; errorMessage is typed as a bare Object.
 */
package com.privaria.erp.bean.chat;

import com.privaria.erp.base.BaseBean;

public class RongApp_token extends BaseBean {

    public String token;
    public String userId;
    public Object errorMessage;
}
