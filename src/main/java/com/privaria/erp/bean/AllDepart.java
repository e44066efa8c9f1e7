/*
 * Lists departments as id and name pairs in result; the list stays null until something assigns
 * it.
 */
package com.privaria.erp.bean;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class AllDepart extends BaseBean{

    public ArrayList<DepartList> result;

    public static class DepartList{
        public String Departid;
        public String DepartName;

    }
}
