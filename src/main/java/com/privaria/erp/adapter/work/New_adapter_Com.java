/*
 * Shows one row per department with headcount figures and lets the user drill down. Rows whose
 * IsUse is "1" act as expandable groups. Tapping one stores its position in currentItem and
 * redraws the list; onBindViewHolder then calls getDataBranchFive, which posts the department to
 * the server and fills the row's nested RecyclerView with the returned sub-departments. Rows with
 * any other IsUse value open the people list for that department instead. At most one row is
 * expanded at a time, and the nested list's tag is used to drop responses that arrive after the
 * row was collapsed or rebound.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.Renliziyuanbumen_newComActivity;
import com.privaria.erp.activity.work.MrZhou.Renliziyuanbumen_peopleActivity;
import com.privaria.erp.adapter.work.Mrzhou.RenLiZiYuanChild_newAdapter;
import com.privaria.erp.bean.work.MrZhou.EmpNumByBranchBean;
import com.privaria.erp.bean.work.MrZhou.EmpNumByDepartIdBean;
import com.privaria.erp.utils.MyLayoutManager;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class New_adapter_Com extends RecyclerView.Adapter<New_adapter_Com.MyViewHolder> {
    private List<EmpNumByDepartIdBean.ResultBean> list;
    String user_id;
    private Context ct;
    private String nowTime;
    private OnItemClickLitener mOnItemClickLitener;
    private String company_id;
    /**
     * The constructor adds one false per row. Because the field is static, every instance shares
     * it and each new instance replaces it; onBindViewHolder only reads it for logging.
     */
    private static ArrayList<Boolean> expandInfo;
    private RenLiZiYuanChild_newAdapter childAdapter;
    private List<EmpNumByBranchBean.ResultBean> listbranch;
    private EmpNumByBranchBean branchBean;
    private boolean flag = false;

    /**
     * Formats the query date as year-month-day; the result is sent as sys_date and later passed on
     * as endday.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Position of the single expanded row, or -1 when all rows are collapsed.
     */
    private int currentItem = -1;
    /**
     * The list must not be null here because its size is read to fill expandInfo, and items added
     * to the list later get no entry.
     */
    public New_adapter_Com(Context ct, List<EmpNumByDepartIdBean.ResultBean> list, String company_id) {
        this.ct = ct;
        this.list = list;
        this.company_id=company_id;
        expandInfo = new ArrayList<>();
        //初始化时每个item都不展开
        for (int i = 0; i < list.size(); i++) {
            expandInfo.add(i, false);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuanbumen_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Date date = new Date();
        // Recomputed on every bind, so the field holds the date of the latest bind; the child
        // click handler reads this field rather than the value passed to getDataBranchFive.
        nowTime = format.format(date);
        user_id = SharePrefUtil.getString(ct, "user_id", "");
        // The click handler reads the position back from this tag to decide which row to expand or
        // collapse.
        holder.itemView.setTag(position);
        if (currentItem == position) {
            holder.departlin.setVisibility(View.VISIBLE);
            holder.xiala_image.setImageDrawable(ct.getResources().getDrawable(R.mipmap.add_topicdown));
            // Because notifyDataSetChanged rebinds every visible row, the expanded row fires a new
            // request on each rebind, and its nested list is rebuilt from the response.
            getDataBranchFive(list.get(position).DepartID,holder.recycler_item_view, nowTime,list.get(position).DepartName,company_id,list.get(position).LeveNo);
        } else {
            holder.xiala_image.setImageDrawable(ct.getResources().getDrawable(R.mipmap.link_right));
            holder.departlin.setVisibility(View.GONE);
            // Clearing the tag makes any request still in flight for this row discard its response
            // in getDataBranchFive.
            holder.recycler_item_view.setTag(null);
        }


        // If no listener was registered before binding, rows get no click handling at all, so
        // neither expanding nor opening the people list works.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });


            // Toggle rule, traced: with currentItem -1, tapping row 2 sets it to 2 and expands it.
            // Tapping row 2 again resets it to -1. Tapping row 3 while row 2 is open sets it to 3,
            // and the full rebind collapses row 2. Rows that are not groups open the people screen
            // with an empty keyword and dep_type "0".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).IsUse.equals("1")) {
                        LogUtils.d("GETtAG  == " + v.getTag());
                        int clickedPosition = (int) v.getTag();
                        if (clickedPosition == currentItem) {
                            currentItem = -1;
                        } else {
                            currentItem = clickedPosition;
                        }
                        notifyDataSetChanged();
                    } else {

                        Intent intent = new Intent(ct, Renliziyuanbumen_peopleActivity.class);
                        intent.putExtra("keyword", "");
                        intent.putExtra("departid", list.get(position).DepartID);
                        intent.putExtra("departname", list.get(position).DepartName);
                        intent.putExtra("company_type", company_id);
                        intent.putExtra("dep_type", "0");
                        ct.startActivity(intent);
                    }
                }
            });
        }
        holder.bumen.setText(list.get(position).DepartName);
        holder.zongrenshu.setText( list.get(position).EmpNum);
        holder.line_workers.setText(list.get(position).CommonNum);
        holder.tobeLeft.setText(list.get(position).stayleave);
        holder.maternity_leave.setText( list.get(position).ChanJia);
        holder.ceo.setText( list.get(position).LeadNum);

        // Only expandable rows show the arrow; INVISIBLE rather than GONE keeps the arrow's space
        // in the layout for the other rows.
        if (list.get(position).IsUse.equals("1")) {

            holder.xiala_image.setVisibility(View.VISIBLE);
        } else {

            LogUtils.d("edu_list111999 == " + String.valueOf(expandInfo.get(position))+" ; "+position);
            holder.xiala_image.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, although the constructor already needs a non-null one.
        return list == null ? 0 : list.size();
    }

    /**
     * Some views are looked up in field initializers, which run after super(view) has set
     * itemView, and the rest in the constructor body; both happen once per holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bumen = (TextView) itemView.findViewById(R.id.bumen);
        public TextView ceo;
        public ImageView xiala_image = (ImageView) itemView.findViewById(R.id.xiala_image);
        public TextView line_workers;
        public TextView zongrenshu = (TextView) itemView.findViewById(R.id.zongrenshu);
        public LinearLayout departlin = (LinearLayout) itemView.findViewById(R.id.depart_lin);
        public TextView tobeLeft;
        public TextView maternity_leave;
        public RecyclerView recycler_item_view=(RecyclerView)itemView.findViewById(R.id.recycler_item_view);
        public LinearLayout item_renzilin= (LinearLayout) itemView.findViewById(R.id.item_renzilin);
        public MyViewHolder(View view) {
            super(view);
            ceo = (TextView) view.findViewById(R.id.ceo);
            line_workers = (TextView) view.findViewById(R.id.line_workers);
            tobeLeft = (TextView) view.findViewById(R.id.tobeLeft);
            maternity_leave = (TextView) view.findViewById(R.id.maternity_leave);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Each call stamps the nested list with a fresh token object, and the response is applied only
     * if that same token is still the tag. A collapse sets the tag to null and a newer request
     * replaces it, so either one turns older responses into a no-op. On a code other than "200", a
     * failed request or a parse exception, the nested list keeps whatever it showed before, and
     * the failure is only logged.
     */
    private void getDataBranchFive(String departId, RecyclerView recycler_item_view, String nowTime, String departname,String comid,String levelno) {
        final Object token = new Object();
        recycler_item_view.setTag(token);
        OkHttpUtils
                .post()
                .url("https://hr-service.example/EmpApp.asmx/GetSubCompanyEmpNumFive")
                .addParams("sys_date", nowTime)
                .addParams("user_id", user_id)
                .addParams("depart_id", departId)
                .addParams("depart_name", departname)
                .addParams("company_type", comid)
                .addParams("leve_no", levelno)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("半年内入职离职人数信息获取失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("根据公司架构获取小部门人数" + response);
                        if (recycler_item_view.getTag() != token) {
                            return;
                        }
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                // The parsed result replaces listbranch and childAdapter, and a
                                // new layout manager and adapter are attached on every successful
                                // response.
                                branchBean = QLParser.parse(response, EmpNumByBranchBean.class);
                                final List<EmpNumByBranchBean.ResultBean> branchList = branchBean.result;
                                listbranch = branchList;
                                MyLayoutManager layoutmManager = new MyLayoutManager(ct);
                                layoutmManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recycler_item_view.setLayoutManager(layoutmManager);
                                // 创建Adapter，并指定数据集
                                childAdapter = new RenLiZiYuanChild_newAdapter(ct, listbranch);
                                recycler_item_view.setAdapter(childAdapter);
                                // 设置点击Item的监听事件
                                childAdapter.setOnItemClickLitener(new RenLiZiYuanChild_newAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Sub-departments with IsUse "1" open a new company-level
                                        // screen one level down, passing their level number and
                                        // the adapter's current nowTime as endday. The rest open
                                        // the people list, mirroring the top-level rows.
                                        if(branchList.get(position).IsUse.equals("1")){
                                            Intent intent=new Intent(ct,Renliziyuanbumen_newComActivity.class);
                                            intent.putExtra("DepartID",branchList.get(position).DepartID);
                                            intent.putExtra("companyId",company_id);
                                            intent.putExtra("DepartName",branchList.get(position).DepartName);
                                            intent.putExtra("level_no",branchList.get(position).LeveNo);
                                            intent.putExtra("endday",New_adapter_Com.this.nowTime);
                                            ct.startActivity(intent);
                                        }else{
                                            Intent intent=new Intent(ct,Renliziyuanbumen_peopleActivity.class);
                                            intent.putExtra("keyword","");
                                            intent.putExtra("departid",branchList.get(position).DepartID);
                                            intent.putExtra("departname",branchList.get(position).DepartName);
                                            intent.putExtra("company_type",company_id);
                                            intent.putExtra("dep_type","0");
                                            ct.startActivity(intent);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }
}
