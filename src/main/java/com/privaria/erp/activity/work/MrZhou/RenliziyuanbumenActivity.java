/*
 * Shows employee counts for one department over a date range, with expandable rows that load
 * per-branch detail. initView reads the department name, id and start and end days from the
 * launching Intent. initData then calls getDataCacheFour, which POSTs them and, on code "200",
 * fills the outer list with RenLiZiYuanBuMenAdapter1. Tapping a row's image toggles that row's
 * nested panel; opening it calls getDataBranchFour for that row's branch, whose response fills the
 * row's own inner RecyclerView. Both levels drive one shared ProgressActivity for loading, content
 * and error states, and their retry buttons repeat the same request. getDataCache and
 * getDataBranch follow the same two-level pattern against endpoints that take no dates.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.RenLiZiYuanBuMenAdapter1;
import com.privaria.erp.adapter.work.Mrzhou.RenLiZiYuanChildAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.EmpNumByBranchBean;
import com.privaria.erp.bean.work.MrZhou.EmpNumByDepartIdBean;
import com.privaria.erp.utils.MyLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class RenliziyuanbumenActivity extends BaseActivity {


  @BindView(R.id.btn_left)
  TextView btnLeft;
  @BindView(R.id.bar_title)
  TextView barTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  /**
   * A single loading/content/error wrapper shared by the outer and branch requests, so a branch
   * load changes the whole screen's state.
   */
  @BindView(R.id.progress)
  ProgressActivity progressActivity;
  /**
   * Taken from the "DepartID" extra and sent as depart_type at both levels.
   */
  private String departID;
  /**
   * Replaced by the parsed list on each successful outer response; the row click handler indexes
   * it by position, so it must stay the list the current adapter was built from.
   */
  private List<EmpNumByDepartIdBean.ResultBean> result;
  private EmpNumByDepartIdBean departIdBean;
  private RenLiZiYuanBuMenAdapter1 myadapter;
  /**
   * listbranch, childAdapter and branchBean hold only the most recent branch response; each
   * expansion overwrites them, while each inner RecyclerView keeps the adapter it was given.
   */
  private List<EmpNumByBranchBean.ResultBean> listbranch;
  private RenLiZiYuanChildAdapter childAdapter;
  private EmpNumByBranchBean branchBean;
  /**
   * startDay and endDay come from the "startday" and "endday" extras; retries read these fields
   * rather than the arguments they were first called with.
   */
  private String startDay;
  private String endDay;

  @Override
  protected void initView() {
    // The layout must be set before ButterKnife.bind, because binding looks up views in that
    // content.
    setContentView(R.layout.activity_renliziyuanbumen);
    ButterKnife.bind(this);
    btnLeft.setVisibility(View.VISIBLE);
    barTitle.setVisibility(View.VISIBLE);
    barTitle.setText(getIntent().getStringExtra("DepartName"));
    departID = this.getIntent().getStringExtra("DepartID");
    startDay=getIntent().getStringExtra("startday");
    endDay=getIntent().getStringExtra("endday");
  }

  @Override
  protected void initData() {

    // processClick closes the screen for this button's id.
    btnLeft.setOnClickListener(this);
    MyLayoutManager myLayoutManager = new MyLayoutManager(this);
    myLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(myLayoutManager);
    // Starts as an empty list so the field is non-null before the first response replaces it.
    result = new ArrayList<>();
    getDataCacheFour(departID,startDay,endDay);
  }

  @Override
  protected void processClick(View view) {
    // Only the back button is handled; other ids fall through with no effect.
    switch (view.getId()) {
      case R.id.btn_left:
        finish();
        break;
      default:
        break;
    }
  }

  /**
   * POSTs depart_type, start_date and end_date and, on success, builds a new outer adapter.
   * Retries reuse the captured departtype but take the dates from startDay and endDay, which match
   * the arguments in the call from initData.
   */
  private void getDataCacheFour(final String departtype,String startDate,String endDate) {
    // The loading state stays up until one of the callbacks below switches it.
    progressActivity.showLoading();
    String url = "https://api.example/EmpApp.asmx/GetEmpNumByDepartTypeFour";
    OkHttpUtils
        .post()
        .url(url)
        .addParams("depart_type", departtype)
        .addParams("start_date",startDate)
        .addParams("end_date",endDate)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e) {
            LogUtils.d("根据大部门获取人数信息获取失败");
            // A transport failure shows the network-error state, whose reload button reissues this
            // same request.
            progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                getDataCacheFour(departtype,startDay,endDay);
              }
            });
          }

          @Override
          public void onResponse(String response) {
            LogUtils.d("根据大部门获取人数"+response);
            try {
              // Only the "code" string decides the branch: for example "200" proceeds to parsing,
              // "500" shows the no-information state, and malformed JSON or a missing code throws
              // into the catch below.
              JSONObject jsonObject=new JSONObject(response);
              String code=jsonObject.getString("code");
              if("200".equals(code)){
                // The full response is parsed again into the bean, and its result becomes the list
                // shared with the click handler.
                departIdBean = QLParser.parse(response, EmpNumByDepartIdBean.class);
                result=departIdBean.result;
                // Each success creates a fresh adapter and listener, replacing the previous ones.
                myadapter = new RenLiZiYuanBuMenAdapter1(RenliziyuanbumenActivity.this,result);
                recyclerView.setAdapter(myadapter);
                myadapter.setOnItemClickLitener(new RenLiZiYuanBuMenAdapter1.OnItemClickLitener() {
                  @Override
                  public void onItemClick(View view, final int position) {
                  }

                  @Override
                  public void onImageClick(View view, final int position, final ImageView imageView, final View lincheadbg, final RecyclerView innerRecyclerView) {
                    // The panel's visibility is the row's expanded state: GONE means collapsed,
                    // and the arrow icon is switched to match.
                    if(lincheadbg.getVisibility()==View.GONE)
                    {
                      lincheadbg.setVisibility(View.VISIBLE);
                      imageView.setImageDrawable(ct.getResources().getDrawable(R.mipmap.add_topicdown));
                      // Every expansion refetches, even for a branch loaded before, using the row
                      // held in result at that position when clicked. Collapsing sends no request
                      // and leaves the inner adapter in place.
                      getDataBranchFour(departID,result.get(position).branch,innerRecyclerView,startDay,endDay);
                    }
                    else
                    {
                      lincheadbg.setVisibility(View.GONE);
                      imageView.setImageDrawable(ct.getResources().getDrawable(R.mipmap.link_right));

                    }

                  }
                });
                progressActivity.showContent();
              }else{
                // A non-200 code shows the no-information state instead of the network-error one.
                progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanbumenActivity.this
                          , R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                      });
              }
            } catch (Exception e) {
              e.printStackTrace();
              // JSON and parsing errors reuse the network-error screen, with a retry of the same
              // request.
              progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                  R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  getDataCacheFour(departtype,startDay,endDay);
                }
              });
            }

          }
        });

  }
  /**
   * Loads one branch's rows into the given row's inner list, sending branch alongside depart_type
   * and the dates.
   */
  private void getDataBranchFour(final String departtype, final String branch, final RecyclerView innerRecyclerView, String startDate, String endDate) {
    // Because progressActivity is shared, expanding a row puts the whole screen into its loading
    // state until this response arrives.
    progressActivity.showLoading();
    String url = "https://api.example/EmpApp.asmx/GetEmpNumByBranchFour";
    OkHttpUtils
        .post()
        .url(url)
        .addParams("depart_type",departtype)
        .addParams("branch",branch)
        .addParams("start_date",startDate)
        .addParams("end_date",endDate)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e) {
            LogUtils.d("半年内入职离职人数信息获取失败");
            progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                getDataBranchFour(departtype,branch,innerRecyclerView,startDay,endDay);
              }
            });
          }
          @Override
          public void onResponse(String response) {
            LogUtils.d("半年内入职离职人数"+response);
            try {
              JSONObject jsonObject= new JSONObject(response);
              String code=jsonObject.getString("code");
              if("200".equals(code)){
                branchBean = QLParser.parse(response, EmpNumByBranchBean.class);
                listbranch = branchBean.result;
                // Each load creates a new layout manager, because a LayoutManager can be attached
                // to only one RecyclerView and each row has its own inner list.
                MyLayoutManager m=new MyLayoutManager(RenliziyuanbumenActivity.this);
                m.setOrientation(LinearLayoutManager.VERTICAL);
                innerRecyclerView.setLayoutManager(m);
                childAdapter = new RenLiZiYuanChildAdapter(RenliziyuanbumenActivity.this, listbranch);
                innerRecyclerView.setAdapter(childAdapter);
              }else{
                // On a non-200 code the server's msg is shown as a toast, and the content is still
                // shown afterwards, unlike the outer load.
                showToast(jsonObject.getString("msg"));
              }
              // Reached for both success and non-200, so the screen always leaves the loading
              // state when no exception is thrown.
              progressActivity.showContent();

            } catch (Exception e) {
              // Also catches a non-200 reply without a msg field, since getString throws when the
              // key is absent.
              e.printStackTrace();
              progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                  R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  getDataBranchFour(departtype,branch,innerRecyclerView,startDay,endDay);
                }
              });
            }

          }
        });

  }


  /**
   * Same flow as getDataCacheFour without date parameters; rows expanded from this adapter load
   * through getDataBranch.
   */
  private void getDataCache(final String departtype) {
    progressActivity.showLoading();
    String url = "https://api.example/EmpApp.asmx/GetEmpNumByDepartType";
    OkHttpUtils
        .post()
        .url(url)
        .addParams("depart_type", departtype)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e) {
            LogUtils.d("根据大部门获取人数信息获取失败");
            progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                getDataCache(departtype);
              }
            });
          }

          @Override
          public void onResponse(String response) {
            LogUtils.d("根据大部门获取人数"+response);
            try {
              JSONObject jsonObject=new JSONObject(response);
              String code=jsonObject.getString("code");
              if("200".equals(code)){
                departIdBean = QLParser.parse(response, EmpNumByDepartIdBean.class);
                result=departIdBean.result;
                myadapter = new RenLiZiYuanBuMenAdapter1(RenliziyuanbumenActivity.this,result);
                recyclerView.setAdapter(myadapter);
                myadapter.setOnItemClickLitener(new RenLiZiYuanBuMenAdapter1.OnItemClickLitener() {
                  @Override
                  public void onItemClick(View view, final int position) {
                  }

                  @Override
                  public void onImageClick(View view, final int position, final ImageView imageView, final View lincheadbg, final RecyclerView innerRecyclerView) {
                    if(lincheadbg.getVisibility()==View.GONE)
                    {
                      lincheadbg.setVisibility(View.VISIBLE);
                      imageView.setImageDrawable(ct.getResources().getDrawable(R.mipmap.add_topicdown));
                      // Uses the undated branch request, matching the undated outer list.
                      getDataBranch(departID,result.get(position).branch,innerRecyclerView);
                    }
                    else
                    {
                      lincheadbg.setVisibility(View.GONE);
                      imageView.setImageDrawable(ct.getResources().getDrawable(R.mipmap.link_right));
                    }

                  }
                });
                progressActivity.showContent();
              }else{
                progressActivity.showError2(ContextCompat.getDrawable(RenliziyuanbumenActivity.this
                    , R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                  }
                });
              }
            } catch (Exception e) {
              e.printStackTrace();
              progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                  R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  getDataCache(departtype);
                }
              });
            }

          }
        });

  }

  /**
   * Same flow as getDataBranchFour without dates; the banch argument is sent as the "branch"
   * parameter.
   */
  private void getDataBranch(final String departtype,final String banch,final RecyclerView innerRecyclerView) {
    progressActivity.showLoading();
    String url = "https://api.example/EmpApp.asmx/GetEmpNumByBranch";
    OkHttpUtils
        .post()
        .url(url)
        .addParams("depart_type",departtype)
        .addParams("branch",banch)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e) {
            LogUtils.d("半年内入职离职人数信息获取失败");
            progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                getDataBranch(departtype,banch,innerRecyclerView);
              }
            });
          }
          @Override
          public void onResponse(String response) {
            LogUtils.d("半年内入职离职人数"+response);
            try {
              JSONObject jsonObject= new JSONObject(response);
              String code=jsonObject.getString("code");
              if("200".equals(code)){
                branchBean = QLParser.parse(response, EmpNumByBranchBean.class);
                listbranch = branchBean.result;
                MyLayoutManager m=new MyLayoutManager(RenliziyuanbumenActivity.this);
                m.setOrientation(LinearLayoutManager.VERTICAL);
                innerRecyclerView.setLayoutManager(m);
                childAdapter = new RenLiZiYuanChildAdapter(RenliziyuanbumenActivity.this, listbranch);
                innerRecyclerView.setAdapter(childAdapter);
              }else{
                // The msg toast replaces the inner list update, which keeps whatever adapter it
                // had.
                showToast(jsonObject.getString("msg"));
              }
              // Runs for both outcomes so that the shared wrapper leaves its loading state.
              progressActivity.showContent();

            } catch (Exception e) {
              e.printStackTrace();
              progressActivity.showError(ContextCompat.getDrawable(RenliziyuanbumenActivity.this,
                  R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  getDataBranch(departtype,banch,innerRecyclerView);
                }
              });
            }

          }
        });

  }

}
