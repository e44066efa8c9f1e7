/*
 * Maps a list of entries that each carry one fun_type string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class CanSeeModel extends BaseBean {
	public ArrayList<CanSee> result;

    public class CanSee{
        public String fun_type;
    }
}
