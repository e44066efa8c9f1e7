/*
 * Maps a list whose entries each carry one Telephone string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectTel extends BaseBean {
	public ArrayList<SelectTelList> result;

    public static class SelectTelList{
        public String Telephone;
    }
}
