/*
 * Carries two URL strings and dog_display under result, all of them as strings.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

public class GetDogBlessingBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String dog_url;
        public String emp_share_url;
        public String dog_display;

    }
}
