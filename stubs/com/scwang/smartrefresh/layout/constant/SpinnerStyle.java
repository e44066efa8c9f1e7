// Stand-in for the SmartRefreshLayout library, which no registry serves: how a header or footer
// moves; the stand-in's always move with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
