/*
 * Holds a single record of asset fields under BaseBean, all kept as Strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

public class Chukuxiangqing extends BaseBean {

    /**
     * Despite the lowercase type name resultlist, this is one object rather than a list, and it is
     * null until assigned.
     */
    public resultlist result;

    public static class resultlist {
        public String asset_id;
        public String asset_name;
        public String asset_organizationname;
        public String asset_applyname;
        public String asset_usemethod;
        public String asset_departname;
        public String asset_applydate;
        public String asset_outcount;
        public String asset_assettype;
    }
}
