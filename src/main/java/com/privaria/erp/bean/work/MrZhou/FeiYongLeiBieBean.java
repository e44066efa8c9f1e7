/*
 * Holds a list of PropName and PropValue string pairs and nothing else.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class FeiYongLeiBieBean extends BaseBean {

    public List<ResultBean> result;
    public static class ResultBean {
        public String PropName;
        public String PropValue;
    }
}
