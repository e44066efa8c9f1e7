/*
 * Holds one set of three count strings. ResultBean is Serializable too, because serializing the
 * outer bean also writes its result object.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;

public class Renliziyuan_GenderNum extends BaseBean implements Serializable {


    public ResultBean result;


    public static class ResultBean implements Serializable {

        public String all_num;
        public String boy_num;
        public String girl_num;
    }
}
