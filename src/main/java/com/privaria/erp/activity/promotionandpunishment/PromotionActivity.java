/*
 * Shows the promotion notice screen: a ViewPager of PromotionFragment pages with dot indicators, a
 * title bar whose right button opens the history board, and a message box with an emoji panel that
 * can be toggled. initView binds the views and creates three placeholder entries with matching
 * dots and praise flags. initData sets the click listeners, and processClick handles them by view
 * id. FaceFragment calls onEmojiClick and onEmojiDelete, which edit editText and then hand its
 * text, with sendContent, to EmojiUtil.handlerEmojiText. perPosition links the page listener to
 * the currently enabled dot.
 */
package com.privaria.erp.activity.promotionandpunishment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privaria.erp.R;
import com.privaria.erp.activity.msg.HistoryBoardActivity;
import com.privaria.erp.adapter.promotionandpunishment.PromotionFragmentAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.promotionandpunish.EmojiUtil;
import com.privaria.erp.fragment.promotionandpunish.FaceFragment;
import com.privaria.erp.fragment.promotionandpunish.PromotionFragment;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 晋升通知
 */

public class PromotionActivity extends BaseActivity implements FaceFragment.OnEmojiClickListener {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.month_num)
    TextView monthNum;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.sendContent)
    EditText sendContent;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.sendContent_layout)
    RelativeLayout sendContent_layout;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.Containers)
    FrameLayout Container;
    @BindView(R.id.editText)
    EditText editText;
    private InputMethodManager imm;
    private boolean isOpen;
    /**
     * Supplied to PromotionFragmentAdapter; dots are counted from urls, so entries added here do
     * not get their own dot.
     */
    private List<PromotionFragment> fragmentList = new ArrayList<>();

    /**
     * Dot index enabled last; it is 0 at start, matching the first dot that initDots enables.
     */
    private int perPosition;


    @Override
    protected void initView() {
        // The content view comes first so the ids bound next can be found.
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);//历史留言板
        barTitle.setText("晋升通知");
        btnRight2.setBackgroundResource(R.mipmap.historymessage);
        // Fixed text shown in the good_num view; tapping that view opens PointPraiseActivity.
        goodNum.setText("12345678");
        urls = new ArrayList<>();
        // Three iterations create three dots and praise_flag entries 0 to 2, each false.
        for (int i = 0; i < 3; i++) {
            urls.add("1111");
            praise_flag.add(i,false);
        }
        // The dot row is visible only for two or more pages.
        if (urls.size() > 1) {
            dotLayout.setVisibility(View.VISIBLE);
        } else {
            dotLayout.setVisibility(View.GONE);
        }
        initDots(urls);
        // Needed by the image_search case in processClick to close the keyboard.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
        goodNum.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
        sendContent_layout.setOnClickListener(this);
        sendContent.setOnClickListener(this);
        // A view holds a single click listener, so this one takes over from the previous line:
        // tapping the input hides the emoji panel when it is visible.
        sendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Container.getVisibility() == View.VISIBLE) {
                    Container.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void processClick(View v) {
        // bar_title, sendContent_layout and any other id without a case do nothing.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right2:
                startActivity(new Intent(this, HistoryBoardActivity.class));
                break;
            case R.id.good_num:
                startActivity(new Intent(PromotionActivity.this, PointPraiseActivity.class));
                break;
            case R.id.image_search:

                // Closes the keyboard, then flips the panel: from GONE it becomes visible and
                // Containers gets a FaceFragment through replace, and from VISIBLE it is only
                // hidden.
                imm.hideSoftInputFromWindow(sendContent.getWindowToken(), 0);
                if (Container.getVisibility() == View.GONE) {
                    Container.setVisibility(View.VISIBLE);

                    getSupportFragmentManager().beginTransaction().replace(R.id.Containers, FaceFragment.Instance()).commit();
                } else {
                    Container.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Builds one disabled dot per url, 20 by 20 pixels and spaced by a 20 pixel left margin, then
     * enables the first; urls needs at least one entry, because child 0 is read without a check.
     */
    private void initDots(ArrayList<String> urls) {
        for (int i = 0; i < urls.size(); i++) {
            View dots = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 20;
            dots.setEnabled(false);
            dots.setLayoutParams(params);
            dots.setBackgroundResource(R.drawable.dot_selector);
            dotLayout.addView(dots);
        }
        dotLayout.getChildAt(0).setEnabled(true);
        // The raw ArrayList cast relies on fragmentList having been created as an ArrayList.
        workviewpager.setAdapter(new PromotionFragmentAdapter(getSupportFragmentManager(), (ArrayList) fragmentList));
        workviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with three dots, selecting page 1 after page 0 disables dot 0, enables
                // dot 1 and stores 1 in perPosition.
                dotLayout.getChildAt(perPosition).setEnabled(false);
                dotLayout.getChildAt(position).setEnabled(true);
                perPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //点赞标识
    public ArrayList<Boolean> praise_flag= new ArrayList<>();
    /**
     * Placeholder page list created in initView; its size sets the number of dots and praise_flag
     * entries.
     */
    ArrayList<String> urls;
    @Override
    public void onEmojiDelete() {
        // Sends a backspace key-down so editText removes the character before its cursor, then the
        // display is refreshed.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        displayTextView();
    }
    /**
     * Passes editText's text and the sendContent view to EmojiUtil.handlerEmojiText; an
     * IOException is printed and swallowed.
     */
    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(sendContent, editText.getText().toString(), this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiClick(String emoji) {
        // Inserts the emoji at editText's selection start; with the cursor at 2 in "hello", the
        // text becomes "he", then the emoji, then "llo".
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(index, emoji);
        displayTextView();

    }
}
