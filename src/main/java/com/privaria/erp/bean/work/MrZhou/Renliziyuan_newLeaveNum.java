/*
 * Holds a list of rows with the same three fields as GetLeaveNumBeam, but this class extends
 * BaseBean and is Serializable.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Renliziyuan_newLeaveNum extends BaseBean implements Serializable {


    public List<ResultBean> result;

    public static class ResultBean implements Serializable {

        public String leavenum;
        public String newnum;
        public String EmpNum;
    }
}
