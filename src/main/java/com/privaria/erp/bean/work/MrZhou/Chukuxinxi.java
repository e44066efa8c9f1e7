/*
 * Holds a list of records, each of which can carry its own nested list of AssetListBean items with
 * mostly the same fields.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Chukuxinxi extends BaseBean {

    public ArrayList<resultlist> result;

    public static class resultlist {
        public String depart_name;
        public String asset_name;
        public String apply_id;
        public String out_date;
        public String out_count;
        public ArrayList<AssetListBean> asset_list;

        public static class AssetListBean {
            public String depart_name;
            public String asset_name;
            public String apply_id;
            /**
             * Declared as Object, so whatever is stored here carries no element type and has to be
             * cast by whoever reads it.
             */
            public Object asset_list;
            public String out_date;
            public String out_count;
        }
    }
}
