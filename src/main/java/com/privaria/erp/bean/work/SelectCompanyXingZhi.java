/*
 * Maps a list of options, each pairing a PropName label with a PropValue string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/**选择公司类型
 */
public class SelectCompanyXingZhi extends BaseBean{
	public ArrayList<SelectCompanyXingZhiList> result;

    public static class SelectCompanyXingZhiList{
        public String PropName;
        public String PropValue;
    }
}
