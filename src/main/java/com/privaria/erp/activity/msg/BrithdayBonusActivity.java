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

public class BrithdayBonusActivity extends BaseActivity implements FaceFragment.OnEmojiClickListener{
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.promotion_layout)
    RelativeLayout promotionLayout;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    @BindView(R.id.sendContent)
    EditText sendContent;
    @BindView(R.id.Containers)
    FrameLayout Containers;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department;

    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.click_good)
    ImageView clickGood;
    @BindView(R.id.sendContent_layout)
    RelativeLayout sendContentLayout;

    private int intflag = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_birthdaybonus);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.GONE);
        barTitle.setText("温馨提示");
        btnRight2.setBackgroundResource(R.mipmap.historymessage);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        intflag = getIntent().getIntExtra("intflag", 0);
        birthday.setText("生日 : 05-13");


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
        sendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                if (!praiseflag) {
                    clickGood.setImageResource(R.mipmap.finish_zan);
                    goodNum.setText("张三等90人觉得很赞");
                } else {
                    clickGood.setImageResource(R.mipmap.no_zan);
                    goodNum.setText("李四等89人觉得很赞");

                }
                praiseflag = praiseflag ? false : true;
                break;
            case R.id.good_num:
                //跳转到点赞员工
                Intent intent = new Intent(this, PointPraiseActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("name", name.getText().toString());
                startActivity(intent);
                break;
            case R.id.image_search:
                //显示或隐藏表情面板
                imm.hideSoftInputFromWindow(sendContent.getWindowToken(), 0);
                if (Containers.getVisibility() == View.GONE) {
                    Containers.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.Containers, FaceFragment.Instance()).commit();
                } else {
                    Containers.setVisibility(View.GONE);
                }

                break;
        }
    }

    private InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    ArrayList<String> urls;

    private int perPosition;
    private boolean praiseflag = false;

    @Override
    public void onEmojiClick(String emojiValue) {
        int index = editText.getSelectionStart();
        Editable spannable = editText.getText();
        spannable.insert(index, emojiValue);
        displayTextView();
    }

    @Override
    public void onEmojiDelete() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        editText.dispatchKeyEvent(event);
        displayTextView();
    }

    private void displayTextView() {
        try {
            EmojiUtil.handlerEmojiText(sendContent, editText.getText().toString(), this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
