/*
 * Subclass of MyApplyAdapter that adds setMode with an empty body. Calls to it change nothing, and
 * rows are otherwise built exactly as in MyApplyAdapter.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;

import com.privaria.erp.bean.work.myapply.MyApplyList;
import com.privaria.erp.view.swipe.util.Attributes;

import java.util.List;

/**
 * 我的申请列表，条目同 MyApplyAdapter；条目不能滑开，setMode 无事可做。
 */
public class MyApplyAdapter1 extends MyApplyAdapter {

    public MyApplyAdapter1(Context ct, List<MyApplyList.itemlist> list) {
        super(ct, list);
    }

    public void setMode(Attributes.Mode mode) {
    }
}
