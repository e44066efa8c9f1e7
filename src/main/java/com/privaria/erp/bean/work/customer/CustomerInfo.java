/*
 * Data holder extending BaseBean whose result field carries one customer's details as strings: id,
 * name, type, level, telephone, address and icon.
 */
package com.privaria.erp.bean.work.customer;

import com.privaria.erp.base.BaseBean;

public class CustomerInfo extends BaseBean {

	public CustomerInfoDetail result;

	public class CustomerInfoDetail {
		public String customer_id;
		public String company_type;
		public String company_tel;
		public String company_level;
		public String customer_name;
		public String customer_address;
		public String company_icon;
	}
}
