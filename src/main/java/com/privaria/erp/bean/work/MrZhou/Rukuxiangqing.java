/*
 * Holds one record of asset fields under BaseBean, all kept as Strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

public class Rukuxiangqing extends BaseBean {

    /**
     * This is one object, not a list, despite the type name, and it is null until assigned.
     */
    public resultlist result;

    public static class resultlist {
        public String asset_id;
        public String asset_assettype;
        public String asset_name;
        public String asset_branch;
        public String asset_buydate;
        public String asset_buyer;
        public String asset_keeper;
        public String asset_materialcount;
        /**
         * asset_price, asset_materialcount and asset_allprice are separate strings. Nothing here
         * multiplies one by another, so they agree only as supplied.
         */
        public String asset_price;
        public String asset_allprice;
        public String asset_suppliername;
        public String asset_linkman;
        public String asset_OtherCon;
        public String asset_remark;
    }
}
