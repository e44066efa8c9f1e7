/*
 * Lists name and value pairs in result, each held as PropName and PropValue strings.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class DepartmentBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String PropValue;
        public String PropName;

    }
}
