/*
 * result holds a list of ResultBean rows; Money is text, so any total requires parsing each row
 * first.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

import java.util.List;

/**
 * 功能描述：总结审批详情
 */
public class SummaryDetailsBean extends BaseBean{
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * CostItem : 费用项目
         * Money : 金额
         * Marks : 备注
         */

        public String CostItem;
        public String Money;
        public String Marks;
    }
}
