/*
 * Shows the same payment report as the other fragment but requests date_type "3" and uses the
 * layout fr_huikuanbaobiao, which adds a MyScrollview and a ChromeLikeSwipeLayout. initView binds
 * the views, turns off overscroll, configures the swipe layout through initRefresh and sets up
 * both RecyclerViews; initData shows the loading state and calls showData. Choosing the swipe
 * layout's item calls showData directly, while the error panels retry through initOptions. A
 * successful response fills the total and the two lists, whose item clicks open LiushuiInfo. The
 * nested SwpipeListViewOnScrollListener enables a SwipeRefreshLayout only while an AbsListView is
 * scrolled to its top and can forward onScroll to another listener.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.LiushuiInfo;
import com.privaria.erp.adapter.work.Mrzhou.HuikuanbaobiaoAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.MrZhou.Huikuanbaobiaoshuju;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.MyScrollview;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.view.chromeLikeSwipelayout.ChromeLikeSwipeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class Fr_today extends BaseFragment {


    @BindView(R.id.chanpinLV)
    RecyclerView chanpinLV;
    @BindView(R.id.bumenLV)
    RecyclerView bumenLV;
    /**
     * Overscroll is turned off on this view in initView.
     */
    @BindView(R.id.myscroll)
    MyScrollview myscroll;
    /**
     * Read from shared preferences in initData; the request below does not send it.
     */
    private String uid;
    @BindView(R.id.zongji)
    TextView zongji;


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * mAdapter drives chanpinLV with list1 and mAdapter1 drives bumenLV with list2; both are
     * rebuilt per successful load.
     */
    HuikuanbaobiaoAdapter mAdapter,mAdapter1;
    private Huikuanbaobiaoshuju wholeList;

    private ProgressActivity progressActivity;

    /**
     * Looked up by id rather than bound, then configured by initRefresh.
     */
    private ChromeLikeSwipeLayout chromeLikeSwipeLayout;
    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fr_huikuanbaobiao, null);
        ButterKnife.bind(this, view);
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress);
        // Turns off the over-scroll effect of the scroll container.
        myscroll.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        chromeLikeSwipeLayout = (ChromeLikeSwipeLayout) view.findViewById(
                R.id.chrome_like_swipe_layout);
        // Must follow the lookup above, otherwise the configuration would be applied to a null
        // layout.
        initRefresh();
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(ct);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FullyLinearLayoutManager fullyLinearLayoutManager1 = new FullyLinearLayoutManager(ct);
        fullyLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        bumenLV.setLayoutManager(fullyLinearLayoutManager);
        chanpinLV.setLayoutManager(fullyLinearLayoutManager1);
        bumenLV.setItemAnimator(new DefaultItemAnimator());
        chanpinLV.setItemAnimator(new DefaultItemAnimator());
        return view;
    }



   /**
    * Builds the swipe layout's configuration: one refresh icon, colours, gap and radius in pixels
    * converted from dp, animation durations and a selection listener.
    */
   private void initRefresh() {

    ChromeLikeSwipeLayout.makeConfig()
            .addIcon(R.drawable.selector_icon_refresh)
            .backgroundColor(0x99999999)
            .circleColor(0x004e78ca)
            .gap(ChromeLikeSwipeLayout.dp2px(32))
            .radius(ChromeLikeSwipeLayout.dp2px(38))
            .gummyDuration(300)
            .rippleDuration(400)
            .collapseDuration(200)
            .listenItemSelected(new ChromeLikeSwipeLayout.IOnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                  // Calls showData without showLoading, so the current content stays visible until
                  // the response replaces it or an error panel appears.
                  showData();
                }
            })
            .setTo(chromeLikeSwipeLayout);
}

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取数据
        uid = SharePrefUtil.getString(getActivity(), "user_id", "");
        // Same start sequence as initOptions: loading state first, then the request.
        progressActivity.showLoading();
      showData();
    }

    @Override
    protected void processClick(View v) {

    }

    private void initOptions() {
        progressActivity.showLoading();
        showData();
    }

    private ArrayList<Huikuanbaobiaoshuju.resultlist> list1;
    private ArrayList<Huikuanbaobiaoshuju.resultlist> list2;
    /**
     * Asynchronous; results come back through the callback, with date_type "3" as the only
     * parameter.
     */
    public   void showData(){
        OkHttpUtils.post().url("https://api.example/DepartmentApp.asmx/GetFinancialAccount")
                .addParams("date_type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("回款报表--今天--获取失败");
                        if (getActivity() == null) {
                            return;
                        }
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOptions();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        // This guard runs before any parsing, so a response that arrives after
                        // detaching is ignored entirely.
                        if (getActivity() == null) return;
                        //获取成功
                        LogUtils.d("回款报表--今天"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the string code "200" counts as success; missing keys or bad
                            // JSON fall into the catch block.
                            if ("200".equals(jsonObject.getString("code"))){

                                // Second parse of the same body into the typed bean; null result
                                // or lists throw and end in the error panel.
                                wholeList = QLParser.parse(response, Huikuanbaobiaoshuju.class);
                                list1 = wholeList.result.resultlistCP;
                                list2 = wholeList.result.resultlistBM;
                                // Total shown as currency sign, amount_sum and unit text, e.g. 350
                                // becomes "￥350元".
                                zongji.setText("￥"+wholeList.result.amount_sum+"元");
                                mAdapter = new HuikuanbaobiaoAdapter(getActivity(), list1);
                                mAdapter1 = new HuikuanbaobiaoAdapter(getActivity(), list2);
                                bumenLV.setAdapter(mAdapter1);
                                chanpinLV.setAdapter(mAdapter);
                                // Reads list1 when clicked, so it always uses the list from the
                                // latest successful load.
                                mAdapter.setOnItemClickLitener(new HuikuanbaobiaoAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                        Intent i = new Intent(getActivity(), LiushuiInfo.class);
                                        i.putExtra("account_date",list1.get(position).account_date);
                                        i.putExtra("account_type",list1.get(position).account_type);
                                        i.putExtra("class_type",list1.get(position).class_type);
                                        // account_name is only logged; LiushuiInfo receives date,
                                        // type and class.
                                        LogUtils.d("回款跳转--今天"+list1.get(position).account_name);
                                        startActivity(i);

                                    }
                                });

                                mAdapter1.setOnItemClickLitener(new HuikuanbaobiaoAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent i = new Intent(getActivity(), LiushuiInfo.class);
                                        i.putExtra("account_date",list2.get(position).account_date);
                                        i.putExtra("account_type",list2.get(position).account_type);
                                        i.putExtra("class_type",list2.get(position).class_type);
                                        LogUtils.d("回款跳转--今天"+list2.get(position).account_name);
                                        startActivity(i);

                                    }
                                });

                                // Shown only after both adapters and listeners are set.
                                progressActivity.showContent();
                            }else {
                                // Non-200 code: same panel and retry path as a network error.
                                progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree),
                                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                initOptions();
                                            }
                                        });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            initOptions();
                                        }
                                    });
                        }
                    }
                });
    }
    /**
     * Only delegates to the base class; no Unbinder is kept here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Enables a SwipeRefreshLayout only while a list is at its very top, optionally forwarding
     * scroll callbacks.
     */
    public static class SwpipeListViewOnScrollListener implements AbsListView.OnScrollListener {

        private SwipeRefreshLayout mSwipeView;
        /**
         * Optional delegate; stays null with the one-argument constructor, and then nothing is
         * forwarded.
         */
        private AbsListView.OnScrollListener mOnScrollListener;

        public SwpipeListViewOnScrollListener(SwipeRefreshLayout swipeRefreshLayout) {
            mSwipeView = swipeRefreshLayout;
        }

        public SwpipeListViewOnScrollListener(SwipeRefreshLayout swipeRefreshLayout,
                                              AbsListView.OnScrollListener onScrollListener) {
            mSwipeView = swipeRefreshLayout;
            mOnScrollListener = onScrollListener;
        }

        /**
         * Scroll-state changes are swallowed, not forwarded, even when a delegate exists.
         */
        @Override
        public void onScrollStateChanged(AbsListView view,
                                         int scrollState) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // getChildAt takes a child index, not an adapter position; the result is used only
            // when firstVisibleItem is 0, where the first visible row is child 0.
            View firstChildView = absListView.getChildAt(firstVisibleItem);
            // Example: firstVisibleItem 0 with the first child's top at 0 enables refresh; the
            // same row at top -12, or any later first item, disables it.
            if (firstVisibleItem == 0 && (firstChildView == null || firstChildView.getTop() == 0)) {
                mSwipeView.setEnabled(true);
            } else {
                mSwipeView.setEnabled(false);
            }
            // Forwarding comes after the enable decision, so the delegate sees the already updated
            // state.
            if (mOnScrollListener != null) {
                mOnScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
