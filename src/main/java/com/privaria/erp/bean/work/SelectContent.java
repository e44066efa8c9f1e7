/*
 * Maps selectable options as pairs of PropName and PropValue strings in a result list.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectContent extends BaseBean {
	public ArrayList<SelectContentList> result;

    public static class SelectContentList{
        public String PropName;
        public String PropValue;
    }
}
