/*
 * Holds a msg string and a list of cost rows; unlike its neighbours it does not extend BaseBean.
 */
package com.privaria.erp.bean.work.MrZhou;

import java.util.List;

public class TravelDetailsBean {

    /**
     * msg :
     * result : [{"CostItem":"餐饮费","Marks":"差旅费测试","Money":"260.00"},{"CostItem":"交通费","Marks":"","Money":"150.00"},{"CostItem":"其他费用","Marks":"测试","Money":"123.00"},{"CostItem":"合计","Marks":"","Money":"533.00"}]
     */

    public String msg;
    public List<ResultBean> result;

    /**
     * In the sample the last row is the total, 260.00 + 150.00 + 123.00 = 533.00, so summing every
     * row double-counts.
     */
    public static class ResultBean {
        /**
         * CostItem : 餐饮费
         * Marks : 差旅费测试
         * Money : 260.00
         */

        public String CostItem;
        public String Marks;
        public String Money;
    }
}
