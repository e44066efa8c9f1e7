/*
 * Builds the work home screen: two permission-driven icon grids, badge counters for pending
 * applications and audits, and fixed shortcut buttons that open the matching activities. On each
 * resume, lazyLoad fires two POST requests keyed by the stored user_id: one fills the red badges,
 * the other returns which function types the user may see. bindData turns those types into
 * ButtonInfo lists, copies them into icon/name maps for the grid adapters, and resolves taps back
 * to activities by list position. Any failure in the module request falls back to notInternet,
 * which shows only the five fixed buttons and hides the sales section. Pull-to-refresh reruns only
 * the module request.
 */
package com.privaria.erp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.BusinessActivity;
import com.privaria.erp.activity.work.LeaveActivity;
import com.privaria.erp.activity.work.MrZhou.BaobiaotongjiActivity;
import com.privaria.erp.activity.work.MrZhou.SalaryZongjianActivity;
import com.privaria.erp.activity.work.VisitActivity;
import com.privaria.erp.activity.work.approval.CheckForMe;
import com.privaria.erp.activity.work.checking.MyCheckingActivity;
import com.privaria.erp.activity.work.clientManager.NewCustomerManagerActivity;
import com.privaria.erp.activity.work.myApply.MyApplyActivity;
import com.privaria.erp.activity.work.ordermanager.MyOrderManagerActivity;
import com.privaria.erp.activity.work.visit.CustomVisitActivity;
import com.privaria.erp.base.BaseFragment2;
import com.privaria.erp.bean.work.CanSeeModel;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.Store;
import com.privaria.erp.utils.TimeUtil;
import com.privaria.erp.view.gridview.MyGridAdapter;
import com.privaria.erp.view.gridview.MyGridView;
import com.privaria.erp.view.gridview.XiaoshouGridViewAdpater;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 工作主界面
 */
public class NewFrWork extends BaseFragment2 {

    @BindView(R.id.work_applynum)
    TextView workApplynum;
    @BindView(R.id.work_shenhenum)
    TextView workShenhenum;
    @BindView(R.id.work_apply)
    TextView workApply;
    @BindView(R.id.work_qingjia)
    TextView workQingjia;
    @BindView(R.id.work_shenhe)
    TextView workShenhe;
    @BindView(R.id.work_chuchai)
    TextView workChuchai;
    @BindView(R.id.work_chufang)
    TextView workChufang;
    @BindView(R.id.work_kaoqin)
    TextView workKaoqin;

    @BindView(R.id.work_kehubaifang)
    Button workKehubaifang;
    @BindView(R.id.work_kehuguanli)
    Button workKehuguanli;
    @BindView(R.id.work_order)
    Button workorder;
    @BindView(R.id.work_yingxiaoshuju)
    Button workyingxiaoshuju;
    @BindView(R.id.work_view_btn1)
    Button work_view_btn1;
    @BindView(R.id.work_view_btn2)
    Button work_view_btn2;
    @BindView(R.id.work_view_btn3)
    Button work_view_btn3;


    @BindView(R.id.view_work01)
    View view_work01;
    @BindView(R.id.view_work02)
    View view_work02;
    @BindView(R.id.view_work03)
    View view_work03;
    @BindView(R.id.view_work04)
    View view_work04;
    @BindView(R.id.ll_xiaoshouyingyong)
    LinearLayout ll_xiaoshouyingyong;
    /**
     * Adapter rows for the main grid, one map per button with keys "icon" and "name", built in the
     * same order as the ButtonInfo list so a grid position indexes both.
     */
    ArrayList<HashMap<String, Object>> al;

    /**
     * Adapter rows for the sales grid, kept index-aligned with xiaoshouListbut the same way al is
     * aligned with the main list.
     */
    ArrayList<HashMap<String, Object>> alXiaoshou;
    @BindView(R.id.brainheroall)
    MyGridView brainheroall;
    @BindView(R.id.wv2)
    LinearLayout wv2;
    @BindView(R.id.iv_left)
    public ImageView iv_left;

    @BindView(R.id.brainheroall2)
    MyGridView brainheroall2;
    Unbinder unbinder;
    /**
     * Main-grid buttons from the last module request or fallback; the fallback grid's click
     * handler reads this field at tap time.
     */
    ArrayList<ButtonInfo> listbut = null;

    ArrayList<ButtonInfo> listbutFixedModule = null;

    MyGridAdapter mainAdapter;
    private String user_id;

    @BindView(R.id.rv_wodeshenqing)
    RelativeLayout rv_wodeshenqing;

    private SimpleDateFormat format;
    private boolean isOnHeaderReleasing;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CanSeeModel canseemidel;
    private ArrayList<CanSeeModel.CanSee> canseelist;
    XiaoshouGridViewAdpater xiaoshouGridViewAdpater;
    /**
     * Sales-grid buttons, filled only when the module response contains a fun_type of "0".
     */
    ArrayList<ButtonInfo> xiaoshouListbut = null;

    /**
     * Optional host callback for the left image; set from outside through setOninOnClickLitenerIv.
     */
    private inOnClickLitenerIv mOnClickLitener;

    private String depart_name = "";

    @RequiresApi(api = 21)
    @Override
    protected View initView(LayoutInflater inflater) {
        // The root is inflated without a parent, so layout params from the XML root are not
        // applied against a container here.
        View view = inflater.inflate(R.layout.new_fr_work, null);
        ButterKnife.bind(this, view);


        // This wiring only happens if the host set the callback before inflation; initData later
        // registers the fragment itself on iv_left, and since a View keeps one click listener,
        // that replaces this one and routes the tap through processClick.
        if (mOnClickLitener != null) {
            iv_left.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickLitener.onClick(iv_left);
                        }
                    }
            );

        }


        initSmartRefreshLayout();


        return view;
    }

    /**
     * Starts an empty fixed-module list; nothing in this class fills it.
     */
    public void initFixedModule() {
        listbutFixedModule = new ArrayList<>();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The user id read here is sent with every request below; if it was never stored, the
        // requests go out with an empty string.
        user_id = SharePrefUtil.getString(getActivity(), "user_id", "");


        showLoadLayout();

        // All of these views report to this fragment, and processClick dispatches on the view id.
        iv_left.setOnClickListener(this);
        workShenhe.setOnClickListener(this);
        workQingjia.setOnClickListener(this);
        workApply.setOnClickListener(this);
        workChufang.setOnClickListener(this);
        workChuchai.setOnClickListener(this);
        workKehubaifang.setOnClickListener(this);
        workKehuguanli.setOnClickListener(this);
        workorder.setOnClickListener(this);
        workKaoqin.setOnClickListener(this);
        workyingxiaoshuju.setOnClickListener(this);
        rv_wodeshenqing.setOnClickListener(this);


    }


    @Override
    protected void processClick(View v) {
        // Each case opens one activity directly by class; ids with no case here do nothing.
        switch (v.getId()) {

            case R.id.iv_left:
                if (mOnClickLitener != null) {
                    mOnClickLitener.onClick(iv_left);
                }
                break;

            case R.id.work_apply://申请
                // Logs whether the host callback is set before opening the application list.
                Log.d("点击事件", String.valueOf(mOnClickLitener));
                startActivity(new Intent(getActivity(), MyApplyActivity.class));
                break;
            case R.id.work_shenhe://审核
                startActivity(new Intent(getActivity(), CheckForMe.class));
                break;
            case R.id.work_qingjia://请假
                startActivity(new Intent(getActivity(), LeaveActivity.class));
                break;
            case R.id.work_chuchai://出差
                startActivity(new Intent(getActivity(), BusinessActivity.class));
                break;
            case R.id.work_chufang://出访
                startActivity(new Intent(getActivity(), VisitActivity.class));
                break;
            case R.id.work_kaoqin://考勤
                // Attendance always opens on yesterday: the title, time, weekday and date extras
                // are all derived from TimeUtil's yesterday values, the same extras the grid
                // handlers send.
                Intent intent = new Intent(getActivity(), MyCheckingActivity.class);
                intent.putExtra("set_title", "我的考勤");
                intent.putExtra("set_time", TimeUtil.getYesterdayTime());
                intent.putExtra("set_week", TimeUtil.getWeek(TimeUtil.getYesterdayDate()));
                intent.putExtra("set_date", TimeUtil.getYesterdayDate());
                startActivity(intent);
                break;
            case R.id.work_kehubaifang://客户拜访
                startActivity(new Intent(getActivity(), CustomVisitActivity.class));
                break;
            case R.id.work_kehuguanli://客户管理
                startActivity(new Intent(getActivity(), NewCustomerManagerActivity.class));
                break;

            case R.id.work_order://订单管理
                startActivity(new Intent(getActivity(), MyOrderManagerActivity.class));
                break;
            case R.id.work_yingxiaoshuju://营销数据（报表统计）
                startActivity(new Intent(getActivity(), BaobiaotongjiActivity.class));
                break;


        }
    }

    /**
     * Runs on every resume, so badge counts and visible modules are refetched each time the
     * fragment comes back to the foreground.
     */
    @Override
    protected void lazyLoad() {

        // Skips both network requests while the fragment is not visible.
        if (!isVisible)
            return;
        showNotReadData();
        // Removes the loading layout right away rather than after the responses arrive, so the
        // grids fill in asynchronously.
        cancleLoadingLayout();
        getModel();


    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    /**
     * Fetches the counts of pending applications and audits for the badges on the apply and audit
     * entries.
     */
    private void showNotReadData() {

        OkHttpUtils
                .post()
                .url("https://erpapp.example/CommonApp.asmx/GetApplyAuditCountByAdid")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only logs; the badges keep whatever state they had before.
                        LogUtils.d("result--4.1 工作红点消息数量网络请求失败 = " + call.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result--4.1 工作红点消息数量 = " + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // The status code is compared as a string, so a numeric or missing
                            // "code" field fails the check or throws and leaves the badges
                            // untouched.
                            if ("200".equals(json.getString("code"))) {
                                // The "result" value is read as a string and parsed again, so it
                                // must hold a JSON object or its text.
                                JSONObject json2 = new JSONObject(json.getString("result"));

                                // A count above zero shows the badge with the raw server text,
                                // e.g. apply_num "3" shows "3"; "0" or a negative value hides it.
                                // A non-numeric value throws here, the exception is swallowed
                                // below, and that badge and the audit badge stay as they were.
                                if (Integer.parseInt(json2.getString("apply_num")) > 0) {
                                    workApplynum.setVisibility(View.VISIBLE);
                                    workApplynum.setText(json2.getString("apply_num"));
                                } else {
                                    workApplynum.setVisibility(View.GONE);
                                }

                                // Evaluated after the apply badge is already updated, so a bad
                                // audit_num leaves a fresh apply badge beside a stale audit badge.
                                if (Integer.parseInt(json2.getString("audit_num")) > 0) {
                                    workShenhenum.setVisibility(View.VISIBLE);
                                    workShenhenum.setText(json2.getString("audit_num"));
                                } else {
                                    workShenhenum.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; after this the bound view fields are
        // cleared, which is why notInternet checks for null.
        unbinder.unbind();
    }

    /**
     * Requests the function types this user may see and rebuilds both grids from them; also called
     * by pull-to-refresh.
     */
    private void getModel() {
        OkHttpUtils
                .post()
                .url("https://erpapp.example/LoginApp.asmx/CheckAppFunsByUserId")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取模块失败 = " + call.toString());
                        // A network failure shows the five-button fallback grid instead of leaving
                        // the grids empty.
                        notInternet();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取模块 = " + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // A fresh list is created on every response so buttons never
                            // accumulate across refreshes.
                            listbut = new ArrayList<ButtonInfo>();
                            if ("200".equals(json.getString("code"))) {

                                // These five buttons are always present at the head of the main
                                // grid before any permission-based ones are appended; the same
                                // five are rebuilt in notInternet.
                                ButtonInfo info = new ButtonInfo();
                                info.rescid = R.mipmap.work_qingjia2;
                                info.activityName = "com.privaria.erp.activity.work.LeaveActivity";
                                info.name = "请假";
                                listbut.add(info);

                                ButtonInfo info1 = new ButtonInfo();
                                info1.rescid = R.mipmap.work_kaoqin2;
                                info1.activityName = "com.privaria.erp.activity.work.checking.MyCheckingActivity";
                                info1.name = "考勤";
                                listbut.add(info1);

                                ButtonInfo info2 = new ButtonInfo();
                                info2.rescid = R.mipmap.work_chuchai2;
                                info2.activityName = "com.privaria.erp.activity.work.BusinessActivity";
                                info2.name = "出差";
                                listbut.add(info2);

                                ButtonInfo info3 = new ButtonInfo();
                                info3.rescid = R.mipmap.work_chufang2;
                                info3.activityName = "com.privaria.erp.activity.work.VisitActivity";
                                info3.name = "因公出访";
                                listbut.add(info3);

                                ButtonInfo info4 = new ButtonInfo();
                                info4.rescid = R.mipmap.my_salary2;
                                info4.activityName = "com.privaria.erp.activity.work.MySalaryActivity";
                                info4.name = "我的工资";
                                listbut.add(info4);

                                // Appends permission-based buttons to this list and binds both
                                // grids; any exception thrown inside, such as a missing result, is
                                // caught below and replaced by the fallback grid.
                                bindData(response, listbut);


                            } else {
                                // A non-200 answer shows the server message as a toast and then
                                // falls back to the fixed buttons.
                                showToast(json.getString("msg"));
                                //加载网络失败时的view
                                notInternet();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notInternet();
                        }
                    }
                });
    }

    /**
     * Maps each fun_type in the parsed result to buttons: "0" adds three buttons to the sales
     * list, "1" through "10" each append one button to the main list, and any other value is
     * ignored. Example: types "0", "3", "9" give a main grid of 5 + 2 = 7 icons and a sales grid
     * of 3.
     */
    private void bindData(String response, ArrayList<ButtonInfo> list) {
        canseemidel = QLParser.parse(response, CanSeeModel.class);
        xiaoshouListbut = new ArrayList<>();

        al = new ArrayList<>();

        alXiaoshou = new ArrayList<>();

        // A null result list throws at the size call below; getModel's catch then shows the
        // fallback grid.
        canseelist = canseemidel.result;

        for (int i = 0; i < canseelist.size(); i++) {
            // Values are trimmed before comparison, so " 3 " matches "3"; a null fun_type throws
            // instead. Each "0" entry adds the three sales buttons again, so a repeated "0"
            // repeats them in the grid.
            if (canseelist.get(i).fun_type.trim().equals("0")) {
                // Shown as soon as sales rights appear; the size check after the loop decides the
                // final visibility anyway.
                ll_xiaoshouyingyong.setVisibility(View.VISIBLE);
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_kehubaifang2;
                info.activityName = "com.privaria.erp.activity.work.visit.CustomVisitActivity";
                info.name = "客户拜访";
                xiaoshouListbut.add(info);

                ButtonInfo info2 = new ButtonInfo();
                info2.rescid = R.mipmap.work_kehuguanli2;
                info2.activityName = "com.privaria.erp.activity.work.clientManager.NewCustomerManagerActivity";
                info2.name = "我的客户";

                xiaoshouListbut.add(info2);

                ButtonInfo info3 = new ButtonInfo();
                info3.rescid = R.mipmap.order2;
                info3.activityName = "com.privaria.erp.activity.work.ordermanager.MyOrderManagerActivity";
                info3.name = "订单管理";
                xiaoshouListbut.add(info3);

            } else if (canseelist.get(i).fun_type.trim().equals("1")) {  //资金日报
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.daily_funds2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.Xianjinribaobiao";
                info.name = "资金日报";
                // Main-list additions follow response order, so the server's order sets where
                // these icons appear after the five fixed ones.
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("2")) {  //其他银行
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_bank2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.QiTaYinHang";
                info.name = "其他银行";
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("3")) {  //行政
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_xingzheng2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.BaobiaotongjiActivity";
                info.name = "行政";
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("4")) {  //业绩考核
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_yeji2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.YejikaoheActivity";
                info.name = "业绩考核";
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("5")) {  //业绩考核
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_yeji2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.YeJiDetailActivity";
                info.name = "业绩考核";
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("6")) {  //工资首页
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_gongzi2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.GongzishouyeActivity";
                info.name = "工资";
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("7")) {  //人力资源
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_hr2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.Renliziyuan_newActivity";
                info.name = "人力资源";
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("8")) {  //资金、销售日报
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.daily_funds2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.ShujuTongJiZongJianActivity";
                info.name = "资金日报";
                list.add(info);
            } else if (canseelist.get(i).fun_type.trim().equals("9")) { //工资
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.work_gongzi2;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.SalaryZongjianActivity";
                info.name = "工资";
                list.add(info);
            }else if (canseelist.get(i).fun_type.trim().equals("10")) { //资金测试
                ButtonInfo info = new ButtonInfo();
                info.rescid = R.mipmap.zijinribaotest;
                info.activityName = "com.privaria.erp.activity.work.MrZhou.XianjinribaobiaoTest";
                info.name = "资金测试";
                list.add(info);
            }

        }
        //放置数据
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> hs = new HashMap<String, Object>();
            hs.put("icon", list.get(i).rescid);
            hs.put("name", list.get(i).name);
            al.add(hs);
        }
        for (int i = 0; i < xiaoshouListbut.size(); i++) {
            HashMap<String, Object> hs = new HashMap<String, Object>();
            hs.put("icon", xiaoshouListbut.get(i).rescid);
            hs.put("name", xiaoshouListbut.get(i).name);
            alXiaoshou.add(hs);
        }


        LogUtils.d("模块zie" + al.size());
        LogUtils.d("销售模块size == " + alXiaoshou.size());
        // The sales section is hidden exactly when no "0" type was returned.
        if (alXiaoshou.size() == 0) {
            ll_xiaoshouyingyong.setVisibility(View.GONE);
        } else {
            ll_xiaoshouyingyong.setVisibility(View.VISIBLE);
        }




        // 销售线适配
        xiaoshouGridViewAdpater = new XiaoshouGridViewAdpater(getActivity(), alXiaoshou);

        brainheroall2.setAdapter(xiaoshouGridViewAdpater);

        brainheroall2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // 子项的点击事件
                    ButtonInfo bi = xiaoshouListbut.get(position);

                    // Sales buttons are matched by class name string and opened with direct class
                    // references; a name matching none of the three does nothing.
                    if (bi.activityName.equals("com.privaria.erp.activity.work.visit.CustomVisitActivity")) {
                        startActivity(new Intent(getActivity(), CustomVisitActivity.class));
                    } else if (bi.activityName.equals("com.privaria.erp.activity.work.clientManager.NewCustomerManagerActivity")) {
                        LogUtils.d("我的客户被点击了");
                        startActivity(new Intent(getActivity(), NewCustomerManagerActivity.class));
                    } else if (bi.activityName.equals("com.privaria.erp.activity.work.ordermanager.MyOrderManagerActivity")) {
                        startActivity(new Intent(getActivity(), MyOrderManagerActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });




        mainAdapter = new MyGridAdapter(getActivity(), al);
        brainheroall.setAdapter(mainAdapter);

        brainheroall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // 子项的点击事件
                    ButtonInfo bi = list.get(position);
                    // Attendance gets the yesterday extras, the same as the fixed attendance
                    // button in processClick.
                    if (bi.activityName.equals("com.privaria.erp.activity.work.checking.MyCheckingActivity")) {
                        Intent intent = new Intent(getActivity(), MyCheckingActivity.class);
                        intent.putExtra("set_title", "我的考勤");
                        intent.putExtra("set_time", TimeUtil.getYesterdayTime());
                        intent.putExtra("set_week", TimeUtil.getWeek(TimeUtil.getYesterdayDate()));
                        intent.putExtra("set_date", TimeUtil.getYesterdayDate());
                        startActivity(intent);
                    } else if (bi.activityName.equals("com.privaria.erp.activity.work.MrZhou.SalaryZongjianActivity")) {
                        // The salary summary opens on last month, with the current user and
                        // department ids read again from shared preferences at tap time rather
                        // than taken from user_id.
                        Intent intent = new Intent(getActivity(), SalaryZongjianActivity.class);
                        intent.putExtra("set_title", "工资");
                        intent.putExtra("yyyy_mm", TimeUtil.getLastMonth());
                        intent.putExtra("user_id", SharePrefUtil.getString(getActivity(), "user_id", ""));
                        intent.putExtra("depart_id", SharePrefUtil.getString(getActivity(), "user_depid", ""));
                        intent.putExtra("depart_name_query", depart_name);
                        startActivity(intent);
                    } else {
                        // All other buttons are opened by reflection from the stored class name;
                        // if the class cannot be loaded, the exception is printed and the tap does
                        // nothing.
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), Class.forName(bi.activityName));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }

    @Override
    public void update(Observable o, Object data) {

    }

    /**
     * One grid entry: the label shown, the icon resource, and the fully qualified activity class
     * name used both for string matching and for reflective launch.
     */
    class ButtonInfo //按钮的描述信息
    {
        public String name = "";
        public int rescid = 0;
        public String activityName = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The unbinder kept here is the one onDestroyView releases; the binding done in initView
        // does not store its own.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Lets the host react to a tap on the left image, for example to open a side panel.
     */
    public interface inOnClickLitenerIv {
        void onClick(View view);
    }

    public void setOninOnClickLitenerIv(inOnClickLitenerIv onClickLitener) {
        this.mOnClickLitener = onClickLitener;
    }

    /**
     * 下拉刷新表
     */
    private void initSmartRefreshLayout() {
        // These header texts are static fields on ClassicsHeader, so setting them here changes the
        // text of every classic header created afterwards in the app, not only this one.
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "立即释放刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        String language = Store.getLanguageLocal(getContext());
        com.privaria.erp.emojiutils.LogUtils.e("language = " + language);
        // The last-update text uses SimpleDateFormat patterns: for a refresh at 14:07 on March 5
        // the Chinese setting shows the label followed by "3-5 14:07", and any other language
        // shows only "3-5 14:07".
        if (TextUtils.equals(language, "zh")) {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";
        } else {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
        }
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only the module grids; the badge counts are refreshed on resume,
                // not here.
                getModel();
                // The spinner closes after one second whether or not the request has finished or
                // succeeded.
                refreshLayout.finishRefresh(1000);
            }
        });
        // Only pull-down is used; the footer is set but load-more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Fallback when modules cannot be loaded: hides the sales section and shows only the five
     * fixed buttons in the main grid, leaving the sales grid's earlier adapter in place.
     */
    public void notInternet() {

        // Network callbacks can arrive after onDestroyView has cleared the bound views; returning
        // here avoids touching a destroyed layout.
        if (ll_xiaoshouyingyong == null) {
            return;
        }

        ll_xiaoshouyingyong.setVisibility(View.GONE);

        // Rebuilds the same five fixed buttons as the head of the successful case, in the same
        // order, so users see the same first icons either way.
        listbut = new ArrayList<ButtonInfo>();

        al = new ArrayList<HashMap<String, Object>>();

        ButtonInfo info = new ButtonInfo();
        info.rescid = R.mipmap.work_qingjia2;
        info.activityName = "com.privaria.erp.activity.work.LeaveActivity";
        info.name = "请假";
        listbut.add(info);

        ButtonInfo info1 = new ButtonInfo();
        info1.rescid = R.mipmap.work_kaoqin2;
        info1.activityName = "com.privaria.erp.activity.work.checking.MyCheckingActivity";
        info1.name = "考勤";
        listbut.add(info1);

        ButtonInfo info2 = new ButtonInfo();
        info2.rescid = R.mipmap.work_chuchai2;
        info2.activityName = "com.privaria.erp.activity.work.BusinessActivity";
        info2.name = "出差";
        listbut.add(info2);

        ButtonInfo info3 = new ButtonInfo();
        info3.rescid = R.mipmap.work_chufang2;
        info3.activityName = "com.privaria.erp.activity.work.VisitActivity";
        info3.name = "因公出访";
        listbut.add(info3);

        ButtonInfo info4 = new ButtonInfo();
        info4.rescid = R.mipmap.my_salary2;
        info4.activityName = "com.privaria.erp.activity.work.MySalaryActivity";
        info4.name = "我的工资";
        listbut.add(info4);

        //放置数据
        for (int i = 0; i < listbut.size(); i++) {
            HashMap<String, Object> hs = new HashMap<String, Object>();
            hs.put("icon", listbut.get(i).rescid);
            hs.put("name", listbut.get(i).name);
            al.add(hs);
        }


        // Replaces any adapter bound by an earlier successful response, so permission-based icons
        // disappear after a failed refresh.
        mainAdapter = new MyGridAdapter(getActivity(), al);
        brainheroall.setAdapter(mainAdapter);

        brainheroall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Reads the listbut field at tap time, so positions stay correct only while
                    // that field still holds the list these rows were built from.
                    ButtonInfo bi = listbut.get(position);
                    // Attendance gets the yesterday extras; the other four open by reflection, and
                    // a class that cannot be loaded is printed and ignored.
                    if (bi.activityName.equals("com.privaria.erp.activity.work.checking.MyCheckingActivity")) {
                        Intent intent = new Intent(getActivity(), MyCheckingActivity.class);
                        intent.putExtra("set_title", "我的考勤");
                        intent.putExtra("set_time", TimeUtil.getYesterdayTime());
                        intent.putExtra("set_week", TimeUtil.getWeek(TimeUtil.getYesterdayDate()));
                        intent.putExtra("set_date", TimeUtil.getYesterdayDate());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), Class.forName(bi.activityName));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }
}
