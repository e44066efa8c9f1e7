/*
 * Shows a cash daily report for the date passed under "chooseTime". A header holds the opening
 * balance, income, expenditure, closing balance and a collapsible remark, and it sits above an
 * expandable list. In that list each ResultBean is a group and its daily_cash entries are the
 * children. initData configures the pull-to-refresh list, attaches the header and calls
 * getDataCache. getDataCache posts the date and, on code "200", fills the header and replaces the
 * adapter. Header clicks go to processClick, which opens income or payment detail screens for the
 * same date or toggles the remark between five lines and unlimited.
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

public class ZijinribaoFragment extends BaseFragment {


    /**
     * Bound by ButterKnife in initView, and initData reads it, so initView has to have run first.
     */
    @BindView(R.id.recycler_view)
    PullToRefreshExpandRecyclerView mRecyclerView;
    private FriendAdapter mAdapter;
    /**
     * Replaced from the arguments in initData, then sent as account_date and passed to both detail
     * screens.
     */
    private String choosedate = "";
    /**
     * These header views stay null until getHeaderView inflates the header.
     */
    private TextView qichuyue;
    private TextView shouru;
    private TextView zhichu;
    private TextView qimoyue;
    private LinearLayout shouru_ll;
    private LinearLayout zhifu_ll;
    private TextView zhaiyaodiankai;
    private TextView tv_desc_short;
    /**
     * True means the next tap on zhaiyaodiankai expands the remark; processClick flips it after
     * each tap.
     */
    private boolean isShowShortText = true;
    /**
     * Raw income and payment values from the last response, kept before ToolUtil.getMoney formats
     * them.
     */
    private String shourujine;
    private String zhichujine;
    private String zhaiyao;
    private TimePickerView pvTime;
    private xianjinribaobiao mXianjinribaobiao;
    /**
     * Kept so that each new response can remove the previous pre-draw listener before adding one;
     * without this, listeners would pile up on the observer.
     */
    private ViewTreeObserver.OnPreDrawListener descPreDrawListener;
    ProgressActivity progress;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {
         // The ids match the views that getHeaderView registers for clicks.
         switch (v.getId()){


             case R.id.lin_shouru:
                 Intent intent = new Intent(getContext(),ZijinshourumingxiActivity.class);
                 intent.putExtra("choosedate",choosedate);
                 // Passes the displayed, already formatted income text, not the raw shourujine;
                 // the payment screen below gets only the date.
                 intent.putExtra("sum",shouru.getText().toString().trim());
                 startActivity(intent);
                 break;
             case R.id.zhifu_ll:
                 Intent intent1 = new Intent(getContext(),ZijinzhichumingxiActivity.class);
                 intent1.putExtra("choosedate",choosedate);
                 startActivity(intent1);
                 break;
             case R.id.zhaiyaodiankai:

                 if (isShowShortText) {
                     // Expands with no line limit; collapsing restores 5, the same threshold
                     // onPreDraw uses to show the toggle.
                     tv_desc_short.setMaxLines(Integer.MAX_VALUE);
                     Drawable nav_up=getResources().getDrawable(R.mipmap.xiala_ribao1);
                     zhaiyaodiankai.setText("收起");
                     zhaiyaodiankai.setCompoundDrawablesWithIntrinsicBounds(null,null,nav_up, null);
                 } else {
                     tv_desc_short.setMaxLines(5);
                     Drawable nav_down=getResources().getDrawable(R.mipmap.xiala_ribao);
                     zhaiyaodiankai.setText("展开全部");
                     zhaiyaodiankai.setCompoundDrawablesWithIntrinsicBounds(null,null,nav_down, null);
                 }
                 //取反
                 isShowShortText = !isShowShortText;

                 break;



         }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needs non-null arguments; if "chooseTime" is missing, getString returns null and that
        // null becomes the date.
        choosedate = getArguments().getString("chooseTime");
        mRecyclerView.setItemAnimator(new SlideInLeftAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        //创建布局管理器为LinearLayoutManager
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        // An item tap only shows a toast with its position.
        mRecyclerView.setOnItemClickListener((view, position) -> showToast("Click:" + position));
        // The header is attached before any data exists; getDataCache fills its views later.
        mRecyclerView.addHeaderView(getHeaderView());
        // Pull-up waits 1000 ms and reloads, but onRefreshComplete runs as soon as the request
        // starts, not when its reply arrives.
        mRecyclerView.setOnPullUpToRefreshListener(() -> mRecyclerView.postDelayed(() -> {
            getDataCache();
            mRecyclerView.onRefreshComplete();
        }, 1000));

        // Pull-down only marks the footer complete after 500 ms and does not reload.
        mRecyclerView.setOnPullDownToRefreshListener(() -> mRecyclerView.postDelayed(() -> mRecyclerView.setFooterComplete(), 500));
        getDataCache();
    }

    public View getHeaderView() {
        // The content view serves only as the parent for resolving layout params; attachToRoot
        // false keeps the header out of it.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.activity_work_head, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        qichuyue = (TextView) header.findViewById(R.id.qichuyue);
        shouru = (TextView) header.findViewById(R.id.shouru);
        zhichu = (TextView) header.findViewById(R.id.zhichu);
        qimoyue = (TextView) header.findViewById(R.id.qimoyue);
        zhaiyaodiankai = (TextView) header.findViewById(R.id.zhaiyaodiankai);
        tv_desc_short = (TextView) header.findViewById(R.id.tv_desc_short);
        shouru_ll = (LinearLayout) header.findViewById(R.id.lin_shouru);
        zhifu_ll = (LinearLayout) header.findViewById(R.id.zhifu_ll);
        zhaiyaodiankai.setOnClickListener(this);
        shouru_ll.setOnClickListener(this);
        zhifu_ll.setOnClickListener(this);
        return header;
    }

    private void getDataCache() {
        // onError hides this directly, and onResponse hides it in finally, so each request ends
        // its own loading state.
        showLoading();
        OkHttpUtils.post().url("https://erp.example/DepartmentApp.asmx/GetCashDailyData")
                .addParams("account_date", choosedate).build().execute(new StringCallback() {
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
                    // On other codes the server's "msg" is shown; if "msg" is missing, getString
                    // throws and the catch shows the generic failure toast.
                    if ("200".equals(jsonObject.getString("code"))) {
                        mXianjinribaobiao = QLParser.parse(response, xianjinribaobiao.class);
                        LogUtils.d("资金日报表" + mXianjinribaobiao.initialBalance_sum);

                        qichuyue.setText(ToolUtil.getMoney(mXianjinribaobiao.initialBalance_sum));
                        shouru.setText(ToolUtil.getMoney(mXianjinribaobiao.income_sum));
                        zhichu.setText(ToolUtil.getMoney(mXianjinribaobiao.payMmoney_sum));
                        qimoyue.setText(ToolUtil.getMoney(mXianjinribaobiao.endingBalance_sum));
                        shourujine = mXianjinribaobiao.income_sum;
                        zhichujine = mXianjinribaobiao.payMmoney_sum;
                        // Only an empty string gets the placeholder; a null remark passes through
                        // to setText.
                        if ("".equals(mXianjinribaobiao.remark)) {
                            zhaiyao = "暂无摘要";
                        } else {
                            zhaiyao = mXianjinribaobiao.remark;
                        }
                        tv_desc_short.setText(zhaiyao);
                        //摘要
                        ViewTreeObserver vto = tv_desc_short.getViewTreeObserver();
                        // Removes the listener from the previous response first, so only one
                        // listener checks the line count.
                        if (descPreDrawListener != null) {
                            vto.removeOnPreDrawListener(descPreDrawListener);
                        }
                        descPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Runs before every draw. A remark of 3 lines hides the toggle,
                                // and 5 or more shows it; returning true lets the draw proceed.
                                if (tv_desc_short.getLineCount() >= 5) {
                                    zhaiyaodiankai.setVisibility(View.VISIBLE);
                                } else {
                                    zhaiyaodiankai.setVisibility(View.GONE);
                                }
                                return true;
                            }
                        };
                        vto.addOnPreDrawListener(descPreDrawListener);
                        List<xianjinribaobiao.ResultBean> list = mXianjinribaobiao.result;


                        // The adapter is rebuilt from the new groups on each success, replacing
                        // the previous one.
                        mAdapter = new FriendAdapter(getActivity(), createExpandItems(list), false);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // The user sees the failure message here. finally still hides the loading.
                    showToast("获取资金日报表失败");
                    e.printStackTrace();
                } finally {
                    // Runs after success, a non-200 code or an exception alike.
                    cancleLoading();
                }
            }
        });
    }

    /**
     * 创建可扩展条目
     */
    public static ArrayList<ExpandAdapter.Entry<xianjinribaobiao.ResultBean, ArrayList<xianjinribaobiao.ResultBean.DailyCashBean>>> createExpandItems(List<xianjinribaobiao.ResultBean> listDatas) {
        // Builds one Entry per ResultBean, in order, each with its daily_cash copied into a new
        // list. For example, groups with 3 and 0 cash rows give two entries with 3 and 0 children.
        // A null list or null daily_cash throws NullPointerException.
        ArrayList<ExpandAdapter.Entry<xianjinribaobiao.ResultBean, ArrayList<xianjinribaobiao.ResultBean.DailyCashBean>>> datas = new ArrayList<>();
        for (int i = 0; i < listDatas.size(); i++) {
            ArrayList<xianjinribaobiao.ResultBean.DailyCashBean> children = new ArrayList<>();
            //添加格式
            xianjinribaobiao.ResultBean resultBean = listDatas.get(i);
            for (int j = 0; j < resultBean.daily_cash.size(); j++) {
                children.add(resultBean.daily_cash.get(j));
            }
            datas.add(new ExpandAdapter.Entry<>(listDatas.get(i), children));
        }
        return datas;
    }

    /**
     * 获取时间 yyyy-MM-dd
     */
    private static String getTime(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private boolean mesureDescription(TextView shortDesc, TextView longDesc) {
        // Heights are 0 before layout, so at that point both match and the else branch runs.
        int shortHeight = shortDesc.getHeight();
        int longHeight = longDesc.getHeight();
        LogUtils.d("高度shortHeight="+shortHeight+"，高度longHeight="+longHeight);
        // Returns true and shows shortDesc only when longDesc is strictly taller; equal heights
        // show longDesc.
        if (longHeight > shortHeight) {
            LogUtils.d("高度超过");
            shortDesc.setVisibility(View.VISIBLE);
            longDesc.setVisibility(View.GONE);
            return true;
        } else {
            LogUtils.d("高度不足");
            shortDesc.setVisibility(View.GONE);
            longDesc.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.frg_zijinribao, null);
        ButterKnife.bind(this, rootView);
       // Found separately from the ButterKnife fields.
       progress=(ProgressActivity) rootView.findViewById(R.id.progress);
        return rootView;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onDestroyView() {
        // Only the base teardown runs, and descPreDrawListener stays registered on the remark
        // view's observer.
        super.onDestroyView();

    }
}
