/*
 * Shows a staff record as text rows in one of four layouts, chosen once for the whole adapter by
 * the type passed to the constructor. Each row is an ArrayList<String> whose entries are copied by
 * index into text views. The holder reads the same type when it looks its views up, so the
 * inflated layout, the view lookup and the binding all agree. An optional click listener is told
 * the row's current position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Staff_detailsAdapter extends  RecyclerView.Adapter<Staff_detailsAdapter.MyViewHolder>{

    private Context ct;
    private List<ArrayList<String>> list;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String nowTime;
    /**
     * Fixed at construction and used by onCreateViewHolder, the holder constructor and
     * onBindViewHolder. 0 gives key/value rows, 1 and 2 five-field rows and 3 six-field rows. A
     * value above 2 inflates the fourth layout, but only 3 is bound.
     */
    private int type = 0;


    /**
     * The list is kept by reference, not copied. A null list is allowed and shows no rows.
     */
    public Staff_detailsAdapter(Context ct, List<ArrayList<String>> list, int type) {
        this.ct = ct;
        this.list = list;
        this.type = type;
    }
    //define interface
    public static interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickLitener is called; while null, no click handler is attached
     * to rows.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, since every row in one adapter shares the layout picked by type.
        return type == 0 ? new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_info,
                parent, false)) : type == 1 ? new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_staff_homeinfo, parent, false)) :
                type == 2 ? new MyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_staff_studyinfo, parent, false)) :
                        new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staff_workinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Checked at bind time, so a listener set later reaches a row only when that row is bound
        // again.
        if (mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read when the click happens rather than captured from position, so the index
                    // still holds after items move without a rebind.
                    int pos=holder.getLayoutPosition();//获取坐标
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }

        if(type == 0){
            // Type 0 rows need at least two entries: index 0 is the key and index 1 the value.
            holder.item_basicInfo_key.setText(list.get(position).get(0));
            holder.item_basicInfo_value.setText(list.get(position).get(1));
        }else if(type == 1){
            //家庭成员
            holder.item_famillyname.setText(list.get(position).get(0));
            // Type 1 rows need at least five entries; index 1 goes to self_number and index 2 to
            // the relationship field.
            holder.self_number.setText(list.get(position).get(1));
            holder.item_relationship.setText(list.get(position).get(2));
            holder.famillyperson_job.setText(list.get(position).get(3));
            holder.famillyperson_workId.setText(list.get(position).get(4));

            // The divider is hidden only under the last row. The else branch is needed because
            // holders are recycled, so a holder that once showed the last row can be reused in the
            // middle. For example, with 3 rows only position 2 hides it.
            if(position == (list.size() - 1)){
                holder.homeInfo_view.setVisibility(View.INVISIBLE);
            }else holder.homeInfo_view.setVisibility(View.VISIBLE);

        }else if(type == 2){
            //学习经历
            holder.item_schoolname.setText(list.get(position).get(0));
            // Type 2 rows need at least five entries, in the order of the five setText calls.
            holder.school_time.setText(list.get(position).get(1));
            holder.education.setText(list.get(position).get(2));
            holder.major.setText(list.get(position).get(3));
            holder.studyId.setText(list.get(position).get(4));

            if(position == (list.size() - 1)){
                holder.studyInfo_view.setVisibility(View.INVISIBLE);
            }else holder.studyInfo_view.setVisibility(View.VISIBLE);
        }else if(type == 3){
            // Type 3 rows need at least six entries; index 5 goes to the certifier phone field.
            holder.item_workcompany.setText(list.get(position).get(0));
            holder.work_time.setText(list.get(position).get(1));
            holder.self_job_position.setText(list.get(position).get(2));
            holder.self_job_salary.setText(list.get(position).get(3));
            holder.certifier.setText(list.get(position).get(4));
            holder.certifier_phone.setText(list.get(position).get(5));

            if(position == (list.size() - 1)){
                holder.workInfo_view.setVisibility(View.INVISIBLE);
            }else holder.workInfo_view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so onBindViewHolder never indexes it.
        return list == null ? 0 : list.size();
    }


    /**
     * Non-static, so it can read the adapter's type. Only the fields for that type are looked up;
     * the others stay null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        //type 0
        public TextView item_basicInfo_key,item_basicInfo_value;

        //type 1
        public TextView item_famillyname,item_famillyNumber,
                item_relationship,self_number,famillyperson_job,famillyperson_workId;

        //type 2
        public TextView item_schoolname,school_time,education,major,studyId;

        //type 3
        public TextView item_workcompany,work_time,self_job_position,self_job_salary,
                certifier,certifier_phone;

        /**
         * Divider views, one per multi-field type; each holder sets at most one of them.
         */
        public View homeInfo_view,studyInfo_view,workInfo_view;

        public MyViewHolder(View view) {
            super(view);
            //type 0
            if(type == 0){
                item_basicInfo_key = (TextView)view.findViewById(R.id.item_basicInfo_key);
                item_basicInfo_value = (TextView)view.findViewById(R.id.item_basicInfo_value);
            }else if(type == 1){
                item_famillyname = (TextView)view.findViewById(R.id.item_famillyname);
                item_famillyNumber = (TextView)view.findViewById(R.id.item_famillyNumber);
                self_number = (TextView)view.findViewById(R.id.self_number);
                item_relationship = (TextView)view.findViewById(R.id.item_relationship);
                famillyperson_job = (TextView)view.findViewById(R.id.famillyperson_job);
                famillyperson_workId = (TextView)view.findViewById(R.id.famillyperson_workId);

                homeInfo_view = view.findViewById(R.id.homeInfo_view);
            }else if(type == 2){
                item_schoolname = (TextView)view.findViewById(R.id.item_schoolname);
                school_time = (TextView)view.findViewById(R.id.school_time);
                education = (TextView)view.findViewById(R.id.education);
                major = (TextView)view.findViewById(R.id.major);
                studyId = (TextView)view.findViewById(R.id.studyId);

                studyInfo_view = view.findViewById(R.id.studyInfo_view);
            }else{
                item_workcompany = (TextView)view.findViewById(R.id.item_workcompany);
                work_time = (TextView)view.findViewById(R.id.work_time);
                self_job_position = (TextView)view.findViewById(R.id.self_job_position);
                self_job_salary = (TextView)view.findViewById(R.id.self_job_salary);
                certifier = (TextView)view.findViewById(R.id.certifier);
                certifier_phone = (TextView)view.findViewById(R.id.certifier_phone);

                workInfo_view = view.findViewById(R.id.workInfo_view);
            }


        }
    }



}
