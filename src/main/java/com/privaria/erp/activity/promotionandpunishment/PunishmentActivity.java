/*
 * Shows a two-page punishment notice pager with dot indicators, a title bar, and a text field that
 * can take emoji from a panel. initView sets the layout, binds views, fills the shared praise_flag
 * list with one false per page, and builds the pager and dots. initData registers click handlers
 * that route to processClick. The image_search button toggles a frame holding the emoji panel,
 * whose callbacks edit editText and re-render its text into sendContent through EmojiUtil.
 * praise_flag is static, so every instance shares it, and setPraise changes it.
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
import com.privaria.erp.adapter.promotionandpunishment.PunishmentFragmentAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.promotionandpunish.EmojiUtil;
import com.privaria.erp.fragment.promotionandpunish.FaceFragment;
import com.privaria.erp.fragment.promotionandpunish.PunishmentFragment;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PunishmentActivity extends BaseActivity implements FaceFragment.OnEmojiClickListener{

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
    @BindView(R.id.wish_wall)
    TextView wishWall;
    @BindView(R.id.sendContent)
    EditText sendContent;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.sendContent_layout)
    RelativeLayout sendContent_layout;
    @BindView(R.id.Containers)
    FrameLayout Container;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.progress)
    ProgressActivity progress;

    /**
     * Static and process-wide: each initView clears it, so a new instance resets flags written for
     * an earlier one.
     */
    public static ArrayList<Boolean> praise_flag = new ArrayList<Boolean>();
    private InputMethodManager imm;
    /**
     * One fragment per page, in page order. It is created as an ArrayList, which the cast in
     * initDots relies on.
     */
    private List<PunishmentFragment> fragmentList = new ArrayList<PunishmentFragment>();
    /**
     * Index of the dot currently enabled. It starts at 0, matching the dot that initDots enables.
     */
    private int perPosition;
    private boolean isOpen;

    /**
     * Only its size is read, to choose dot visibility and how many dots to create.
     */
    ArrayList<String> urls;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_punishment);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);

        barTitle.setText("处罚通知");
        btnRight2.setBackgroundResource(R.mipmap.historymessage);
        urls = new  ArrayList<String>();
        // Two url entries give two dots and two pages. Each pass inserts false at index i of the
        // shared praise_flag.
        praise_flag.clear();
        for (int i = 0; i < 2; i ++) {
            urls.add("1111");
            praise_flag.add(i, false);
            fragmentList.add(PunishmentFragment.newInstance(null, i));
        }

        // With two entries this shows the dots; a single page would hide the indicator row.
        if (urls.size() > 1) {
            dotLayout.setVisibility(View.VISIBLE);
        } else {
            dotLayout.setVisibility(View.GONE);
        }
        initDots(urls);
        // Fetched here for processClick, which hides the keyboard with it.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initData() {
        // Ids without a case in processClick, such as bar_title and sendContent_layout, do nothing
        // when clicked.
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
        sendContent_layout.setOnClickListener(this);
        sendContent.setOnClickListener(this);
        // A view keeps a single click listener, so this one replaces the registration above for
        // sendContent. Tapping the field only hides the emoji frame if it is showing.
        sendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Container.getVisibility() == View.VISIBLE) {
                    Container.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right2:
                Intent intent = new Intent(this, HistoryBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.image_search:
                imm.hideSoftInputFromWindow(sendContent.getWindowToken(), 0); //强制隐藏键盘

                // Each time the frame is shown, a new transaction replaces its content with
                // FaceFragment.Instance(). Hiding it only changes visibility and leaves the
                // fragment in place.
                if (Container.getVisibility() == View.GONE) {
                    Container.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.Containers,
                            FaceFragment.Instance()).commit();
                } else {
                    Container.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initDots(  ArrayList<String> urls) {
        for (int i = 0; i < urls.size(); i ++) {
            View view = new View(this);
            // Each dot is 20 by 20 pixels with a 20-pixel left margin. All start disabled, and
            // only the current page's dot is enabled below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20 , 20);
            layoutParams.leftMargin = 20;
            view.setEnabled(false);
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.dot_selector);
            dotLayout.addView(view);
        }

        dotLayout.getChildAt(0).setEnabled(true);

        PunishmentFragmentAdapter adapter = new PunishmentFragmentAdapter(getSupportFragmentManager(), (ArrayList<PunishmentFragment>) fragmentList);
        workviewpager.setAdapter(adapter);

        // The dot count must match the page count, since getChildAt is indexed by page position.
        // Example: moving from page 0 to 1 disables dot 0, enables dot 1 and sets perPosition to
        // 1.
        workviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                dotLayout.getChildAt(perPosition).setEnabled(false);
                dotLayout.getChildAt(position).setEnabled(true);
                perPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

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
        // A DEL key-down deletes the character before the cursor in editText, as a keyboard
        // backspace would, before the text is re-rendered.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        displayTextView();
    }

    private void displayTextView() {
        try {
            // Renders editText's current text into sendContent; an IOException is only printed.
            EmojiUtil.handlerEmojiText(sendContent, editText.getText().toString(), this);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiClick(String emoji) {
        // The emoji goes in at the selection start: with text ab and the cursor after a, inserting
        // :) gives a:)b.
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(index, emoji);
        displayTextView();
    }

    /**
     * Static, so it can be called without an activity instance; it writes the shared list.
     */
    public static void setPraise(int position, Boolean b) {
        // An existing entry is replaced; position equal to size appends. position must be
        // from 0 to size, or it throws IndexOutOfBoundsException.
        if (position < praise_flag.size()) {
            praise_flag.set(position, b);
        } else {
            praise_flag.add(position, b);
        }
    }

}
