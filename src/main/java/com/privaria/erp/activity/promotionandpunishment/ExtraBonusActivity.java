/*
 * Shows the reward notice screen: a ViewPager of ExtraBonusFragment pages with a row of dot
 * indicators, a title bar, and a message input with an emoji panel. Setup runs in initView and
 * initData, both overrides of BaseActivity hooks. initView binds the views, builds four
 * placeholder entries in urls and praise_flag, and creates one dot per entry. initData sets this
 * activity as the click listener on the bar and input views, and processClick switches on the
 * clicked view's id. The emoji panel is a FaceFragment placed in the Containers frame; its
 * onEmojiClick and onEmojiDelete callbacks edit editText and then pass its text, with sendContent,
 * to EmojiUtil.handlerEmojiText.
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
import com.privaria.erp.adapter.promotionandpunishment.ExtraBonusFragmentAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.promotionandpunish.EmojiUtil;
import com.privaria.erp.fragment.promotionandpunish.ExtraBonusFragment;
import com.privaria.erp.fragment.promotionandpunish.FaceFragment;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 奖励通知
 */

public class ExtraBonusActivity extends BaseActivity implements FaceFragment.OnEmojiClickListener {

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
     * Pages handed to the ViewPager adapter in initDots; the number of dots comes from urls
     * instead, so adding pages here does not add dots.
     */
    private List<ExtraBonusFragment> fragmentList = new ArrayList<>();


    /**
     * One placeholder entry per page; its size sets how many dots initDots draws and how many
     * praise_flag entries are created.
     */
    ArrayList<String> urls;
    /**
     * Index of the dot enabled last; it starts at 0 to match the dot that initDots enables first.
     */
    private int perPosition;

    @Override
    protected void initView() {
        // The content view is set before binding because ButterKnife looks the bound ids up in it.
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);//历史留言板
        barTitle.setText("奖励通知");
        btnRight2.setBackgroundResource(R.mipmap.historymessage);

        // Four iterations give four dots and four praise flags, each flag inserted as false at
        // index i.
        urls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            urls.add("1111");
            praise_flag.add(i,false);
        }
        // The dot row is shown only when there is more than one page; with a single entry the row
        // is hidden, but initDots still builds its one dot.
        if (urls.size() > 1) {
            dotLayout.setVisibility(View.VISIBLE);
        } else {
            dotLayout.setVisibility(View.GONE);
        }
        initDots(urls);
        // Used later by the image_search click to close the soft keyboard before the emoji panel
        // is toggled.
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
        // A view keeps only one click listener, so this one takes over from the previous line:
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
        // Ids without a case here, such as bar_title and sendContent_layout, do nothing.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right2:
                startActivity(new Intent(this, HistoryBoardActivity.class));
                break;
            case R.id.good_num:
                startActivity(new Intent(ExtraBonusActivity.this,PointPraiseActivity.class));
                break;
            case R.id.image_search:
                // The keyboard is closed before the panel is toggled: a GONE panel is made visible
                // and refilled with FaceFragment.Instance() through replace, while a visible panel
                // is only hidden and keeps its fragment.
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
     * Adds one disabled dot per entry in urls, 20 by 20 pixels with a 20 pixel left margin, then
     * enables dot 0 for the first page; urls must not be empty, because child 0 is read without a
     * check.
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
        // The raw ArrayList cast works only because fragmentList was created as an ArrayList.
        workviewpager.setAdapter(new ExtraBonusFragmentAdapter(getSupportFragmentManager(), (ArrayList)fragmentList));
        workviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving from page 0 to page 2 disables dot 0, enables dot 2 and stores 2
                // in perPosition; position must stay below the dot count, or getChildAt returns
                // null.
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

    @Override
    public void onEmojiDelete() {
        // A key-down DEL sent to editText deletes the character before its cursor, as a backspace
        // would, before the display is refreshed.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        displayTextView();
    }
    /**
     * Passes editText's current text and the sendContent view to EmojiUtil.handlerEmojiText; an
     * IOException is printed and swallowed, so no error reaches the caller.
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
        // The emoji goes in at editText's selection start; with the cursor at 3 in "abcdef", the
        // text becomes "abc", then the emoji, then "def".
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(index, emoji);
        displayTextView();

    }
    //点赞标识
    public ArrayList<Boolean> praise_flag = new ArrayList<>();
}
