// Stand-in for the SmartRefreshLayout library, which no registry serves: the text header above the
// content, saying what a pull does and when the last refresh was.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassicsHeader extends TextView {
    public static String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    /** SimpleDateFormat pattern of the last refresh time line. */
    public static String REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** The header always moves with the content. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    /** Shows state, with the time of the last finished refresh below it. */
    public void show(String state) {
        if (state.equals(REFRESH_HEADER_FINISH)) {
            lastTime = new Date();
        }
        setText(lastTime == null ? state
                : state + "\n" + new SimpleDateFormat(REFRESH_HEADER_LASTTIME).format(lastTime));
    }
}
