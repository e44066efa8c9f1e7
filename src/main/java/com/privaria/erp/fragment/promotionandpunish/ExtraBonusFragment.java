/*
 * Shows one extra-bonus record as a page: the person's name, department and award, a randomly
 * chosen motivational line, an underlined link to the award reason and a praise button. The record
 * and an int flag arrive through the arguments that newInstance writes and onCreate reads.
 * initData fills the views and reports the record's Pid and praise names to the host activity,
 * which must implement setPraise_1SelectedListener. It runs from onCreateView when the page is
 * already visible, or later from setUserVisibleHint. Tapping the praise button flips the icon at
 * once and posts a toggle request, then either copies the server's praise state into the record or
 * reverts the icon on failure.
 */
package com.privaria.erp.fragment.promotionandpunish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.msg.RewardReasonActivity;
import com.privaria.erp.bean.promotandpunish.AddPointZanBean;
import com.privaria.erp.bean.promotandpunish.ExtraBonusBean;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ExtraBonusFragment extends Fragment implements View.OnClickListener{
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.promotion_word)
    TextView promotionWord;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.punish_text)
    TextView punishText;
    @BindView(R.id.click_good)
    ImageView clickGood;
    @BindView(R.id.promotion_layout)
    RelativeLayout promotionLayout;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.line_promot)
    LinearLayout linePromot;
    /**
     * Set from the arguments in onCreate. onResponse updates its user_name, user_num and haveZan,
     * so a later initData shows the server's latest state.
     */
    private ExtraBonusBean.ResultBean.ResultlistBean extraBonusBean;

    /**
     * Read from shared preferences in initData only when a record is present, and sent as the
     * user_id form field of the praise request.
     */
    private String user_id;

    private List<String> list = new ArrayList<>();
    /**
     * The host activity, cast in onAttach. It receives the record's Pid and praise names.
     */
    private setPraise_1SelectedListener mListener;
    private TextView tv;
    /**
     * Mirrors the icon shown on clickGood: true means the praised icon. onClick flips it before
     * the request and revertPraise flips it back.
     */
    private boolean praiseflag = false;
    private AddPointZanBean addPointZanBean;
    private int flag;

    /**
     * Called from initData each time the page is filled, and again after every successful praise
     * toggle with the server's updated names.
     */
    public interface setPraise_1SelectedListener {
        void setPraise_1(String p_id,String praisename);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the record stays null, and initData then sets only the motivational
        // line and the click listeners.
        if (args != null) {
            extraBonusBean = (ExtraBonusBean.ResultBean.ResultlistBean) args.getSerializable("content");
            flag = args.getInt("flag");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement the
        // listener, so every host of this fragment must implement it.
        mListener = (setPraise_1SelectedListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_extrabonus, container, false);
        ButterKnife.bind(this, view);
        // On a page that is not yet visible the views stay empty here; setUserVisibleHint fills
        // them once the page becomes visible.
        if (getUserVisibleHint()) {
            initData();
        }
        return view;
    }

    /**
     * Stores the record under "content" and the flag under "flag", the exact keys onCreate reads
     * back. Keep both sides in step when renaming.
     */
    public static ExtraBonusFragment newInstance(ExtraBonusBean.ResultBean.ResultlistBean extraBonusBean, int flag) {
        ExtraBonusFragment extraBonusFragment = new ExtraBonusFragment();
        Bundle args = new Bundle();
        args.putSerializable("content", extraBonusBean);
        args.putInt("flag",flag);
        extraBonusFragment.setArguments(args);
        return extraBonusFragment;
    }

    private void initData() {
        if (extraBonusBean != null) {
            name.setText(extraBonusBean.Name);
            department.setText(extraBonusBean.DepartName);
            punishText.setText(extraBonusBean.Award);
            // haveZan must be non-null here. "1" means the current user has already praised; any
            // other value shows the unpraised icon.
            if (extraBonusBean.haveZan.equals("1")){
                praiseflag = true;
                clickGood.setImageResource(R.mipmap.finish_zan);
            }else {
                praiseflag = false;
                clickGood.setImageResource(R.mipmap.no_zan);
            }
            user_id = SharePrefUtil.getString(getContext(), "user_id", "");
            // Tells the host which record is shown and who praised it, each time the page is
            // filled.
            mListener.setPraise_1(extraBonusBean.Pid,extraBonusBean.user_name);
            LogUtils.d("p_id_12"+extraBonusBean.Pid);
        }
        // Math.random() lies in [0, 1), so the cast yields 0 to 4, matching the five entries of
        // warningWord. Example: 0.93 * 5 = 4.65, which becomes 4.
        int i = (int) (Math.random() * 5);
        promotionWord.setText(warningWord[i]);
        reason.setOnClickListener(this);
        // Adds the underline flag to the paint's existing flags.
        reason.getPaint().setFlags(reason.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        clickGood.setOnClickListener(this);
    }
    /**
     * An instance field initializer, so it is set during construction, before initData can run,
     * even though it is declared below that method.
     */
    private String[] warningWord = {"机会不会主动找到你，必须亮出你自己","放弃者不成功，成功者不放弃",
            "计划你的工作，工作你的计划","成功决不容易，还要加倍努力","每一次发奋努力的背后，必有加倍的赏赐"};
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reason://跳转到奖励原由
                Intent intent = new Intent(getContext(), RewardReasonActivity.class);
                // Passes the record's reason text along with a fixed prop_value and title that
                // RewardReasonActivity receives as extras.
                intent.putExtra("reason",extraBonusBean.EAccessReason);
                intent.putExtra("prop_value","02");
                intent.putExtra("prop_title","奖励原由");
                startActivity(intent);
                break;
            case R.id.click_good://点击点赞
                // The icon flips before the server answers, and the same request is sent in both
                // branches. The server's haveZan in the response decides the final state.
                // praiseflag flips here and is restored when the request fails.
                if (!praiseflag){
                    clickGood.setImageResource(R.mipmap.finish_zan);
                    AddPersonnelZanNote(extraBonusBean.Pid);
                }else {
                    clickGood.setImageResource(R.mipmap.no_zan);
                    AddPersonnelZanNote(extraBonusBean.Pid);
                }
                praiseflag = !praiseflag;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 新增点赞
     */
    public void AddPersonnelZanNote(final String pId) {
        // Sends the current user_id and the record's p_id as form fields. The server toggles the
        // praise, and the callbacks run later, possibly after the page has left.
        OkHttpUtils.post()
                .url("https://api.example/CommonApp.asmx/AddPersonnelZanNote")
                .addParams("user_id", user_id)
                .addParams("p_id", pId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取新增点赞失败");
                        // The fragment may be detached by the time the callback runs. It then
                        // returns without touching views, and praiseflag keeps its flipped value.
                        if (getContext() == null) {
                            return;
                        }
                        revertPraise();
                        Toast.makeText(getContext(), "网络异常，请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("新增点赞" + response);
                        if (getContext() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The code is compared as a string. A missing code or a body that is
                            // not JSON throws and ends in the catch below, which reverts the icon.
                            if ("200".equals(jsonObject.getString("code"))) {
                                LogUtils.d(jsonObject.getString("msg"));
                                // Copies the server's praise names, count and state into the
                                // record, so reopening the page shows them instead of the stale
                                // values.
                                addPointZanBean = QLParser.parse(response, AddPointZanBean.class);
                                mListener.setPraise_1(pId,addPointZanBean.result.user_name);
                                extraBonusBean.user_name = addPointZanBean.result.user_name;
                                extraBonusBean.user_num = addPointZanBean.result.user_num;
                                extraBonusBean.haveZan = addPointZanBean.result.haveZan;
                                // The server's haveZan, not praiseflag, decides which message is
                                // shown.
                                if (addPointZanBean.result.haveZan.equals("1")){
                                    Toast.makeText(getContext(), "成功点赞", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(getContext(), "取消点赞", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                LogUtils.d("获取新增点赞失败");
                                // Any code other than "200" is treated as a failure and undoes the
                                // optimistic flip.
                                revertPraise();
                                Toast.makeText(getContext(), "网络异常，请求失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parsing failure, for example a missing result field, also restores
                            // the icon to its state before the tap.
                            revertPraise();
                        }
                    }

                });
    }

    /**
     * Undoes the flip made in onClick. Example: praiseflag is false and a tap sets it to true with
     * the praised icon; a failed request turns it back to false with the unpraised icon.
     */
    private void revertPraise() {
        praiseflag = !praiseflag;
        clickGood.setImageResource(praiseflag ? R.mipmap.finish_zan : R.mipmap.no_zan);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists and is shown, so this path fills only pages
        // whose views are already created; onCreateView covers pages that are visible when first
        // built.
        if(isVisibleToUser && isVisible()) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
