/*
 * Holds a list of Description and DescriptionCode string pairs and nothing else.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class DepartmentBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String Description;
        public String DescriptionCode;
    }
}
