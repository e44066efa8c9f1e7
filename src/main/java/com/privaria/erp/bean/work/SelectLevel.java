/*
 * Maps a result list of options, each a PropName label with its PropValue.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectLevel extends BaseBean {
	public ArrayList<SelectLevelList> result;

    public static class SelectLevelList{
        public String PropName;
        public String PropValue;
    }
}
