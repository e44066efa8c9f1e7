/*
 * Shows the address book as departments grouped under pinyin initials, loaded from a web service
 * with a fallback to the HTTP cache. initView inflates and binds the layout and sets isPrepared.
 * initData then calls lazyLoad, which runs execute on a worker thread unless the views are not
 * ready, isVisible is false or a list was already shown. execute fetches from the network when a
 * connection is active and arms a two-second timer that reads the cache if no list has been drawn
 * yet, or reads the cache directly when offline. Both paths post the JSON body to handler, which
 * parses a "200" reply and calls setUI on the handler's thread; pull-to-refresh reruns execute,
 * and the search box hands its keyword to another screen.
 */
package com.privaria.erp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.DepartUserListActivity;
import com.privaria.erp.activity.adresslist.NewUserDetailInfoActivity;
import com.privaria.erp.activity.chat.Chat_addressListActivity;
import com.privaria.erp.activity.chat.GroupListActivity;
import com.privaria.erp.adapter.newaddress.HotelEntityAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.base.ERPApplication;
import com.privaria.erp.bean.addressList.NewAddressListBean;
import com.privaria.erp.emojiutils.LogUtils;
import com.privaria.erp.utils.CharacterParser;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.Store;
import com.privaria.erp.view.addressList2.pinyin.PinyinComparatorAddress;
import com.privaria.erp.view.addressList2.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 通讯录模块
 */
public class NewFr_addressList extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right1)
    ImageView btnRight1;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.ultimate_recycler_view)
    RecyclerView ultimateRecyclerView;
    @BindView(R.id.contact_dialog)
    TextView contactDialog;
    @BindView(R.id.contact_sidebar)
    SideBar contactSidebar;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.team)
    RelativeLayout teamLayout;
    private String userdepartname = "";



    /**
     * 是否有初始化完成和显方法
     **/
    private boolean isPrepared;
    /**
     * Set by setUI after a list is drawn; lazyLoad checks it so it does not fetch again, while
     * pull-to-refresh calls execute directly and ignores it.
     */
    private boolean mHasLoadedOnce;

    private CharacterParser characterParser;

    private PinyinComparatorAddress pinyinComparatorAddress;

    private String keyword = "";
    private String userdepartid = "";

    /**
     * Base request built by execute; getNetworkData and getCacheData each replace it with a copy
     * carrying their own cache directive, and they may run on different threads.
     */
    private Request request;

    /**
     * Written true by setUI on the handler's thread and read by the timer thread in execute; it is
     * never set back to false, so once a list has been drawn, later refreshes never take the cache
     * fallback.
     */
    private Boolean loadNetwork = false; //true ：请求网络数据返回， false：请求网络数据还没返回


    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fr_addresslist3, null);
        unbinder=ButterKnife.bind(this, view);
        // Points OkHttpUtils at a response directory under the activity's cache dir; this runs
        // before initData starts any request.
        OkHttpUtils.getInstance()
                .cache(getActivity().getCacheDir()+"/CtrlERP/response");

        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("通讯录");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("创建群组");

        // Set only after binding, because lazyLoad's background work ends in setUI, which touches
        // the bound views.
        isPrepared = true;
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every handler branch cancels this loading layout, whether or not a list was drawn.
        showLoadLayout();
        userdepartid = "";
        characterParser = CharacterParser.getInstance();
        pinyinComparatorAddress = new PinyinComparatorAddress();
        lazyLoad();


        contactSidebar.setTextView(contactDialog);
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard first. A blank or whitespace-only query only shows a toast;
                // any other trimmed keyword opens DepartUserListActivity with an empty department
                // id and name, so the search goes by keyword alone. Returning true consumes the
                // search action; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) searchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);


                    keyword = searchContent.getText().toString().trim();
                    if (keyword.length() == 0) {
                        showToast("查询内容不能为空");
                    } else {
                        startActivity (new Intent(ct, DepartUserListActivity.class).putExtra("departid","").putExtra("departname","").putExtra("keyword",keyword
                        ));
                    }
                    return true;
                }
                return false;
            }

        });

        initSmartRefreshLayout();
        btnRight.setOnClickListener(this);
        teamLayout.setOnClickListener(this);

    }

    /**
     * 初始化下拉刷新
     */
    private void initSmartRefreshLayout() {
        // These header texts are static fields of ClassicsHeader, so the assignments change the
        // labels for every ClassicsHeader built afterwards, not just this one.
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "立即释放刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        String language = Store.getLanguageLocal(getContext());
        LogUtils.e("language = "+language);
        // Only the stored language "zh" gets a prefix label before the last-update time; any other
        // value, including null, shows just the M-d HH:mm time.
        if (TextUtils.equals(language, "zh")) {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";
        } else {
            ClassicsHeader.REFRESH_HEADER_LASTTIME = "M-d HH:mm";
        }
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        // Each pull reruns execute on a fresh thread; finishRefresh(2000) closes the spinner after
        // two seconds whether or not the request has returned.
        smartRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            smartRefreshLayout.finishRefresh(2000);
        });
        smartRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void lazyLoad() {
        // Skips when the views are not bound yet, when isVisible is false, or when a list has
        // already been drawn.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // execute makes synchronous OkHttp calls, so it must stay off the main thread; its
        // exceptions are printed and dropped.
        new Thread(new Runnable() {
         @Override
         public void run() {
             try {
                 execute();
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
         }).start();

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    public void execute() throws Exception {
         request = new Request.Builder()
                 .url("https://erpapp.example/EmpApp.asmx/AddressList")
                 .build();
        // Example: if the network reply is drawn after 0.5 s, loadNetwork is already true and the
        // timer skips the cache at 2 s. If it takes 3 s, the timer draws the cached list at 2 s
        // and the network list replaces it at 3 s. A network reply that is not "200" leaves
        // loadNetwork false, so the cache is still read at 2 s.
        if (isNetworkReachable(getActivity())) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {   // 2秒后，请求网络数据还没返回，读缓存数据。反之不读
                @Override
                public void run() {
                    if (!loadNetwork) {   //还没返回来，读缓存
                        getCacheData();
                    }
                    // Ends the Timer's thread after its single run.
                    timer.cancel();
                }
            },2000);
            //有网络，请求网络数据
            getNetworkData();
        } else {
            //没有网络，读缓存数据
            getCacheData();
        }

    }

    /**
     * Bound to the Looper of the thread that constructs the fragment, so setUI and its view
     * updates run there. what 0 carries a network body and 1 a cached body, and both are handled
     * the same way: a body that is not JSON with code "200" draws nothing, and the loading layout
     * is cancelled in every case.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        if("200".equals(json.getString("code"))){
                            //解析数据
                            NewAddressListBean peopleBean = QLParser.parse((String) msg.obj,NewAddressListBean.class);
                            //刷新ui
                            setUI(peopleBean);
                        }
                    } catch (Exception e) {
                        cancleLoadingLayout();
                        e.printStackTrace();
                    }finally {
                        cancleLoadingLayout();
                    }
                    break;
                case 1:
                    try {
                        JSONObject json = new JSONObject((String)msg.obj);
                        if("200".equals(json.getString("code"))){
                            //解析数据
                            NewAddressListBean peopleBean = QLParser.parse((String) msg.obj,NewAddressListBean.class);
                            //刷新ui
                            setUI(peopleBean);
                        }
                    } catch (Exception e) {
                        cancleLoadingLayout();
                        e.printStackTrace();
                    }finally {
                        cancleLoadingLayout();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 获取网络数据
     */
    private void getNetworkData() {
        // FORCE_NETWORK makes OkHttp ignore any cached copy for this read. If the call throws,
        // nothing is posted and the timer in execute reads the cache after two seconds.
        request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        try {
            Response response = OkHttpUtils.getInstance()
                    .getOkHttpClient()
                    .newCall(request)
                    .execute();
            // Reads the whole body whatever the HTTP status; the handler decides by the JSON code
            // inside it.
            String network = response.body().string();
            com.apkfuns.logutils.LogUtils.d("result-5.1所有部门资料 -- network = "+network);
            //发送消息
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = network;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存数据
     */
    private void getCacheData() {
        try {
            // FORCE_CACHE answers only from the cache; when nothing usable is stored, OkHttp
            // returns a 504 reply with an empty body, which fails JSON parsing in the handler and
            // only cancels the loading layout.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response response = OkHttpUtils.getInstance()
                    .getOkHttpClient()
                    .newCall(request)
                    .execute();
            String cache = response.body().string();
            com.apkfuns.logutils.LogUtils.d("result-5.1所有部门资料 -- cache = "+cache);
            //发送消息
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = cache;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新ui
     */
    private void setUI(NewAddressListBean peopleBean) {

        // 实例化集合类
        List<NewAddressListBean.ResultBean> mAllLists = new ArrayList<>();
        //遍历 获取首字母 充当分组  得到全部的数据 集合
        if (peopleBean.getResult() != null && peopleBean.getResult().size() > 0) {
            for (int i = 0; i < peopleBean.getResult().size(); i++) {
                NewAddressListBean.ResultBean dataInfo = new NewAddressListBean.ResultBean();
                dataInfo.setDepartid(peopleBean.getResult().get(i).getDepartid());
                dataInfo.setDepartName(peopleBean.getResult().get(i).getDepartName());
                //做了简单的排除 不是A-Z的都排除到#里面
                String pinyin = characterParser.getSelling(peopleBean.getResult().get(i).getDepartName()).
                        substring(0, 1).toUpperCase();
                //正则表达式，判断首字母是否是英文字母
                if (pinyin.matches("[A-Z]")) {
                    dataInfo.setSortLetters(pinyin.toUpperCase());
                } else {
                    dataInfo.setSortLetters("#");
                }
                dataInfo.setContactList(peopleBean.getResult().get(i).getContactList());
                mAllLists.add(dataInfo);
            }
            //根据a-z进行排序源数据
            Collections.sort(mAllLists, pinyinComparatorAddress);

        }

        // A new adapter and layout manager are installed on every call, so a refresh replaces the
        // whole list rather than merging into it.
        final HotelEntityAdapter adapter = new HotelEntityAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ultimateRecyclerView.setLayoutManager(layoutManager);
        ultimateRecyclerView.setAdapter(adapter);
        adapter.setData(mAllLists);
        adapter.setOnItemClick(new HotelEntityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                // groupPosition indexes mAllLists and childPosition indexes that department's
                // contact list; the staff id and icon go to the detail screen.
                Intent astaffInfo = new Intent(getActivity(), NewUserDetailInfoActivity.class);
                astaffInfo.putExtra("staff_id", mAllLists.get(groupPosition).getContactList().get(childPosition).getStaff_id());
                astaffInfo.putExtra("staff_icon", mAllLists.get(groupPosition).getContactList().get(childPosition).getStaff_icon());
                startActivity(astaffInfo);
            }
        });
        // 右侧选择首字母
        contactSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means the adapter has
                // no section for it, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    ultimateRecyclerView.scrollToPosition(position);
                }
            }
        });
        // Both flags are set here, not when the request returns, so a failed or non-"200" reply
        // leaves lazyLoad free to try again and the timer free to read the cache.
        mHasLoadedOnce = true;
        loadNetwork = true;
        contactSidebar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_right:
                // The header button opens the contact picker in group-creation mode with an empty
                // group id and type 1; the team row opens the group list.
                Intent intent = new Intent(ERPApplication.context, Chat_addressListActivity.class);
                intent.putExtra("createGroup",true);
                intent.putExtra("GroupId","");
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.team:
                com.apkfuns.logutils.LogUtils.d("群组");
                startActivity(new Intent(ERPApplication.context, GroupListActivity.class));
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**描述：网络连通检测
     */
    public static Boolean isNetworkReachable(Context paramContext){
        ConnectivityManager cm = (ConnectivityManager) paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo currentNetworkInfo=cm.getActiveNetworkInfo();
        if (currentNetworkInfo==null){
            return false;
        }
        return currentNetworkInfo.isAvailable();
    }
}
