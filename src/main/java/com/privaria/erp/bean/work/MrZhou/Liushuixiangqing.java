/*
 * Holds a list of detail rows, each with ids, names, amounts, dates and status text, all stored as
 * Strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Liushuixiangqing extends BaseBean {

    public ArrayList<resultlist> result;

    public static class resultlist {
        /**
         * Several fields look alike, such as CreateDate, AccountDate and AccountTime, or
         * OrderPrice, AccountAmount and PracticalMoney. Each is stored separately, and none is
         * derived from another here.
         */
        public String Id;
        public String CName;
        public String ProductName;
        public String CreateDate;
        public String AccountRemark;
        public String AccountAmount;
        public String AccountTime;
        public String VisiableName;
        public String StatusName;
        public String BranchID;
        public String AccountDate;
        public String CustomerAccount;
        public String Status;
        public String BranchName;
        public String FinanceRemark;
        public String ProductCategory;
        public String OrderID;
        public String OrderName;
        public String DepartName;
        public String OrderPrice;
        public String AccountBookName;
        public String CustomerName;
        public String PracticalMoney;
        /**
         * salesmanName starts in lowercase, unlike its neighbours, so code using the field must
         * match that spelling.
         */
        public String salesmanName;
        public String CreateUser;
    }
}
