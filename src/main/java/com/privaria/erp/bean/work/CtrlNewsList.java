/*
 * Maps a paged news list in which each row gives a creation date, an id, a title and a URL, all as
 * strings.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class CtrlNewsList extends BaseBean{
    public CtrlNews result;

    public class CtrlNews{
        public String page_max;
        public ArrayList<NewsList> resultlist;

        public class NewsList{
            public String news_createDate;
            public String news_id;
            public String news_title;
            public String news_url;
        }
    }
}
