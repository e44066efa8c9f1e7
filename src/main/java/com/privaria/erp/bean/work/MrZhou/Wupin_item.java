/*
 * Holds one page of item rows together with a page_max string and two sum strings, all kept as
 * text. Each ResultlistBean row carries its own price, count and classification strings; nothing
 * in this class computes the sums or relates the rows to them. Every member is a public field, so
 * a missing key leaves its field null.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class Wupin_item extends BaseBean{

    /**
     * page_max : 20 0
     * resultlist : [{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""},{"AllPrice":"","AssetId":"","AssetName":"","AssetType":"","BigType":"","MaterialCount":"","Price":"","buyer":""}]
     * sum_allprice :
     * sum_materialcount :
     */

    public String page_max;
    /**
     * Both sums are empty strings in the sample; new BigDecimal("") throws NumberFormatException,
     * so check for empty before parsing.
     */
    public String sum_allprice;
    public String sum_materialcount;
    /**
     * Null if the payload has no resultlist; no empty list is created here.
     */
    public List<ResultlistBean> resultlist;

    /**
     * Every field is a String, and the sample shows all of them empty, so each needs an emptiness
     * check before numeric use. No code here derives AllPrice from Price and MaterialCount; each
     * value arrives separately.
     */
    public static class ResultlistBean {

        /**
         * AllPrice : ""
         * AssetId : ""
         * AssetName : ""
         * AssetType : ""
         * BigType : ""
         * MaterialCount : ""
         * Price : ""
         * buyer : ""
         */

        public String AllPrice;
        public String AssetId;
        public String AssetName;
        public String AssetType;
        public String BigType;
        public String MaterialCount;
        public String Price;
        public String buyer;
    }
}
