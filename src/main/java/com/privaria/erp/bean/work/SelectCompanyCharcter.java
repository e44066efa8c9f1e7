/*
 * Maps a list of option pairs, each a PropName display text with its PropValue string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/**选择公司性质
 */
public class SelectCompanyCharcter extends BaseBean {
	public ArrayList<SelectCompanyCharcterList> result;

    public static class SelectCompanyCharcterList{
        public String PropName;
        public String PropValue;
    }
}
