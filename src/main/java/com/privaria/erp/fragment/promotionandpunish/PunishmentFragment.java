/*
 * Shows one punishment record on a page with a random motto, and opens a detail screen with the
 * reason when the reason is tapped. newInstance stores the record and an int in the arguments, and
 * onCreate reads them back. initData fills the views from onCreateView when the page is visible,
 * or from setUserVisibleHint afterwards. The Unbinder returned by bind is kept and released in
 * onDestroyView, so the bound fields are valid only between those two calls. A helper wraps HTML
 * in a page that caps image width and loads it into a WebView with JavaScript off.
 */
package com.privaria.erp.fragment.promotionandpunish;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privaria.erp.R;
import com.privaria.erp.activity.msg.RewardReasonActivity;
import com.privaria.erp.bean.promotandpunish.PunishmentBean;

import java.util.ArrayList;
import java.util.List;

public class PunishmentFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.promotion_word)
    TextView promotionWord;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.punish_text)
    TextView punishText;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.line_promot)
    LinearLayout linePromot;
    @BindView(R.id.promotion_layout)
    RelativeLayout promotionLayout;
    @BindView(R.id.relative)
    RelativeLayout relative;

    private TextView tv;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it.
     */
    private Unbinder unbinder;
    private List<String> list = new ArrayList<>();
    private int flag;
    private PunishmentBean.ResultBean.ResultlistBean punishmentBean;

    /**
     * Three phrases, which is why the random index below uses a factor of 3.
     */
    private String[] warningWord = {"不为失败找借口，要为成功找方法","不敬业要失业，不爱岗要下岗",
            "事不三思总有败，人能百忍自无忧"};


    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            // Same key and cast that newInstance writes.
            punishmentBean = (PunishmentBean.ResultBean.ResultlistBean)args.getSerializable("content");
            flag = args.getInt("flag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_punishment, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getUserVisibleHint()) {
            initData();
        }
        return view;
    }


    private void initData() {
        // Unlike in PromotionFragment, the motto and the reason's tap listener are also set only
        // when a record exists.
        if (punishmentBean != null){
            name.setText(punishmentBean.Name);
            department.setText(punishmentBean.DepartName);
            punishText.setText(punishmentBean.Penalty);

            // Math.random() is in [0, 1), so times 3 and truncated it yields 0, 1 or 2; for
            // example, 0.5 gives 1.5 and index 1.
            int num = (int) (Math.random()*3);
            promotionWord.setText(warningWord[num]);
            reason.setOnClickListener(this);
            reason.getPaint().setFlags(reason.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }


    public static PunishmentFragment newInstance(PunishmentBean.ResultBean.ResultlistBean punishmentBean,int flag) {
        Bundle args = new Bundle();
        args.putSerializable("content", punishmentBean);
        args.putInt("flag", flag);
        PunishmentFragment fragment = new PunishmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason:
                Intent intent = new Intent(getContext(), RewardReasonActivity.class);
                intent.putExtra("reason",punishmentBean.EAccessReason);
                // "02" with the punishment title marks the reason as a punishment for
                // RewardReasonActivity, against "01" for promotions.
                intent.putExtra("prop_value","02");
                intent.putExtra("prop_title","处罚原由");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is destroyed; the Unbinder clears itself, so a
        // second call would throw.
        unbinder.unbind();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists, so before that point the data waits for
        // onCreateView.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void openWebView(WebView webView, String content) {
        // TEXT_AUTOSIZING exists only from KITKAT on; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // With a null base URL the page loads as about:blank, so relative links in the content
        // have no base.
        webView.loadDataWithBaseURL(null, getHtmlData(content),"text/html", "utf-8",null);
        webView.getSettings().setJavaScriptEnabled(false);
    }

    private String getHtmlData(String bodyHTML) {
        // The style caps every image at the page width and keeps its aspect ratio by leaving width
        // and height auto.
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
