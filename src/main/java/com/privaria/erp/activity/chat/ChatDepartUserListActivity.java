/*
 * Lists a department's staff, or the results of a keyword search, and lets the user pick people
 * from the list. initView reads the launch extras. initData attaches the listeners and calls
 * showData, which posts the department id and keyword and builds a ChatDepartUserListAdapter from
 * the reply. The item-click handler and showData both keep checkNum and the right button's count
 * in step with the adapter's selection map. processClick reads that map and the adapter's flag
 * list. With type 2 it opens a private chat with the one selected person; with any other type it
 * returns the selected and unselected ids to the caller.
 */
package com.privaria.erp.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.chat.ChatDepartUserListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.DepartPerson;
import com.privaria.erp.bean.chat.ChatcompareBean;
import com.privaria.erp.server.utils.NToast;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class ChatDepartUserListActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    ListView mRecyclerView;
    @BindView(R.id.btn_right)
    TextView btnRight;
    private ChatDepartUserListAdapter mAdapter;
    private ArrayList<DepartPerson.DepartPersonList> listData;//当前接收到的数据
    private String departname = "";//当前通讯录的名字
    private String departid = "";//当前通讯录的id
    private String key_word = "";//关键字搜索
    private String defaultcheckid = "";//默认选中的id

    /**
     * Written by showData's initial counts and by the click handler, then sent back as
     * "targetcount"; it is a running tally, not recomputed from the selection map.
     */
    private int checkNum;// 记录选中的条目数量
    /**
     * Besides 1 and 2, showData also has its own branch for 3.
     */
    private int mPermission = 1;//2-单选并发起聊天，其他-多选并返回结果
    private String targetId = "";//点选中时聊天对象的id
    private String targetName = "";//点选中时聊天对象的name
    private String checkID = "";//已选中的成员id，逗号分隔
    private boolean zhuangtai;//是否全选
    private boolean defaultzhuangtai;//默认是否全选
    private String GroupId = "";//群的id
    private String remarkid = "";
    private String groupName = "";//群的名称
    private ArrayList<ChatcompareBean.ResultBean> mGroupMember;
    /**
     * Only set in mode 2, so the click handler clears the earlier row only in single-select mode.
     */
    private int preposition = -1;//选中当前点击的position

    @SuppressWarnings({"ConstantConditions"})
    @Override
    protected void initView() {
        setContentView(R.layout.activity_chat_depart_user_list);
        ButterKnife.bind(this);
        departname = getIntent().getStringExtra("departname");
        departid = getIntent().getStringExtra("departid");
        key_word = getIntent().getStringExtra("keyword");
        // When the "type" extra is absent the activity behaves as the default multi-select mode.
        mPermission = getIntent().getIntExtra("type", 1);
        zhuangtai = getIntent().getBooleanExtra("zhuangtai", false);
        checkID = getIntent().getStringExtra("targetId");
        defaultzhuangtai = getIntent().getBooleanExtra("defaultzhuangtai", false);
        defaultcheckid = getIntent().getStringExtra("defaultcheckid");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        barTitle.setText("选择联系人");
        LogUtils.d("checkID0==" + checkID.split(",").length + "checkid==" + checkID.split(",")[0]);
        LogUtils.d(key_word + departname);
        // A non-empty keyword wins over the department name as the title, so search results are
        // titled by the search text.
        if (!key_word.equals("")) {
            barTitle.setText(key_word);
        } else {
            barTitle.setText(departname);
        }
    }

    @Override
    protected void initData() {
        // Passing this means the activity itself is the click listener for both title-bar buttons.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        // The request is asynchronous, so mAdapter and listData stay null until a callback runs;
        // processClick guards against clicks in that window.
        showData();
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter stores its row holder as the row's tag, which gives access to the
                // row's CheckBox.
                ChatDepartUserListAdapter.MyViewHolder holder = (ChatDepartUserListAdapter.MyViewHolder) view.getTag();
                LogUtils.d("index1==" + mAdapter.flag.get(position));
                // A true flag marks a row that cannot be toggled; such a tap only shows a toast
                // and leaves checkNum unchanged.
                if (mAdapter.flag.get(position) == false) {
                    holder.edit_check.toggle();
                    // Unchecks the previously chosen row so that at most one row is selected in
                    // single-select mode.
                    if (preposition != -1 && preposition != position)
                        mAdapter.getIsSelectedMap().put(preposition, false);
                    mAdapter.getIsSelectedMap().put(position, holder.edit_check.isChecked());
                    // Single-select sets the count to exactly 0 or 1. Multi-select adjusts it by
                    // one, e.g. 3 checked and one unchecked gives 2, shown as "确定(2)".
                    if (mPermission == 2) {
                        if (holder.edit_check.isChecked()) {
                            //单选，只记录当前选中的条目
                            checkNum = 1;
                            preposition = position;
                        } else {
                            checkNum = 0;
                        }
                    } else {
                        if (holder.edit_check.isChecked()) {
                            //如果勾选CheckBox, 选中的条目数量加1
                            checkNum++;
                        } else {
                            checkNum--;
                        }
                    }

                } else {
                    NToast.shortToast(ChatDepartUserListActivity.this, "此员工已在群组，无需添加");
                }
                // Redraws so that a row cleared through the map loses its check mark.
                mAdapter.notifyDataSetChanged();
                if (checkNum == 0) {
                    btnRight.setText("确定");

                } else {
                    btnRight.setText("确定(" + checkNum + ")");
                }
            }
        });
    }

    /**
     * Every success path replaces listData and creates a new adapter, so selection state from any
     * earlier list is discarded.
     */
    public void showData() {
        OkHttpUtils.post()
                .url("https://app.example/RongApp.asmx/AddressBookStaffRong")
                .addParams("depart_id", departid)
                .addParams("key_word", key_word)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result-员工列表=" + call.toString());
                // Only the first failure installs an empty adapter; a list that is already shown
                // stays as it is.
                if (listData == null) {
                    listData = new ArrayList<>();
                    mAdapter = new ChatDepartUserListAdapter(ct, listData, zhuangtai, checkID, defaultcheckid);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-员工列表=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code "200" is parsed into DepartPerson; its result list becomes the new
                    // data.
                    if ("200".equals(jsonObject.getString("code"))) {
                        DepartPerson m = QLParser.parse(response, DepartPerson.class);
                        listData = m.result;
                        mAdapter = new ChatDepartUserListAdapter(ct, listData, zhuangtai, checkID, defaultcheckid);
                        mRecyclerView.setAdapter(mAdapter);
                        // In mode 1 zhuangtai preselects everyone. Otherwise the ids passed in
                        // checkID decide the starting count.
                        if (mPermission == 1) {
                            if (zhuangtai) {
                                btnRight.setText("确定(" + listData.size() + ")");
                                checkNum = listData.size();
                            } else if (!zhuangtai && checkID.length() != 0 && !checkID.split(",")[0].equals("")) {
                                LogUtils.d("checkID333==" + checkID.split(",").length);
                                int cunt = 0;
                                // Counts each (staff, id) match. For example, staff s1,s2,s3 with
                                // checkID "s1,s3,x" gives 2; an id repeated in checkID is counted
                                // again.
                                for (int i = 0; i < listData.size(); i++) {
                                    for (int j = 0; j < checkID.split(",").length; j++) {
                                        if (listData.get(i).staff_id.equals(checkID.split(",")[j])) {
                                            LogUtils.d("checkIDcunt0==" + checkID.split(",")[j]);
                                            cunt = cunt + 1;
                                        }
                                    }
                                }
                                LogUtils.d("checkIDcunt==" + cunt);
                                if (cunt != 0) {
                                    checkNum = cunt;
                                    btnRight.setText("确定(" + checkNum + ")");
                                } else {
                                    btnRight.setText("确定");
                                }
                            } else {
                                LogUtils.d("checkID2==" + checkID.split(",").length);
                                checkNum = 0;
                                btnRight.setText("确定");
                            }
                        } else if (mPermission == 3) {
                            // Default ids are left out of the count. For example, 10 staff with
                            // defaultcheckid "a,b" gives checkNum 8; an empty defaultcheckid
                            // counts all 10.
                            String[] defaultIds = defaultcheckid.split(",");
                            if (zhuangtai && !defaultIds[0].equals("")) {
                                checkNum = listData.size() - defaultIds.length;
                                LogUtils.d("checkNum1==" + listData.size() + "ppp=" + defaultIds.length);
                                if (checkNum == 0) {
                                    btnRight.setText("确定");

                                } else {
                                    btnRight.setText("确定(" + checkNum + ")");
                                }
                            } else if (zhuangtai && defaultIds[0].equals("")) {
                                btnRight.setText("确定(" + listData.size() + ")");
                                checkNum = listData.size();
                            } else if (!zhuangtai && checkID.length() != 0 && !checkID.split(",")[0].equals("")) {
                                LogUtils.d("checkID1==" + checkID.split(",").length);
                                int cunt = 0;
                                for (int i = 0; i < listData.size(); i++) {
                                    for (int j = 0; j < checkID.split(",").length; j++) {
                                        if (listData.get(i).staff_id.equals(checkID.split(",")[j])) {
                                            LogUtils.d("checkIDcunt0==" + checkID.split(",")[j]);
                                            cunt = cunt + 1;
                                        }
                                    }
                                }
                                LogUtils.d("checkIDcunt==" + cunt);
                                if (cunt != 0) {
                                    checkNum = cunt;
                                    btnRight.setText("确定(" + checkNum + ")");
                                } else {
                                    btnRight.setText("确定");
                                }
                            } else {
                                LogUtils.d("checkID2==" + checkID.split(",").length);
                                checkNum = 0;
                                btnRight.setText("确定");
                            }
                        } else if (mPermission == 2) {
                            LogUtils.d("checkID2==" + checkID.split(",").length);
                            checkNum = 0;
                            btnRight.setText("确定");
                        }
                    } else if ("201".equals(jsonObject.getString("code"))) {
                        listData = new ArrayList<>();
                        showToast(jsonObject.getString("msg"));
                        mAdapter = new ChatDepartUserListAdapter(ct, listData, zhuangtai, checkID, defaultcheckid);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        listData = new ArrayList<>();
                        mAdapter = new ChatDepartUserListAdapter(ct, listData, zhuangtai, checkID, defaultcheckid);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                } catch (Exception e) {
                    // A parse failure keeps any list that is already shown and only fills in an
                    // empty one the first time.
                    if (listData == null) {
                        listData = new ArrayList<>();
                        mAdapter = new ChatDepartUserListAdapter(ct, listData, zhuangtai, checkID, defaultcheckid);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    LogUtils.d("e", e.getMessage());
                }
            }
        });
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Ignores the button until showData has built the adapter.
                if (listData == null || mAdapter == null) {
                    break;
                }
                if (mPermission == 2) {
                    // If several entries were true, the last selected index decides the chat
                    // partner.
                    for (int i = 0; i < listData.size(); i++) {
                        if (mAdapter.getIsSelectedMap().get(i)) {
                            targetId = listData.get(i).staff_id;
                            targetName = listData.get(i).staff_name;
                        }
                    }
                    if (checkNum == 0) {
                        NToast.shortToast(ChatDepartUserListActivity.this, getString(R.string.one_friend));
                    } else {
                        RongIM.getInstance().startPrivateChat(ChatDepartUserListActivity.this, targetId, targetName);
                        finish();
                    }
                }  else {
                    StringBuffer buffer = new StringBuffer();
                    StringBuffer nobuffer = new StringBuffer();
                    int index = 0;
                    for (int i = 0; i < listData.size(); i++) {
                        if (mAdapter.getIsSelectedMap().get(i) && !mAdapter.flag.get(i)) {
                            buffer.append(listData.get(i).staff_id);
                            buffer.append(",");
                            index++;
                        } else if (!mAdapter.getIsSelectedMap().get(i) && !mAdapter.flag.get(i)) {
                            nobuffer.append(listData.get(i).staff_id);
                            nobuffer.append(",");
                        }
                        LogUtils.d(listData.get(i).staff_id+";");
                    }
                    // Each id is followed by a comma, so the result looks like "s1,s3," and is
                    // empty when nothing is selected.
                    targetId = buffer.toString();
                    LogUtils.d("选择人员id=" + targetId + "index=" + index + "checkNum=" + checkNum);
                    LogUtils.d("no选择人员id=" + nobuffer.toString() + "index=" + index + "checkNum=" + checkNum);
                    Intent intent = new Intent();
                    intent.putExtra("uncheckedId", nobuffer.toString());
                    intent.putExtra("targetId", targetId);
                    // Reports checkNum, not index, so the count reflects the running tally rather
                    // than this loop.
                    intent.putExtra("targetcount", checkNum);
                    intent.putExtra("targetName", "");
                    intent.putExtra("departid", departid);
                    // The caller receives result code 1 together with the department id, so it can
                    // tell which list the choice came from.
                    setResult(1, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
