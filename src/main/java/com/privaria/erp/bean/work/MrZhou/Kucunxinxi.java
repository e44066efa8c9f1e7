/*
 * Holds a list of PropName and PropValue string pairs, shaped like the rows of FeiYongLeiBieBean.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Kucunxinxi extends BaseBean {

    public ArrayList<resultlist> result;

    public static class resultlist {
        public String PropName;
        public String PropValue;
    }
}
