/*
 * Shows a list of people in a RecyclerView, one row per Depart_peopleBean.ResultBean with name,
 * gender, organization, department, role name, role job, entry date, Months followed by 月, and
 * highest education. The constructor keeps the caller's list reference without copying, so the
 * caller changes rows by editing that list and notifying the adapter. A click listener set through
 * setOnItemClickLitener is attached to rows as they bind, so rows bound before it was set get no
 * click handling until they bind again.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Depart_peopleBean;

import java.util.List;

public class RenyuanliebiaoAdapter extends RecyclerView.Adapter<RenyuanliebiaoAdapter.MyViewHolder> {

    private Context ct;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<Depart_peopleBean.ResultBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public RenyuanliebiaoAdapter(Context context, List<Depart_peopleBean.ResultBean> data) {
        this.ct = context;
        this.list = data;
    }

    /**
     * Receives the clicked row view and its layout position at the moment of the click.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; inflating
        // against the parent still applies the layout's own size parameters.
        return new MyViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_renliziyuanbumen_people, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The handler reads the listener field when clicked, so replacing the listener later also
        // affects rows already bound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than taken from the bind-time position, so a row
                    // moved by inserts or removals after binding still reports where it now sits.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        // Each field is shown as it comes from the bean, without formatting or fallback text.
        holder.personName.setText( list.get(position).Name);
        holder.personSex.setText(  list.get(position).Gender);
        holder.personjigou.setText(  list.get(position).OrganizationName);
        holder.personbumen.setText(  list.get(position).DepartName);
        holder.personzhiwu.setText(  list.get(position).RoleName);
        holder.personzhiwuleibie.setText(  list.get(position).RoleJob);
        holder.personEnterTime.setText(  list.get(position).EntryDate);
        holder.personWorkAge.setText(  list.get(position).Months+"月");
        holder.personEducation.setText(  list.get(position).HighestEducation);



    }

    @Override
    public int getItemCount() {
        // Guards a null list so an adapter built before data arrives shows nothing instead of
        // throwing.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView personName;
        TextView personSex;
        TextView personjigou;
        TextView personbumen;
        TextView personzhiwu;
        TextView personzhiwuleibie;
        TextView personEnterTime;
        TextView personWorkAge;
        TextView personEducation;

        public MyViewHolder(View view) {
            super(view);

            personName = (TextView) view.findViewById(R.id.personName);
            personSex = (TextView) view.findViewById(R.id.person_sex);
            personjigou = (TextView) view.findViewById(R.id.personjigou);
            personbumen = (TextView) view.findViewById(R.id.personbumen);
            personzhiwu = (TextView) view.findViewById(R.id.personzhiwu);
            personzhiwuleibie = (TextView) view.findViewById(R.id.personzhiwuleibie);
            personEnterTime = (TextView) view.findViewById(R.id.personEnterTime);
            personWorkAge = (TextView) view.findViewById(R.id.personWorkAge);
            personEducation = (TextView) view.findViewById(R.id.personEducation);

        }
    }
}
