/*
 * Shows department headcount rows in a RecyclerView. A row whose IsUse is "1" can expand to list
 * its sub-branches, and any other row opens a people screen. currentItem holds the single expanded
 * position, or -1 for none. A click toggles it and notifyDataSetChanged rebinds every row; binding
 * the expanded row calls getDataBranchFour, which posts the current date, the stored user id and
 * the department id, then fills that row's nested RecyclerView with a RenLiZiYuanChild_newAdapter.
 * Rows react to clicks only when a listener was set through setOnItemClickLitener before they were
 * bound.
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
import com.privaria.erp.activity.work.MrZhou.Renliziyuanbumen_newActivity;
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

public class new_adapter_ceshi extends RecyclerView.Adapter<new_adapter_ceshi.MyViewHolder> {


    private Context ct;
    private List<EmpNumByDepartIdBean.ResultBean> list;
    private List<EmpNumByBranchBean.ResultBean> listbranch;
    private boolean flag = false;
    private RenLiZiYuanChild_newAdapter childAdapter;
    /**
     * Formats the request date as four-digit year, month and day separated by hyphens.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String nowTime;
    String user_id;//员工id
    private EmpNumByBranchBean branchBean;
    /**
     * 展开的条目的下标，默认没有展开
     */
    private int currentItem = -1;
    private ArrayList<Boolean> expandInfo;//存储每项组条目的展开收缩信息

    /**
     * list must not be null here, because its size is read to seed expandInfo with one false per
     * item.
     */
    public new_adapter_ceshi(Context ct, List<EmpNumByDepartIdBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;
        expandInfo = new ArrayList<Boolean>();
        for (int i = 0; i < list.size(); i++) {
            expandInfo.add(i, false);
        }

    }

    //创建一个回调接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuanbumen_new, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // The date and user id are read again on every bind, so a request always carries the date
        // of that bind; user_id defaults to "" when nothing is stored.
        Date date = new Date();
        nowTime = format.format(date);
        user_id = SharePrefUtil.getString(ct,"user_id","");
        // The tag records the bind position, and the click handler reads it back to decide which
        // row to expand or collapse.
        holder.itemView.setTag(position);
        // Only the expanded row fetches branch data, and it does so every time it is bound, for
        // example after notifyDataSetChanged or when it scrolls back into view.
        if (currentItem == position) {
            holder.departlin.setVisibility(View.VISIBLE);
            //改变图片为向下箭头
            holder.xiala_image.setImageDrawable(ct.getResources().getDrawable(R.mipmap.add_topicdown));
            getDataBranchFour(nowTime,position,user_id,holder.recycler_item_view,list.get(position).DepartID);

        } else {
            //改变图片为向右箭头
            holder.xiala_image.setImageDrawable(ct.getResources().getDrawable(R.mipmap.link_right));
            holder.departlin.setVisibility(View.GONE);
        }

        // Without a registered listener no click handler is attached, so rows neither expand nor
        // open the people screen.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
            });

            // Notifies the outer listener first, then expands the row or navigates depending on
            // IsUse.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);

                    if (list.get(position).IsUse.equals("1")) {
                        int clickedPosition = (int) v.getTag();
                        // Clicking the expanded row collapses it by resetting currentItem to -1,
                        // and clicking another row moves the expansion there, so at most one row
                        // is open. For example, with row 2 open, tapping row 5 sets currentItem to
                        // 5, and row 2 collapses on the rebind.
                        if (clickedPosition == currentItem)
                        //如果当前是展开项则收缩，反之亦反之；
                        {
                            currentItem = -1;
                        } else {
                            currentItem = clickedPosition;
                        }
                        //统一刷新Adapter所有条目；
                        notifyDataSetChanged();
                    } else {

                        // Rows that cannot expand open the people list for this department, with
                        // an empty keyword and company_type and with dep_type "2".
                        Intent it = new Intent(ct, Renliziyuanbumen_peopleActivity.class);
                        it.putExtra("keyword", "");
                        it.putExtra("departid", list.get(position).DepartID);
                        it.putExtra("departname", list.get(position).DepartName);
                        it.putExtra("company_type", "");
                        it.putExtra("dep_type", "2");
                        ct.startActivity(it);
                    }
                }
            });
        }

        //赋值
        holder.bumen.setText(list.get(position).DepartName);

        holder.zongrenshu.setText(list.get(position).EmpNum);//总人数



        holder.line_workers.setText(list.get(position).CommonNum);
        holder.tobeLeft.setText(list.get(position).stayleave);
        holder.maternity_leave.setText(list.get(position).ChanJia);
        holder.ceo.setText(list.get(position).LeadNum);
        // INVISIBLE rather than GONE keeps the arrow's space in rows that cannot expand.
        if (list.get(position).IsUse.equals("1")) {
            holder.xiala_image.setVisibility(View.VISIBLE);
        } else {
            holder.xiala_image.setVisibility(View.INVISIBLE);
        }



    }




    /**
     * Fetches the sub-branches of one department and installs them in the given nested
     * RecyclerView. Tagging the view with the department id first lets the callback check whether
     * the view still belongs to that request when the answer arrives.
     */
    private void getDataBranchFour(final String endday, final int position, String user_id, final RecyclerView recycler_item_view, final String id) {
        recycler_item_view.setTag(id);
        OkHttpUtils.post()
                .url("https://erpapp.example/EmpApp.asmx/GetBranchEmpNumFive")
                .addParams("sys_date",endday)
                .addParams("user_id",user_id)
                .addParams("depart_id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Failures are only logged, and the nested list keeps whatever it showed
                        // before.
                        LogUtils.d("半年内入职离职人数信息获取失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("半年内入职离职人数" +response);
                        // This is a reference comparison: once the recycled view has been tagged
                        // for another request, a late answer is dropped instead of filling the
                        // wrong row.
                        if (recycler_item_view.getTag() != id) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only code "200" builds the child list; any other code leaves the
                            // nested view unchanged, and parse errors are only printed.
                            if ("200".equals(code)){
                                branchBean = QLParser.parse(response, EmpNumByBranchBean.class);
                                // branchBean, listbranch and childAdapter are shared fields
                                // overwritten by each successful response, so they hold the last
                                // one received, not a particular row's data.
                                listbranch =branchBean.result;
                                // rowBranch is captured per response, so the click handler below
                                // reads this department's branches even after the shared fields
                                // are replaced.
                                final List<EmpNumByBranchBean.ResultBean> rowBranch = branchBean.result;
                                MyLayoutManager manager = new MyLayoutManager(ct);
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                recycler_item_view.setLayoutManager(manager);
                                 childAdapter = new RenLiZiYuanChild_newAdapter(ct, listbranch);

                                recycler_item_view.setAdapter(childAdapter);
                                childAdapter.setOnItemClickLitener(new RenLiZiYuanChild_newAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Child rows with IsUse "1" open the department screen for
                                        // that branch and pass the request date as endday; other
                                        // child rows open the people list just like top-level
                                        // rows.
                                        if(rowBranch.get(position).IsUse.equals("1")){
                                            Intent it = new Intent(ct, Renliziyuanbumen_newActivity.class);
                                            it.putExtra("DepartID",rowBranch.get(position).DepartID);
                                            it.putExtra("DepartName", rowBranch.get(position).DepartName);
                                            it.putExtra("endday", endday);
                                            ct.startActivity(it);
                                        }else {

                                            Intent it = new Intent(ct, Renliziyuanbumen_peopleActivity.class);
                                            it.putExtra("keyword", "");
                                            it.putExtra("departid", rowBranch.get(position).DepartID);
                                            it.putExtra("departname", rowBranch.get(position).DepartName);
                                            it.putExtra("company_type", "");
                                            it.putExtra("dep_type", "2");
                                           ct.startActivity(it);
                                        }

                                    }
                                });
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * recycler_item_view is the nested list filled by getDataBranchFour, and departlin is the
     * container shown only for the expanded row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bumen;
        public TextView zongrenshu;
        public ImageView xiala_image;
        public LinearLayout departlin;
        public LinearLayout item_renzilin;
        public TextView line_workers;
        public TextView ceo;
        public TextView tobeLeft;
        public TextView maternity_leave;
        public RecyclerView recycler_item_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            bumen = (TextView) itemView.findViewById(R.id.bumen);
            xiala_image = (ImageView) itemView.findViewById(R.id.xiala_image);
            zongrenshu = (TextView) itemView.findViewById(R.id.zongrenshu);
            departlin = (LinearLayout) itemView.findViewById(R.id.depart_lin);
            recycler_item_view = itemView.findViewById(R.id.recycler_item_view);
            item_renzilin = itemView.findViewById(R.id.item_renzilin);
            ceo = itemView.findViewById(R.id.ceo);
            line_workers = itemView.findViewById(R.id.line_workers);
            tobeLeft = itemView.findViewById(R.id.tobeLeft);
            maternity_leave = itemView.findViewById(R.id.maternity_leave);

        }

    }

}
