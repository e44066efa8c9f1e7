/*
 * Holds a list of Description and DescriptionCode string pairs; a code such as 027 keeps its
 * leading zero, which int parsing would drop to 27.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class Zhifujigou extends BaseBean{

    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * DescriptionCode : 027
         */

        public String Description;
        public String DescriptionCode;
    }
}
