/*
 * Maps a list of choices, each given as a PropName label and a PropValue string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/**选择决策人
 */
public class SelectDNS extends BaseBean {
	public ArrayList<SelectDNSList> result;

    public static class SelectDNSList{
        public String PropName;
        public String PropValue;
    }
}
