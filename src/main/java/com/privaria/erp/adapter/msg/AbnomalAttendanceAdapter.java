/*
 * Renders one RecyclerView row per abnormal-attendance day, showing the date, the weekday name and
 * four clock statuses for morning and afternoon arrival and departure. Each status is shown as its
 * text, colored red when it equals the not-clocked-in marker and blue otherwise. The list is held
 * by reference, so the caller changes it and then notifies the adapter; a null list counts as
 * empty.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.msg.AbnomalAttendance;

import java.util.List;

public class AbnomalAttendanceAdapter extends RecyclerView.Adapter<AbnomalAttendanceAdapter.MyViewHolder> {

    private Context ct;
    private List<AbnomalAttendance.ResultBean> list;

    private OnItemClickLitener mOnItemClickLitener;
    
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public AbnomalAttendanceAdapter(Context ct, List<AbnomalAttendance.ResultBean > list) {
        this.ct = ct;
        this.list =list;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * One text view per column of item_abnomalattendace, looked up once for each holder.
         */
        TextView dayTime,weekDay,am_sign,am_leave,pm_sign,pm_leave;

        public MyViewHolder(View view) {
            super(view);
            dayTime = (TextView) view.findViewById(R.id.dayTime);
            weekDay = (TextView) view.findViewById(R.id.weekday);
            am_sign = (TextView) view.findViewById(R.id.am_sign);
            am_leave = (TextView) view.findViewById(R.id.am_leave);
            pm_sign = (TextView) view.findViewById(R.id.pm_sign);
            pm_leave = (TextView) view.findViewById(R.id.pm_leave);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_abnomalattendace, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String data=list.get(position).AttendanceDate;


        holder.dayTime.setText(list.get(position).AttendanceDate);

        holder.weekDay.setText(list.get(position).WeekDayName);
        // Each status sets both its text and its color on every bind, so a recycled holder never
        // keeps the previous day's color. equals is called on the status field, so each of the
        // four statuses must be non-null.
        holder.am_sign.setText(list.get(position).AMWorkOnStatus);
        if(list.get(position).AMWorkOnStatus.equals("未打卡")){
            holder.am_sign.setTextColor(Color.RED);
        }else{
            holder.am_sign.setTextColor(Color.BLUE);
        }

        holder.am_leave.setText(list.get(position).AMWorkOffStatus);
        if(list.get(position).AMWorkOffStatus.equals("未打卡")){
            holder.am_leave.setTextColor(Color.RED);
        }else{
            holder.am_leave.setTextColor(Color.BLUE);
        }

        holder.pm_sign.setText(list.get(position).PMWorkOnStatus);
        if(list.get(position).PMWorkOnStatus.equals("未打卡")){
            holder.pm_sign.setTextColor(Color.RED);
        }else{
            holder.pm_sign.setTextColor(Color.BLUE);
        }

        holder.pm_leave.setText(list.get(position).PMWorkOffStatus);
        if(list.get(position).PMWorkOffStatus.equals("未打卡")){
            holder.pm_leave.setTextColor(Color.RED);
        }else{
            holder.pm_leave.setTextColor(Color.BLUE);
        }

    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size() ;
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
