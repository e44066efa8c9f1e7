/*
 * Plain four-field row, used as the resultlist element in the order detail beans.
 */
package com.privaria.erp.bean.work.Order;

public class Orderlist {
    public String Opinion;
    public String CreateDate;
    public String Name;
    public String UserID;
}
