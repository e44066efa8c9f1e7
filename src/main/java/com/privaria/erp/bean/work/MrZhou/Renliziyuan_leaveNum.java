/*
 * Holds a list of per-department rows. all_leaveNum sits in each row rather than on the outer
 * bean, and both classes are Serializable.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Renliziyuan_leaveNum extends BaseBean implements Serializable {


    public List<ResultBean> result;


    public static class ResultBean implements Serializable {

        public String leave_num;
        public String depart_name;
        public String depart_id;
        public String all_leaveNum;
    }
}
