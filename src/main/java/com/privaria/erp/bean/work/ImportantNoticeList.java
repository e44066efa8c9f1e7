package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class ImportantNoticeList  extends BaseBean{

    public ImportantNotice result;

    /**
     * Non-static inner classes, so building one in code needs an enclosing instance.
     */
    public class ImportantNotice{
        public String page_max;
        /**
         * sum_amount is text and needs parsing before use as a number.
         */
        public String sum_amount;
        public ArrayList<NoticeList> resultlist;

        public class NoticeList{
            public String notice_bianHao;
            public String notice_createDate;
            public String notice_departtypeName;
            public String notice_id;
            public String notice_title;
            public String see_date;
        }
    }
}
