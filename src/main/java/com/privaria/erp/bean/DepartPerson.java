/*
 * Carries the staff of a department as a list in result, one entry per person with name, id, role,
 * department and two separate icon fields.
 */
package com.privaria.erp.bean;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class DepartPerson extends BaseBean{

    public ArrayList<DepartPersonList> result;

    public static class DepartPersonList{
        public String staff_icon;
        public String staff_name;
        public String staff_id;
        public String role_name;
        public String depart_name;
        public String depart_id;
        public String user_icon;

    }
}
