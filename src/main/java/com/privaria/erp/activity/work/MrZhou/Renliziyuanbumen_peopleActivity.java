/*
 * Shows a list of employees for one department, or for a name search, fetched from the server, and
 * opens a person detail screen when a row is tapped. initView reads the department id, department
 * name, search keyword, department type and company type from the launching intent, and the user
 * id from shared preferences. It then sets the title and starts the request in GetEmpListByDepart.
 * initData gives the list a vertical layout manager. The response handler parses the rows into
 * listdata, attaches a fresh adapter, and moves the progress view between its loading, content and
 * error states according to the "code" field of the reply.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.RenyuanliebiaoAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Depart_peopleBean;
import com.privaria.erp.server.utils.NToast;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class Renliziyuanbumen_peopleActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    /**
     * Replaced by a new instance on every successful response, so it always wraps the latest
     * listdata.
     */
    private RenyuanliebiaoAdapter adapter;
    /**
     * Kept as a field so the row click handler reads from the same list the adapter is showing.
     */
    private ArrayList<Depart_peopleBean.ResultBean> listdata;
    private Depart_peopleBean depart_peopleBean;
    private String user_id;
    private String keyword = "";
    private String departid = "";
    private String departname = "";
    private String dep_type = "";
    private String company_type = "";
    private int page_index = 1;
    private int page_size = 15;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_renliziyuanbumen_people);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        // These intent extras overwrite the empty-string defaults of the fields, and all five are
        // sent unchanged as the request parameters.
        departid = getIntent().getStringExtra("departid");//id
        departname = getIntent().getStringExtra("departname");//名字
        keyword = getIntent().getStringExtra("keyword");//搜索
        dep_type = getIntent().getStringExtra("dep_type");
        company_type = getIntent().getStringExtra("company_type");//公司信息
        // Falls back to an empty string when no user id has been saved.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // The department name takes priority for the title, and the search keyword is only shown
        // when the name is empty; for example, departname "" with keyword "Li" gives the title
        // "Li".
        if (departname.equals("")) {
            barTitle.setText(keyword);
        } else {
            barTitle.setText(departname);
        }
        LogUtils.d("keyword==" + keyword + "departid==" + departid + "departname==" + departname + "dep_type==" + dep_type + "company_type==" + company_type);
        // The request is asynchronous, so this returns at once while the progress view shows its
        // loading state.
        GetEmpListByDepart(false);
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The layout manager is set here, and the adapter is only set later, once a successful
        // response arrives.
        this.recyclerView.setLayoutManager(fullyLinearLayoutManager);

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Posts dep_type, depart_id, user_name (the keyword), user_id and company_type, then handles
     * the reply on the callback. The loading view stays up until one of the branches below
     * replaces it with content or an error view.
     */
    private void GetEmpListByDepart(boolean isRefresh) {
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erpapp.example/EmpApp.asmx/GetEmpListFive")
                .addParams("dep_type", dep_type)
                .addParams("depart_id", departid)
                .addParams("user_name", keyword)
                .addParams("user_id", user_id)
                .addParams("company_type", company_type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A transport failure, such as no connection or a timeout, ends here and shows the
                // network error view.
                LogUtils.d("根据大部门获取人数信息获取失败");
                progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_peopleActivity.this,
                        R.mipmap.agree),
                        "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("根据大部门获取人数" + response);
                try {
                    final JSONObject object = new JSONObject(response);
                    // "200" fills the list, "201" shows the empty view plus a toast with the
                    // server's "msg", and any other code shows the same empty view without a
                    // toast.
                    if ("200".equals(object.getString("code"))) {
                        // The raw text is parsed a second time, now into the bean, after the
                        // JSONObject above has been used only to read "code".
                        depart_peopleBean = QLParser.parse(response, Depart_peopleBean.class);
                        LogUtils.d("支出明细信息表" + depart_peopleBean.result);
                        listdata = (ArrayList<Depart_peopleBean.ResultBean>) depart_peopleBean.result;
                        adapter = new RenyuanliebiaoAdapter(Renliziyuanbumen_peopleActivity.this, listdata);
                        // Setting a new adapter replaces any rows shown by an earlier response.
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickLitener(new RenyuanliebiaoAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(Renliziyuanbumen_peopleActivity.this, Renliziyuan_personActivity.class);
                                // Passes the tapped row's ad_id, as trimmed text, to the person
                                // detail screen under the extra key "ad_id".
                                intent.putExtra("ad_id", listdata.get(position).ad_id.toString().trim());
                                startActivity(intent);
                            }
                        });
                        progressActivity.showContent();
                    } else if ("201".equals(object.getString("code"))) {
                        progressActivity.showError2(ContextCompat.getDrawable(Renliziyuanbumen_peopleActivity.this,
                                R.mipmap.icon_150),
                                "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        // Only this branch surfaces the server's message, and a reply without
                        // "msg" throws into the catch below.
                        NToast.shortToast(Renliziyuanbumen_peopleActivity.this, object.getString("msg"));
                    } else {
                        progressActivity.showError2(ContextCompat.getDrawable(Renliziyuanbumen_peopleActivity.this,
                                R.mipmap.icon_150),
                                "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                    }
                } catch (Exception e) {
                    // Parse errors are printed and the error view replaces the loading view.
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_peopleActivity.this,
                            R.mipmap.agree),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                }

            }
        });

    }
}
