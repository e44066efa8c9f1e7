/*
 * Orders address list departments by their grouping letter, putting "#" entries after all others.
 */
package com.privaria.erp.view.addressList2.pinyin;

import com.privaria.erp.bean.addressList.NewAddressListBean;

import java.util.Comparator;

/**
 * 通讯录部门按分组字母排序，"#"排在最后
 */
public class PinyinComparatorAddress implements Comparator<NewAddressListBean.ResultBean> {

    @Override
    public int compare(NewAddressListBean.ResultBean o1, NewAddressListBean.ResultBean o2) {
        // Two "#" entries compare equal. A "#" before any other letter sorts after it, so ["#",
        // "B", "A"] becomes A, B, #.
        if (o1.getSortLetters().equals("#")) {
            return o2.getSortLetters().equals("#") ? 0 : 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        // Other values compare by UTF-16 code units, so "$" (0x24) sorts before "A". A null letter
        // throws NullPointerException.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
