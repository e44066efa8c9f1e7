/*
 * Shows one promotion record on a page and lets the current user like or unlike it through a
 * server call. newInstance stores the record and an int in the arguments, onCreate reads them
 * back, and onAttach takes the host activity as the listener. initData fills the views, either
 * from onCreateView when the page is already visible or from setUserVisibleHint once the view
 * exists. A tap on the like icon swaps the icon and flips praiseflag before the reply arrives. The
 * reply then either copies the server's values into the record and the listener, or flips the
 * state back.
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
import com.privaria.erp.bean.promotandpunish.PromotionBean;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class PromotionFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.promotion_word)
    TextView promotionWord;
    @BindView(R.id.click_good)
    ImageView clickGood;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.new_depart)
    TextView newDepart;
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
     * True while the liked icon is shown. initData seeds it from haveZan, each tap flips it, and
     * revertPraise flips it back when a request fails.
     */
    private boolean praiseflag = false;
    private int flag;
    private PromotionBean.ResultBean.ResultlistBean promotionBean;

    /**
     * Five phrases; initData picks one at random for promotionWord.
     */
    private String[] warningWord = {"机会不会主动找到你，必须亮出你自己","放弃者不成功，成功者不放弃","计划你的工作，工作你的计划",
            "成功决不容易，还要加倍努力","每一次发奋努力的背后，必有加倍的赏赐"};

    /**
     * Read from shared preferences in initData, with an empty string if the key is absent, and
     * sent as the user_id parameter of the like request.
     */
    private String  user_id;

    private AddPointZanBean addPointZanBean;

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            // The cast holds only if the caller stored this same class under "content", as
            // newInstance does.
            promotionBean = (PromotionBean.ResultBean.ResultlistBean)args.getSerializable("content");
            flag = args.getInt("flag");
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement setPraise_1SelectedListener, or this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (setPraise_1SelectedListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_promotion, container, false);
        ButterKnife.bind(this, view);

        // Pages built while not visible skip this; setUserVisibleHint fills them in when they are
        // shown.
        if (getUserVisibleHint()) {
            initData();
        }
        return view;
    }


    private void initData() {
        if (promotionBean != null){
            name.setText(promotionBean.Name);
            department.setText(promotionBean.DepartName);
            newDepart.setText(promotionBean.PAfterRoleName);

            user_id = SharePrefUtil.getString(getContext(), "user_id", "");

            // haveZan "1" means the current user already likes this record; any other value shows
            // the unliked icon.
            if(promotionBean.haveZan.equals("1")){
                praiseflag = true;
                clickGood.setImageResource(R.mipmap.finish_zan);
            }else {
                praiseflag = false;
                clickGood.setImageResource(R.mipmap.no_zan);
            }

            // Tells the host the record's Pid and current user_name each time the data is shown.
            mListener.setPraise_1(promotionBean.Pid,promotionBean.user_name);
            LogUtils.d("p_id_12" + promotionBean.Pid);

        }

        // Math.random() is in [0, 1), so the product is in [0, 5) and the cast truncates it to
        // 0–4; for example, 0.87 gives 4.35 and index 4.
        int num = (int) (Math.random()*5);
        promotionWord.setText(warningWord[num]);
        reason.setOnClickListener(this);
        // Adds the underline flag to the paint's existing flags.
        reason.getPaint().setFlags(reason.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        clickGood.setOnClickListener(this);
    }

    /**
     * Passing the record and the flag through the arguments Bundle lets onCreate find them under
     * "content" and "flag", also when the system recreates the fragment.
     */
    public static PromotionFragment newInstance(PromotionBean.ResultBean.ResultlistBean promotionBean,int flag) {
        Bundle args = new Bundle();
        args.putSerializable("content", promotionBean);
        args.putInt("flag", flag);
        PromotionFragment fragment = new PromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason:
                Intent intent = new Intent(getContext(), RewardReasonActivity.class);
                intent.putExtra("reason",promotionBean.EAccessReason);
                // "01" and this title mark the reason as a promotion for RewardReasonActivity;
                // PunishmentFragment sends "02".
                intent.putExtra("prop_value","01");
                intent.putExtra("prop_title","晋升原由");
                startActivity(intent);
                break;
            case R.id.click_good:
                // Both branches send the same request and differ only in the icon set before the
                // reply. The haveZan value in the reply decides whether the like was added or
                // removed.
                if (!praiseflag){
                    LogUtils.d("promotion1====" + promotionBean.Pid);
                    clickGood.setImageResource(R.mipmap.finish_zan);
                    AddPersonnelZanNote(promotionBean.Pid);
                }else{
                    LogUtils.d("promotion2====" + promotionBean.Pid);
                    clickGood.setImageResource(R.mipmap.no_zan);
                    AddPersonnelZanNote(promotionBean.Pid);
                }

                // revertPraise assumes this flip has already happened when it undoes a failed
                // request.
                praiseflag = !praiseflag;
                break;
            default:
                break;
        }
    }
    /**
     *  新增点赞
     */
    public void AddPersonnelZanNote(final String p_id){

        OkHttpUtils.post().url("https://erp-server.example/CommonApp.asmx/AddPersonnelZanNote")
                .addParams("user_id",user_id)
                .addParams("p_id",p_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取新增点赞失败");
                // Undoes the icon and flag change made in onClick.
                revertPraise();
                Toast.makeText(getContext(),"网络异常，请求失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("新增点赞" + response);
                // Expects JSON with a string "code"; "200" means result holds the new user_name,
                // user_num and haveZan. A failure restores the like.
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("code");
                    if(status.equals("200")) {
                        LogUtils.d(object.getString("msg"));
                        addPointZanBean = QLParser.parse(response, AddPointZanBean.class);
                        // Gives the host the refreshed user_name and copies the server's values
                        // into the record, so a later initData shows the new state.
                        mListener.setPraise_1(p_id,addPointZanBean.result.user_name);
                        promotionBean.user_name = addPointZanBean.result.user_name;
                        promotionBean.user_num = addPointZanBean.result.user_num;
                        promotionBean.haveZan = addPointZanBean.result.haveZan;

                        // "1" after the call means the like now exists; any other value is
                        // reported as cancelled.
                        if(addPointZanBean.result.haveZan.equals("1")){
                            Toast.makeText(getContext(),"成功点赞",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getContext(),"取消点赞",Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        LogUtils.d("获取新增点赞失败");
                        revertPraise();
                        Toast.makeText(getContext(),"网络异常，请求失败",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Parse errors, such as a missing key or a reply that is not JSON, also roll
                    // back the local state, but show no toast.
                    revertPraise();
                }
            }
        });
    }

    /**
     * Inverts praiseflag and redraws the icon from the new value, undoing one tap.
     */
    private void revertPraise() {
        praiseflag = !praiseflag;
        clickGood.setImageResource(praiseflag ? R.mipmap.finish_zan : R.mipmap.no_zan);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached and shown, so this path only refreshes
        // pages whose views already exist; onCreateView covers the earlier case.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 定义接口
    public interface setPraise_1SelectedListener {
        /**
         * Receives the record's Pid and the latest user_name, both when the data is shown and
         * after a successful like request.
         */
        public void setPraise_1(String P_id,String user_name);
    }

    /**
     * Set in onAttach; initData and the like reply both use it.
     */
    private setPraise_1SelectedListener mListener;
}
