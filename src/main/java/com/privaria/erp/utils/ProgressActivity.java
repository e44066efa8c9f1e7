package com.privaria.erp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that shows either its own content (the children from the layout) or, in their place, a
 * loading spinner, an empty message or an error message with a button.
 */
public class ProgressActivity extends FrameLayout {

    /** The loading / empty / error view now shown; null while the content is shown. */
    private View stateView;
    /** Content children hidden by the state view, shown again by showContent. */
    private final List<View> hiddenContent = new ArrayList<>();

    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        setState(null);
    }

    public void showLoading() {
        setState(new ProgressBar(getContext()));
    }

    public void showEmpty(Drawable icon, String title, String content) {
        setState(message(icon, title, content));
    }

    /** Message with a button; a click on the button runs listener (e.g. reload, or go back). */
    public void showError(Drawable icon, String title, String content, String buttonText, OnClickListener listener) {
        LinearLayout box = message(icon, title, content);
        TextView button = new TextView(getContext());
        button.setText(buttonText);
        button.setTextColor(Color.parseColor("#4E78CA"));
        button.setPadding(0, 24, 0, 24);
        button.setOnClickListener(listener);
        box.addView(button);
        setState(box);
    }

    public void showError1(Drawable icon, String title, String content, String buttonText, OnClickListener listener) {
        showError(icon, title, content, buttonText, listener);
    }

    public void showError2(Drawable icon, String title, String content, String buttonText, OnClickListener listener) {
        showError(icon, title, content, buttonText, listener);
    }

    private LinearLayout message(Drawable icon, String title, String content) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        box.addView(titleView);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        contentView.setGravity(Gravity.CENTER);
        box.addView(contentView);
        return box;
    }

    private void setState(View view) {
        if (stateView != null) {
            removeView(stateView);
        } else if (view != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    child.setVisibility(GONE);
                    hiddenContent.add(child);
                }
            }
        }
        stateView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
        }
    }
}
