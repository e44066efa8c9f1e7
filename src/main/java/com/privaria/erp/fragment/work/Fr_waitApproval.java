/*
 * A fragment that lists approval items awaiting the current user, fetched page by page from a
 * remote endpoint with an OkHttp POST. The request carries the user id, page size, page index and
 * two filters, flow_id and flow_category. Pull-to-refresh, onResume and a filter pick reset to
 * page 1 and replace the list, while load-more asks for the next page and appends to it. A
 * two-level popup, filled from a second endpoint, stores the picked filter in partenstr and
 * childstr, which every later list request sends. Tapping a row opens a detail activity chosen by
 * the row's ApplyType.
 */
package com.privaria.erp.fragment.work;

import android.annotation.SuppressLint;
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
import android.view.animation.Animation;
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
import com.privaria.erp.adapter.work.FrApprovalwaitAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.approval.CheckMenu;
import com.privaria.erp.bean.work.approval.CheckMenu.CategoryBean;
import com.privaria.erp.bean.work.approval.MyApproval;
import com.privaria.erp.bean.work.approval.MyApproval.MyApprovalList.itemlist;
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

public class Fr_waitApproval extends BaseFragment{

	/**
	 * Created in initView; it provides both the pull-to-refresh and the load-more callbacks wired
	 * in initData.
	 */
	private XRecyclerView mRecyclerView;

	/**
	 * One-based page to request next. It is set back to 1 by refresh, onResume and a filter pick,
	 * and raised by one on each load-more.
	 */
	private int pageIndex = 1;// 初始页数
	/**
	 * Used both as the request size and as the end-of-data test: a page with fewer rows than this
	 * is treated as the last.
	 */
	private int pageSize = 10; // 每页的数据数
	/**
	 * Replaced by a new adapter whenever a first page arrives; a load-more page only notifies this
	 * adapter.
	 */
	private FrApprovalwaitAdapter mAdapter;
	/**
	 * Holds the most recently parsed list response.
	 */
	private MyApproval myApproval;// list数据实体类
	/**
	 * Read from shared preferences in initData, with an empty string as the default.
	 */
	private String uid;
	/**
	 * Rows shown in the list. Null means nothing has loaded since the last reset; load-more
	 * appends to this same list.
	 */
	private ArrayList<itemlist> itemlists;

	/**
	 * Switches the screen between loading, content and error or empty states.
	 */
	private ProgressActivity progressActivity;


	//弹出列表
	ListView mainlist;//一级列表
	/**
	 * Right-hand list of the popup, showing the flows of the selected top-level category.
	 */
	ListView morelist;//二级列表
	private LinearLayout ll_popup;
	private ClassifyMainAdapter classifyMainAdapter;
	private ClassifyMoreAdapter classifyMoreAdapter;
	/**
	 * flow_category of the top-level popup entry, sent as flow_category. It is empty until the
	 * menu loads, and initPopData already sets it to the first category when the popup fills.
	 */
	String partenstr = "";
	/**
	 * flow_id of the chosen second-level entry, sent as flow_id; empty until one is tapped.
	 */
	String childstr = "";
	/**
	 * A new popup is built on every showWindow call.
	 */
	private PopupWindow popupWindow = null;
	/**
	 * Converts the 66 dp popup offset to pixels in showWindow.
	 */
	private float density; // 屏幕密度
	/**
	 * Index of the top-level row last tapped. Second-level clicks use it to find their category;
	 * it stays 0 until a top-level row is tapped.
	 */
	private int mainSelectPostion = 0;// 一级列表选中位置


	/**
	 * Inflates the layout and gives the recycler view a vertical LinearLayoutManager, so rows
	 * stack top to bottom.
	 */
	@Override
	protected View initView(LayoutInflater inflater) {
		View convertView = inflater.inflate(R.layout.fr_wait_approval, null);
		ButterKnife.bind(this, convertView);
		progressActivity = (ProgressActivity) convertView.findViewById(R.id.progress);
		mRecyclerView = (XRecyclerView) convertView.findViewById(R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
		mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
		return convertView;
	}

	/**
	 * Reads the user id and connects the recycler's refresh and load-more gestures to showData.
	 * Both pass the current filter strings.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void initData(Bundle savedInstanceState) {

		uid = SharePrefUtil.getString(getActivity(), "user_id","");
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// A refresh always restarts at the first page, and showData(false, ...) then
				// replaces the list.
				pageIndex = 1;

				showData(false,childstr,partenstr);

			}

			@Override
			public void onLoadMore() {
				// Moves to the next page, and showData(true, ...) appends it to itemlists.
				pageIndex = pageIndex + 1;

				showData(true,childstr,partenstr);
			}
		});

	}

	/**
	 * Runs each time the fragment returns to view. It nulls itemlists so the first response builds
	 * a fresh adapter, and it keeps the current filter.
	 */
	@Override
	public void onResume() {
		super.onResume();
		progressActivity.showLoading();
		pageIndex = 1;
		itemlists = null;
		mRecyclerView.setLoadingMore();
		LogUtils.d("resume=" + childstr + ";" + partenstr);
		showData(false,childstr,partenstr);
	}

	/**
	 * Retry entry used by the error view's button: it shows loading again and reloads the first
	 * page.
	 */
	private void showData() {
		progressActivity.showLoading();
		showData(false,childstr,partenstr);
	}

	/**
	 * Posts audit_type "2" with the paging and filter values. loadMore picks between replacing and
	 * appending. Code "200" means data, and "201" means no data. Any other code, or any exception
	 * while parsing, ends paging with noMoreLoading(2).
	 */
	public void showData(final boolean loadMore,String flow_id,String flow_category) {
		OkHttpUtils
				.post()
				.url("https://erpapp.example/ReimburseApp.asmx/GetApplicationAuditCategory")
				.addParams("user_id", uid)
				.addParams("page_size", String.valueOf(pageSize))
				.addParams("page_index", String.valueOf(pageIndex))
				.addParams("flow_id", flow_id)
				.addParams("flow_category",flow_category)
				.addParams("audit_type","2")
				.build()
				.execute(
						new StringCallback() {
							@Override
							public void onError(Call call, Exception e) {
								// The callback can arrive after the fragment has left its
								// activity. In that case nothing is touched.
								if (getActivity() == null) return;
								// Stops both the refresh and the load-more spinners, whichever one
								// started this request.
								lvSet();
								progressActivity.showError(
										ContextCompat.getDrawable(getActivity(),
												R.mipmap.icon_desk),
										"温馨提醒", "网络异常，请检查网络后再试!", "重新加载",
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												showData();
											}
										});
								// A failed load-more turns off further paging instead of retrying
								// that page.
								if (loadMore) {
									mRecyclerView.setLoadingMoreEnabled(
											false);
									mRecyclerView.noMoreLoading(1);

								} else {
									// On a failed first load with no list yet, an empty adapter is
									// installed so the recycler has an adapter.
									if (itemlists == null) {
										itemlists = new ArrayList<itemlist>();
										mAdapter = new FrApprovalwaitAdapter(
												getActivity(), itemlists);
										mRecyclerView.setAdapter(mAdapter);
									}
									mRecyclerView.noMoreLoading(1);

								}
							}

							@Override
							public void onResponse(String response) {
								LogUtils.d("result -- 4.7待我审核列表="+response);
								JSONObject obj;
								try {
									obj = new JSONObject(response);
									// Only "200" is parsed into MyApproval and shown as rows.
									if ("200".equals(obj.getString("code"))) {
										myApproval = QLParser.parse(
												response, MyApproval.class);
										// A first page replaces itemlists with the parsed list and
										// wraps it in a new adapter.
										if (!loadMore) {
											itemlists = myApproval.result.resultlist;
											LogUtils.d("result-itemlists"+(itemlists==null?0:itemlists.size()));
											mAdapter = new FrApprovalwaitAdapter(
													getActivity(),
													itemlists);
											mRecyclerView
													.setAdapter(mAdapter);
											lvSet();

											// A null list counts as 0 rows. With pageSize 10, a
											// page of 10 rows keeps load-more on. A page of 4 rows
											// turns it off and calls noMoreLoading(0).
											if ((itemlists == null ? 0 : itemlists
													.size()) < pageSize) {
												mRecyclerView.setLoadingMoreEnabled(
														false);
												mRecyclerView.noMoreLoading(0);
											} else {
												mRecyclerView
														.setLoadingMoreEnabled(true);
											}
										} else {
											// Rows are appended to the existing list, which an
											// earlier first page must have set. A null page adds
											// nothing.
											if (myApproval.result.resultlist != null) itemlists
													.addAll(myApproval.result.resultlist);
											lvSet();
											// The same end test runs on the new page only. For
											// example, 3 appended rows out of a page size of 10
											// stop paging.
											if ((myApproval.result.resultlist == null ? 0
													: myApproval.result.resultlist
															.size()) < pageSize) {
												LogUtils.d("result-4.7itemLists-loadMore = "+(myApproval.result.resultlist == null ? 0
														: myApproval.result.resultlist.size()));
												mRecyclerView.setLoadingMoreEnabled(
														false);
												mRecyclerView.noMoreLoading(0);
											} else {
												mRecyclerView.setLoadingMoreEnabled(true);
											}
											// The adapter already wraps itemlists, so notifying it
											// shows the appended rows.
											mAdapter.notifyDataSetChanged();
										}
										progressActivity.showContent();
									} else if ("201".equals(obj
											.getString("code"))) {
										// "201" is treated as an empty result. On load-more it
										// shows the content and stops paging.
										lvSet();
										if (loadMore) {
											progressActivity.showContent();
											mRecyclerView.setLoadingMoreEnabled(false);
											mRecyclerView.noMoreLoading(0);
										} else if (itemlists == null
												|| pageIndex == 1) {
											progressActivity.showError2(
													ContextCompat.getDrawable(
															getActivity(),
															R.mipmap.icon_150),
													"暂无动态信息!",
													"暂无动态信息!",
													"重新加载",
													new View.OnClickListener() {
														@Override
														public void onClick(
																View v) {
														}
													});
											itemlists = new ArrayList<itemlist>();
											mAdapter = new FrApprovalwaitAdapter(
													getActivity(),
													itemlists);
											mRecyclerView.setAdapter(mAdapter);
											mRecyclerView.noMoreLoading(0);
										} else {
											// Reached only by a non-load-more call with an
											// existing list and a page index other than 1; it just
											// marks the end of data.
											mRecyclerView.noMoreLoading(0);
										}
									} else {
										// Any other server code ends paging with noMoreLoading(2).
										// It installs an empty adapter only if no list exists yet.
										lvSet();
										if (loadMore) {
											mRecyclerView.setLoadingMoreEnabled(false);
											mRecyclerView.noMoreLoading(2);
										} else if (itemlists == null) {
											itemlists = new ArrayList<itemlist>();
											mAdapter = new FrApprovalwaitAdapter(
													getActivity(),
													itemlists);
											mRecyclerView.setAdapter(mAdapter);
											mRecyclerView.noMoreLoading(2);
										} else {
											mRecyclerView
													.noMoreLoading(2);
										}
									}
								} catch (Exception e) {
									// Covers bad JSON and missing fields in the same way as an
									// unknown server code.
									e.printStackTrace();
									lvSet();
									if (loadMore) {
										mRecyclerView
												.setLoadingMoreEnabled(false);
										mRecyclerView.noMoreLoading(2);
									} else if (itemlists == null) {
										itemlists = new ArrayList<itemlist>();
										mAdapter = new FrApprovalwaitAdapter(
												getActivity(),
												itemlists);
										mRecyclerView.setAdapter(mAdapter);
										mRecyclerView.noMoreLoading(2);
									} else {
										mRecyclerView.noMoreLoading(2);
									}
								}

								// The click listener is set again after every response. It reads
								// itemlists when a row is tapped, so appended rows are included.
								// position - 1 is the index into itemlists.
								mAdapter
										.setOnItemClickLitener(new FrApprovalwaitAdapter.OnItemClickLitener() {

											// item监听事件
											@Override
											public void onItemClick(
													View view,
													int position) {
												// ApplyType picks the detail screen: "1" and "4"
												// open the two business detail activities, and "2"
												// opens the leave detail. "3", "5", "6", "7" and "8"
												// open the other approval screens and also pass flag
												// "approval". Each one passes ApplyId, flow_id and
												// tag_ok "0". Any other type does nothing.
												if ("1".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															Approval_BusinessDetailActivity.class);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													startActivity(intent);
												} else if ("2".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															Approval_LeaveDetailActivity.class);
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													LogUtils.d("result-请假详情点击position = "+itemlists
															.get(position - 1).ApplyId);
													startActivity(intent);
												} else if ("3".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															BaoxiaoApproval.class);
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													intent.putExtra("flag",
															"approval");
													LogUtils.d("result-请假详情点击position = "+itemlists
															.get(position - 1).ApplyId);
													startActivity(intent);
												} else if ("5".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															ShichangjijinBaoxiaoApproval.class);
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													intent.putExtra("flag",
															"approval");
													LogUtils.d("result-请假详情点击position = "+itemlists
															.get(position - 1).ApplyId);
													startActivity(intent);
												}else if ("6".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															ZhengjianApproval.class);
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													intent.putExtra("flag",
															"approval");
													LogUtils.d("result-请假详情点击position = "+itemlists
															.get(position - 1).ApplyId);
													startActivity(intent);
												}else if ("7".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															YufukuanApproval.class);
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													intent.putExtra("flag",
															"approval");
													LogUtils.d("result-请假详情点击position = "+itemlists
															.get(position - 1).ApplyId);
													startActivity(intent);
												}else if ("8".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															GaizhangApply.class);
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													intent.putExtra("flag",
															"approval");
													LogUtils.d("result-请假详情点击position = "+itemlists
															.get(position - 1).ApplyId);
													startActivity(intent);
												} else if ("4".equals(itemlists
														.get(position - 1).ApplyType)) {
													Intent intent = new Intent(
															getActivity(),
															Approval_BusinessDetailActivity1.class);
													intent.putExtra(
															"tag_ok", "0");
													intent.putExtra(
															"ApplyId",
															itemlists
																	.get(position - 1).ApplyId);
													intent.putExtra(
															"flow_id",
															itemlists
																	.get(position - 1).FlowID);
													startActivity(intent);
												}
											}
										});
							}

						});
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void processClick(View view) {

	}

	/**
	 * Called on every outcome of a request, so neither indicator is left spinning.
	 */
	private void lvSet() {
		mRecyclerView.refreshComplete();
		mRecyclerView.loadMoreComplete();
	}

	//自定义菜单
	public void showWindow(){
		popupWindow = new PopupWindow(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		@SuppressLint("InflateParams") View view1 = inflater.inflate(R.layout.show_lv_item, null);
		ll_popup = (LinearLayout) view1.findViewById(R.id.ll_popup);
		mainlist = (ListView) view1.findViewById(R.id.left_list_view);
		morelist = (ListView)view1.findViewById(R.id.right_list_view);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Uses a background drawable together with focusable and outside-touchable, so a touch
		// outside the popup dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view1);

		getCheckMenuData();//查询菜单

		// Tapping the pop_lin area dismisses the popup and sets the window alpha back to 1.0, the
		// fully opaque value.
		LinearLayout pop_lin = (LinearLayout) view1.findViewById(R.id.pop_lin);
		pop_lin.setOnClickListener(new View.OnClickListener() {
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
		Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.activity_translate_in);
		ll_popup.startAnimation(animation);
		// The offset is truncated to an int. For example, density 2.625 gives 173.25, which
		// becomes 173 px.
		popupWindow.showAtLocation(view1, Gravity.TOP, 0, (int) (density * 66));
	}

	/**
	 * 获取菜单数据
	 */
	private void getCheckMenuData() {
		showLoading();
		OkHttpUtils.post()
				.url("https://erpapp.example/ReimburseApp.asmx/QueryCategory")
				.addParams("user_id", uid)
				.addParams("audit_type","1")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						LogUtils.d("获取待我审核筛选菜单失败");
						showToast("网络连接失败，请稍后再试");
						cancleLoading();
					}

					@Override
					public void onResponse(String response) {
						LogUtils.d("获取待我审核筛选菜单="+response);
						try {
							JSONObject obj = new JSONObject(response);
							if ("200".equals(obj.getString("code"))) {
								CheckMenu checkmenubean = QLParser.parse(response, CheckMenu.class);
								LogUtils.d("checkmenubean"+checkmenubean.result.size());
								initModelData(checkmenubean);
								LogUtils.d("checkmenubean1"+checkmenubean.result.size());
							} else {
								showToast(obj.getString("msg"));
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
	 * Turns each top-level category into a map with "img" and "txt", the shape ClassifyMainAdapter
	 * receives. An empty result builds nothing, and the popup lists keep no adapter.
	 */
	private void initModelData(CheckMenu checkmenubean) {
		List<Map<String, Object>> mainList = new ArrayList<>();
		mainList.clear();


		List<Map<String, Object>> list2 = new ArrayList<>();
		list2.clear();

		List<CategoryBean> catelist = checkmenubean.result;
		LogUtils.d("catelist"+catelist.size());
		if (catelist.size() > 0) {

			String[] txt1 = new String[catelist.size()];
			int[] resimgs = new int[3];

			for (int i = 0; i < catelist.size(); i++) {
				txt1[i] = catelist.get(i).flow_name;
			}
			resimgs[0] = R.mipmap.vacate;
			resimgs[1] = R.mipmap.travel;
			resimgs[2] = R.mipmap.reimburse;
			Map<String, Object> map1;
			for (int i = 0; i < txt1.length; i++) {
				map1 = new HashMap<>();
				// Icons cycle through the three images using i % 3. Entries 0, 1 and 2 get vacate,
				// travel and reimburse, and entry 3 gets vacate again.
				int img = resimgs[i % resimgs.length];
				map1.put("img", img);
				map1.put("txt", txt1[i]);
				mainList.add(map1);
				LogUtils.d("map"+img+";"+txt1[i]);
			}

			initPopData(checkmenubean,mainList);
		}
	}

	/**
	 * Installs the top-level adapter and preselects the first category. It shows that category's
	 * flows and sets partenstr before any tap, so the next list request uses that category even if
	 * no flow is chosen.
	 */
	private void initPopData(final CheckMenu checkmenubean,List<Map<String,Object>> mainList) {
		LogUtils.d("mainList"+mainList.size());
		classifyMainAdapter = new ClassifyMainAdapter(getActivity(),mainList);
		mainlist.setSelection(0);
		mainlist.setAdapter(classifyMainAdapter);

		// A top-level tap records the index for later second-level clicks, swaps in that
		// category's flows, updates partenstr and highlights the row.
		mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LogUtils.d("position="+position);
				mainSelectPostion = position;
				inintAdapter(checkmenubean.result.get(position).category_list);
				partenstr =checkmenubean.result.get(position).flow_category;
				classifyMainAdapter.setSelectItem(position);
				classifyMainAdapter.notifyDataSetChanged();
			}
		});
		mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		inintAdapter(checkmenubean.result.get(0).category_list);
		partenstr = checkmenubean.result.get(0).flow_category;
		// A second-level tap takes flow_id from the category at mainSelectPostion. It resets
		// paging and itemlists, reloads the first page with the new filter, then closes the popup
		// and restores full window opacity.
		morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				classifyMoreAdapter.setSelectItem(position);
				classifyMoreAdapter.notifyDataSetChanged();
				LogUtils.d("点击left="+mainSelectPostion);
				childstr =  checkmenubean.result.get(mainSelectPostion).category_list.get(position).flow_id;
				LogUtils.d("点击"+mainSelectPostion+";"+partenstr+";"+childstr);
				pageIndex = 1;
				itemlists = null;
				mRecyclerView.setLoadingMore();
				showData(false,childstr,partenstr);
				popupWindow.dismiss();
				ll_popup.clearAnimation();
				WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
				lp.alpha = 1.0f;
				getActivity().getWindow().setAttributes(lp);
			}
		});

	}

	/**
	 * 更新二级数据源
	 * @param mData
	 */
	private void inintAdapter(ArrayList<com.privaria.erp.bean.work.approval.CheckMenu.FlowBean> mData) {
		LogUtils.d("right array"+mData.size());
		classifyMoreAdapter = new ClassifyMoreAdapter(getActivity(),mData);
		morelist.setAdapter(classifyMoreAdapter);
		classifyMoreAdapter.notifyDataSetChanged();
	}

	/**
	 * Notifications from an Observable are ignored here.
	 */
	@Override
	public void update(Observable o, Object arg) {

	}

}
