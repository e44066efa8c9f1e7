/*
 * Maps a result list of options, each holding a PropName label and its PropValue string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectCustomerType extends BaseBean {
	public ArrayList<SelectCustomerTypeList> result;

    public static class SelectCustomerTypeList{
        public String PropName;
        public String PropValue;
    }
}
