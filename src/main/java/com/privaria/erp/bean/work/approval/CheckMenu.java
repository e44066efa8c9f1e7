/*
 * Builds a two-level menu: result lists CategoryBean entries, and each one has its own flow fields
 * plus a category_list of FlowBean children that carry the same three fields.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class CheckMenu extends BaseBean {
    public static class FlowBean {
        public String flow_category;
        public String flow_id;
        public String flow_name;
    }

    public static class CategoryBean {
        public String flow_category;
        public String flow_id;
        public String flow_name;
        public ArrayList<FlowBean> category_list;
    }

    public ArrayList<CategoryBean> result;


}
