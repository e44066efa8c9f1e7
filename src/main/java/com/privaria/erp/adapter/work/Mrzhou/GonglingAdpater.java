/*
 * Binds one row per group, labelled by Name, to item_gongling with a headcount, its share of the
 * total as a percentage, and a proportional bar. Counts arrive as strings, and the share is
 * EmpCount divided by EmpCountAll. A bar view and a blank view split the row width with weights
 * that add up to 1.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.GongLingBean;

import java.text.NumberFormat;
import java.util.ArrayList;

public class GonglingAdpater extends RecyclerView.Adapter<GonglingAdpater.MyViewHolder> {
    private Context context;
    private ArrayList<GongLingBean.ResultBean> list;
    String type;

    public GonglingAdpater(Context context, ArrayList<GongLingBean.ResultBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // Both constructors read list.size(), so the list must be non-null when the adapter is
        // created.
        LogUtils.d("arraylist2 == " + list.size());
      }

    public GonglingAdpater(Context context, ArrayList<GongLingBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        LogUtils.d("arraylist2 == " + list.size());

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView gonglingjindutiao;
        public TextView renshu;
        public TextView renshuzhanbi;
        public TextView shijianduan;
        public LinearLayout kongbai;

        public MyViewHolder(View view) {
            super(view);

            kongbai = (LinearLayout) view.findViewById(R.id.kongbai);
            gonglingjindutiao = (TextView) view.findViewById(R.id.gonglingjindutiao);
            renshu = (TextView) view.findViewById(R.id.renshu);
            renshuzhanbi = (TextView) view.findViewById(R.id.renshuzhanbi);
            shijianduan = (TextView) view.findViewById(R.id.shijianduan);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.d("arraylist4 == " + list.size());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongling, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Uses the default locale with at most two fraction digits; 1 of 3 gives "33.33".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);

        holder.shijianduan.setText(list.get(position).Name);
        holder.renshu.setText(list.get(position).EmpCount + "人");

        // An empty or "0" total is treated as no data: the row shows 0% and a zero-weight bar, and
        // the division below is never reached.
        if(list.get(position).EmpCountAll.equals("")||list.get(position).EmpCountAll.equals("0")) {
            holder.renshuzhanbi.setText("0%");
            holder.gonglingjindutiao.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0
            ));
        }else {
            // Float.parseFloat throws on non-numeric text, so once past the check above both
            // counts must be numeric.
            float zongrenshu = Float.parseFloat(list.get(position).EmpCountAll);//总人数
            float renshu = Float.parseFloat(list.get(position).EmpCount);//该岗位所有人数
            // Example: 3 of 12 gives 0.25, shown as "25%", and the bar and blank views get weights
            // 0.25 and 0.75.
            float zhanbi=renshu/zongrenshu;
            String baifenbi=nf.format(zhanbi*100);

            holder.renshuzhanbi.setText(baifenbi+"%");
            holder.gonglingjindutiao.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, zhanbi
            ));
            //动态添加空白view
            holder.kongbai.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1 - zhanbi
            ));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is requested for it.
        return list == null ? 0 : list.size();
    }


}
