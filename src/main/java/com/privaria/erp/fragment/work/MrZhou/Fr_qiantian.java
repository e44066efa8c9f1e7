/*
 * Requests a payment report with date_type "1" from the GetFinancialAccount endpoint and shows it
 * as a total amount plus two vertical lists, one filled from resultlistCP and one from
 * resultlistBM. initView inflates the layout, binds the views through ButterKnife and gives each
 * RecyclerView its own layout manager. initData then shows the loading state and calls showData. A
 * successful response builds two HuikuanbaobiaoAdapter instances whose item clicks open
 * LiushuiInfo for the tapped row. Any failure shows an error panel whose button runs initOptions,
 * which repeats the loading-then-request sequence; wholeList, list1 and list2 are replaced on each
 * successful load and read later by the click listeners.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class Fr_qiantian extends BaseFragment {


    /**
     * Filled by ButterKnife; receives the resultlistCP rows (list1) through mAdapter.
     */
    @BindView(R.id.chanpinLV)
    RecyclerView chanpinLV;
    /**
     * Receives the resultlistBM rows (list2) through mAdapter1, so the field-to-list pairing is
     * crosswise to the declaration order of the adapters.
     */
    @BindView(R.id.bumenLV)
    RecyclerView bumenLV;
    /**
     * Shows result.amount_sum between the currency sign and the unit text, e.g. an amount_sum of
     * 1200 is shown as "￥1200元".
     */
    @BindView(R.id.zongji)
    TextView zongji;
    /**
     * Read from shared preferences in initData with "" as the default; showData sends only
     * date_type, not this value.
     */
    private String uid;
   /**
    * Last parsed response; overwritten on every successful load.
    */
   private Huikuanbaobiaoshuju wholeList;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Both adapters are recreated on every successful response, so a reload replaces the rows
     * instead of appending to them.
     */
    HuikuanbaobiaoAdapter mAdapter,mAdapter1;
    /**
     * Switches the screen between loading, content and error states; it is looked up by id because
     * it is not a ButterKnife field.
     */
    private ProgressActivity progressActivity;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params come from the container later.
        View view = inflater.inflate(R.layout.fr_huikuanbaobiao1, null);
        // Binding must happen before the RecyclerViews are configured below, since until then
        // those fields are null.
        ButterKnife.bind(this, view);
        progressActivity = (ProgressActivity)view.findViewById(R.id.progress);
        // Each RecyclerView gets its own manager because RecyclerView refuses a LayoutManager that
        // is already attached to another RecyclerView.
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
     * Relies on initView having run first, because progressActivity is set there.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取数据
        uid = SharePrefUtil.getString(getActivity(), "user_id", "");
        progressActivity.showLoading();
        showData();
    }

    @Override
    protected void processClick(View v) {

    }


    /**
     * Retry entry point used by every error panel: shows the loading state again before repeating
     * the request.
     */
    private void initOptions() {
      progressActivity.showLoading();
        showData();
    }


    /**
     * Kept as fields so the click listeners can index them by adapter position after the callback
     * has returned.
     */
    private ArrayList<Huikuanbaobiaoshuju.resultlist> list1;
    private ArrayList<Huikuanbaobiaoshuju.resultlist> list2;

    /**
     * Asynchronous: returns at once, and the result arrives in onError or onResponse below.
     */
    public   void showData(){
        // Posts only date_type "1"; the response is expected to carry code, and on success a
        // result with amount_sum and the two lists.
        OkHttpUtils.post().url("https://api.example/DepartmentApp.asmx/GetFinancialAccount")
                .addParams("date_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("回款报表--前天--获取失败");
                        // Stops when the fragment has no activity, since the drawable lookup below
                        // needs a Context.
                        if (getActivity() == null) return;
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
                        //获取成功
                        LogUtils.d("回款报表--前天"+response);
                        try {
                            // A body that is not JSON, or lacks "code", throws JSONException and
                            // lands in the catch block below.
                            JSONObject jsonObject = new JSONObject(response);
                            // Only the string "200" counts as success; any other code shows the
                            // same error panel as a network failure.
                            if ("200".equals(jsonObject.getString("code"))){

                                // Parses the same body a second time into the typed bean; a
                                // missing result or list makes the following lines throw, which
                                // the catch turns into the error panel.
                                wholeList = QLParser.parse(response, Huikuanbaobiaoshuju.class);
                                zongji.setText("￥"+wholeList.result.amount_sum+"元");
                                list1 = wholeList.result.resultlistCP;
                                list2 = wholeList.result.resultlistBM;
                                // The two sizes are concatenated as text, e.g. sizes 3 and 12 log
                                // as "312".
                                LogUtils.d("回款报表--前天"+ list1.size()+list2.size());
                                mAdapter = new HuikuanbaobiaoAdapter(getActivity(), list1);
                                mAdapter1 = new HuikuanbaobiaoAdapter(getActivity(), list2);
                                bumenLV.setAdapter(mAdapter1);
                                chanpinLV.setAdapter(mAdapter);
                                // The listener reads list1 at click time, so it follows whatever
                                // list the latest load stored.
                                mAdapter.setOnItemClickLitener(new HuikuanbaobiaoAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                        Intent i = new Intent(getActivity(), LiushuiInfo.class);
                                        // Only date, type and class are passed on; account_name is
                                        // used just for the log line.
                                        i.putExtra("account_date",list1.get(position).account_date);
                                        i.putExtra("account_type",list1.get(position).account_type);
                                        i.putExtra("class_type",list1.get(position).class_type);
                                        LogUtils.d("回款跳转--前天"+list1.get(position).account_name);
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
                                        LogUtils.d("回款跳转--前天"+list2.get(position).account_name);
                                        startActivity(i);

                                    }
                                });
                                // Content is revealed only after both adapters and listeners are
                                // in place.
                                progressActivity.showContent();
                            }else {
                                // Server answered but with a non-200 code; retry goes through
                                // initOptions like the other failure paths.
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
                            // Checked here because the exception may have been thrown after the
                            // fragment lost its activity.
                            if (getActivity() == null) return;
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

}
