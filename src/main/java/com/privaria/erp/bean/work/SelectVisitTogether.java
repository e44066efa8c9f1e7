/*
 * Maps a list of entries to choose from, each with a department name, a Name and an ad_id string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectVisitTogether extends BaseBean {
	public ArrayList<SelectVisitTogetherList> result;

    public static class SelectVisitTogetherList{
        public String DepartName;
        public String Name;
        public String ad_id;
    }
}
