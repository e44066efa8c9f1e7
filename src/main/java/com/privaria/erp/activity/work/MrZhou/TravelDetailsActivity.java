/*
 * Shows the travel expense detail lines for one payment as a list. After initView has set the
 * layout, bound the views and configured the RecyclerView, initData reads the payment_id extra
 * from the launching intent and passes it to showData, which posts it over HTTP. A reply whose
 * code is "200" is parsed into TravelDetailsBean and its result list is handed to a new
 * TravelDetailsAdpater; any other code switches the progress view to an empty state. Network and
 * JSON failures offer a reload button that calls showData again with the same id.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.TravelDetailsAdpater;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.TravelDetailsBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.view.DividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelDetailsActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnright;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TravelDetailsAdpater travelDetailsAdpater;
    private TravelDetailsBean travelDetailsBean;
    private ArrayList<TravelDetailsBean.ResultBean> mList;
    /**
     * Found by id in initView; showData calls its loading, content and error methods, so it must
     * be set before showData runs.
     */
    private ProgressActivity progressActivity;
    /**
     * Read once from the "payment_id" intent extra; if the extra is missing it is null and is
     * still passed to addParams.
     */
    private String payment_id;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_travel_details);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("出差费用明细");
        // The divider decoration is created with the layout manager's own orientation so dividers
        // follow the vertical rows.
        FullyLinearLayoutManager mylayoutmanager = new FullyLinearLayoutManager(this);
        mylayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mylayoutmanager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, mylayoutmanager.getOrientation()));
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        payment_id = getIntent().getStringExtra("payment_id");
        showData(payment_id);
    }

    /**
     * The parameter is final so the retry listeners inside the callbacks can capture it; each
     * retry re-enters this method and starts again from the loading state.
     */
    public void showData(final String payment_id) {
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://finance.example/FinanceApp.asmx/GetEvectionCostDetailApp").
                addParams("payment_id", payment_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("出差费用明细信息获取失败");
                progressActivity.showError(ContextCompat.getDrawable(TravelDetailsActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData(payment_id);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("出差费用明细信息" + response);
                try {
                    JSONObject j = new JSONObject(response);
                    // getString returns the value as text even when the server sends code as a
                    // number, so comparing with the string "200" covers both; a missing code key
                    // throws JSONException and lands in the catch below.
                    String code = j.getString("code");
                    if ("200".equals(code)) {
                        // The response is parsed a second time, now into the bean, and the adapter
                        // is rebuilt on every successful load rather than updated in place.
                        travelDetailsBean = QLParser.parseStr(response, TravelDetailsBean.class);
                        mList = (ArrayList<TravelDetailsBean.ResultBean>) travelDetailsBean.result;
                        travelDetailsAdpater = new TravelDetailsAdpater(TravelDetailsActivity.this, mList);
                        mRecyclerView.setAdapter(travelDetailsAdpater);
                        progressActivity.showContent();
                    } else {
                        // Any other code shows the empty-state image with a click handler that
                        // does nothing, so no retry happens from this state.
                        progressActivity.showError2(ContextCompat.getDrawable(TravelDetailsActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    // Malformed JSON gets the same reload action as a network error.
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(TravelDetailsActivity.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showData(payment_id);
                        }
                    });
                }


            }
        });
    }

    @Override
    protected void processClick(View view) {
        // Only btn_left is registered with this activity as its click listener, so it is the only
        // case handled.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
