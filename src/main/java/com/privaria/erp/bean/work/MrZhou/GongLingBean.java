/*
 * Holds a list of rows that pair a Name with two count fields, EmpCountAll and EmpCount, kept as
 * Strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongLingBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String EmpCountAll;
        public String EmpCount;
        public String Name;
    }
}
