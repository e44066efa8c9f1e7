/*
 * Holds a user name and a user number under result, both as strings.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

public class ZanNumBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String user_name;
        public String user_num;

    }
}
