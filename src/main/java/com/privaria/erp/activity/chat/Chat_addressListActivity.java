/*
 * Lets the user pick colleagues department by department, either for a new group chat (type 1) or
 * for adding to an existing group (type 3); type 2 hides the row checkboxes. On each resume a
 * background thread fetches the department list, falling back to the OkHttp cache, and hands the
 * JSON to a main-thread handler, which sorts the departments by pinyin initial into a
 * sticky-header list. Tapping a row or searching opens ChatDepartUserListActivity, and
 * onActivityResult merges the ids it returns into the static selectedList_child. The row
 * checkboxes also edit that list, and the confirm button submits it. checkid, mCBFlag and
 * DefaultFlag are all indexed by row position in resultBeanList.
 */
package com.privaria.erp.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.addresslist.AutoCompleteAdapter3;
import com.privaria.erp.adapter.chat.BaseAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.chat.ChatDepartBean;
import com.privaria.erp.bean.chat.ChatcompareBean;
import com.privaria.erp.server.utils.NToast;
import com.privaria.erp.server.widget.LoadDialog;
import com.privaria.erp.utils.BufferStore;
import com.privaria.erp.utils.CharacterParser;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.view.addressList2.adapter.expandListViewAdapter.StickyListHeadersAdapter;
import com.privaria.erp.view.addressList2.adapter.expandListViewAdapter.StickyListHeadersListView;
import com.privaria.erp.view.addressList2.pinyin.PinyinComparatorChatDepart;
import com.privaria.erp.view.addressList2.widget.SideBar;
import com.privaria.erp.view.addressList2.widget.SwipeItemLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * The three listener interfaces are implemented with empty bodies; row taps are handled by the
 * anonymous listener that setUI attaches to the list.
 */
public class Chat_addressListActivity extends BaseActivity implements StickyListHeadersListView.OnHeaderClickListener,
        AdapterView.OnItemClickListener, StickyListHeadersListView.OnLoadingMoreLinstener {


    @BindView(R.id.bar_title)
    TextView title;
    /**
     * Looked up with findViewById rather than bound by ButterKnife; the adapter and processClick
     * rewrite its label to show how many users are picked.
     */
    public TextView btnRight;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.contact_member)
    StickyListHeadersListView mRecyclerView;
    @BindView(R.id.contact_sidebar)
    SideBar mSideBar;
    @BindView(R.id.contact_dialog)
    TextView mUserDialog;
    @BindView(R.id.progress)
    ProgressActivity progress;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * targetId holds the last comma-separated picked ids returned by ChatDepartUserListActivity;
     * the local StringBuffers named targetId in the click handlers shadow it.
     */
    private String targetId = "", type;
    private String targetName;//选中的名字姓名
    /**
     * Sorted department rows, rebuilt on every successful load; list view positions index into it,
     * and so do checkid and the adapter's two flag maps.
     */
    private List<ChatDepartBean.ResultBean> resultBeanList;
    private CharacterParser characterParser;
    private PinyinComparatorChatDepart pinyinComparator;
    /**
     * Static and reset in initView; every tap on an unpreset row checkbox toggles that row's bean
     * in or out of it.
     */
    private static List<ChatDepartBean.ResultBean> mSelectedFriend;
    private ChatContactAdapter2 mAdapter;
    private String keyword = "";
    int x = 0;
    /**
     * Search texts entered while this activity lives; each search writes the whole list back to
     * the history file.
     */
    private List<String> saveList = new ArrayList<>();
    private List<String> getList = new ArrayList<>();
    /**
     * Search history file, read once by initAutoComplete and written by saveSearch.
     */
    private BufferStore<String> bufferStore = new BufferStore<>("User_SearchCache.txt");
    private BufferStore<String> bufferStore1 = new BufferStore<>("MyDepartmentCustomer.txt");
    public boolean isStartPrivateChat;//判断是否选择 发起聊天跳转界面 true-是
    List<ChatDepartBean.ResultBean> data_list = new ArrayList<>();
    private AutoCompleteAdapter3 adapter;
    private List<ChatDepartBean.ResultBean> sourceDataList = new ArrayList<>();
    private ChatDepartBean chatDepartBean;
    private ChatcompareBean chatcompareBean;
    /**
     * Static, so it survives across loads and instances; each successful load appends one false
     * per department.
     */
    private static ArrayList<Boolean> dianjizhuangtai = new ArrayList<Boolean>();//判断当前条目的点击状态
    /**
     * Static list handed to the adapter once; seperateLists clears and refills this same instance,
     * so the adapter sees new rows without being rebuilt.
     */
    private static List<ChatDepartBean.ResultBean> mAllLists = new ArrayList<>();
    boolean isCheck1 = false;
    private String groupId = "";
    private String groupName = "";
    private String remarkid = "";
    /**
     * Per-row comma-separated ids picked inside that department; the handler seeds one empty
     * string per department, and row taps insert the row's current picks to pass as the targetId
     * extra.
     */
    public ArrayList<String> checkid = new ArrayList<>();
    private Request request;
    /**
     * Mode from the type extra, default 1: type 1 hands picks to CreateGroupActivity, type 3 posts
     * them to JoinRongGroup for the existing group, and type 2 hides the row checkboxes.
     */
    private static int mPermission = 1;
    /**
     * Static master list of picked user ids, kept duplicate-free by a contains check before every
     * add; it outlives one screen until onDestroy clears it.
     */
    private static List<String> selectedList_child = new ArrayList<>();
    private String searchid = "";
    private String unsearchid = "";
    /**
     * Becomes true only on a network response with code 200; the 5 second timer in execute reads
     * it to decide on the cache fallback, and nothing sets it back to false.
     */
    private Boolean loadNetwork = false;
    /**
     * Number of users picked inside the department just visited, taken from the targetcount extra.
     */
    private int targetcount=0;
    /**
     * Existing group members grouped by department: each entry's tree_id is a depart id and its
     * tree_area holds that department's member ids; filled only for type 3 with a group id.
     */
    private ArrayList<ChatcompareBean.ResultBean> mGroupMember;
    /**
     * Row last tapped, so onActivityResult knows which department a non-search result belongs to.
     */
    private int itemposition;


    /**
     * Created on the main thread with the no-argument constructor, so messages from the loader
     * threads are handled on the UI thread, where setUI may touch views; what 0 is a network
     * response and what 1 a cached one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://网络
                    try {
                        JSONObject jsonObject0 = new JSONObject((String) msg.obj);
                        LogUtils.d("result-" +"5.1所有 -- cache = " + jsonObject0);
                        // Only code "200" builds the list; any other code, or a body that is not
                        // JSON, leaves the screen unchanged, while the finally block still hides
                        // the loading view.
                        if ("200".equals(jsonObject0.getString("code"))){
                            mHasLoadedOnce = true;
                            loadNetwork = true;
                            chatDepartBean = QLParser.parse((String) msg.obj, ChatDepartBean.class);
                            if (chatDepartBean !=null){
                                // A new list for each load, because seperateLists appends into
                                // resultBeanList and reusing the old one would repeat every
                                // department.
                                resultBeanList =new ArrayList<>();
                                // Adds one click flag and one empty checkid entry per department,
                                // so checkid.get(position) has an entry for every row before any
                                // tap.
                                for (int i =0;i<chatDepartBean.result.size();i++){
                                    dianjizhuangtai.add(i, false);
                                    checkid.add("");
                                }
                            }
                            setUI();
                            LogUtils.d("result--loadNet = " + String.valueOf(loadNetwork));
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // cancleLoading runs whether parsing succeeds or throws, so the loading
                        // view shown in initData is always closed once a message arrives.
                        cancleLoading();
                    }
                    break;
                case 1://缓存
                    try {
                        // A FORCE_CACHE request with nothing cached gets OkHttp's 504 reply, whose
                        // body is not this JSON; the JSONObject constructor then throws, and only
                        // the loading view is closed.
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        if ("200".equals(jsonObject.getString("code"))) {
                            chatDepartBean = QLParser.parse((String) msg.obj, ChatDepartBean.class);
                            if (chatDepartBean!=null){
                                resultBeanList =new ArrayList<>();
                                for (int i =0;i<chatDepartBean.result.size();i++){
                                    dianjizhuangtai.add(i, false);
                                    checkid.add("");
                                }
                            }
                            setUI();
                            LogUtils.d("result--loadNet = " + String.valueOf(loadNetwork));
                            }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        cancleLoading();
                    }
            }
        }
    };


    @Override
    protected void initView() {
        // ButterKnife.bind has to come after setContentView, because it looks the annotated views
        // up in the inflated layout.
        setContentView(R.layout.activity_chat_address_list);
        ButterKnife.bind(this);
        btnRight = (TextView) findViewById(R.id.btn_right);
        // Gives OkHttpUtils a response-cache directory under the app's cache dir; getCacheData's
        // FORCE_CACHE request can only answer from a cache the client holds.
        OkHttpUtils.getInstance().cache(getCacheDir() + "/CtrlERP/response");
        btnLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("选择联系人");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("确定");
        isPrepared = true;
        // groupId and groupName are later posted by JoinRongGroup; remarkid is only logged.
        groupId = getIntent().getStringExtra("GroupId");
        groupName = getIntent().getStringExtra("GroupName");
        remarkid = getIntent().getStringExtra("remarkid");
        LogUtils.d("selectedfaulse===" + groupId + "  " + groupName + "  " + remarkid);
        mSelectedFriend = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorChatDepart();
        mSideBar.setTextView(mUserDialog);
        // The mode is read here, and the member extra is read below only for type 3 with a
        // non-empty group id.
        mPermission = getIntent().getIntExtra("type", 1);
        if (mPermission==3&&!groupId.equals("")){
            // The member extra is cast to ChatcompareBean, and its result list becomes
            // mGroupMember, which init, the click handlers and onActivityResult consult in type 3.
            chatcompareBean = (ChatcompareBean) getIntent().getSerializableExtra("member");
            LogUtils.d("获取群组成员 = " + String.valueOf(chatcompareBean.result.get(0)));
            mGroupMember = (ArrayList<ChatcompareBean.ResultBean>) chatcompareBean.result;
        }
    }

    @Override
    protected void initData() {
        // Matched by cancleLoading in the handler, which runs only after a network or cache load
        // delivers a message.
        showLoading();
        // Search history is loaded into the dropdown before the listeners are attached.
        initAutoComplete();
        btnSearch.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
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
                // Only the keyboard search action is consumed; any other action returns false and
                // falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Chat_addressListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏键盘事件
                    // The text is trimmed before the empty check, so a query of only spaces is
                    // refused with a toast.
                    keyword = searchContent.getText().toString().trim();
                    StringBuffer defaultCheckid = new StringBuffer();
                    if (keyword.length() == 0) {
                        showToast("查询内容不能为空");
                    } else {
                        StringBuffer targetId = new StringBuffer();
                        // An empty departid and departname mark this as a keyword search;
                        // onActivityResult treats an empty departid in the returned data as a
                        // search result.
                        Intent intent = new Intent(ct, ChatDepartUserListActivity.class);
                        intent.putExtra("departid", "")
                                .putExtra("departname", "");
                        intent.putExtra("keyword", keyword)
                                .putExtra("type", mPermission);
                        // Both state flags are false for a search, since no single department row
                        // is involved.
                        intent.putExtra("zhuangtai",false);
                        intent.putExtra("defaultzhuangtai",false);
                        // Every current pick is passed, each followed by a comma; for example,
                        // picks u1 and u2 give "u1,u2,".
                        for (int i=0;i<selectedList_child.size();i++){
                            targetId.append(selectedList_child.get(i));
                            targetId.append(",");
                            LogUtils.d("checkid===="+selectedList_child.get(i));
                        }
                        intent.putExtra("targetId",targetId.toString());
                        LogUtils.d("checkid00===="+targetId.toString());
                        // In type 3 the defaults are every existing member of every department,
                        // joined the same way; other types send an empty string.
                        if (mPermission==3){
                            for (int n=0;n<mGroupMember.size();n++){
                                for (int m=0;m<mGroupMember.get(n).tree_area.size();m++){
                                    defaultCheckid.append(mGroupMember.get(n).tree_area.get(m).tree_id);
                                    defaultCheckid.append(",");
                                }
                            }
                        }else{
                            defaultCheckid.append("");
                        }
                        LogUtils.d("result --"+"StringBuffer = " +defaultCheckid.toString());
                        intent.putExtra("defaultcheckid",defaultCheckid.toString());
                        LogUtils.e("dddd=" + keyword);
                        // Request code 1; onActivityResult checks neither it nor the result code,
                        // only whether data is non-null.
                        startActivityForResult(intent, 1);
                    }
                    // History is saved on every search action, including a refused empty one, and
                    // it stores the untrimmed text.
                    saveSearch();

                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        // The load is repeated on every resume, so returning from a child screen refetches the
        // department list.
        super.onResume();
        // A new thread is needed because getNetworkData and getCacheData make blocking OkHttp
        // calls, which Android does not allow on the main thread.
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

    /**
     * With a network, the blocking network call finishes first and a one-shot Timer then waits 5
     * seconds; if no network load has succeeded by then, the cache is read as well. Without a
     * network the cache is read at once. A failed network call sends no message, so in that case
     * the cache result is the only one shown.
     */
    public void execute() throws Exception {
        request = new Request.Builder()
                .url("https://erp.example/RongApp.asmx/GetAllTokenDepartment")
                .build();
        if (isNetworkReachable(this)) {
            getNetworkData();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, where the blocking cache call is allowed;
                    // the flag is set by the handler on the main thread.
                    if (!loadNetwork) {
                        getCacheData();
                    }
                }
            }, 5000);
        } else {
            getCacheData();
        }
    }

    private void getNetworkData() {
        // newBuilder keeps the URL and only swaps the cache control; FORCE_NETWORK makes OkHttp
        // ignore any cached copy for this read.
        request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();
        try {
            // execute blocks this worker thread; the body string goes to the main thread through
            // the handler instead of being parsed here.
            String response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string();
            LogUtils.d("聊天所有部门资料 -- network = " + response);
            Message message = Message.obtain();
            message.what = 0;
            message.obj = response;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 缓存策略
    private void getCacheData() {
        try {
            // FORCE_CACHE answers only from the local cache and never goes to the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            String response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string();
            LogUtils.d("result-" +"5.1所有部门资料 -- cache = " + response);
            Message message = Message.obtain();
            // what 1 routes to the cache branch, which, unlike the network branch, leaves
            // loadNetwork unchanged.
            message.what = 1;
            message.obj = response;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置页面
     */
    private void setUI() {
        // Touching a side bar letter closes any open swipe items and jumps to the first row whose
        // sort letter matches; for example, touching "C" passes 'C' (67) to getPositionForSection,
        // and a result of -1 leaves the list where it is.
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                }
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRecyclerView.setSelection(position);
                }
            }
        });
        seperateLists(chatDepartBean);
        // The adapter and its check flags are built only on the first load; later loads refresh
        // the same mAllLists instance, so mCBFlag and DefaultFlag keep their earlier values.
        if (mAdapter == null) {
            mAdapter = new ChatContactAdapter2(this, mAllLists, mPermission);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                LogUtils.d("result --"+"点击position = " + position);
                StringBuffer targetId = new StringBuffer();
                // Positions match resultBeanList because the adapter shows mAllLists, which holds
                // the same rows in the same order. Only this department's ids that are already
                // picked are kept: user_id "u1,u2,u3" with u2 picked gives "u2,".
                String[] arrs = resultBeanList.get(position).getUser_id().split(",");
                for (int i = 0; i < arrs.length; i++) {
                    if (selectedList_child.contains(arrs[i])) {
                        targetId.append(arrs[i]);
                        targetId.append(",");
                    }
                }
                // add with an index inserts at this position, so checkid.get(position) below
                // returns the string just built and sends it as the targetId extra.
                checkid.add(position, targetId.toString());
                StringBuffer defaultCheckid = new StringBuffer();
                Intent intent = new Intent(ct, ChatDepartUserListActivity.class);
                intent.putExtra("departid", resultBeanList.get(position).getDepart_id())
                        .putExtra("departname", resultBeanList.get(position).getDepart_name());
                // zhuangtai passes whether the row is checked, and defaultzhuangtai whether all
                // its users are already in the group.
                intent.putExtra("zhuangtai", mAdapter.mCBFlag.get(position));
                intent.putExtra("defaultzhuangtai", mAdapter.DefaultFlag.get(position));
                intent.putExtra("targetId",Chat_addressListActivity.this.checkid.get(position));
                itemposition=position;
                LogUtils.d("zhuangtai = " + String.valueOf(mAdapter.mCBFlag.get(position))+ "targetId==" + Chat_addressListActivity.this.checkid.get(position));
                intent.putExtra("keyword", "");
                intent.putExtra("type", mPermission);
                // In type 3 only the members listed under this department's depart id are sent as
                // defaults; in other modes defaultcheckid stays empty.
                if (mPermission==3) {
                    for (int i=0;i<mGroupMember.size();i++){
                        if (resultBeanList.get(position).getDepart_id().equals(mGroupMember.get(i).tree_id)) {
                            for (int n=0;n<mGroupMember.get(i).tree_area.size();n++){
                                defaultCheckid.append(mGroupMember.get(i).tree_area.get(n).tree_id);
                                defaultCheckid.append(",");
                            }
                        }
                 }
                }else {
                    defaultCheckid.equals("");
                }
                LogUtils.d("result --"+"StringBuffer = " +defaultCheckid.toString());
                intent.putExtra("defaultcheckid",defaultCheckid.toString());
                // The result comes back to onActivityResult, which uses itemposition to find this
                // row again.
                startActivityForResult(intent, 1);
            }
        });
    }


    /**
     * 按拼音首字母整理部门列表
     *
     * @param chatDepartBean
     */
    private void seperateLists(ChatDepartBean chatDepartBean) {
        // The shared list is cleared first, and rows are appended to resultBeanList, which the
        // handler has just replaced, so each call starts from no rows.
        mAllLists.clear();
        if (chatDepartBean.result != null && chatDepartBean.result.size() > 0) {
            LogUtils.d("result--itemList = " + chatDepartBean.result.size());
            for (int j = 0; j < chatDepartBean.result.size(); j++) {
                // Each row is a new bean that copies the id, name, user count and comma-separated
                // user ids, so setting sort letters leaves the parsed response untouched.
                ChatDepartBean.ResultBean listItem = new ChatDepartBean.ResultBean(chatDepartBean.result.get(j).getDepart_name());
                listItem.setDepart_id(chatDepartBean.result.get(j).getDepart_id());
                listItem.setDepart_name(chatDepartBean.result.get(j).getDepart_name());
                listItem.setUser_count(chatDepartBean.result.get(j).getUser_count());
                listItem.setUser_id(chatDepartBean.result.get(j).getUser_id());
                String pinyin = characterParser.getSelling(chatDepartBean.result.get(j).getDepart_name());
                LogUtils.d("pinyin=" + pinyin);
                // Only the first pinyin letter is kept: a name whose pinyin is "caiwubu" sorts
                // under "C", and one starting with a digit or another non-letter goes under "#".
                // An empty pinyin makes substring throw, which ends setUI in the handler's catch.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    listItem.setSortLetters(sortString.toUpperCase());
                } else {
                    listItem.setSortLetters("#");
                }
                resultBeanList.add(listItem);

            }
            // This sort fixes row order, so sticky headers, side bar jumps and all position-keyed
            // state follow it.
            Collections.sort(resultBeanList, pinyinComparator);
            mAllLists.addAll(resultBeanList);
            LogUtils.d("pinyin=" + resultBeanList.size() + ";=" + mAllLists.size());
        }
    }

    @Override
    protected void processClick(View v) {
        // Views registered in initData route their clicks here.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right://确定按钮
                // Type 1 passes the picks to CreateGroupActivity and closes this screen, type 3
                // posts them to the existing group, and any other type does nothing on confirm.
                if (mPermission == 1) {
                    if (selectedList_child.size() == 0) {
                        NToast.shortToast(this, "请至少选择一位好友");
                    } else {
                        String ids = "";
                        for (int i = 0; i < selectedList_child.size(); i++) {
                            ids += selectedList_child.get(i) + ",";
                        }

                        // Drops the trailing comma: picks u1 and u2 build "u1,u2," and become
                        // "u1,u2". The size check above ensures the string is not empty here.
                        ids = ids.substring(0, ids.length() - 1);
                        LogUtils.d("删除Ids = " + ids);
                        Intent intent = new Intent(ct, CreateGroupActivity.class);
                        intent.putExtra("userid", ids);
                        startActivity(intent);
                        finish();
                    }
                } else if (mPermission == 3) {
                    JoinRongGroup();
                }
                break;
            // Repeats the keyboard search action in initData step for step, building the same
            // extras.
            case R.id.btn_search:
                keyword = searchContent.getText().toString().trim();
                StringBuffer defaultCheckid = new StringBuffer();
                if (keyword.length() == 0) {
                    showToast("查询内容不能为空");
                } else {
                    StringBuffer targetId = new StringBuffer();
                    Intent intent = new Intent(ct, ChatDepartUserListActivity.class);
                    intent.putExtra("departid", "")
                            .putExtra("departname", "");
                    intent.putExtra("keyword", keyword)
                            .putExtra("type", mPermission);
                    intent.putExtra("zhuangtai",false);
                    intent.putExtra("defaultzhuangtai",false);
                    for (int i=0;i<selectedList_child.size();i++){
                        targetId.append(selectedList_child.get(i));
                        targetId.append(",");
                        LogUtils.d("checkid===="+selectedList_child.get(i));
                    }
                    intent.putExtra("targetId",targetId.toString());
                    LogUtils.d("checkid00===="+targetId.toString());
                    if (mPermission==3){
                        for (int n=0;n<mGroupMember.size();n++){
                            for (int m=0;m<mGroupMember.get(n).tree_area.size();m++){
                                defaultCheckid.append(mGroupMember.get(n).tree_area.get(m).tree_id);
                                defaultCheckid.append(",");
                            }
                        }
                    }else{
                        defaultCheckid.append("");
                    }
                    LogUtils.d("result --"+"StringBuffer = " +defaultCheckid.toString());
                    intent.putExtra("defaultcheckid",defaultCheckid.toString());
                    LogUtils.e("dddd=" +keyword);
                    startActivityForResult(intent, 1);

                }


                // Runs on every tap of the search button, including when the empty-query toast was
                // shown.
                saveSearch();
        }

    }


    /**
     * 页面销毁的时候清空  集合
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // selectedList_child is static, so without this clear the picks would carry over to the
        // next time this screen opens.
        selectedList_child.clear();
    }

    /**
     * 保存搜索记录
     */
    private void saveSearch() {
        // Saves the untrimmed text, and each call passes the whole session list with a limit of
        // 10, the same number given to the dropdown adapter.
        String info = searchContent.getText().toString();
        saveList.add(info);
        bufferStore.write(saveList, 10);
    }

    private void initAutoComplete() {
        // The file is read only when get() is non-null; with no history the dropdown adapter is
        // never set.
        getList = bufferStore.get() == null ? null : bufferStore.read();
        if (getList == null || getList.equals("")) {
            return;
        }
        adapter = new AutoCompleteAdapter3(this, getList, 10);
        searchContent.setAdapter(adapter);
        // A threshold of 1 shows history suggestions from the first typed character.
        searchContent.setThreshold(1);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void OnLoadingMore() {

    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

    }

    /**
     * Inner class that reads and writes the activity's groupId, mGroupMember, selectedList_child,
     * checkid, btnRight and isStartPrivateChat. Rows come from adapterList; mCBFlag marks rows
     * shown as checked, and DefaultFlag marks rows whose users are all already in the group. Both
     * maps are keyed by position.
     */
    class ChatContactAdapter2 extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer, Filterable {

        private Context context;
        public List<ChatDepartBean.ResultBean> adapterList;
        public Map<Integer, Boolean> mCBFlag;
        public Map<Integer, Boolean> DefaultFlag;
        private List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();
        private ChatDepartBean chatDepartBean = new ChatDepartBean();
        private ArrayList<CheckBox> checkBoxList = new ArrayList<>();
        /**
         * The adapter's own copy of the mode, which shadows the activity's static field inside
         * this class.
         */
        public int mPermission;

        /**
         * The list is kept by reference, so refilling mAllLists changes this adapter's rows; init
         * then fills one entry per row in each map.
         */
        public ChatContactAdapter2(Context context, List<ChatDepartBean.ResultBean> list, int permission) {
            this.context = context;
            this.adapterList = list;
            mCBFlag = new HashMap<Integer, Boolean>();
            DefaultFlag = new HashMap<Integer, Boolean>();
            mPermission = permission;
            init();
        }


        /**
         * In type 3 with a group id, a row is preset when some group entry with the same depart id
         * lists exactly user_count members, for example user_count "4" and four tree_area ids;
         * preset rows get true in both maps. In other types every row starts unchecked and not
         * preset. In type 3 with an empty group id, both maps stay empty.
         */
        void init() {
          if (mPermission==3){
              if (!groupId.equals("")) {
                  LogUtils.d("ppppppppp=="+groupId);
                  
                  for (int i = 0; i < adapterList.size(); i++) {
                     int num=0;
                      for(int j=0;j<mGroupMember.size();j++){
                          LogUtils.d("ppppppppp1=="+ mGroupMember.get(j));
                          if (adapterList.get(i).getDepart_id().equals(mGroupMember.get(j).tree_id)) {
                              LogUtils.d("ppppppppp2=="+ adapterList.get(i).getDepart_id()+ mGroupMember.get(j).tree_id);
                              LogUtils.d("ppppppppp3=="+adapterList.get(i).getUser_count() + mGroupMember.get(j).tree_area.size());
                              // user_count arrives as a string and is parsed here; text that is
                              // not a number throws NumberFormatException.
                              if (Integer.parseInt(adapterList.get(i).getUser_count()) == mGroupMember.get(j).tree_area.size()) {
                                  LogUtils.d("ppppppppp3=="+adapterList.get(i).getUser_count() + mGroupMember.get(j).tree_area.size());
                                  num++;

                              }
                          }
                      }
                      if (num!=0){
                          LogUtils.d("ppppppppp4=="+ adapterList.get(i).getUser_count() + num);
                          mCBFlag.put(i, true);
                          DefaultFlag.put(i,true);
                      }else {
                          mCBFlag.put(i, false);
                          DefaultFlag.put(i,false);
                      }
                  }
              }
          }else {
              for (int i = 0; i < adapterList.size(); i++) {
                  mCBFlag.put(i, false);
                  DefaultFlag.put(i, false);
              }
          }
                this.notifyDataSetChanged();
        }

        /**
         * Closes each swipe item recorded in mOpenedSil with its animation, then forgets them all.
         */
        public void closeOpenedSwipeItemLayoutWithAnim() {
            for (SwipeItemLayout sil : mOpenedSil) {
                sil.closeWithAnim();
            }
            mOpenedSil.clear();
        }

        /**
         * Swaps in a new row list by reference; the flag maps are not rebuilt, so their positions
         * must still match the new list.
         */
        public void updateListView(List<ChatDepartBean.ResultBean> list) {
            this.adapterList = list;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View view;
            final ChatDepartBean.ResultBean friend = adapterList.get(position);
            // A recycled row brings its ViewHolder, so the listener and background below are
            // reassigned on every bind.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_contact, parent, false);
                holder.tvTitle = (TextView) view.findViewById(R.id.item_contact_title);
                holder.isSelect = (CheckBox) view.findViewById(R.id.edit_check);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
                // Type 2 hides the checkbox, and every other type shows it.
                if (mPermission == 2) {
                    holder.isSelect.setVisibility(View.GONE);
                } else {
                    holder.isSelect.setVisibility(View.VISIBLE);
                }

            if (DefaultFlag!=null){
                // Preset rows keep the default_check image, and tapping them only shows a toast,
                // so their users can be neither picked nor dropped here.
                if (DefaultFlag.get(position)) {
                    holder.isSelect.setBackgroundResource(R.mipmap.default_check);
                    holder.isSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NToast.shortToast(context,"此部门全部成员都已经在群组中");
                        }
                    });
                } else if (!DefaultFlag.get(position)) {
                    holder.isSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The CheckBox has already toggled when onClick runs, so isChecked
                            // gives the new state, which is stored for this row.
                            mCBFlag.put(position, holder.isSelect.isChecked());
                            // With isStartPrivateChat true, the flag is stored but the icons,
                            // checkid and pick list are left untouched.
                            if (isStartPrivateChat == true) {


                            } else {
                                if (mCBFlag != null) {
                                    if (mCBFlag.get(position)) {
                                        LogUtils.d("选中");
                                        holder.isSelect.setBackgroundResource(R.mipmap.duihao);
                                    } else {
                                        LogUtils.d("未选中");
                                        // Unchecking inserts an empty string at this row's index
                                        // in checkid.
                                        checkid.add(position, "");
                                        holder.isSelect.setBackgroundResource(R.mipmap.default_normal_duihao);
                                    }
                                    // SIZE sums user_count over checked, unpreset rows and is only
                                    // logged; the button shows selectedList_child.size() instead.
                                    int SIZE = 0;
                                    // Every row is rescanned on each tap, not only the tapped one,
                                    // so all checked rows push their users into the pick list;
                                    // init sets the map size to the row count.
                                    for (int i = 0; i < mCBFlag.size(); i++) {
                                        // Rows whose user_id string is empty have no users and are
                                        // skipped.
                                        if (!adapterList.get(i).getUser_id().equals("")) {
                                            ArrayList<String> inGroupIds= new ArrayList<String>();
                                            // For type 3, inGroupIds collects this department's users
                                            // already in the group. Those ids are neither added
                                            // nor removed here.
                                            if (mPermission==3) {
                                                for (int n=0;n<mGroupMember.size();n++){
                                                    LogUtils.d("ppppppppp1=="+ mGroupMember.get(n));
                                                    if (adapterList.get(i).getDepart_id().equals(mGroupMember.get(n).tree_id)) {
                                                        LogUtils.d("ppppppppp2=="+ adapterList.get(i).getDepart_id()+ mGroupMember.get(n).tree_id);
                                                        for (int m=0;m<mGroupMember.get(n).tree_area.size();m++){
                                                            inGroupIds.add(mGroupMember.get(n).tree_area.get(m).tree_id);

                                                        }
                                                    }
                                                }
                                            }
                                            String[] arrs = adapterList.get(i).getUser_id().split(",");
                                            // A checked row adds each of its users that is not yet
                                            // picked and not in inGroupIds. The tapped row, if unchecked,
                                            // removes them. Preset rows are left alone.
                                            if (mCBFlag.get(i) && DefaultFlag.get(i) == false) {
                                                SIZE += Integer.valueOf(adapterList.get(i).getUser_count());
                                                LogUtils.d("user_id1=" + adapterList.get(i).getUser_id());
                                                // Splitting an empty string yields one empty
                                                // element, so this check stops an empty id from
                                                // being added.
                                                if (!arrs[0].equals("") ) {
                                                    for (int j = 0; j < arrs.length; j++) {
                                                        if (inGroupIds.size()>0) {
                                                            if (!inGroupIds.contains(arrs[j])){
                                                                LogUtils.d("arr5===" + arrs[j]);
                                                                if (selectedList_child.size() == 0) {
                                                                    selectedList_child.add(arrs[j]);//把子集的userid添加集合中
                                                                } else if (!selectedList_child.contains(arrs[j])) {
                                                                    selectedList_child.add(arrs[j]);//把子集的userid添加集合中
                                                                }

                                                            }
                                                        }else {
                                                            if (selectedList_child.size() == 0) {
                                                                selectedList_child.add(arrs[j]);//把子集的userid添加集合中
                                                            } else if (!selectedList_child.contains(arrs[j])) {
                                                                selectedList_child.add(arrs[j]);//把子集的userid添加集合中
                                                            }
                                                        }

                                                    }
                                                }

                                            } else if (i == position && mCBFlag.get(i) == false && DefaultFlag.get(i) == false) {
                                                LogUtils.d("user_id2=" + adapterList.get(i).getUser_id());
                                                if (!arrs[0].equals("")) {
                                                    for (int j = 0; j < arrs.length; j++) {
                                                        if (inGroupIds.size()>0) {
                                                            if (!inGroupIds.contains(arrs[j])){
                                                                LogUtils.d("arr5===" + arrs[j]);
                                                                if (selectedList_child.size() != 0) {
                                                                    if (selectedList_child.contains(arrs[j])) {
                                                                        // remove with a String argument is remove(Object),
                                                                        // so it deletes the id by value rather than by
                                                                        // index.
                                                                        selectedList_child.remove(arrs[j]);//移除所有的这个userid
                                                                    }
                                                                }
                                                            }
                                                        }else {
                                                            if (selectedList_child.size() != 0) {
                                                                if (selectedList_child.contains(arrs[j])) {
                                                                    selectedList_child.remove(arrs[j]);//移除所有的这个userid
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                                for (int j = 0; j < arrs.length; j++) {
                                                    LogUtils.d("arr===" + arrs[j]);
                                                    if (selectedList_child.size() != 0) {
                                                        if (inGroupIds.size()>0) {
                                                            if (!inGroupIds.contains(arrs[j])){
                                                                LogUtils.d("arr5===" + arrs[j]);
                                                                if (selectedList_child.contains(arrs[j])) {
                                                                    selectedList_child.remove(arrs[j]);//移除所有的这个userid
                                                                }
                                                            }
                                                        }else {
                                                            if (selectedList_child.contains(arrs[j])) {
                                                                selectedList_child.remove(arrs[j]);//移除所有的这个userid
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                            LogUtils.d("SIZE = " + SIZE);
                                        }

                                    }
                                    // The confirm label shows the number of distinct picked users;
                                    // three picks add "(3)" to it.
                                    if (selectedList_child.size() == 0) {
                                        btnRight.setText("确定");
                                    } else {
                                        LogUtils.d("selectedList_child.size()"+selectedList_child.size()+"size="+SIZE);
                                            btnRight.setText("确定(" + selectedList_child.size() + ")");
                                            LogUtils.d("getUser_count = " + adapterList.get(position).getUser_count());
                                    }
                                }

                            }
                            // mSelectedFriend is toggled on every tap of an unpreset row,
                            // separately from the pick list.
                            if (mSelectedFriend.contains(friend)) {
                                int index = mSelectedFriend.indexOf(friend);
                                mSelectedFriend.remove(friend);
                            } else {
                                mSelectedFriend.add(friend);
                            }
                        }
                    });
                    notifyDataSetChanged();
                }
            }

            // Checked state and icon are set from the maps on every bind, so a recycled view never
            // keeps another row's state. Checked and unpreset shows duihao, checked and preset
            // shows default_check, and anything else shows the normal icon.
            holder.isSelect.setChecked(mCBFlag.get(position));
            if (holder.isSelect.isChecked()==true&&DefaultFlag.get(position)==false){
                holder.isSelect.setBackgroundResource(R.mipmap.duihao);
            }else if (holder.isSelect.isChecked()==true&&DefaultFlag.get(position)==true){
                holder.isSelect.setBackgroundResource(R.mipmap.default_check);
            }else  {
                holder.isSelect.setBackgroundResource(R.mipmap.default_normal_duihao);
            }
            holder.tvTitle.setText(adapterList.get(position).getDepart_name());
            // Refreshes the confirm label from the pick list on every bind.
            updateSelectedSizeView(mCBFlag);
            notifyDataSetChanged();
            return view;
        }


        /**
         * The map argument is only tested for null; the label comes from selectedList_child alone.
         */
        public void updateSelectedSizeView(Map<Integer, Boolean> list) {
            if (list == null||DefaultFlag==null) {
                return;
            } else {
                if (selectedList_child.size() == 0) {
                    btnRight.setText("确定");
                } else {
                    LogUtils.d("selectedList_child="+selectedList_child.get(0)+selectedList_child.size()+"size="+0);
                    btnRight.setText("确定(" + selectedList_child.size() + ")");
                }
            }
        }

        @Override
        public Object[] getSections() {
            // No section objects are exposed; the side bar calls getPositionForSection directly
            // with a letter's char code.
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Linear scan that returns the first row whose sort letter's char code equals
            // sectionIndex, for example 67 for rows under "C", or -1 when no row starts with it.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = adapterList.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public int getSectionForPosition(int i) {
            // Returns the char code of the row's first sort letter, for example 35 for "#".
            return adapterList.get(i).getSortLetters().charAt(0);
        }

        @Override
        public View getHeaderView(int position, View view, ViewGroup parent) {
            // The header shows the row's sort letter, reusing a recycled header view when one is
            // passed.
            final HeaderViewHolder holder;
            View v;
            if (view == null) {
                holder = new HeaderViewHolder();
                v = LayoutInflater.from(context).inflate(R.layout.item_sticky_header, parent, false);
                holder.tvLetter = (TextView) v.findViewById(R.id.sticky_header_letter_tv);
                v.setTag(holder);
            } else {
                v = view;
                holder = (HeaderViewHolder) v.getTag();
            }
            String str = adapterList.get(position).getSortLetters();
            holder.tvLetter.setText(str);
            return v;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows with the same first sort letter share a header id ('S' gives 83); a new header
            // appears where adjacent rows change id, so the sort in seperateLists keeps each
            // letter's rows together.
            return adapterList.get(position).getSortLetters().subSequence(0, 1).charAt(0);
        }

        /**
         * 过滤器
         */
        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Keeps rows whose sort letter starts with the constraint, ignoring case, so
                    // "c" keeps the rows under "C"; matches go into a new list, and adapterList is
                    // left as it is.
                    FilterResults filterResults = new FilterResults();
                    List<ChatDepartBean.ResultBean> FilteredArrList = new ArrayList<>();
                    String prefix = constraint.toString().toLowerCase();
                    int count = adapterList.size();
                    for (int i = 0; i < count; i++) {
                        String filterableString = adapterList.get(i).getSortLetters();
                        if (filterableString.toLowerCase().startsWith(prefix)) {
                            FilteredArrList.add(adapterList.get(i));
                        }
                    }
                    filterResults.count = FilteredArrList.size();
                    filterResults.values = FilteredArrList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                }
            };
        }

        final class HeaderViewHolder {
            TextView tvLetter;
        }


        class ViewHolder {
            public TextView tvTitle;
            public CheckBox isSelect;
        }

    }

    /**
     * Returns false when there is no active network; otherwise the active network's isAvailable
     * decides. execute calls it to choose between a network load and an immediate cache read.
     */
    public static Boolean isNetworkReachable(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            return false;
        } else {
            return mNetworkInfo.isAvailable();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is handled whatever the request or result code; when the child
        // screen sets no result, data is null and nothing changes.
        if (data!=null) {
            int inGroupCount = 0;
            // inGroupCount counts the clicked department's users already in the group. They cannot be
            // picked, so a full pick equals user_count minus inGroupCount.
            if (mPermission==3){
                // If several group entries share this depart id, the member count of the last one
                // wins.
                for(int n=0;n<mGroupMember.size();n++) {
                    if (resultBeanList.get(itemposition).getDepart_id().equals(mGroupMember.get(n).tree_id)) {
                        inGroupCount=mGroupMember.get(n).tree_area.size();
                    }
                }
            }
            // targetId and uncheckedId are comma-separated id lists, and targetcount is the number
            // of picks inside the visited department.
            targetId = data.getStringExtra("targetId");
            String departid = data.getStringExtra("departid");// 每次点击进去的部门id
            targetcount = data.getIntExtra("targetcount",0);
            targetName = data.getStringExtra("targetName");// 所有选中子项的名字
            String ids = data.getStringExtra("uncheckedId");//所有 未选中子项的userid
            LogUtils.d("uncheckedId=="+targetId+"99922="+targetcount+"999="+ids);
            //从搜索界面返回的时候
            if (departid.equals("")) {
                // An empty departid means a keyword search result that can span departments; any
                // other value belongs to the row at itemposition.
                LogUtils.d("uncheckedIdsear=="+targetId+"99922="+targetcount+"999="+ids);
                // The raw returned strings are kept in searchid and unsearchid.
                searchid = targetId;
                unsearchid = ids;
                // split drops trailing empty strings and turns "" into [""], so "u1,u2," gives two
                // ids, and no picks gives one empty element, which the pickedIds[0] check detects.
                String[] pickedIds = targetId.split(",");
                String[] uncheckedIds = ids.split(",");
                //第一部分 从子集界面回来，该部分有部分或者全部选中的数据
                if (!pickedIds[0].equals("")) {
                    for (int i = 0; i < pickedIds.length; i++) {
                        // When the pick list is empty, the id is added directly with no
                        // unchecked-id pass.
                        if (selectedList_child.size() == 0) {
                            selectedList_child.add(pickedIds[i]);//把子集的userid添加集合中
                            LogUtils.d("arr1=" + selectedList_child.get(i));
                            //第二部分 去除子集界面 未选中的条目
                        } else {
                            if (!uncheckedIds[0].equals("")) {
                                for (int j = 0; j < uncheckedIds.length; j++) {
                                    for (int k = 0; k < selectedList_child.size(); k++) {
                                        if (selectedList_child.get(k).equals(uncheckedIds[j])) {
                                            selectedList_child.remove(uncheckedIds[j]);
                                        }
                                    }

                                }
                            }
                            //第三部分 如果选中的这个条目没有重复 就添加到集合里
                            int j = 0;
                            // This loop counts existing copies of the picked id, and the id is
                            // added only when none is found.
                            for (int k = 0; k < selectedList_child.size(); k++) {
                                if (selectedList_child.get(k).equals(pickedIds[i])) {
                                    j++;
                                }
                            }
                            if (j == 0) {
                                LogUtils.d("arr3=" + pickedIds[i]);
                                selectedList_child.add(pickedIds[i]);
                            }
                        }

                    }
                    //第四部分 判断一级部门是否选中，当其他部分有选中 或者 全部选中的时候 判断
                    for (int i = 0; i < resultBeanList.size(); i++) {
                        // Each department's own ids are collected, and pickedCount counts how many of them
                        // came back picked.
                        StringBuffer s = new StringBuffer();
                        String[] arrs = resultBeanList.get(i).getUser_id().split(",");
                        ArrayList<String> list = new ArrayList<String>();
                        if (!arrs[0].equals("")) {
                            for (int n = 0; n < arrs.length; n++) {
                                list.add(n, arrs[n]);
                            }
                        }
                        int pickedCount = 0;
                        for (int j = 0; j < pickedIds.length; j++) {
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).equals(pickedIds[j])) {
                                    s.append(pickedIds[j]);
                                    s.append(",");
                                    pickedCount++;
                                }
                            }
                        }
                        // deptInGroupCount stays 0 outside type 3, so the second test then repeats
                        // the first.
                        int deptInGroupCount=0;
                        if (mPermission==3){
                            for(int n=0;n<mGroupMember.size();n++) {
                                if (resultBeanList.get(i).getDepart_id().equals(mGroupMember.get(n).tree_id)) {
                                    deptInGroupCount=mGroupMember.get(n).tree_area.size();
                                }
                            }
                        }
                        // A row is checked when all its users came back picked, or when all but
                        // its existing group members did, for example user_count 6 with 2 in the
                        // group and 4 picked. Here rows are only set to true, never cleared.
                        if (pickedCount != 0 && pickedCount == Integer.parseInt(resultBeanList.get(i).getUser_count())) {
                            mAdapter.mCBFlag.put(i, true);//总数 等于个数
                        } else if (pickedCount != 0 && pickedCount == Integer.parseInt(resultBeanList.get(i).getUser_count()) - deptInGroupCount) {
                            mAdapter.mCBFlag.put(i, true);
                        }

                    }
                } else {
                    // With no picks returned, only the unchecked ids are removed from the pick
                    // list.
                    if (!uncheckedIds[0].equals("")) {
                    for (int i = 0; i < uncheckedIds.length; i++) {
                        for (int j = 0; j < selectedList_child.size(); j++) {
                            if (selectedList_child.get(j).equals(uncheckedIds[i])) {
                                selectedList_child.remove(uncheckedIds[i]);
                            }
                        }

                    }
                    }
                }
                // Redraw so the checkbox states from mCBFlag and the confirm count are shown.
                mAdapter.notifyDataSetChanged();
                //点击进入单独部门的情况
            } else {
                // The returned picks are inserted at this row's index in checkid.
                checkid.add(itemposition, targetId);
                String[] pickedIds = targetId.split(",");
                String[] uncheckedIds = ids.split(",");
                //上面的数据是拿到的点击进去后的数据

                if (!mAdapter.DefaultFlag.get(itemposition)) {
                    // A preset row stays as it is. Otherwise the row is checked only if at least
                    // one user was picked and the count equals user_count minus inGroupCount, e.g. 8
                    // users with 3 in the group need a targetcount of 5.
                    LogUtils.d("uncheckedIdsear=="+targetcount+"99922="+(Integer.parseInt(resultBeanList.get(itemposition).getUser_count())-inGroupCount)+"999="+ids);
                    if (targetcount!= 0 && targetcount == Integer.parseInt(resultBeanList.get(itemposition).getUser_count())-inGroupCount) {
                        //状态 true 在子集全选的情况下
                        mAdapter.mCBFlag.put(itemposition, true);
                        // Picked ids are merged without duplicates and unchecked ids removed, the
                        // same in both branches; only the row's flag differs.
                        if (!pickedIds[0].equals("")) {
                            for (int i = 0; i < pickedIds.length; i++) {
                                if (selectedList_child.size() == 0) {
                                    selectedList_child.add(pickedIds[i]);
                                    LogUtils.d("arr1=" + selectedList_child.get(i));
                                } else {
                                    if (!selectedList_child.contains(pickedIds[i])) {
                                        LogUtils.d("arr3=" + pickedIds[i]);
                                        selectedList_child.add(pickedIds[i]);
                                    }
                                }

                            }
                        }
                        if (!uncheckedIds[0].equals("")) {
                            for (int i = 0; i < uncheckedIds.length; i++) {
                                if (selectedList_child.contains(uncheckedIds[i])) {
                                    selectedList_child.remove(uncheckedIds[i]);
                                }
                            }
                        }


                    } else {
                        // Fewer picks than needed, or none, leaves the row unchecked, yet any ids
                        // picked inside it still join the pick list below.
                        LogUtils.d("uncheckedIdsear333=="+targetcount+"99922="+(Integer.parseInt(resultBeanList.get(itemposition).getUser_count())-inGroupCount)+"999="+ids);
                        //状态false 单独选择
                        mAdapter.mCBFlag.put(itemposition, false);
                        LogUtils.d("arr=" + pickedIds[0]);

                        if (!pickedIds[0].equals("")) {
                            for (int i = 0; i < pickedIds.length; i++) {
                                if (selectedList_child.size() == 0) {
                                    selectedList_child.add(pickedIds[i]);
                                    LogUtils.d("arr1=" + selectedList_child.get(i));
                                } else {
                                    if (!selectedList_child.contains(pickedIds[i])) {
                                        LogUtils.d("arr3=" + pickedIds[i]);
                                        selectedList_child.add(pickedIds[i]);
                                    }
                                }

                            }
                        }
                        if (!uncheckedIds[0].equals("")) {
                            for (int i = 0; i < uncheckedIds.length; i++) {
                                if (selectedList_child.contains(uncheckedIds[i])) {
                                    selectedList_child.remove(uncheckedIds[i]);
                                }
                            }
                        }


                    }
                    mAdapter.notifyDataSetChanged();


                }


            }
        }
    }


    /**
     * 加入群组
     */
    private void JoinRongGroup() {
        // Type 3 confirm posts the picked ids with the group id, the group name and the current
        // user's id from shared preferences.
        if (selectedList_child.size() == 0) {
            NToast.shortToast(this, "请至少选择一位好友");
        } else {
            String ids = "";
            for (int i = 0; i < selectedList_child.size(); i++) {
                ids += selectedList_child.get(i) + ",";
            }
            // The trailing comma is removed, so "u1,u2," becomes "u1,u2".
            ids = ids.substring(0, ids.length() - 1);
            LogUtils.d("删除Ids = " + ids);
            OkHttpUtils.post().url("https://erp.example/RongApp.asmx/JoinRongGroup")
                    .addParams("user_id", ids)
                    .addParams("group_id", groupId)
                    .addParams("group_name", groupName)
                    .addParams("create_user_id", SharePrefUtil.getString(this, "user_id", ""))
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.d("加入群组失败 =" + call.toString());
                            Chat_addressListActivity.this.showToast("加入群组失败");
                            LoadDialog.dismiss(Chat_addressListActivity.this);
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtils.d("加入群组 = " + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                // On code 200 the caller gets result code 101 with newAddMember
                                // set to that code, and the screen closes; any other code only
                                // dismisses the dialog and keeps the picks.
                                if ("200".equals(object.getString("code"))) {

                                    Intent intent = new Intent();
                                    intent.putExtra("newAddMember", object.getString("code"));
                                    // Result code 101 is how the caller can tell that members were
                                    // added, rather than the screen simply being closed.
                                    Chat_addressListActivity.this.setResult(101, intent);
                                    NToast.shortToast(Chat_addressListActivity.this, object.getString("msg"));
                                    Chat_addressListActivity.this.finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                LoadDialog.dismiss(Chat_addressListActivity.this);
                            }
                        }
                    });
        }

    }


}
