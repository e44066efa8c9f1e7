/*
 * Shows a paged, pull-to-refresh list of approval records for the stored user, fetched from a
 * remote service, and lets the user narrow it with a two-level category popup. initView builds the
 * list, initData reads the user id and routes refresh and load-more into showData, and onResume
 * resets to page 1 and reloads. showData posts the page index, page size and the two filter
 * fields. It then replaces or extends itemlists and, on a row tap, opens a detail screen chosen by
 * the row's ApplyType. showWindow opens the popup and getCheckMenuData fetches the categories into
 * its two lists. Picking an entry in the right list sets the filters, resets paging and reloads,
 * so pageIndex, itemlists and the filter strings are shared by all these paths.
 */
package com.privaria.erp.fragment.work;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity;
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity1;
import com.privaria.erp.activity.work.approval.Approval_LeaveDetailActivity;
import com.privaria.erp.activity.work.approval.BaoxiaoApproval;
import com.privaria.erp.activity.work.approval.GaizhangApply;
import com.privaria.erp.activity.work.approval.ShichangjijinBaoxiaoApproval;
import com.privaria.erp.activity.work.approval.YufukuanApproval;
import com.privaria.erp.activity.work.approval.ZhengjianApproval;
import com.privaria.erp.adapter.work.ClassifyMainAdapter;
import com.privaria.erp.adapter.work.ClassifyMoreAdapter;
import com.privaria.erp.adapter.work.FrApprovalAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.approval.CheckMenu;
import com.privaria.erp.bean.work.approval.MyApproval;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class Fr_alreadyApproval extends BaseFragment {
    private XRecyclerView mRecyclerView;
    private FrApprovalAdapter mAdapter;

    /**
     * 1-based page number sent as page_index. It is reset to 1 on refresh, on resume and after a
     * filter is chosen, and load-more raises it by one before its request.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request. A page that returns fewer rows than this is treated as the last
     * one, which turns load-more off.
     */
    private int pageSize = 20;
    private String uid;
    private ProgressActivity progressActivity;
    /**
     * Rows currently bound to the adapter. First-page successes replace it and load-more appends
     * to it. onResume and a filter choice set it to null, so the failure branches know nothing is
     * shown and install an empty adapter. Row taps read from it.
     */
    private ArrayList<MyApproval.MyApprovalList.itemlist> itemlists;
    private MyApproval myApproval;

    /**
     * Starts empty, so the first request sends no category. It is set from the chosen left-hand
     * category's flow_category and sent as flow_category.
     */
    String partenstr = "";//发送网络请求的分类字段1
    /**
     * Starts empty. It is set from the chosen right-hand entry's flow_id and sent as flow_id.
     */
    String childstr = "";//发送网络请求的分类字段2
    private LinearLayout ll_popup;
    ListView mainlist, morelist;

    private PopupWindow popupWindow = null;
    private ClassifyMainAdapter classifyMainAdapter;
    private ClassifyMoreAdapter classifyMoreAdapter;
    /**
     * Lets the right-list click handler find which left-hand category's category_list it is
     * indexing into.
     */
    private int mainSelectPostion = 0;//记录大类点击位置
    /**
     * Screen density, used to turn the popup's 66 dp top offset into pixels.
     */
    private float density;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated with no parent. The layout must contain the progress wrapper and the
        // XRecyclerView looked up below.
        View view = inflater.inflate(R.layout.fr_alreadyapproval,null);
        ButterKnife.bind(this, view);
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        // A vertical linear layout manager makes the records one scrolling column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Falls back to an empty string when no user id is stored, and that value is still sent as
        // user_id.
        uid = SharePrefUtil.getString(getActivity(), "user_id", "");
        // Only shows the loading state and registers listeners. The first request itself comes
        // from onResume.
        progressActivity.showLoading();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1. showData with loadMore false then replaces
                // the list instead of appending.
                pageIndex = 1;
                showData(false, childstr, partenstr);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so showData's page_index already
                // names the next page. For example, after page 1, the first load-more asks for
                // page 2.
                pageIndex += 1;
                showData(true, childstr, partenstr);
            }
        });
    }

    /**
     * Used by the retry button on the network-error page. It shows the loading state again and
     * reloads the first page with whatever filters are current.
     */
    private void showData() {
        progressActivity.showLoading();
        showData(false, childstr, partenstr);
    }

    @Override
    public void update(Observable o, Object data) {

    }

    /**
     * Posts one page request and, on the main callbacks, updates itemlists, the adapter and the
     * footer state. With loadMore false the result replaces what is shown; with true it is
     * appended. flow_id and flow_category carry the two filter strings, and page_index and
     * page_size come from the fields. Every response branch calls lvSet so neither spinner stays
     * visible, and it re-attaches the row-click listener to whichever adapter is current.
     */
    public void showData(final boolean loadMore, String flow_id, String flow_category) {
        LogUtils.d("show="+uid+";"+pageSize+";"+pageIndex+";"+flow_id+";"+flow_category);
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/GetApplicationAuditCategory")
                .addParams("user_id", uid)
                .addParams("page_size", String.valueOf(pageSize))
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("flow_id", flow_id)
                .addParams("flow_category", flow_category)
                .addParams("audit_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback can arrive after the fragment has left its activity.
                        // Stopping here avoids using a null context for drawables and adapters.
                        if (getActivity() == null) return;
                        lvSet();
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_desk), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                        // A failed load-more turns further load-more off and passes state 1 to the
                        // footer.
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            // A failed first page with nothing shown yet still gets an empty
                            // adapter, so the list has an adapter bound. Rows already shown are
                            // left in place.
                            if (itemlists == null) {
                                itemlists = new ArrayList<>();
                                mAdapter = new FrApprovalAdapter(getActivity(), itemlists);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String result) {
                        if (getActivity() == null) return;
                        LogUtils.d("result -- 4.7我已审核列表=" + result);
                        try {
                            JSONObject jo = new JSONObject(result);
                            // Only code "200" is parsed into MyApproval. "201" and any other code
                            // take their own branches below, and a JSON or parse exception lands
                            // in the catch.
                            if ("200".equals(jo.getString("code"))) {
                                myApproval = QLParser.parse(result, MyApproval.class);
                                // A first page replaces both the list and the adapter. For
                                // example, 20 rows equals pageSize, so load-more stays on; 13 rows
                                // is fewer than 20, so load-more is turned off and the footer gets
                                // state 0. A null resultlist counts as 0 rows.
                                if (!loadMore) {
                                    itemlists = myApproval.result.resultlist;
                                    LogUtils.d("result-itemlists"+(itemlists==null?0:itemlists.size()));
                                    mAdapter = new FrApprovalAdapter(getActivity(), itemlists);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvSet();
                                    if ((itemlists == null ? 0 : itemlists.size()) < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                } else {
                                    // A load-more page is appended to the existing list, and a
                                    // null page adds nothing. For example, page 3 returning 5 rows
                                    // gives 5 < 20, so load-more is switched off.
                                    if (myApproval.result.resultlist != null) itemlists.addAll(myApproval.result.resultlist);
                                    lvSet();
                                    if ((myApproval.result.resultlist == null ? 0 : myApproval.result.resultlist.size()) < pageSize) {
                                        LogUtils.d("result-4.7itemLists-loadMore = " + (myApproval.result.resultlist == null ? 0 : myApproval.result.resultlist.size()));
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                    // Rows were appended in place rather than through a new
                                    // adapter, so the adapter is told to redraw.
                                    mAdapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            }else if ("201".equals(jo.getString("code"))){
                                lvSet();
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    if (itemlists == null) {
                                        progressActivity.showError2(ContextCompat.getDrawable(getActivity(),R.mipmap.icon_150),"暂无动态信息!","暂无动态信息!","重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        itemlists = new ArrayList<>();
                                        mAdapter = new FrApprovalAdapter(getActivity(), itemlists);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                            }
                            else {
                                lvSet();
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    if (itemlists == null) {
                                        itemlists = new ArrayList<>();
                                        mAdapter = new FrApprovalAdapter(getActivity(), itemlists);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            lvSet();
                            if (loadMore) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                if (itemlists == null) {
                                    itemlists = new ArrayList<>();
                                    mAdapter = new FrApprovalAdapter(getActivity(), itemlists);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                        }
                        // Adapter positions are one ahead of itemlists indexes, so every lookup
                        // uses position - 1. For example, tapping position 1 opens
                        // itemlists.get(0).
                        mAdapter.setOnItemClickLitener(new FrApprovalAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Dispatches on ApplyType. Every branch passes ApplyId, flow_id
                                // and tag_ok "1". Types 3, 5, 6, 7 and 8 also pass flag
                                // "approval", while types 1 and 4 do not. A type not listed here
                                // opens nothing.
                                if ("1".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(getActivity(), Approval_BusinessDetailActivity.class);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    LogUtils.d("result-出差详情点击position = " + itemlists.get(position - 1).ApplyId);
                                    startActivity(intent);
                                } else if ("2".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(getActivity(), Approval_LeaveDetailActivity.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                                    startActivity(intent);
                                } else if ("3".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(getActivity(), BaoxiaoApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                                    startActivity(intent);
                                } else if ("5".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(getActivity(), ShichangjijinBaoxiaoApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                                    startActivity(intent);
                                } else if ("6".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(getActivity(), ZhengjianApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                                    startActivity(intent);
                                } else if ("7".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(getActivity(), YufukuanApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                                    startActivity(intent);
                                }else if ("8".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(getActivity(), GaizhangApply.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                                    startActivity(intent);
                                }else if("4".equals(itemlists.get(position-1).ApplyType)){
                                    Intent intent = new Intent(getActivity(), Approval_BusinessDetailActivity1.class);
                                    intent.putExtra("tag_ok", "1");
                                    intent.putExtra("ApplyId", itemlists.get(position-1).ApplyId);
                                    intent.putExtra("flow_id", itemlists.get(position-1).FlowID);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        progressActivity.showLoading();
        pageIndex = 1;
        itemlists = null;
        mRecyclerView.setLoadingMore();
        LogUtils.d("resume="+childstr+";"+partenstr);
        showData(false, childstr, partenstr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators, whichever one started the
     * request.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();     //刷新数据成功
        mRecyclerView.loadMoreComplete();    //加载数据成功
    }
    /**
     * Builds a new popup on every call and starts the category request, so its lists fill in only
     * after the popup is already shown. It is placed at the top of the screen, 66 dp down; for
     * example, density 3.0 gives 198 px. Tapping pop_lin closes it and sets the window alpha back
     * to 1.0.
     */
    public void showWindow() {
        popupWindow = new PopupWindow(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.show_lv_item, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        mainlist = (ListView) view.findViewById(R.id.left_list_view);
        morelist = (ListView) view.findViewById(R.id.right_list_view);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background, focusability and outside-touchable together lets a touch outside
        // the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        getCheckMenuData();
        LinearLayout pop_lin = (LinearLayout) view.findViewById(R.id.pop_lin);
        pop_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        density = getResources().getDisplayMetrics().density;

        ll_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                R.anim.activity_translate_in));
        popupWindow.showAtLocation(view, Gravity.TOP, 0, (int)(66*density));
    }

    /**
     * Fetches the filter categories, sending audit_type "2" rather than the "1" the list request
     * uses. Code "200" is parsed into CheckMenu and passed on to fill the popup. Any other code
     * shows the server's msg as a toast. The finally block hides the loading dialog even after a
     * parse exception. A network failure shows a toast and also hides the dialog.
     */
    private void getCheckMenuData(){
        showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/QueryCategory")
                .addParams("user_id", uid)
                .addParams("audit_type","2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取我已审核筛选菜单失败");
                        showToast("网络连接失败，请稍后再试");
                        cancleLoading();

                    }

                    @Override
                    public void onResponse(String result) {
                        LogUtils.d("获取我已审核筛选菜单="+result);
                        try {
                            JSONObject jo = new JSONObject(result);
                            if ("200".equals(jo.getString("code"))) {
                                CheckMenu checkmenubean = QLParser.parse(result, CheckMenu.class);
                                LogUtils.d("checkmenubean"+checkmenubean.result.size());
                                initModelData(checkmenubean);
                                LogUtils.d("checkmenubean1"+checkmenubean.result.size());

                            }else {
                                showToast(jo.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            cancleLoading();
                        }

                    }
                });


    }
    /**
     * Turns each category's flow_name into a map with "txt" and an "img" icon for the left list.
     * Icons repeat through three resources by index modulo 3; for example, five categories get
     * icons 0, 1, 2, 0, 1. An empty category list returns without touching the popup lists.
     */
    private void initModelData(CheckMenu checkmenubean) {
        List<Map<String, Object>> mainList = new ArrayList<Map<String, Object>>();
        mainList.clear();
        List<Map<String, Object>> moreList = new ArrayList<Map<String, Object>>();
        moreList.clear();
        List<CheckMenu.CategoryBean> catelist=checkmenubean.result;
        LogUtils.d("catelist"+catelist.size());
        // initPopData reads result.get(0), so it is only reached when at least one category
        // exists.
        if (catelist.size() > 0) {
            String[] maintxt = new String[catelist.size()];
            for (int k = 0; k < catelist.size(); k++) {
                maintxt[k] = catelist.get(k).flow_name;
            }
            int[] mainimg = {R.mipmap.vacate, R.mipmap.travel, R.mipmap.reimburse};
            for (int i = 0, len = maintxt.length; i < len; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("img", mainimg[i % mainimg.length]);
                map.put("txt", maintxt[i]);
                mainList.add(map);
                LogUtils.d("map"+mainimg[i % mainimg.length]+";"+maintxt[i]);
            }

            initPopData(checkmenubean, mainList);
        }

    }
    /**
     * Binds the left list and, by default, shows the first category's sub-entries and sets
     * partenstr to its flow_category. A tap on the left list records the position, swaps in that
     * category's sub-entries, updates partenstr and highlights the row. A tap on the right list
     * picks the flow_id, reloads and closes the popup.
     */
    private void initPopData(final CheckMenu checkmenubean, List<Map<String, Object>> mainList) {
        LogUtils.d("mainList"+mainList.size());
        classifyMainAdapter = new ClassifyMainAdapter(getActivity(), mainList);
        mainlist.setSelection(0);
        mainlist.setAdapter(classifyMainAdapter);
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mainSelectPostion = position;
                inintAdapter(checkmenubean.result.get(position).category_list);
                partenstr = checkmenubean.result.get(position).flow_category;
                classifyMainAdapter.setSelectItem(position);
                classifyMainAdapter.notifyDataSetChanged();
            }
        });
        mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // This default assignment happens as soon as the menu loads, before the user picks
        // anything.
        inintAdapter(checkmenubean.result.get(0).category_list);
        partenstr = checkmenubean.result.get(0).flow_category;

        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyMoreAdapter.setSelectItem(position);
                classifyMoreAdapter.notifyDataSetChanged();
                // The sub-entry is read from the category at mainSelectPostion, because the right
                // list shows that category's category_list.
                childstr = checkmenubean.result.get(mainSelectPostion).category_list.get(position).flow_id;
                LogUtils.d("点击"+mainSelectPostion+";"+partenstr+";"+childstr);
                // A new filter restarts paging the same way onResume does, so the result replaces
                // the current rows.
                pageIndex = 1;
                itemlists = null;
                mRecyclerView.setLoadingMore();
                showData(false,childstr,partenstr);
                popupWindow.dismiss();
                ll_popup.clearAnimation();
                // Sets the window alpha back to 1.0 after closing, the same as the pop_lin click
                // handler.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Builds a fresh adapter for the right-hand list each time a category is shown, so the
     * previous selection highlight is dropped.
     */
    private void inintAdapter(ArrayList<CheckMenu.FlowBean> menus){
        classifyMoreAdapter = new ClassifyMoreAdapter(getActivity(), menus);
        morelist.setAdapter(classifyMoreAdapter);
        classifyMoreAdapter.notifyDataSetChanged();
    }
}
