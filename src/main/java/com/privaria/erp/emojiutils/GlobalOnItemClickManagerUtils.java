/*
 * Turns clicks in an emotion grid into edits of one tracked EditText. A single shared instance
 * holds an application context and the EditText last passed to attachToEditText. Listeners from
 * getOnItemClickListener read both fields when a click happens, so attachToEditText has to run
 * before a grid item is clicked.
 */
package com.privaria.erp.emojiutils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.privaria.erp.adapter.promotionandpunishment.EmotionGridViewAdapter;

public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private static Context mContext;
    private EditText mEditText;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        // Replaced on every call, before the instance check, so every listener uses the most
        // recent caller's application context.
        mContext = context.getApplicationContext();
        // The outer test skips the lock once the instance exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        // Replaces any EditText tracked before; the listener added below keeps the field in step
        // with this view's attach state.
        mEditText = editText;
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mEditText == null) {
                    mEditText = (EditText) v;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // An identity check, so detaching an older EditText does not clear a newer one
                // tracked since.
                if (mEditText == v) {
                    mEditText = null;
                }
            }
        });
    }


    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotion_map_type) {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                // Clicks from grids using any other adapter are ignored.
                if (adapter instanceof EmotionGridViewAdapter) {
                    EmotionGridViewAdapter emotionAdapter = (EmotionGridViewAdapter) adapter;
                    // 最后一项是删除按钮
                    if (position == emotionAdapter.getCount() - 1) {
                        // Sends a key-down DEL so the EditText's own key handling does the
                        // deletion.
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        String emotionName = emotionAdapter.getItem(position);
                        // Inserts the tag at the cursor: for text "ab", cursor 1 and tag "[ok]",
                        // the new text is "a[ok]b".
                        int curPosition = mEditText.getSelectionStart();
                        StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                        sb.insert(curPosition, emotionName);
                        // setText replaces the whole content, which moves the cursor, so the next
                        // line puts it just after the tag: 1 + 4 = 5 in the example above.
                        mEditText.setText(SpanStringUtils.getEmotionContent(emotion_map_type, mContext, mEditText, sb.toString()));
                        mEditText.setSelection(curPosition + emotionName.length());
                    }
                }
            }
        };
    }
}
