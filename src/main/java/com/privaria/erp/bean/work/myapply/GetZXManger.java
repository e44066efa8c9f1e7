/*
 * Data holder extending BaseBean whose result field carries a single user_role string.
 */
package com.privaria.erp.bean.work.myapply;

import com.privaria.erp.base.BaseBean;

public class GetZXManger extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String user_role;
    }
}
