/*
 * Runs a screen with a like toggle, a link to a praise list and an emoji panel that feeds a text
 * input. initView() inflates the layout, binds the fields and sets up the title bar. initData()
 * registers click listeners, and processClick() routes clicks on them by view id. Emoji choices
 * from FaceFragment arrive through the OnEmojiClickListener callbacks and edit editText; after
 * each edit, the whole text of editText is rendered into sendContent through EmojiUtil. The
 * visibility of the Containers frame is the shared state that both click paths test to show or
 * hide the emoji panel.
 */
package com.privaria.erp.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.privaria.erp.activity.promotionandpunishment.PointPraiseActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.promotionandpunish.EmojiUtil;
import com.privaria.erp.fragment.promotionandpunish.FaceFragment;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 周年红包
 */

public class AnniversaryBonusActivity extends BaseActivity implements FaceFragment.OnEmojiClickListener {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.promotion_layout)
    RelativeLayout promotionLayout;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    @BindView(R.id.sendContent)
    EditText sendContent;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.sendContent_layout)
    RelativeLayout sendContentLayout;
    @BindView(R.id.Containers)
    FrameLayout Containers;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.click_good)
    ImageView clickGood;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    ArrayList<String> urls;
    /**
     * Read from the launching intent's "intflag" extra and defaults to 0 when that extra is
     * absent.
     */
    private int intflag = 0;
    private InputMethodManager imm;
    private int perPosition;
    /**
     * Flipped only after the icon and text have been updated, so it always matches the state last
     * shown.
     */
    private boolean praiseflag = false;//是否是提交点赞 true为提交点赞

    @Override
    protected void initView() {
        setContentView(R.layout.activity_anniversarybonus);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.GONE);
        barTitle.setText("温馨提示");
        btnRight2.setBackgroundResource(R.mipmap.historymessage);
        // Used to hide the soft keyboard before the emoji panel is toggled.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        intflag = getIntent().getIntExtra("intflag", 0);
        birthday.setText("入职日期 : 2017-05-13");
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
        imageSearch.setOnClickListener(this);
        sendContentLayout.setOnClickListener(this);
        sendContent.setOnClickListener(this);
        clickGood.setOnClickListener(this);
        goodNum.setOnClickListener(this);

        //输入框获取焦点  隐藏表情key
        sendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This anonymous listener replaces the activity listener set on sendContent a few
                // lines up. Taps on sendContent therefore only collapse the emoji panel and never
                // reach processClick().
                if (Containers.getVisibility() == View.VISIBLE) {
                    Containers.setVisibility(View.GONE);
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
            case R.id.click_good:
                // When the flag is false, the filled icon and the higher count are shown; when it
                // is true, the empty icon and the lower count are restored. Each tap alternates
                // between the two.
                if (!praiseflag) {
                    clickGood.setImageResource(R.mipmap.finish_zan);
                    goodNum.setText("小明等90人觉得很赞");
                } else {
                    clickGood.setImageResource(R.mipmap.no_zan);
                    goodNum.setText("小红等89人觉得很赞");
                }
                praiseflag = !praiseflag;
                break;
            case R.id.good_num://点赞
                // Opens the praise list and passes type "3" and the text currently shown in the
                // name view.
                Intent intent = new Intent(this, PointPraiseActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("name", name.getText().toString());
                startActivity(intent);
                break;
            case R.id.image_search:
                //保证在页面显示的情况下点击已经显示的表情按钮不重新加载fragment
                imm.hideSoftInputFromWindow(sendContent.getWindowToken(), 0);
                // The panel toggles between two states. Going from GONE to VISIBLE installs a new
                // FaceFragment into Containers with replace, so repeated openings never stack
                // fragments. Going from VISIBLE to GONE only hides the panel and leaves the
                // fragment in place.
                if (Containers.getVisibility() == View.GONE) {
                    Containers.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.Containers, FaceFragment.Instance())
                            .commit();
                } else {
                    Containers.setVisibility(View.GONE);
                }
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onEmojiDelete() {
        // Only a key-down event for delete is sent. The EditText removes the character before the
        // cursor, or the selection, itself, and the rendered copy is then refreshed.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        displayTextView();
    }

    @Override
    public void onEmojiClick(String emoji) {
        // The emoji is inserted at the selection start, and any selected text is kept rather than
        // replaced.
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(index, emoji);
        displayTextView();
    }

    /**
     * 将输入框内容渲染为带表情的文本显示到 sendContent
     */
    private void displayTextView() {
        try {
            // The full editText content is passed on every call, so sendContent is rebuilt from
            // the whole text rather than appended to. An IOException from EmojiUtil is only
            // printed.
            EmojiUtil.handlerEmojiText(sendContent, editText.getText().toString(), this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
