/*
 * Sorts chat department entries by grouping letter, keeping every "#" entry at the end of the
 * list.
 */
package com.privaria.erp.view.addressList2.pinyin;

import com.privaria.erp.bean.chat.ChatDepartBean;

import java.util.Comparator;

/**
 * 聊天通讯录部门按分组字母排序，"#"排在最后
 */
public class PinyinComparatorChatDepart implements Comparator<ChatDepartBean.ResultBean> {

    @Override
    public int compare(ChatDepartBean.ResultBean o1, ChatDepartBean.ResultBean o2) {
        // When both letters are "#", the result is 0. When only o1 is "#", it goes after o2, which
        // keeps the "#" group last.
        if (o1.getSortLetters().equals("#")) {
            return o2.getSortLetters().equals("#") ? 0 : 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        // Other letters compare by String.compareTo, so their order follows character codes, and a
        // null letter throws.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
