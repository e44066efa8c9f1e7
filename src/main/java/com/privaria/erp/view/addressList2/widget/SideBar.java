/*
 * Draws the letters evenly down its height and turns the touch height into a letter index. It
 * reports a letter to the listener only when the touched letter changes, and shows it in the
 * optional TextView. Lifting or cancelling the touch clears the highlight and hides that TextView
 * without a callback. The letters array is static, so every bar shares it.
 */
package com.privaria.erp.view.addressList2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的A-Z字母栏：按住或滑过某个字母时回调该字母，并在setTextView给的提示框中显示它，松手后提示框隐藏
 */
public class SideBar extends View {

    /**
     * The order of this array fixes which slot each letter occupies. It is public and shared, so
     * changing it changes every bar.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;// 选中的字母
    private Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        // 12sp is turned into pixels with scaledDensity, so the letters follow the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a 540-pixel bar gives each of the 27 letters 20 pixels, and any
        // remainder is left empty at the bottom.
        int singleHeight = getHeight() / letters.length;// 每个字母的高度
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            float xPos = getWidth() / 2 - paint.measureText(letters[i]) / 2;
            // Letter i's baseline sits at the bottom of its slot, at (i + 1) * singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch height to a slot: y = 100 on a 540-pixel bar gives (int) 5.0 = 5, which
        // is "F". Touches past the bottom give 27 or more and are skipped below.
        int c = (int) (event.getY() / getHeight() * letters.length);// 点击的字母
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < letters.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letters[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
        }
        // The bar is redrawn after every event, so the highlight follows the finger and clears on
        // release.
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
