/*
 * Lists the groups the current user has joined as public fields, read directly without getters.
 */
package com.privaria.erp.bean.chat;

import com.privaria.erp.base.BaseBean;

import java.util.List;

/**
 * 当前用户加入的群组（GetRongGroup）：每个群的id和名称
 */
public class RongGroupBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String group_id;
        public String group_name;
    }
}
