/*
 * Gathers a full order record into one flat nested Result of String fields. Most names carry an
 * orderjs_ or orderkf_ prefix, with customer, product and price fields alongside them. Nothing is
 * computed or checked here, so every conversion, comparison or consistency rule between fields
 * belongs to the code that reads the object.
 */
package com.privaria.erp.bean.work.Order;

import com.privaria.erp.base.BaseBean;

public class OrderAll extends BaseBean {
    public static class Result {
        public String orderjs_wsno;
        public String orderjs_bianhao;
        public String orderjs_filepathcard;
        public String orderjs_techdays;
        public String orderjs_website;
        public String cumstomer_name;
        public String orderkf_authorize_name;
        public String orderkf_authorize;
        public String orderkf_area;
        public String orderjs_mail;
        /**
         * Several values come in path and _url pairs: orderjs_filepath with orderjs_filepath_url,
         * orderjs_filepathcard with orderjs_filepathcard_url, and orderkf_authorize with
         * orderkf_authorize_url. Each field is set independently, so one can be present while its
         * partner is null.
         */
        public String orderjs_filepath;
        public String orderjs_filepath_url;
        public String orderkf_saleman;
        public String orderjs_filepathcard_url;
        public String orderkf_allmdate;
        public String orderkf_daybudget;
        public String orderkf_bdmap;
        public String orderkf_salemmantel;
        public String orderjs_modeid;
        public String orderkf_zip;
        public String orderjs_yyzz;
        public String orderkf_amdate;
        public String orderkf_authorize_url;
        public String orderkf_name;
        public String orderkf_key;
        public String orderjs_saleman;
        public String orderjs_zzjg;
        public String orderjs_cwebsite;
        public String orderkf_wmmoney;
        public String orderjs_webstyle;
        public String orderkf_salemantel;
        /**
         * orderjs_arrearmoney, orderjs_firstmoney and orderjs_money are text, so compare or sum
         * them only after parsing, because as text "90" sorts after "100".
         */
        public String orderjs_arrearmoney;
        public String orderjs_firstmoney;
        public String orderjs_tel;
        public String orderkf_salemman;
        public String orderjs_salemman;
        public String orderjs_wsname;
        public String product_name;
        public String orderkf_baidumoney;
        public String orderjs_salemanager;
        public String orderjs_workday;
        public String orderjs_address;
        public String orderjs_sendday;
        public String orderkf_remark;
        public String orderkf_address;
        public String show_list;
        public String orderjs_salemantel;
        public String orderkf_website;
        public String orderjs_remark;
        public String orderjs_money;
        public String cum_name;
        public String cumstomer_website;
        public String orderjs_designerdays;
        public String orderjs_name;
        public String cum_address;
        public String orderkf_backmoney;
        public String orderjs_gviedate;
        public String orderjs_cumtype;
        public String order_price;
    }

    public Result result;
}
