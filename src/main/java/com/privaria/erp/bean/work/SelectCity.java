/*
 * Maps a two-level tree: each top entry has a tree_id and tree_name plus a tree_area list of child
 * entries, each with its own id and name.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectCity extends BaseBean {
	public ArrayList<SelectCityList> result;

    public class SelectCityList{
    	public ArrayList<list> tree_area;
        public String tree_id;
        public String tree_name;
        
        public class list {
        	public String tree_id;
            public String tree_name;
        }
    }
}
