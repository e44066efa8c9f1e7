/*
 * Shows one department's headcount list. The department id and name and the end day come from the
 * launching intent, and the user id comes from shared preferences. A POST to the server returns
 * JSON, which is parsed into a bean list and shown in the RecyclerView, while progressActivity
 * switches between loading, error and content views. The search box opens the people screen with
 * the typed keyword and stores the keyword through bufferStore. getDataBranchFour fills a
 * RecyclerView passed in by its caller; tapping a row either reopens this screen for a
 * sub-department or opens the people screen.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.RenLiZiYuanChild_newAdapter;
import com.privaria.erp.adapter.work.new_adapter_ceshi;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.EmpNumByBranchBean;
import com.privaria.erp.bean.work.MrZhou.EmpNumByDepartIdBean;
import com.privaria.erp.utils.BufferStore;
import com.privaria.erp.utils.MyLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class Renliziyuanbumen_newActivity extends BaseActivity {

    /**
     * Rows loaded by getDataBranchFour; its click listener reads them by adapter position.
     */
    private List<EmpNumByBranchBean.ResultBean> listbranch;

    private String item_id = "";
    /**
     * Taken from the "DepartID" extra. It is sent with every request and with searches, and it is
     * null if the extra is missing.
     */
    private String departID;
    /**
     * The "endday" extra, sent as sys_date and handed on when a sub-department screen opens.
     */
    private String endDay;
    private String user_id;
    private RenLiZiYuanChild_newAdapter childAdapter;
    private new_adapter_ceshi myadapter;
    private EmpNumByBranchBean branchBean;
    private EmpNumByDepartIdBean departIdBean;
    /**
     * Starts as an empty list in initData and is replaced by each successful response from
     * getDataCacheFive.
     */
    private List<EmpNumByDepartIdBean.ResultBean> result;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.searchPerson)
    AutoCompleteTextView searchPerson;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    /**
     * Holds keywords searched on this screen instance only, because it starts empty each time the
     * activity is created.
     */
    private List<String> saveList=new ArrayList<>();
    private BufferStore<String> bufferStore=new BufferStore<>("Renliziyuanbumen_newActivity.txt");
    /**
     * ButterKnife.bind must run before any bound field is used, otherwise btnLeft and the other
     * views are still null.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_renliziyuanbumen);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText(getIntent().getStringExtra("DepartName"));
        departID = getIntent().getStringExtra("DepartID");
        endDay = getIntent().getStringExtra("endday");
        com.apkfuns.logutils.LogUtils.d("depart_id==" + departID);
        // Falls back to an empty string when no user id is stored.
        user_id = SharePrefUtil.getString(this, "user_id", "");
    }

    /**
     * Relies on the views bound in initView. The layout manager is set before any adapter arrives,
     * so the list can render once the response comes in.
     */
    @Override
    protected void initData() {
        // Registers this activity as the listener, so taps on btn_left reach processClick.
        btnLeft.setOnClickListener(this);
        MyLayoutManager manager = new MyLayoutManager(Renliziyuanbumen_newActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        result = new ArrayList<>();
        getDataCacheFive(endDay, user_id, departID);
        search();
    }

    /**
     * Handles the search action on the keyboard: either the IME search action or an Enter key
     * event. Returning true consumes the event, and false lets other actions pass through.
     */
    private void search() {
        searchPerson.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    InputMethodManager imm = (InputMethodManager) searchPerson.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the input is checked, so it closes even when
                    // the field is empty.
                    imm.hideSoftInputFromWindow(
                            Renliziyuanbumen_newActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The check uses trimmed text, but the intent receives the untrimmed text. For
                    // example, "  abc " passes the check and is sent as "  abc ".
                    if (TextUtils.isEmpty(searchPerson.getText().toString().trim())) {
                        showToast("请输入搜索内容!");
                    } else {
                        Intent intent = new Intent(Renliziyuanbumen_newActivity.this, Renliziyuanbumen_peopleActivity.class);
                        intent.putExtra("keyword", searchPerson.getText().toString());
                        intent.putExtra("departname", "");
                        intent.putExtra("departid", departID);
                        intent.putExtra("company_type", "");
                        intent.putExtra("dep_type", "2");
                        startActivity(intent);
                        // Runs after the people screen is started, and records the same untrimmed
                        // text.
                        saveSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only btn_left is handled; a click on any other id falls through and does nothing.
     */
    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Shows the loading view and then posts sys_date, user_id and depart_id. The three arguments
     * are final so the retry listeners can call this method again with the same values.
     */
    private void getDataCacheFive(final String endday, final String user_id, final String departId) {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/GetBranchEmpNumFive")
                .addParams("sys_date", endday)
                .addParams("user_id", user_id)
                .addParams("depart_id", departId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("根据大部门获取人数信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDataCacheFive(endday, user_id, departId);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("根据大部门获取人数" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // code is compared as a string. A response with no "code" key makes
                            // getString throw, and the catch block below then shows the network
                            // error view.
                            if("200".equals(object.getString("code"))){
                                departIdBean = QLParser.parse(response, EmpNumByDepartIdBean.class);
                                // Each successful response replaces result and creates a new
                                // adapter, so the previous rows are dropped rather than merged.
                                result = departIdBean.result;
                                myadapter = new new_adapter_ceshi(Renliziyuanbumen_newActivity.this, result);
                                recyclerView.setAdapter(myadapter);
                                myadapter.setOnItemClickLitener(new new_adapter_ceshi.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                    }
                                });
                                myadapter.notifyDataSetChanged();
                                progressActivity.showContent();
                            }else {
                                // Any code other than "200" shows the empty-state view instead of
                                // the list.
                                progressActivity.showError2(ContextCompat.getDrawable(Renliziyuanbumen_newActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDataCacheFive(endday, user_id, departId);
                                }
                            });
                        }
                    }

                });
    }

    /**
     * Uses the same endpoint and parameters as getDataCacheFive but parses the reply as
     * EmpNumByBranchBean and fills recycler_item_view, which the caller supplies. That view is
     * captured so a retry refills the same list.
     */
    private void getDataBranchFour(final String endday, final String user_id, final RecyclerView recycler_item_view, final String departId) {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/GetBranchEmpNumFive")
                .addParams("sys_date", endday)
                .addParams("user_id", user_id)
                .addParams("depart_id", departId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("半年内入职离职人数信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDataBranchFour(endday, user_id, recycler_item_view, departId);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("半年内入职离职人数" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if("200".equals(object.getString("code"))){
                                branchBean = QLParser.parse(response, EmpNumByBranchBean.class);
                                listbranch = branchBean.result;
                                // Each successful response gives the target list a new layout
                                // manager and a new adapter.
                                MyLayoutManager manager = new MyLayoutManager(Renliziyuanbumen_newActivity.this);
                                manager.setOrientation(RecyclerView.VERTICAL);
                                recycler_item_view.setLayoutManager(manager);
                                childAdapter = new RenLiZiYuanChild_newAdapter(Renliziyuanbumen_newActivity.this, listbranch);
                                recycler_item_view.setAdapter(childAdapter);
                                childAdapter.setOnItemClickLitener(new RenLiZiYuanChild_newAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // A row whose IsUse is "1" reopens this activity for that
                                        // sub-department and passes the endDay field, not the
                                        // endday parameter. Any other row opens the people screen
                                        // with an empty keyword.
                                        if (listbranch.get(position).IsUse.equals("1")) {
                                            Intent intent = new Intent(Renliziyuanbumen_newActivity.this, Renliziyuanbumen_newActivity.class);
                                            intent.putExtra("DepartID", listbranch.get(position).DepartID);
                                            intent.putExtra("DepartName", listbranch.get(position).DepartName);
                                            intent.putExtra("endday", endDay);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(Renliziyuanbumen_newActivity.this, Renliziyuanbumen_peopleActivity.class);
                                            intent.putExtra("keyword", "");
                                            intent.putExtra("departid", listbranch.get(position).DepartID);
                                            // departname is read from result, the list filled by
                                            // getDataCacheFive, at the same position as the tapped
                                            // row in listbranch.
                                            intent.putExtra("departname", result.get(position).DepartName);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }else {
                                // A code other than "200" shows the server's msg as a toast. A
                                // missing msg key throws and falls into the catch block.
                                showToast(object.getString("msg"));
                            }
                            // Runs after both the success and the non-200 branches.
                            childAdapter.notifyDataSetChanged();
                            progressActivity.showContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDataBranchFour(endday, user_id, recycler_item_view, departId);
                                }
                            });
                        }
                    }

                });
    }
    /**
     * Appends the raw text to saveList and then writes the whole list for this session to
     * bufferStore, with 10 as the second argument.
     */
    private void saveSearch(){
        String keyword=searchPerson.getText().toString();
        saveList.add(keyword);
        bufferStore.write(saveList,10);
    }
}
