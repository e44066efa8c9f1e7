/*
 * Describes a two-level tree: each result entry has an id, a name and a list of child nodes in
 * tree_area.
 */
package com.privaria.erp.bean.chat;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ChatcompareBean extends BaseBean implements Serializable {

    public List<ResultBean> result;

    public static class ResultBean implements Serializable {

        public String tree_id;
        public String tree_name;
        public List<TreeAreaBean> tree_area;

        public static class TreeAreaBean implements Serializable {

            public String tree_id;
            public String tree_name;
            /**
             * Typed as List<?>, so deeper levels are untyped, and their elements must also be
             * Serializable for Java serialization to succeed.
             */
            public List<?> tree_area;
        }
    }
}
