/*
 * A dialog whose views are all built in code. The constructor lays out the spinner, title, content
 * text, edit box and two buttons, then applies the alert type. Fluent setters change texts and
 * visibility and return the dialog for chaining. Both buttons route through one onClick, which
 * calls the matching listener or dismisses.
 */
package com.privaria.erp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Alert dialog built in code: a spinner (progress type only), a title, a content text, an
 * editable content and the cancel / confirm buttons. A button without a listener closes the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Only PROGRESS_TYPE changes anything in changeAlertType; every other value gives the
     * non-progress layout.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    private ProgressBar progressBar;
    private TextView titleText;
    private TextView contentText;
    private EditText contentEdit;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * A null listener means a click on that button just dismisses the dialog.
     */
    private OnSweetClickListener cancelClickListener;
    private OnSweetClickListener confirmClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /** Colours the progress type's spinner. */
    public class ProgressHelper {
        public void setBarColor(int color) {
            // SRC_IN replaces the spinner drawable's colour with the given one while keeping its
            // shape.
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels: at density 2.0 this is 32px, so the content text's top padding is 16px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        progressBar = new ProgressBar(context);
        root.addView(progressBar);

        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setTextColor(Color.BLACK);
        titleText.setGravity(Gravity.CENTER);
        root.addView(titleText);

        contentText = new TextView(context);
        contentText.setGravity(Gravity.CENTER);
        contentText.setPadding(0, pad / 2, 0, 0);
        // Hidden until setContentText gives non-null text or showContentText(true) is called.
        contentText.setVisibility(View.GONE);
        root.addView(contentText);

        contentEdit = new EditText(context);
        contentEdit.setVisibility(View.GONE);
        root.addView(contentEdit, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, pad, 0, 0);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        // Hidden until setCancelText gives non-empty text or showCancelButton(true) is called.
        cancelButton.setVisibility(View.GONE);
        // Both buttons use this dialog as their listener, and onClick tells them apart.
        cancelButton.setOnClickListener(this);
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this);
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
        // Touches outside don't close the dialog; the back key is not affected by this call.
        setCanceledOnTouchOutside(false);
        // Called last, because it changes the visibility of the spinner and the confirm button,
        // which must exist by then.
        changeAlertType(alertType);
    }

    /** The progress type shows the spinner and hides the confirm button; the other types the reverse. */
    public void changeAlertType(int alertType) {
        boolean progress = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText.setText(text);
        // A null text hides the content line; an empty string still shows it.
        return showContentText(text != null);
    }

    public SweetAlertDialog showContentText(boolean show) {
        contentText.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Shows an editable content with the given text; getContentEdit reads what the user made of it. */
    public SweetAlertDialog setContentEdit(String text) {
        contentEdit.setText(text);
        contentEdit.setVisibility(View.VISIBLE);
        return this;
    }

    public String getContentEdit() {
        return contentEdit.getText().toString();
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        // The cancel button shows only for non-empty text; null or "" hides it.
        return showCancelButton(text != null && text.length() > 0);
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        // A new helper per call, but each one acts on the same spinner.
        return new ProgressHelper();
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel.
        OnSweetClickListener listener = v == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            // With a listener set, the dialog stays open unless the listener dismisses it.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
