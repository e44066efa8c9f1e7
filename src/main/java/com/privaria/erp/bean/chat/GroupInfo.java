/*
 * Wraps a single group_id string under result.
 */
package com.privaria.erp.bean.chat;

import com.privaria.erp.base.BaseBean;

public class GroupInfo extends BaseBean{

    public ResultBean result;

    public static class ResultBean {

        public String group_id;

    }
}
