/*
 * Unlike the other beans here, it does not extend BaseBean, so it carries only this result list.
 */
package com.privaria.erp.bean.work.MrZhou;

import java.util.List;

public class GetLeaveNumBeam {

    public List<ResultBean> result;

    public static class ResultBean {
        public String leavenum;
        public String newnum;
        public String EmpNum;
    }
}
