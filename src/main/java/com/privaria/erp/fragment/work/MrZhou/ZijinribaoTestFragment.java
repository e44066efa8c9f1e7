/*
 * Shows one day's cash report for the date passed in the fragment arguments under "chooseTime".
 * initData sets up a pull-to-refresh expandable list, adds the header from getHeaderView, then
 * calls getDataCache. getDataCache POSTs the date and, when the response code is "200", fills four
 * header amounts, the remark text and the grouped list. The header rows and the toggle send their
 * clicks to processClick, which opens detail screens for the same date or switches the remark
 * between five lines and no line limit.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.ZijinshourumingxiActivity;
import com.privaria.erp.activity.work.MrZhou.ZijinzhichumingxiActivity;
import com.privaria.erp.adapter.work.FriendAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.MrZhou.xianjinribaobiao;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.ToolUtil;
import com.ldzs.recyclerlibrary.PullToRefreshExpandRecyclerView;
import com.ldzs.recyclerlibrary.adapter.expand.ExpandAdapter;
import com.ldzs.recyclerlibrary.anim.SlideInLeftAnimator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class ZijinribaoTestFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    PullToRefreshExpandRecyclerView mRecyclerView;
    /**
     * Replaced by a new adapter on every successful load rather than refreshed in place.
     */
    private FriendAdapter mAdapter;
    ProgressActivity progress;
    private TextView qichuyue;
    private TextView shouru;
    private TextView zhichu;
    private TextView qimoyue;
    /**
     * Holds the last parsed response and is overwritten on each successful load.
     */
    private xianjinribaobiao mXianjinribaobiao;
    private TimePickerView pvTime;
    /**
     * Unformatted income and payment strings from the last response, kept before ToolUtil.getMoney
     * formats them for display.
     */
    private String shourujine;
    private String zhichujine;
    /**
     * Text shown in tv_desc_short, or a placeholder when the server sends an empty remark.
     */
    private String zhaiyao;
    private TextView tv_desc_short, zhaiyaodiankai;
    /**
     * True while the remark is capped at five lines; processClick flips it after each toggle
     * click.
     */
    private boolean isShowShortText = true;
    private LinearLayout shouru_ll,zhifu_ll;
    /**
     * Sent as account_date and forwarded to both detail activities; initData overwrites the empty
     * default, and Bundle.getString returns null if the key is absent.
     */
    private String choosedate = "";

    @Override
    protected View initView(LayoutInflater mInflater) {
        // A null parent means layout params on the root of frg_zijinribao are not applied.
        View view = mInflater.inflate(R.layout.frg_zijinribao, null);
        // Binding assigns mRecyclerView, so it must happen before initData touches the list.
        ButterKnife.bind(this, view);
        progress = (ProgressActivity) view.findViewById(R.id.progress);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle, otherwise getArguments() returns
        // null and this line throws.
        choosedate = getArguments().getString("chooseTime");
        mRecyclerView.setItemAnimator(new SlideInLeftAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnItemClickListener((itemView, position) -> showToast("Click:" + position));
        // The header is added before the first fetch, so the TextViews that getDataCache fills
        // already exist when a response arrives.
        mRecyclerView.addHeaderView(getHeaderView());
        // Pull-up reloads after one second and marks the refresh complete at once, before the
        // asynchronous request has returned.
        mRecyclerView.setOnPullUpToRefreshListener(() -> mRecyclerView.postDelayed(() -> {
            getDataCache();
            mRecyclerView.onRefreshComplete();
        }, 1000));
        // Pull-down sends no request; it only marks the footer complete after half a second.
        mRecyclerView.setOnPullDownToRefreshListener(() -> mRecyclerView.postDelayed(() -> mRecyclerView.setFooterComplete(), 500));
        getDataCache();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {
        // Receives clicks only from the header views, because getHeaderView registers this
        // fragment as their listener.
        switch (v.getId()) {
            case R.id.lin_shouru:
                Intent intent_sr = new Intent(getContext(), ZijinshourumingxiActivity.class);
                intent_sr.putExtra("choosedate", choosedate);
                // Passes the formatted amount as it is shown in the header, not the raw shourujine
                // string.
                intent_sr.putExtra("sum", shouru.getText().toString().trim());
                startActivity(intent_sr);
                break;
            case R.id.zhifu_ll:
                Intent intent_zc = new Intent(getContext(), ZijinzhichumingxiActivity.class);
                intent_zc.putExtra("choosedate", choosedate);
                startActivity(intent_zc);
                break;
            case R.id.zhaiyaodiankai:

                // Example: on the first click the flag is true, so lines become unlimited and the
                // label becomes "收起"; the flag then turns false, and the next click restores five
                // lines.
                if (isShowShortText) {//已收起
                    tv_desc_short.setMaxLines(Integer.MAX_VALUE);//展开全部，即数字很大
                    Drawable drawable = getResources().getDrawable(R.mipmap.xiala_ribao1);
                    zhaiyaodiankai.setText("收起");
                    zhaiyaodiankai.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {//已展开
                    tv_desc_short.setMaxLines(5);
                    Drawable drawable = getResources().getDrawable(R.mipmap.xiala_ribao);
                    zhaiyaodiankai.setText("展开全部");
                    zhaiyaodiankai.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                isShowShortText = !isShowShortText;

                break;
        }
    }

    public View getHeaderView() {
        // The activity content view is used only to resolve layout params; attachToRoot is false,
        // so the list, not the content view, becomes the header's parent.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.activity_work_head, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        qichuyue = (TextView) header.findViewById(R.id.qichuyue);
        shouru = (TextView) header.findViewById(R.id.shouru);
        zhichu = (TextView) header.findViewById(R.id.zhichu);
        qimoyue = (TextView) header.findViewById(R.id.qimoyue);
        zhaiyaodiankai = (TextView) header.findViewById(R.id.zhaiyaodiankai);
        tv_desc_short = (TextView) header.findViewById(R.id.tv_desc_short);
        shouru_ll = (LinearLayout) header.findViewById(R.id.lin_shouru);
        zhifu_ll = (LinearLayout) header.findViewById(R.id.zhifu_ll);
        // processClick dispatches on the view id, so these three ids must match the cases there.
        zhaiyaodiankai.setOnClickListener(this);
        shouru_ll.setOnClickListener(this);
        zhifu_ll.setOnClickListener(this);

        return header;
    }

    /**
     * 获取资金日报表
     */
    private void getDataCache() {
        // Both callbacks hide the loader; in onResponse this is done in finally, so parse errors
        // hide it too.
        showLoading();
        OkHttpUtils.post()
                .url("https://erp.example/DepartmentApp.asmx/GetCashDailyNowData")
                .addParams("account_date", choosedate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取资金日报表失败");
                        LogUtils.d("获取资金日报表失败");
                        cancleLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取资金日报表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // JSONObject.getString turns a numeric code into text, so both 200 and
                            // "200" match; a missing key throws, which the catch below turns into
                            // the failure toast.
                            if ("200".equals(jsonObject.getString("code"))) {
                                mXianjinribaobiao = QLParser.parse(response, xianjinribaobiao.class);
                                LogUtils.d("资金日报表" + mXianjinribaobiao.initialBalance_sum);

                                qichuyue.setText(ToolUtil.getMoney(mXianjinribaobiao.initialBalance_sum));
                                shouru.setText(ToolUtil.getMoney(mXianjinribaobiao.income_sum));
                                zhichu.setText(ToolUtil.getMoney(mXianjinribaobiao.payMmoney_sum));
                                qimoyue.setText(ToolUtil.getMoney(mXianjinribaobiao.endingBalance_sum));
                                shourujine = mXianjinribaobiao.income_sum;
                                zhichujine = mXianjinribaobiao.payMmoney_sum;
                                // Only an exactly empty remark gets the placeholder; a null remark
                                // does not equal "" and is passed on unchanged.
                                if ("".equals(mXianjinribaobiao.remark)){
                                    zhaiyao ="暂无摘要";
                                }else {
                                    zhaiyao = mXianjinribaobiao.remark;
                                }
                                 tv_desc_short.setText(zhaiyao);
                                // The line count is known only after layout, so a pre-draw
                                // listener reads it once and then removes itself. Four lines hide
                                // the toggle; five or more show it.
                                ViewTreeObserver vto = tv_desc_short.getViewTreeObserver();
                                final ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        tv_desc_short.getViewTreeObserver().removeOnPreDrawListener(this);
                                        if (tv_desc_short.getLineCount() >= 5) {
                                            zhaiyaodiankai.setVisibility(View.VISIBLE);
                                        } else {
                                            zhaiyaodiankai.setVisibility(View.GONE);
                                        }
                                        return true;
                                    }
                                };
                                vto.addOnPreDrawListener(listener);
                                List<xianjinribaobiao.ResultBean> list = new ArrayList<>();
                                // Each group in result becomes an expandable entry, and its
                                // daily_cash rows become the children.
                                mAdapter = new FriendAdapter(getActivity(), createExpandItems(mXianjinribaobiao.result), false);
                                mRecyclerView.setAdapter(mAdapter);

                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            showToast("获取资金日报表失败");
                        } finally {
                            cancleLoading();
                        }
                    }

                });
    }

    /**
     * Builds one entry per ResultBean, in input order, copying its daily_cash items into a new
     * list. Example: groups with 3 and 0 rows give 2 entries with 3 and 0 children. An empty input
     * gives an empty list; a null input or a null daily_cash throws NullPointerException.
     */
    public static ArrayList<ExpandAdapter.Entry<xianjinribaobiao.ResultBean, ArrayList<xianjinribaobiao.ResultBean.DailyCashBean>>> createExpandItems(List<xianjinribaobiao.ResultBean> listDatas) {
        ArrayList<ExpandAdapter.Entry<xianjinribaobiao.ResultBean, ArrayList<xianjinribaobiao.ResultBean.DailyCashBean>>> list = new ArrayList<>();
        for (int i = 0; i < listDatas.size(); i++) {
            ArrayList<xianjinribaobiao.ResultBean.DailyCashBean> children = new ArrayList<>();
            xianjinribaobiao.ResultBean resultBean = listDatas.get(i);
            for (int j = 0; j < resultBean.daily_cash.size(); j++) {
                children.add(resultBean.daily_cash.get(j));
            }
            list.add(new ExpandAdapter.Entry<>(resultBean, children));
        }
        return list;
    }

    /**
     * Uses a new formatter on each call with the default locale and time zone, so no formatter
     * instance is shared.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Heights are 0 until layout has run. Then both are equal, so the method shows longView, hides
     * shortView and returns false. Only a strictly taller longView makes it show shortView and
     * return true.
     */
    private boolean mesureDescription(TextView shortView, TextView longView) {
        int shortHeight = shortView.getHeight();
        int longHeight = longView.getHeight();
        LogUtils.d("高度shortHeight=" + shortHeight + "，高度longHeight=" + longHeight);
        if (longHeight > shortHeight) {
            LogUtils.d("高度超过");
            shortView.setVisibility(View.VISIBLE);
            longView.setVisibility(View.GONE);
            return true;
        }
        LogUtils.d("高度不足");
        shortView.setVisibility(View.GONE);
        longView.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Observer notifications are ignored by this fragment.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
