/*
 * Holds a list of per-department rows of String fields. Unlike several Renliziyuan_ beans, this
 * one does not implement Serializable.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class Renliziyuan_GroupNum extends BaseBean {


    public List<ResultBean> result;


    public static class ResultBean {

        public String EmpNum;
        public String DepartName;
        public String DepartID;
        public String CommonNum;
        public String ChanNum;
        public String LeadNum;
        public String LeveNum;
        public String stayleave;

        public String ChanJia;
    }
}
