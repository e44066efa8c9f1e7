/*
 * Holds one object of five String fields whose names end in _age. ResultBean implements
 * Serializable, so the whole bean can go through Java serialization.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.io.Serializable;

public class Renliziyuan_ageNum extends BaseBean implements Serializable {


    public ResultBean result;

    public static class ResultBean implements Serializable {

        public String one_age;
        public String onten_age;
        public String seven_age;
        public String ten_age;
        public String four_age;
    }
}
