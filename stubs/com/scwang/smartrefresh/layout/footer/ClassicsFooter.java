// Stand-in for the SmartRefreshLayout library, which no registry serves: the text footer below the
// content, shown while load-more is enabled.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    /** The footer always moves with the content. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
