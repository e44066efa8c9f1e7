/*
 * Maps a salary summary: a salary_sum total, three blocks of group_ figures, and a list of rows
 * per department with amounts, month, status, and department id and name. Every value is a string,
 * including amounts with two decimals, so a caller parses them before comparing or adding. The
 * three group_ blocks share the same eleven codes, so a code read from one block has a matching
 * entry in the other two. In the sample salary_sum is a whole number with no decimals.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GongzizongeBean extends BaseBean {

    /**
     * salary_sum : 4384169
     * result : [{"salary_sf_tb":"-31998.48","salary_pj":"284840.30","salary_sf_hb":"6253.69","salary_titleDate":"2015年五月份薪资表","salary_yf":"336215.00","salary_sf":"291117.93","depart_id":"9","depart_name":"管理委员会"},{"salary_sf_tb":"-16060.10","salary_pj":"182302.80","salary_sf_hb":"76733.93","salary_titleDate":"2015年五月份薪资表","salary_yf":"263145.00","salary_sf":"250982.93","depart_id":"13","depart_name":"行政部"},{"salary_sf_tb":"-8961.57","salary_pj":"521055.50","salary_sf_hb":"8778.07","salary_titleDate":"2015年五月份薪资表","salary_yf":"638797.00","salary_sf":"445940.55","depart_id":"15","depart_name":"人力资源部"},{"salary_sf_tb":"22384.81","salary_pj":"579684.00","salary_sf_hb":"27556.90","salary_titleDate":"2015年五月份薪资表","salary_yf":"695262.00","salary_sf":"629201.78","depart_id":"16","depart_name":"网络部"},{"salary_sf_tb":"-73311.93","salary_pj":"124205.80","salary_sf_hb":"-61606.00","salary_titleDate":"2015年五月份薪资表","salary_yf":"210024.00","salary_sf":"152298.22","depart_id":"17","depart_name":"美术部"},{"salary_sf_tb":"31768.89","salary_pj":"331530.80","salary_sf_hb":"63247.45","salary_titleDate":"2015年五月份薪资表","salary_yf":"473791.00","salary_sf":"406512.80","depart_id":"19","depart_name":"战略研究部"},{"salary_sf_tb":"28289.10","salary_pj":"159403.30","salary_sf_hb":"120504.40","salary_titleDate":"2015年五月份薪资表","salary_yf":"193216.00","salary_sf":"184960.21","depart_id":"4","depart_name":"金融事业部"},{"salary_sf_tb":"-49499.43","salary_pj":"141600.00","salary_sf_hb":"-4233.00","salary_titleDate":"2015年五月份薪资表","salary_yf":"161465.00","salary_sf":"140073.00","depart_id":"5","depart_name":"房产事业部"},{"salary_sf_tb":"-37078.07","salary_pj":"606313.20","salary_sf_hb":"-17802.80","salary_titleDate":"2015年五月份薪资表","salary_yf":"763814.00","salary_sf":"474068.00","depart_id":"6","depart_name":"教育事业部"},{"salary_sf_tb":"-73799.51","salary_pj":"416656.00","salary_sf_hb":"-30859.00","salary_titleDate":"2015年五月份薪资表","salary_yf":"540378.00","salary_sf":"459241.00","depart_id":"7","depart_name":"微信应用事业部"},{"salary_sf_tb":"2071.98","salary_pj":"379251.20","salary_sf_hb":"-6886.80","salary_titleDate":"2015年五月份薪资表","salary_yf":"434089.00","salary_sf":"403236.00","depart_id":"8","depart_name":"援疆事业部"},{"salary_sf_tb":"286889.65","salary_pj":"1509264.30","salary_sf_hb":"5630.40","salary_titleDate":"2015年五月份薪资表","salary_yf":"1795155.00","salary_sf":"1319164.22","depart_id":"18","depart_name":"驻场开发部"},{"salary_sf_tb":"-101884.00","salary_pj":"124222.00","salary_sf_hb":"-48214.00","salary_titleDate":"2015年五月份薪资表","salary_yf":"225032.00","salary_sf":"173629.92","depart_id":"12","depart_name":"商务预算部"},{"salary_sf_tb":"37545.43","salary_pj":"95469.40","salary_sf_hb":"6422.60","salary_titleDate":"2015年五月份薪资表","salary_yf":"102708.00","salary_sf":"72047.46","depart_id":"25","depart_name":"电商事业部"}]
     */

    public String salary_sum;

    /**
     * The first block: eleven group_ values, one for each code, with no suffix.
     */
    public String group_zz;
    public String group_dy;
    public String group_tz;
    public String group_yt;
    public String group_qd;
    public String group_bz;
    public String group_lc;
    public String group_zb;
    public String group_dz;
    public String group_bj;
    public String group_jn;

    /**
     * The same eleven codes again, each with a _t suffix, in the same order as the block above.
     */
    public String group_zz_t;
    public String group_dy_t;
    public String group_tz_t;
    public String group_yt_t;
    public String group_qd_t;
    public String group_bz_t;
    public String group_lc_t;
    public String group_zb_t;
    public String group_dz_t;
    public String group_bj_t;
    public String group_jn_t;

    /**
     * The same eleven codes with an _h suffix, once more in matching order, so the three blocks
     * can be read side by side.
     */
    public String group_zz_h;
    public String group_dy_h;
    public String group_tz_h;
    public String group_yt_h;
    public String group_qd_h;
    public String group_bz_h;
    public String group_lc_h;
    public String group_zb_h;
    public String group_dz_h;
    public String group_bj_h;
    public String group_jn_h;

    /**
     * One row per department; in the sample every row carries salary_sf, salary_yf, salary_pj,
     * salary_sf_tb and salary_sf_hb.
     */
    public List<ResultBean> result;

    /**
     * salary_sf_tb and salary_sf_hb can be negative, as -31998.48 in the first sample row, so a
     * parser must accept a leading minus sign; depart_id is a numeric string such as 9, not an
     * int.
     */
    public static class ResultBean {
        /**
         * salary_sf_tb : -31998.48
         * salary_pj : 284840.30
         * salary_sf_hb : 6253.69
         * salary_titleDate : 2015年五月份薪资表
         * salary_yf : 336215.00
         * salary_sf : 291117.93
         * depart_id : 9
         * depart_name : 管理委员会
         */

        public String salary_sf_tb;
        public String salary_pj;
        public String salary_sf_hb;
        public String yyyy_mm;
        public String salary_yf;
        public String salary_sf;
        public String depart_id;
        public String depart_name;
        public String salary_status;
    }
}
