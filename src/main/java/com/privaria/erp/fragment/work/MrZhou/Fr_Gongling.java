/*
 * Shows a list of GongLingBean.ResultBean rows fetched from a remote service, either for a user or
 * for a filtered department. The six filter strings arrive through the constructor and are copied
 * into the argument Bundle, and onCreate reads them back from there. onCreateView inflates the
 * layout, finds the progress container and the list, then calls setData. setData picks showData
 * when type equals "1" and showDataBumen otherwise. Both loaders post form parameters with
 * OkHttpUtils. On success they put a new GonglingAdpater on the list; on failure they show an
 * error state whose button repeats the same request.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.GonglingAdpater;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.MrZhou.GongLingBean;
import com.privaria.erp.utils.MyLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_Gongling extends BaseFragment {

    private RecyclerView recyclerView;
    //数据
    private ArrayList<GongLingBean.ResultBean> arrayList;
    private GonglingAdpater gonglingAdpater;
    private GongLingBean gongLingBean;
    //提示框
    private SweetAlertDialog pDialog;
    private View view;
    /**
     * Obtained by casting a view found in the layout. It switches the screen between loading,
     * content and error states. It must be set before showData or showDataBumen runs, since both
     * call it first.
     */
    private com.privaria.erp.utils.ProgressActivity progressActivity;
    //集团用
    private String end_date;
    private String user_id;
    //责任部门
    private String type;
    /**
     * etype, departName and companyType are sent only by showDataBumen. end_date and user_id go
     * with both requests.
     */
    private String etype;
    private String departName;
    private String companyType;


    /**
     * A caller using this constructor must set arguments with the same six keys before onCreate
     * runs, because onCreate reads every filter from the argument Bundle.
     */
    public Fr_Gongling() {
    }

    /**
     * Stores the filters both in fields and in the argument Bundle. onCreate then overwrites the
     * fields from the Bundle, so the keys written here must match the keys read there.
     */
    public Fr_Gongling(String type, String etype, String departName, String companyType, String end_date, String user_id) {
        this.type = type;
        this.etype = etype;
        this.departName = departName;
        this.companyType = companyType;
        this.end_date = end_date;
        this.user_id = user_id;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("etype", etype);
        args.putString("departName", departName);
        args.putString("companyType", companyType);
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
        end_date = args.getString("end_date");
        user_id = args.getString("user_id");
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        view = inflater.inflate(R.layout.fr_gingling, container, false);
        LogUtils.d("gongling");
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler1);
        MyLayoutManager layoutManager = new MyLayoutManager(getActivity());
        //设置布局管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Uses the fields that onCreate filled, so each creation of the view starts a fresh
        // request.
        setData(type,etype, departName, companyType, end_date, user_id);
        return view;
    }


    /**
     * type must be non-null because equals is called on it. For example, type "1" sends only
     * end_date and user_id and ignores the other three filters. Any other value takes the
     * department request with all five values.
     */
    public void setData(String type, String etype, String departName, String companyType, String end_date, String user_id) {
        if (type.equals("1")) {
            showData(end_date, user_id);
        } else {
            showDataBumen(etype, departName, companyType, end_date, user_id);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void processClick(View view) {

    }

    //加载网络数据 
    public void showData(final String end_date, final String user_id) {
        //开始加载
        progressActivity.showLoading();
        // The request is asynchronous, so showData returns right after enqueueing it. The loading
        // state stays up until one of the callbacks below replaces it. The service method name is
        // appended to the base address.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/" + "GetAgeNumFive")
                .addParams("end_date", end_date)
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Callbacks can arrive after the fragment has left its activity. Returning
                        // early avoids calling getDrawable with a null context.
                        if (getActivity() == null) return;
                        LogUtils.d("工龄信息获取失败");
                        //加载错误动画
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData(end_date, user_id);
                            }
                        });


                    }

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        LogUtils.d("1102工龄信息" + response);
                        try {
                            JSONObject o = new JSONObject(response);
                            // getString throws JSONException when code is absent. That lands in
                            // the catch below and shows the network error screen, the same as a
                            // body that is not JSON.
                            String code = o.getString("code");
                            // Only a code equal to "200" counts as success. Any other code shows
                            // the no-data screen with its own retry instead of the network error.
                            if ("200".equals(code)) {
                                // Parses the whole response a second time into the bean. The cast
                                // expects result to be an ArrayList, and each success builds a new
                                // adapter rather than updating the previous one.
                                gongLingBean = QLParser.parse(response, GongLingBean.class);
                                arrayList = (ArrayList<GongLingBean.ResultBean>) gongLingBean.result;
                                gonglingAdpater = new GonglingAdpater(getActivity(), arrayList);
                                recyclerView.setAdapter(gonglingAdpater);
                                progressActivity.showContent();
                            } else {
                                //加载错误动画
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData(end_date, user_id);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            //加载错误动画
                            progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData(end_date, user_id);
                                }
                            });
                        }
                    }


                });


    }

    //加载部门的工龄信息
    public void showDataBumen(final String etype, final String departName, final String companyType, final String end_date, final String user_id) {
        //开始加载
        progressActivity.showLoading();
        // Follows the same flow as showData against the by-type service method, with the three
        // department filters added to the form. Its callbacks differ only in retrying
        // showDataBumen with all five values.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/EmpApp.asmx/" + "GetAgeNumFiveByType")
                .addParams("etype", etype)
                .addParams("departName", departName)
                .addParams("companyType", companyType)
                .addParams("end_date", end_date)
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) return;
                        LogUtils.d("工龄信息获取失败");
                        //加载错误动画
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDataBumen(etype, departName, companyType, end_date, user_id);
                            }
                        });


                    }

                    @Override
                    public void onResponse(String response) {
                        // The same early return applies here, so a reply that arrives after
                        // detachment changes nothing on screen.
                        if (getActivity() == null) return;
                        LogUtils.d("1102工龄信息" + response);
                        try {
                            JSONObject o = new JSONObject(response);
                            String code = o.getString("code");
                            if ("200".equals(code)) {
                                gongLingBean = QLParser.parse(response, GongLingBean.class);
                                arrayList = (ArrayList<GongLingBean.ResultBean>) gongLingBean.result;
                                gonglingAdpater = new GonglingAdpater(getActivity(), arrayList);
                                recyclerView.setAdapter(gonglingAdpater);
                                progressActivity.showContent();
                            } else {
                                //加载错误动画
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDataBumen(etype, departName, companyType, end_date, user_id);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            //加载错误动画
                            progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDataBumen(etype, departName, companyType, end_date, user_id);
                                }
                            });
                        }
                    }


                });


    }

}
