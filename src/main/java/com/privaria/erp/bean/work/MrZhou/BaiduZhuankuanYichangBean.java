/*
 * Wraps a list of text-only records; each ResultBean carries ids, money values and a date as
 * Strings, with no parsing or checks of its own.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class BaiduZhuankuanYichangBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String SFID;
        public String OrderID;
        public String ZKMoney;
        public String CMoney;
        public String OrderMoney;
        public String YCDate;
        public String YCDetail;
    }
}
