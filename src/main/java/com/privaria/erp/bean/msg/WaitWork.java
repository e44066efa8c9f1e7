/*
 * Represents one page of pending items: result holds page_max and a list whose entries carry an
 * apply type, a name, an id, a date and a flow id.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class WaitWork extends BaseBean{

    public WaitWorkList result;

    /**
     * Both nested classes are inner and non-static, so their instances need an enclosing object.
     */
    public class WaitWorkList{
        public String page_max;

        public ArrayList<itemlist> resultlist;

        public class itemlist{
            public String ApplyType;
            public String ApplyTypeName;
            public String Name;
            public String EvectionId;
            public String Applydate;
            public String FlowID;
        }

    }

}
