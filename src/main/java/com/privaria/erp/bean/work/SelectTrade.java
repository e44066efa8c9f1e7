/*
 * Maps a two-level tree: top entries have a tree_id and tree_name, and each holds a tree_area list
 * of child id and name pairs.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectTrade extends BaseBean {
	public ArrayList<SelectTradelList> result;

    public class SelectTradelList{
    	public ArrayList<list> tree_area;
        public String tree_id;
        public String tree_name;
        
        public class list {
        	public String tree_id;
            public String tree_name;
        }
    }
}
