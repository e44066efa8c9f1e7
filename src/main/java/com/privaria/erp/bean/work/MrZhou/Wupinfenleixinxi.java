/*
 * Holds a list of category entries, each an AssetAName and AssetAID string; IDs such as 010106
 * keep their leading zero.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Wupinfenleixinxi extends BaseBean {

    public ArrayList<resultlist> result;

    public static class resultlist {
        /**
         * AssetAName : 1更换物料配件
         * AssetAID : 010106
         */

        public String AssetAName;
        public String AssetAID;
    }
}
