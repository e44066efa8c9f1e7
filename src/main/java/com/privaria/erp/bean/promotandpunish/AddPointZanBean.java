/*
 * Maps the response to a like action: result reports the like state, the like count and a display
 * label, all as strings, such as a count of 156.
 */
package com.privaria.erp.bean.promotandpunish;

import com.privaria.erp.base.BaseBean;

public class AddPointZanBean extends BaseBean {

    /**
     * result : {"haveZan":"已赞","user_num":"156","user_name":"赞(156)"}
     */

    public ResultBean result;

    public static class ResultBean {
        /**
         * haveZan : 已赞
         * user_num : 156
         * user_name : 赞(156)
         */

        public String haveZan;
        public String user_num;
        public String user_name;
    }
}
