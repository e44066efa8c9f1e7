/*
 * Data holder extending BaseBean whose result field carries a list of customer contact entries,
 * each holding name, role, phone and customer id strings among others.
 */
package com.privaria.erp.bean.work.customer;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class CustomerContact extends BaseBean {

    public ArrayList<CustomerContactDetail> result;

    public class CustomerContactDetail {
        public String Name;
        public String RoleName;
        public String QuHao;
        public String Telephone;
        public String Cellphone;
        public String CustomerID;
        public String Sex;
    }

}
