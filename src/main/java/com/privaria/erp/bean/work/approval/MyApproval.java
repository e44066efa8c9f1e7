/*
 * Wraps a list of item rows (ApplyId, ApplyType, FlowID and others) in result.resultlist; both
 * nested classes are non-static, so each needs an enclosing instance to construct.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class MyApproval extends BaseBean {
    public  class  MyApprovalList{
        public class itemlist {
          public   String ApplyId;
          public String ApplyType;
          public String ApplyTypeName;
          public String Applydate;
          public String Name;
          public String FlowID;
        }
        public ArrayList<itemlist> resultlist;
    }
    public MyApprovalList result;


}
