/*
 * Data holder extending BaseBean that nests its list one level down: result.resultlist holds
 * customer entries with name, type, id, tracking state and icon strings.
 */
package com.privaria.erp.bean.work.customer;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Customers extends BaseBean {
	public CustomersList result;

	public class CustomersList {
		public ArrayList<itemList> resultlist;

		public class itemList {
			public String CName;
			public String CustomerType;
			public String CustomerID;
			public String company_tracking_state;
			public String company_icon;
		}
	}
}
