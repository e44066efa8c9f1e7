/*
 * Maps a result list of options, each a PropName label paired with a PropValue.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectTypt extends BaseBean {
	public ArrayList<SelectTyptList> result;

    public static class SelectTyptList{
        public String PropName;
        public String PropValue;
    }
}
