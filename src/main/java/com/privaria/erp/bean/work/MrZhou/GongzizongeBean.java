/*
 * Carries a list of GongzilistBean rows, together with salary_sum and ten group_ fields that sit
 * on the outer bean itself rather than inside the rows.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class GongzizongeBean extends BaseBean {
    public ArrayList<GongzilistBean> result;
    /**
     * The class computes nothing, so salary_sum is never checked against the rows; it is whatever
     * value was assigned.
     */
    public String salary_sum;
    public String group_bj;
    public String group_bz;
    public String group_dy;//电营
    public String group_dz;
    public String group_jn;
    public String group_lc;
    public String group_qd;//青岛
    public String group_yt;//烟台
    public String group_zb;//淄博
    public String group_zz;//郑州

    public static class GongzilistBean {

        public String depart_id;
        public String depart_name;
        public String page_index;
        public String salary_pj;
        public String salary_sf;
        public String salary_status;
        public String salary_yf;
        public String yyyy_mm;
    }
}
