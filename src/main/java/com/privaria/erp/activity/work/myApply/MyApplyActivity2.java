/*
 * Shows the current user's applications in a paged pull-to-refresh list fetched from a remote
 * service, and lets the user open a detail screen or delete an entry. pageIndex and itemlists are
 * shared state. onResume, pull-to-refresh and each successful delete reset pageIndex to 1 and call
 * showData(false), which replaces the list and its adapter. Load-more increments pageIndex and
 * calls showData(true), which appends to itemlists. Each call to onResponse then re-registers the
 * row-click listener, which routes by ApplyType and Status, and the adapter listener, which starts
 * a delete.
 */
package com.privaria.erp.activity.work.myApply;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.ZListView.ListViewAdapter;
import com.privaria.erp.ZListView.widget.ZListView;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.myapply.MyApplyList;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplyActivity2 extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;

    /**
     * Last successfully parsed response.
     */
    private MyApplyList myApplyList;
    /**
     * Looked up with findViewById in initView, not bound like the title views, and used by every
     * callback below.
     */
    ZListView recyclerView;
    /**
     * Result part of the last parsed response; its resultlist is the page just fetched.
     */
    private MyApplyList.waibulist waibulist;
    /**
     * Rows currently shown and the list the adapter reads. It is replaced on a fresh load,
     * appended to on load-more, and indexed by both click listeners.
     */
    private ArrayList<MyApplyList.itemlist> itemlists;
    private ListViewAdapter mAdapter;
    private String uid;

    /**
     * Page number sent as page_index, starting at 1 and reset to 1 for every fresh load.
     */
    private int pageIndex = 1;

    /**
     * Never sent to the server; a page with fewer rows than this ends paging through
     * noMoreLoading(0). For example, 13 rows on page 1 end paging, while 20 rows call stopLoadMore
     * instead.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_apply2);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的申请");
        // Must run before initData, which registers listeners on this view.
        recyclerView = (ZListView) findViewById(R.id.recyclerView);

    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no id is stored, and that value is still sent as
        // user_id.
        uid = SharePrefUtil.getString(this, "user_id", "");
        btnLeft.setOnClickListener(this);

        recyclerView.setXListViewListener(new ZListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page and replaces the shown rows.
                pageIndex = 1;
                showData(false);

            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so showData sends the next page number.
                pageIndex++;
                showData(true);
            }
        });
        recyclerView.setPullLoadEnable(true);

    }

    /**
     * Posts the user id and pageIndex with an empty state_type. loadMore tells the callback
     * whether to append to itemlists or to replace both the list and the adapter.
     */
    public void showData(final boolean loadMore) {

        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetMyApplication")
                .addParams("user_id", uid)
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("state_type", "")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call arg0, Exception arg1) {
                // On a fresh load that has shown nothing yet, an empty adapter is attached so the
                // list has something to display. noMoreLoading receives 1 here, 0 for a 201 reply
                // and 2 for other codes or exceptions.
                lvSet();
                if (loadMore) {
                    recyclerView.stopRefresh();
                    recyclerView.noMoreLoading(1);
                } else {
                    if (itemlists == null) {
                        itemlists = new ArrayList<MyApplyList.itemlist>();
                        mAdapter = new ListViewAdapter(MyApplyActivity2.this, itemlists);
                        recyclerView.setAdapter(mAdapter);
                    }
                    recyclerView.noMoreLoading(1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result -- 4.2我的申请列表=" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // code is read as a string. A missing field throws JSONException, which the
                    // catch below treats like an unknown code.
                    String code = object.getString("code");
                    if ("200".equals(code)) {
                        myApplyList = QLParser.parse(response, MyApplyList.class);
                        waibulist = myApplyList.result;
                        if (!loadMore) {
                            waibulist = myApplyList.result;
                            // The adapter is rebuilt rather than notified, because itemlists now
                            // refers to a different list object.
                            itemlists = waibulist.resultlist;
                            LogUtils.d("result-itemlists" + (itemlists == null ? 0 : itemlists.size()));
                            mAdapter = new ListViewAdapter(MyApplyActivity2.this, itemlists);
                            recyclerView.setAdapter(mAdapter);
                            lvSet();

                            // A null resultlist counts as zero rows and so also ends paging.
                            int lenght = itemlists == null ? 0 : itemlists.size();
                            if (lenght < pageSize) {
                                LogUtils.d("数组长度" + lenght);
                                recyclerView.noMoreLoading(0);
                                recyclerView.stopRefresh();
                            } else {
                                LogUtils.d("数组长度else" + itemlists.size());
                                recyclerView.stopLoadMore();
                            }
                        } else {
                            // Appends to the list the existing adapter already holds, so
                            // notifyDataSetChanged below is enough to show the new rows.
                            itemlists.addAll(waibulist.resultlist);
                            lvSet();
                            // Counts only this page's rows, not the total, when deciding whether
                            // more pages exist.
                            int lenghts = waibulist.resultlist == null ? 0 : waibulist.resultlist.size();
                            if (lenghts < pageSize) {
                                recyclerView.stopRefresh();
                                recyclerView.noMoreLoading(0);
                            } else {
                                recyclerView.stopLoadMore();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if ("201".equals(code)) {
                        // For code 201, rows already shown stay in place and paging ends with
                        // noMoreLoading(0).
                        lvSet();
                        if (loadMore) {
                            recyclerView.stopRefresh();
                            recyclerView.noMoreLoading(0);
                        } else {
                            //第一次进入app没请求到数据的时候，显示空布局
                            if (itemlists == null) {
                                itemlists = new ArrayList<MyApplyList.itemlist>();
                                mAdapter = new ListViewAdapter(MyApplyActivity2.this, itemlists);
                                recyclerView.setAdapter(mAdapter);
                            }
                            recyclerView.noMoreLoading(0);
                        }
                    } else {
                        // Any other code ends paging with noMoreLoading(2) and keeps the current
                        // rows.
                        lvSet();
                        if (loadMore) {
                            recyclerView.stopRefresh();
                            recyclerView.noMoreLoading(2);
                        } else {
                            if (itemlists == null) {
                                itemlists = new ArrayList<MyApplyList.itemlist>();
                                mAdapter = new ListViewAdapter(MyApplyActivity2.this, itemlists);
                                recyclerView.setAdapter(mAdapter);
                            }
                            recyclerView.noMoreLoading(2);
                        }
                    }
                } catch (Exception e) {
                    // Catches every exception from parsing or list handling and handles it like an
                    // unknown code.
                    e.printStackTrace();
                    lvSet();
                    if (loadMore) {
                        recyclerView.stopRefresh();
                        recyclerView.noMoreLoading(2);
                    } else {
                        if (itemlists == null) {
                            itemlists = new ArrayList<MyApplyList.itemlist>();
                            mAdapter = new ListViewAdapter(MyApplyActivity2.this, itemlists);
                            recyclerView.setAdapter(mAdapter);
                        }
                        recyclerView.noMoreLoading(2);
                    }
                }


                // Registered again on each response. Row positions run one ahead of the data, so
                // position 1 maps to itemlists index 0.
                recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // ApplyType "1" opens the business detail screen with the ApplyId; types
                        // other than "1" and "2" do nothing.
                        if ("1".equals(itemlists.get(position - 1).ApplyType)) {//公出
                            Intent intent = new Intent(MyApplyActivity2.this, MyBusinessApplyDetailActivity.class);
                            intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                            LogUtils.d("result-出差详情点击position = " + itemlists.get(position - 1).ApplyId);
                            startActivity(intent);
                        } else if ("2".equals(itemlists.get(position - 1).ApplyType)) {//请假
                            // tag_ok is "0" when PropName equals the first literal or Status is
                            // "1", "1" for Status "2", and "2" for Status "3". Any other Status
                            // starts the detail screen without ApplyId or tag_ok.
                            Intent intent = new Intent(MyApplyActivity2.this, MyLeaveApplyDetailActivity.class);
                            if ("销假".equals(itemlists.get(position - 1).PropName)) {//销假
                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                intent.putExtra("tag_ok", "0");
                                LogUtils.d("result-请假详情点击0 ");
                            } else if ("1".equals(itemlists.get(position - 1).Status)) {
                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                intent.putExtra("tag_ok", "0");
                                LogUtils.d("result-请假详情点击1 ");
                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                intent.putExtra("tag_ok", "1");
                                LogUtils.d("result-请假详情点击2 ");
                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                intent.putExtra("tag_ok", "2");
                                LogUtils.d("result-请假详情点击2 ");
                            }
                            LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                            startActivity(intent);
                        }
                    }
                });

                // Adapter callback positions are used without the one-row offset above. ApplyType
                // picks which delete call to make.
                mAdapter.setOnItemClickLitener(new ListViewAdapter.OnMyItemClickLitener() {
                    @Override
                    public void onItemClick(int position) {

                        if ("1".equals(itemlists.get(position).ApplyType)) {//公出
                            //删除公出
                            deleteBusiness(itemlists.get(position).ApplyId);
                        } else if ("2".equals(itemlists.get(position).ApplyType)) {//请假
                            //删除请假
                            deleteLeave(itemlists.get(position).ApplyId);
                        }

                    }
                });

            }
        });
    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled; it closes the screen.
        if (v.getId() == R.id.btn_left) {
            finish();
        }
    }

    /**
     * Ends the pull-to-refresh state; every callback branch in showData calls it first.
     */
    private void lvSet() {
        recyclerView.stopRefresh();
    }

    /**
     * 删除请假申请
     */
    private void deleteLeave(String applyId) {
        // Sends d_type 2 to the endpoint deleteBusiness also uses with d_type 1. Code 200 reloads
        // from page 1; any other code shows the server's msg.
        OkHttpUtils.post().url("https://erp.example/LeaveApp.asmx/DeleteLeave")
                .addParams("applyId", applyId)
                .addParams("d_type", "2")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call arg0, Exception arg1) {
                showToast("删除操作失败，请检查网络连接后重试");
            }

            @Override
            public void onResponse(String responses) {
                JSONObject object;
                try {
                    object = new JSONObject(responses);
                    String code = object.getString("code");
                    if ("200".equals(code)) {
                        LogUtils.d("删除操作" + responses);
                        pageIndex = 1;
                        showData(false);
                        showToast("删除成功");

                    } else {
                        // A missing msg field throws JSONException and falls through to the
                        // generic failure toast.
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("删除操作失败，请检查网络连接后重试");
                }

            }
        });
    }

    /**
     * 删除公出申请
     */
    private void deleteBusiness(String applyId) {
        // Same endpoint and handling as deleteLeave, differing only in d_type 1.
        OkHttpUtils.post().url("https://erp.example/LeaveApp.asmx/DeleteLeave")
                .addParams("applyId", applyId)
                .addParams("d_type", "1")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call arg0, Exception arg1) {
                showToast("删除操作失败，请检查网络连接后重试");
            }

            @Override
            public void onResponse(String responses) {
                JSONObject object;
                try {
                    object = new JSONObject(responses);
                    String code = object.getString("code");
                    if ("200".equals(code)) {
                        LogUtils.d("删除操作" + responses);
                        // Resets paging so the reload replaces the list without the deleted entry.
                        pageIndex = 1;
                        showData(false);
                        showToast("删除成功");

                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("删除操作失败，请检查网络连接后重试");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity comes to the foreground, including its first
        // start.
        pageIndex = 1;
        showData(false);
    }
}
