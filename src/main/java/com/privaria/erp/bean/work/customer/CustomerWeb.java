/*
 * Data holder extending BaseBean whose result field lists website entries, each a site name,
 * domain and customer id string.
 */
package com.privaria.erp.bean.work.customer;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class CustomerWeb extends BaseBean {

    public ArrayList<CustomerWebDetail> result;

    public class CustomerWebDetail {

        public String WebSiteName;
        public String Domain1;
        public String CustomerId;
    }
}
