/*
 * Maps a paged asset inventory list: page_max plus rows that give the use, asset name, applicant,
 * spec, use and material counts, creation date, source and an outdate string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class CEOInventoryBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        public String page_max;
        public List<ResultlistBean> resultlist;

        /**
         * Counts such as UseCount come with their unit attached, like 1台 in the sample, so they
         * stay text rather than numbers.
         */
        public static class ResultlistBean {
            /**
             * UseMethod : 电信CRM系统在使用
             * AssetName : 电信CRM接入终端
             * Spec : 神州数码
             * UseCount : 1台
             * MaterialCount : 1台
             * CreateDate : 2015年3月27日
             * ASource :
             * outdate :
             */

            public String UseMethod;
            public String AssetName;
            public String ApplyName;
            public String Spec;
            public String UseCount;
            public String MaterialCount;
            public String CreateDate;
            public String ASource;
            public String outdate;
        }
    }
}
