/*
 * Loads a payment report from the server and shows it as a total in zongji plus two lists:
 * resultlistCP in chanpinLV and resultlistBM in bumenLV. initView binds the views and gives each
 * list a vertical layout manager. initData starts the first request through showData, which builds
 * fresh adapters from each successful response. progressActivity switches between loading, content
 * and error states, and every error button retries through initOptions. Tapping a row in either
 * list opens LiushuiInfo with that row's account_date, account_type and class_type.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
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

public class Fr_yesterday extends BaseFragment {


    /**
     * Container that switches between loading, content and error; initData, initOptions and every
     * callback path use it, so it has to be found in initView before a request starts.
     */
    private com.privaria.erp.utils.ProgressActivity progressActivity;
    private String uid;//员工id
    /**
     * mAdapter wraps list1 and drives chanpinLV; mAdapter1 wraps list2 and drives bumenLV, so the
     * numbering is crossed relative to the views.
     */
    HuikuanbaobiaoAdapter mAdapter;
    HuikuanbaobiaoAdapter mAdapter1;

    /**
     * The click listeners index these fields by adapter position, so they must hold the same lists
     * the adapters were built from; both are reassigned together on each successful response.
     */
    private ArrayList<Huikuanbaobiaoshuju.resultlist> list1;
    private ArrayList<Huikuanbaobiaoshuju.resultlist> list2;
    private Huikuanbaobiaoshuju wholeList;

    @BindView(R.id.chanpinLV)
    RecyclerView chanpinLV;
    @BindView(R.id.bumenLV)
    RecyclerView bumenLV;
    @BindView(R.id.zongji)
    TextView zongji;


    @Override
    protected View initView(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.fr_huikuanbaobiao1,null);
        // ButterKnife fills the @BindView fields here, and this must happen before bumenLV and
        // chanpinLV are given layout managers below.
        ButterKnife.bind(this,inflate);
        progressActivity  = (ProgressActivity)inflate.findViewById(R.id.progress);


        // Each RecyclerView gets its own manager instance, because one layout manager cannot be
        // attached to two RecyclerViews.
        FullyLinearLayoutManager manager=new FullyLinearLayoutManager(ct);
        manager.setOrientation(FullyLinearLayoutManager.VERTICAL);

        FullyLinearLayoutManager manager1=new FullyLinearLayoutManager(ct);
        manager1.setOrientation(FullyLinearLayoutManager.VERTICAL);
        bumenLV.setLayoutManager(manager);
        chanpinLV.setLayoutManager(manager1);

        bumenLV.setItemAnimator(new DefaultItemAnimator());
        chanpinLV.setItemAnimator(new DefaultItemAnimator());

        return inflate;
    }


    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to an empty string when no "user_id" is stored.
        uid= SharePrefUtil.getString(getActivity(),"user_id","");
        // The spinner stays visible until onResponse or onError replaces it with content or an
        // error view.
        progressActivity.showLoading();
        showData();
    }

    /**
     * Retry entry used by all three error buttons: it shows loading again and repeats the whole
     * request.
     */
    private void initOptions() {
        progressActivity.showLoading();
        showData();
    }


    /**
     * Posts a form with a fixed date_type of "2"; the callbacks handle the reply.
     */
    public void showData() {
        OkHttpUtils.post()
                .url("https://erp.example/DepartmentApp.asmx/GetFinancialAccount")
                .addParams("date_type", "2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e)    {
                // The fragment may have left its activity before the reply arrives; without this
                // check, getDrawable would have no context.
                if (getActivity() == null) return;
                LogUtils.d("回款报表--昨天--获取失败");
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
                if (getActivity() == null) return;
                LogUtils.d("回款报表--昨天" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only a code of "200" counts as success. Any other code shows the same error
                    // view as a network failure, and a missing "code" key throws into the catch
                    // below.
                    if ("200".equals(jsonObject.getString("code"))){

                        wholeList=QLParser.parse(response,Huikuanbaobiaoshuju.class);
                        // The total is wrapped in a currency sign and unit; for example, an
                        // amount_sum of 1200.50 displays as ￥1200.50元.
                        zongji.setText("￥"+wholeList.result.amount_sum+"元");
                        list1=wholeList.result.resultlistCP;
                        list2=wholeList.result.resultlistBM;

                        //创建适配器
                        mAdapter=new HuikuanbaobiaoAdapter(getActivity(),list1);
                        // Both adapters are rebuilt on every success and replace the old ones, so
                        // a retry shows fresh rows instead of appending to old ones.
                        mAdapter1=new HuikuanbaobiaoAdapter(getActivity(),list2);
                        bumenLV.setAdapter(mAdapter1);
                        chanpinLV.setAdapter(mAdapter);

                        //设置适配器中条目的点击事件
                        mAdapter.setOnItemClickLitener(new HuikuanbaobiaoAdapter.OnItemClickLitener()
                        {
                            @Override
                            public void onItemClick(View view, int position)
                            {
                                // The position indexes list1, the same list mAdapter was built
                                // with; account_name is only logged and is not sent.
                                Intent intent=new Intent(getActivity(),LiushuiInfo.class);
                                intent.putExtra("account_date",list1.get(position).account_date);
                                intent.putExtra("account_type",list1.get(position).account_type);
                                intent.putExtra("class_type",list1.get(position).class_type);
                                LogUtils.d("回款跳转--昨天"+list1.get(position).account_name);
                                startActivity(intent);
                            }
                        });



                        mAdapter1.setOnItemClickLitener(new HuikuanbaobiaoAdapter.OnItemClickLitener()
                        {
                            @Override
                            public void onItemClick(View view, int position)
                            {
                                // Same extras as the chanpinLV handler, but read from list2 for
                                // bumenLV rows.
                                Intent intent=new Intent(getActivity(),LiushuiInfo.class);
                                intent.putExtra("account_date",list2.get(position).account_date);
                                intent.putExtra("account_type",list2.get(position).account_type);
                                intent.putExtra("class_type",list2.get(position).class_type);
                                LogUtils.d("回款跳转--昨天"+list2.get(position).account_name);
                                startActivity(intent);
                            }
                        });

                        // Content is shown only after both adapters and both listeners are in
                        // place.
                        progressActivity.showContent();
                    }else {
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(),
                                R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOptions();
                                    }
                                });
                    }



                }catch(Exception e){
                    // Any failure while parsing or binding, such as malformed JSON or a null
                    // result field, ends in the same retryable error view; getActivity was already
                    // checked at the top of onResponse.
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(getActivity(),
                            R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!",
                            "重新加载", new View.OnClickListener() {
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
     * Observer callback required by the base type; it does nothing here.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

}
