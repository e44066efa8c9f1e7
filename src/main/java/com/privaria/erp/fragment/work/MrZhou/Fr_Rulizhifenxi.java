/*
 * Shows a hiring and leaving summary for one date range: the new-hire count, the leaver count, a
 * leave rate, and two bars sized against each other. The filters come in through the constructor
 * and are also saved in the arguments Bundle, which onCreate reads back. onCreateView binds the
 * views and calls setData, which posts to one of two endpoints depending on type. Both request
 * methods handle the reply the same way: check the code, read the first result entry, fill the
 * labels and set the bar weights. progressActivity switches between loading, content and error
 * states, and each error view has a reload that repeats the same request.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_newLeaveNum;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the constructor that takes arguments; the filters survive
 * re-creation because they are also kept in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class Fr_Rulizhifenxi extends Fragment {

    /**
     * Request filters: the constructor sets them, and onCreate sets them again from the arguments.
     */
    private String type;
    private String departName;
    private String user_id;
    private String start_time;
    private String end_date;
    private String companyType;
    /**
     * Holds the loading, content and error states; each request shows loading first.
     */
    private ProgressActivity progressActivity;
    /**
     * The last parsed reply and its result list, replaced by each successful response from either
     * endpoint.
     */
    private Renliziyuan_newLeaveNum renliziyuan_newLeaveNum;
    private ArrayList<Renliziyuan_newLeaveNum.ResultBean> resultBeen;
    private String etype;
    /**
     * Bound in onCreateView. The callbacks write the counts and the rate into the _numb views and
     * resize the bar views and their blank partners.
     */
    TextView xinrenshu_numb;
    TextView lizhirenshu_numb;
    TextView xinrenshuKongbai;
    TextView lizhirenshukongbai;
    TextView lizhirenshu;
    TextView lizhilv_numb;
    TextView lizhilvkongbai;
    TextView lizhilv;
    TextView xinrenshuColor;

    /**
     * The system uses this constructor when it re-creates the fragment; the filters then come only
     * from the saved arguments.
     */
    public Fr_Rulizhifenxi() {
    }

    /**
     * Stores each filter twice, in a field and in the arguments Bundle under the same key, so
     * onCreate finds them after either kind of creation.
     */
    public Fr_Rulizhifenxi(String type, String etype, String departName, String companyType, String start_time, String end_date, String user_id ){
        this.type = type;
        this.etype = etype;
        this.departName = departName;
        this.companyType = companyType;
        this.start_time = start_time;
        this.end_date = end_date;
        this.user_id = user_id;
        LogUtils.d("start_time11 ==   ;  " +start_time + " ; " + end_date);
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("etype", etype);
        args.putString("departName", departName);
        args.putString("companyType", companyType);
        args.putString("start_time", start_time);
        args.putString("end_date", end_date);
        args.putString("user_id", user_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filters come back from the arguments when the system re-creates this fragment.
        Bundle args = getArguments();
        type = args.getString("type");
        etype = args.getString("etype");
        departName = args.getString("departName");
        companyType = args.getString("companyType");
        start_time = args.getString("start_time");
        end_date = args.getString("end_date");
        user_id = args.getString("user_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        LogUtils.d("xinrenshu_numb222 = " );
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.fr_rulizhifenxi, container, false);
        LogUtils.d("xinrenshu_numb333 = " );
        lizhirenshu_numb = (TextView) view.findViewById(R.id.lizhirenshu_numb);
        lizhirenshu = (TextView) view.findViewById(R.id.lizhirenshu);
        xinrenshuKongbai = (TextView) view.findViewById(R.id.xinrenshukongbai);
        xinrenshu_numb = (TextView) view.findViewById(R.id.xinrenshu_numb);
        LogUtils.d("xinrenshu_numb111 = " + xinrenshu_numb);
        xinrenshuColor = (TextView) view.findViewById(R.id.xinrenshu);
        lizhilv_numb = (TextView) view.findViewById(R.id.lizhilv_numb);
        lizhilvkongbai = (TextView) view.findViewById(R.id.lizhilvkongbai);
        lizhilv = (TextView) view.findViewById(R.id.lizhilv);
        lizhirenshukongbai = (TextView) view.findViewById(R.id.lizhirenshukongbai);
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress1);
        // Requests data as soon as the views exist, since the callbacks write straight into them;
        // the request runs again each time the view is re-created.
        setData(type, etype, departName, companyType, start_time, end_date, user_id);
        return view;
    }

    /**
     * Chooses the endpoint by type. "1" posts only the dates and user id to GetLeaveNumFive; any
     * other value also sends etype, department name and company type to GetLeaveNumFiveByType.
     * type must not be null, because equals is called on it.
     */
    public void setData(String type, String etype, String departName, String companyType, String start_time, String end_date, String user_id){
        LogUtils.d("start_time222 ==   ;  " +start_time + " ; " + end_date);
        LogUtils.d("end_date = " + end_date);
        if(type.equals("1")){
            getDatazong(start_time, end_date, this.user_id);
        }else {
            getDatabumen(etype, departName, companyType, start_time, end_date, user_id);
        }
    }

    /**
     * Posts the date range and user id and fills the view from the reply. The parameters are final
     * so the reload listeners can capture them and repeat the same request.
     */
    public void getDatazong(final String startDay, final String end_date, final String user_id){
        // The outcomes handled below replace this with content or an error view.
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erpapp.example/EmpApp.asmx/GetLeaveNumFive").addParams("start_date", startDay).addParams("end_date", end_date).addParams("user_id", user_id).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The fragment may have been detached while the request ran. Without an
                        // Activity there is no Context for getDrawable, so the callback returns
                        // without touching the views.
                        if (getActivity() == null) return;
                        LogUtils.d("员工工龄信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDatazong(startDay, end_date, user_id);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        LogUtils.d("1101入离职信息" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The code is read as a string and compared with "200". If the code
                            // key is missing, getString throws, and the JSONException branch below
                            // shows the error view.
                            if("200".equals(object.getString("code"))){
                                renliziyuan_newLeaveNum = QLParser.parse(response, Renliziyuan_newLeaveNum.class);
                                // Only the first entry of result is used. Its counts arrive as
                                // strings and are parsed to floats for the arithmetic, while the
                                // count labels show the raw strings followed by "人".
                                resultBeen = (ArrayList<Renliziyuan_newLeaveNum.ResultBean>) renliziyuan_newLeaveNum.result;
                                float xinResult = Float.parseFloat(resultBeen.get(0).newnum);
                                float liZhiResult = Float.parseFloat(resultBeen.get(0).leavenum);
                                LogUtils.d("resultBeen.get(0).leavenum = " + resultBeen.get(0).leavenum);
                                float zaiZhiResult = Float.parseFloat(resultBeen.get(0).EmpNum);
                                xinrenshu_numb.setText(resultBeen.get(0).newnum + "人");
                                lizhirenshu_numb.setText(resultBeen.get(0).leavenum + "人");
                                NumberFormat numberFormat = NumberFormat.getInstance();
                                numberFormat.setMaximumFractionDigits(2);
                                // The rate is leavers divided by employees plus new hires, times
                                // 100, and it is 0 when that sum is 0. For example, 2 leavers, 30
                                // employees and 3 new hires give 200/33 = 6.0606…, shown as
                                // "6.06%" because of the two-digit fraction limit.
                                String lizhiResult = numberFormat.format(zaiZhiResult + xinResult == 0 ? 0 : 100*liZhiResult/(zaiZhiResult+xinResult));
                                lizhilv_numb.setText(lizhiResult +"%");
                                float lizhizhanbi;
                                float xinrenyuanzhanbi;
                                // The larger count fills its bar; the other is scaled against it
                                if(xinResult < liZhiResult){
                                    // Example: 3 new hires and 6 leavers give the leaver bar
                                    // weight 1 with blank 0, and the new-hire bar 0.5 with blank
                                    // 0.5. Here the leaver count is larger than the new-hire
                                    // count, so it is positive and the division never divides by
                                    // zero.
                                    lizhizhanbi = liZhiResult/liZhiResult;
                                    xinrenyuanzhanbi = xinResult/liZhiResult;

                                    // Each bar and its blank partner get width 0 and weights that
                                    // add up to 1, so their shares of the row come from the
                                    // weights alone.
                                    xinrenshuColor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, xinrenyuanzhanbi));
                                    xinrenshuKongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1 - xinrenyuanzhanbi));

                                    lizhirenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, lizhizhanbi));
                                    lizhirenshu.setBackgroundResource(R.drawable.lizhishuzhanbi);
                                    lizhirenshukongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0));

                                }else {
                                    // With no new hires and no leavers both bars stay empty
                                    xinrenyuanzhanbi = xinResult == 0 ? 0 : xinResult/xinResult;
                                    // Example: 8 new hires and 2 leavers give the new-hire bar
                                    // weight 1 with blank 0, and the leaver bar 0.25 with blank
                                    // 0.75. Equal nonzero counts, such as 5 and 5, fill both bars.
                                    lizhizhanbi = xinResult == 0 ? 0 : liZhiResult/xinResult;

                                    xinrenshuColor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, xinrenyuanzhanbi));
                                    xinrenshuKongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0));

                                    lizhirenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, lizhizhanbi));
                                    lizhirenshu.setBackgroundResource(R.drawable.lizhishuzhanbi);
                                    lizhirenshukongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1 - lizhizhanbi));
                                }

                                // Runs only after every label and bar weight has been set.
                                progressActivity.showContent();
                            }else {
                                // Any code other than "200" counts as "no data". It is shown with
                                // showError2 rather than the network-error view, and its reload
                                // sends the same request again.
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载",  new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDatazong(startDay, end_date, user_id);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that does not parse as JSON gets the same message as a
                            // network failure.
                            progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDatazong(startDay, end_date, user_id);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Same flow as the method above, but it posts to GetLeaveNumFiveByType and adds etype,
     * departname and companytype to the form. The parsing, rate and bar sizing below match the
     * other method step for step, so a change to one usually belongs in both.
     */
    public void getDatabumen(final String etype, final String departName, final String companyType, final String startDate, final String end_date, final String user_id){
        progressActivity.showLoading();
        OkHttpUtils.post().url("https://erpapp.example/EmpApp.asmx/GetLeaveNumFiveByType").addParams("etype", etype).addParams("departname", departName).addParams("companytype", companyType).addParams("start_date", startDate)
                .addParams("end_date", end_date).addParams("user_id", user_id).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // No Context is available once the fragment is detached, so the error view
                        // is skipped.
                        if (getActivity() == null) return;
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDatabumen(etype, departName, companyType, start_time, end_date, user_id);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        // The same detached-fragment guard as in the other request.
                        if (getActivity() == null) return;
                        LogUtils.d("1102入离职信息" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only the string "200" leads to the counts; a missing code key throws
                            // and is handled by the catch below.
                            if("200".equals(object.getString("code"))){
                                renliziyuan_newLeaveNum = QLParser.parse(response, Renliziyuan_newLeaveNum.class);
                                // Reads only the first result entry; the labels show its raw
                                // strings, and the parsed floats feed the rate and the bars.
                                resultBeen = (ArrayList<Renliziyuan_newLeaveNum.ResultBean>) renliziyuan_newLeaveNum.result;
                                float xinResult = Float.parseFloat(resultBeen.get(0).newnum);
                                float liZhiResult = Float.parseFloat(resultBeen.get(0).leavenum);
                                LogUtils.d("resultBeen.get(0).leavenum = " + resultBeen.get(0).leavenum);
                                float zaiZhiResult = Float.parseFloat(resultBeen.get(0).EmpNum);
                                LogUtils.d("xinrenshu_numb = " + resultBeen.get(0).newnum);
                                xinrenshu_numb.setText(resultBeen.get(0).newnum + "人");
                                LogUtils.d("xinrenshu_numb1 = " + resultBeen.get(0).newnum);
                                lizhirenshu_numb.setText(resultBeen.get(0).leavenum + "人");
                                NumberFormat numberFormat = NumberFormat.getInstance();
                                numberFormat.setMaximumFractionDigits(2);
                                // The same rate rule: 4 leavers, 45 employees and 5 new hires give
                                // 400/50, shown as "8%".
                                String lizhiResult = numberFormat.format(zaiZhiResult + xinResult == 0 ? 0 : 100*liZhiResult/(zaiZhiResult+xinResult));
                                lizhilv_numb.setText(lizhiResult +"%");
                                float lizhizhanbi;
                                float xinrenyuanzhanbi;
                                // The larger count fills its bar; the other is scaled against it
                                if(xinResult < liZhiResult){
                                    // The leaver count is the larger one on this branch, so the
                                    // leaver bar gets weight 1 and the new-hire bar gets its
                                    // fraction of it.
                                    lizhizhanbi = liZhiResult/liZhiResult;
                                    xinrenyuanzhanbi = xinResult/liZhiResult;

                                    xinrenshuColor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, xinrenyuanzhanbi));
                                    xinrenshuKongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1 - xinrenyuanzhanbi));

                                    lizhirenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, lizhizhanbi));
                                    lizhirenshu.setBackgroundResource(R.drawable.lizhishuzhanbi);
                                    lizhirenshukongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0));

                                }else {
                                    // With no new hires and no leavers both bars stay empty
                                    xinrenyuanzhanbi = xinResult == 0 ? 0 : xinResult/xinResult;
                                    // A new-hire count of zero on this branch means both counts
                                    // are zero, so both weights stay 0 and both blanks get 1.
                                    lizhizhanbi = xinResult == 0 ? 0 : liZhiResult/xinResult;

                                    xinrenshuColor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, xinrenyuanzhanbi));
                                    xinrenshuKongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0));

                                    lizhirenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, lizhizhanbi));
                                    lizhirenshu.setBackgroundResource(R.drawable.lizhishuzhanbi);
                                    lizhirenshukongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1 - lizhizhanbi));
                                }
                                // Reached only after all labels and bar weights are set.
                                progressActivity.showContent();
                            }else {
                                // Any code other than "200" shows the "no data" view with a
                                // reload.
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载",  new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getDatabumen(etype, departName, companyType, start_time, end_date, user_id);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that does not parse as JSON is shown as a network failure,
                            // with a reload.
                            progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDatabumen(etype, departName, companyType, start_time, end_date, user_id);
                                }
                            });
                        }
                    }
                });

    }

}
