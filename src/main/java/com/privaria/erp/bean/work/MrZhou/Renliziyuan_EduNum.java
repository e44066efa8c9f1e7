/*
 * Holds a list of edu_type and emp_num string pairs. Both classes implement Serializable, so the
 * elements can be written by Java serialization as well.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Renliziyuan_EduNum extends BaseBean implements Serializable {

    public List<ResultBean> result;

    public static class ResultBean implements Serializable{

        public String emp_num;
        public String edu_type;
    }
}
