/*
 * Holds one object of six String fields under BaseBean; neither class here implements
 * Serializable.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

public class Renliziyuan_emp extends BaseBean {

    public ResultBean result;

    public static class ResultBean {
        public String emp_allnum;
        public String dep_num;
        public String common_num;
        public String lead_num;
        public String emp_newnum;
        public String emp_leavenum;
    }
}
