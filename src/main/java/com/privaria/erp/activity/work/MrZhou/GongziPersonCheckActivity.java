/*
 * Shows one month's salary rows for review and submits an approve or reject decision for them.
 * initData reads the department title, month, creator and user ids from the launching Intent, then
 * showData posts them and fills the list through a new PersonCheckAdapter. The right bar button
 * toggles an edit mode in which the adapter shows per-row selection. Either bottom button then
 * encodes every row into the shared ad_id string and sets salary_flow. Confirming the dialog calls
 * showCheck to post that decision, starts a reload and finishes. listData, mAdapter, ad_id,
 * salary_flow and editflag are the state that processClick, showData and showCheck share.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.PersonCheckAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.PersonCheckBean;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 员工工资详情
 */
public class GongziPersonCheckActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.Tongyibtn)
    TextView Tongyibtn;
    @BindView(R.id.Jujuebtn)
    TextView Jujuebtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.BottomRL)
    RelativeLayout BottomRL;
    /**
     * Replaced on every successful showData response. processClick reads its visibility and
     * selection maps by row index, so it must come from the same load as listData.
     */
    private PersonCheckAdapter mAdapter;
    private PersonCheckBean personCheckBean;
    /**
     * Rows of the last successful load, null until one arrives. The row index here is also the key
     * used in the adapter's maps.
     */
    private ArrayList<PersonCheckBean.ResultBean> listData;

    private boolean chooseflag = true;
    /**
     * True while row selection is shown. It decides whether the decision buttons encode each row's
     * own salary_defer or the user's selections.
     */
    private boolean editflag = false;
    private List<String> saveList = new ArrayList<>();
    private List<String> getList = new ArrayList<>();
    /**
     * Comma-terminated id list built by the decision buttons and read by showCheck. It is null
     * until a decision button assigns it, and showCheck is only called from dialogs opened after
     * that.
     */
    private String ad_id;
    /**
     * From the createUser extra. showData sends it as user_id and showCheck sends it as
     * create_user.
     */
    private String create_user;
    private String user_id;
    /**
     * Month key from the yyyy_mm extra, sent with both requests.
     */
    private String yyyy_mm;
    /**
     * Decision code sent by showCheck: the approve button sets "0" and the reject button sets "1".
     */
    private String salary_flow = "0";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gong_zi_shen_he_person);
        // Binding must follow setContentView, because the lookups search the layout it inflates.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        // The bottom bar holding the approve and reject buttons is shown from the start, not only
        // in edit mode.
        BottomRL.setVisibility(View.VISIBLE);
        btnRight.setText("暂缓发放");
        LinearLayoutManager layoutManager = new LinearLayoutManager(GongziPersonCheckActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Registers this activity for the four buttons; their ids are the cases handled in
        // processClick.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        Tongyibtn.setOnClickListener(this);
        Jujuebtn.setOnClickListener(this);
        barTitle.setText(getIntent().getStringExtra("departName"));
        // createUser and user_id are separate extras and feed different request parameters.
        create_user = getIntent().getStringExtra("createUser");
        user_id = getIntent().getStringExtra("user_id");
        yyyy_mm = getIntent().getStringExtra("yyyy_mm");
        LogUtils.d("人员=" + user_id + ";" + yyyy_mm);

        // The first load starts only after the month and creator are read, since the request sends
        // them.
        showData();
    }

    @Override
    protected void processClick(View v) {
        // Shared by the edit-mode loops of both decision cases below.
        int i;
        StringBuffer stringBuffer;
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Leaving edit mode restores the label and reloads, which sets a fresh adapter, so
                // the list is redrawn from server data rather than the edited view.
                if (editflag == true) {
                    btnRight.setText("暂缓发放");
                    showData();
                    editflag = false;
                } else {
                    // With no loaded rows there is nothing to select, so edit mode is not entered
                    // and editflag stays false.
                    if (listData == null || mAdapter == null) {
                        break;
                    }
                    btnRight.setText("取消");
                    for (int j = 0; j < listData.size(); j++) {
                        // Marks every index 0..size-1 visible in the adapter, then a single notify
                        // redraws all rows.
                        mAdapter.getIsvisibleMap().put(j, 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    editflag = true;
                }
                break;
            case R.id.Jujuebtn:
                // Rejection is sent with salary_flow "1". ad_id is reset so no earlier selection
                // leaks into this request.
                ad_id = "";
                salary_flow = "1";
                if (editflag == false) {
                    //拒绝-----全部选择
                    if (listData == null) {
                        break;
                    }
                    // Outside edit mode each row is sent with its own salary_defer value. For
                    // example, rows u1 with 0 and u2 with 1 give "u1-0,u2-1,".
                    StringBuffer jujuStringBuffer = new StringBuffer();
                    for (int j = 0; j < listData.size(); j++) {
                        //拒绝时id传值
                        jujuStringBuffer.append(listData.get(j).user_id + "-" + listData.get(j).salary_defer + ",");
                        LogUtils.d(listData.get(j).user_id+";");
                    }
                    ad_id = jujuStringBuffer.toString();
                    LogUtils.d("拒绝选择人员="+ad_id);
                    new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("确定拒绝全部工资审核?").setConfirmText("确定").setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Cancel only dismisses the dialog. ad_id and salary_flow stay
                                    // set until the next decision button overwrites them.
                                    sweetAlertDialog.cancel();

                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Confirm starts the decision request and a reload, both
                                    // asynchronous, then closes the screen without waiting.
                                    // showCheck reads ad_id and salary_flow at this moment.
                                    showCheck();
                                    showData();
                                    sweetAlertDialog.cancel();
                                    finish();
                                }
                            })
                            .show();
                } else {
                    ad_id = "";
                    // With no rows loaded, an empty list is created and no dialog appears, so
                    // nothing is submitted.
                    if (listData == null) {
                        listData = new ArrayList<>();
                    } else {
                        int juducount = 0;
                        stringBuffer = new StringBuffer();
                        // In edit mode the code after each id comes from the selection: -1 for a
                        // selected row and -2 otherwise. With rows a, b, c and only b selected,
                        // ad_id becomes "a-2,b-1,c-2," and juducount is 1. Every index needs an
                        // entry in the adapter's selection map.
                        for ( i = 0; i < listData.size(); i++) {
                        if (mAdapter.getIsSelectedMap().get(i)) {
                            juducount++;
                            stringBuffer.append(listData.get(i).user_id + "-1" + ",");
                            LogUtils.d(listData.get(i).user_id+";");
                        }else{
                            stringBuffer.append(listData.get(i).user_id + "-2" + ",");
                        }
                    }

                        ad_id = stringBuffer.toString();
                        LogUtils.d("拒绝选择人员=" + ad_id);
                        // All three outcomes of the count open the same confirmation and run the
                        // same steps, so only ad_id differs between them.
                        if (juducount > 0) {
                            if (juducount == listData.size()) {
                        new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定拒绝全部工资审核?").setConfirmText("确定").setCancelText("取消")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();

                                    }
                                })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                showCheck();
                                                showData();
                                                sweetAlertDialog.cancel();
                                                finish();
                                            }
                                        })
                                .show();
                            }else {
                                new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定拒绝全部工资审核?").setConfirmText("确定").setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();

                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                showCheck();
                                                showData();
                                                sweetAlertDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        }else{
                            new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("确定拒绝全部工资审核?").setConfirmText("确定").setCancelText("取消")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.cancel();

                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            showCheck();
                                            showData();
                                            sweetAlertDialog.cancel();
                                            finish();
                                        }
                                    })
                                    .show();                    }
                    }
                }






                break;
            case R.id.Tongyibtn:
                //承认
                salary_flow = "0";
                // Approval is sent with salary_flow "0", and ad_id is cleared before the rows are
                // encoded again.
                ad_id = "";

                if (editflag == false) {
                    //承认-----全部选择
                    if (listData == null) {
                        break;
                    }
                    StringBuffer chengrenStringBuffer = new StringBuffer();
                    // Counts rows already marked with salary_defer "1". It only picks the dialog
                    // text, since ad_id carries each row's own value either way. salary_defer must
                    // be non-null, because equals is called on it.
                    int delaycount = 0;
                    for (int j = 0; j < listData.size(); j++) {
                        //承认时id传值
                        chengrenStringBuffer.append(listData.get(j).user_id + "-" + listData.get(j).salary_defer + ",");
                        LogUtils.d(listData.get(j).user_id+";");
                        if(listData.get(j).salary_defer.equals("1")){
                            delaycount++;
                        }
                    }
                    ad_id = chengrenStringBuffer.toString();
                    LogUtils.d("同意选择人员="+ad_id);
                    // With any preset deferrals the dialog says those rows are deferred and the
                    // rest approved; otherwise it asks to approve all.
                    if(delaycount>0){
                        new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定将默认已选工资审核暂缓发放,其他人审核通过？\n审核后的工资进入查看页面中进行查看")
                                .setConfirmText("确定").setCancelText("取消")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        showCheck();
                                        showData();
                                        sweetAlertDialog.cancel();
                                        finish();
                                    }
                                })
                                .show();
                    }else{
                        new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定通过全部工资审核?").setConfirmText("确定").setCancelText("取消")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();

                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        showCheck();
                                        showData();
                                        sweetAlertDialog.cancel();
                                        finish();
                                    }
                                })
                                .show();
                    }
                }else {
                    ad_id = "";
                    if (listData == null) {
                        listData = new ArrayList<>();
                    } else {
                        int yescount = 0;
                        StringBuffer yesstringBuffer = new StringBuffer();
                        // Same encoding as the rejection loop: -1 for selected rows and -2 for the
                        // others.
                        for ( i = 0; i < listData.size(); i++) {
                            if (mAdapter.getIsSelectedMap().get(i)) {
                                yescount++;
                                yesstringBuffer.append(listData.get(i).user_id + "-1" + ",");
                                LogUtils.d(listData.get(i).user_id+";");
                            }else{
                                yesstringBuffer.append(listData.get(i).user_id + "-2" + ",");
                            }
                        }

                        ad_id = yesstringBuffer.toString();
                        LogUtils.d("同意选择人员="+ad_id);
                        // The count picks one of three dialog texts. Every row selected asks to
                        // defer all, some selected asks to defer those and approve the rest, and
                        // none selected asks to approve all. Each confirm submits the same ad_id.
                        if (yescount > 0) {
                            if (yescount == listData.size()) {
                                new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定全部工资审核暂缓发放?").setConfirmText("确定").setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();

                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                showCheck();
                                                showData();
                                                sweetAlertDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            }else{
                                new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定将已选工资审核暂缓发放,其他人审核通过？\n审核后的工资进入查看页面中进行查看")
                                        .setConfirmText("确定").setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                showCheck();
                                                showData();
                                                sweetAlertDialog.cancel();
                                                finish();
                                            }
                                        })
                                        .show();
                            }

                        }else{
                            new SweetAlertDialog(GongziPersonCheckActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("确定通过全部工资审核?").setConfirmText("确定").setCancelText("取消")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.cancel();

                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            showCheck();
                                            showData();
                                            sweetAlertDialog.cancel();
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                }




                break;
        }
    }

    /**
     * Posts the month and creator and, on a code "200" reply, replaces listData and mAdapter from
     * the parsed result. The loading indicator is shown first and hidden on every path: error
     * callback, non-200 reply, parse failure and success.
     */
    public void showData() {
        showLoading();
        OkHttpUtils.post()
                .url("https://salary.example/SalaryApp.asmx/GetSalaryCheckDetialData")//员工工资资料显示(审核)
                .addParams("yyyy_mm", yyyy_mm)
                .addParams("user_id", create_user)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("员工工资资料显示(审核)失败=" + call.toString());

                        cancleLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("员工工资资料显示(审核)=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only a code of "200" replaces the data; any other code leaves
                            // listData and mAdapter as they were.
                            if ("200".equals(code)) {
                                personCheckBean = QLParser.parse(response, PersonCheckBean.class);
                                // The cast needs the parsed result to be an ArrayList at runtime.
                                // Otherwise the exception is caught below and listData keeps its
                                // old value.
                                listData = (ArrayList<PersonCheckBean.ResultBean>) personCheckBean.result;
                                LogUtils.d("result-size=" + (listData == null ? 0 : listData.size()));
                                // A new adapter is built per load, so the index keys that
                                // processClick uses match the new listData.
                                mAdapter = new PersonCheckAdapter(GongziPersonCheckActivity.this, listData);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                LogUtils.d("员工工资资料显示(审核)失败=");
                                cancleLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {

                            // The finally block runs for every response, including a caught
                            // exception, so the loading view is closed. On a non-200 code it runs
                            // after the call above.
                            cancleLoading();
                        }
                    }
                });
    }

    /**
     * Posts the decision held in ad_id and salary_flow, together with the month, creator and user
     * ids. It only reports failure: a transport error or any code other than "200" shows a toast,
     * and a success changes no state here. The toasts use the application context, which stays
     * usable after this activity finishes, as it does right after the confirm action calls this.
     */
    public void showCheck() {

        OkHttpUtils.post()
                .url("https://salary.example/SalaryApp.asmx/CheckEmployeeSalary")//员工工资审核
                .addParams("yyyy_mm", yyyy_mm)
                .addParams("create_user", create_user)
                .addParams("user_id", user_id)
                // drop the trailing comma of the id list
                .addParams("ad_id", ad_id.length() > 0 ? ad_id.substring(0,ad_id.length()-1) : ad_id)
                .addParams("salary_flow", salary_flow)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("员工工资审核列表=" + call.toString());
                        Toast.makeText(getApplicationContext(), "员工工资审核失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-4.员工工资审核列表=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if (!"200".equals(code)) {
                                LogUtils.d("result-4.员工工资审核列表");
                                Toast.makeText(getApplicationContext(), "员工工资审核失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON or lacks code is only printed; no toast is
                            // shown for it.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
