/*
 * Maps a result list whose entries each carry only a Name string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectVisitName extends BaseBean{
	public ArrayList<SelectVisitNameList> result;

    public static class SelectVisitNameList{
        public String Name;
    }
}
