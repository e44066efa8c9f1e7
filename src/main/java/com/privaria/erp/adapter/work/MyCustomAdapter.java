/*
 * RecyclerView adapter for customer rows. Each bind copies the icon, name, type, address, contact
 * name and phone of one MyVisitList into a cached holder. Clicks go to an optional listener with
 * the row's current layout position. The list is protected so subclasses such as MyApplyAdapter2
 * can read it when binding extra fields. The Context argument is not stored, and rows inflate from
 * the parent's context.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MyCompanyVisit.MyCompanyVisitList.MyVisitList;

import java.util.List;

/**
 * 我的客户列表：公司头像、名称、类型、地址、联系人及电话。
 */
public class MyCustomAdapter extends RecyclerView.Adapter<MyCustomAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied. Subclasses index it with the same positions that RecyclerView
     * binds.
     */
    protected List<MyVisitList> list;
    /**
     * Stays null until setOnItemClickLitener is called. Only rows bound after that call receive
     * click handlers.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MyCustomAdapter(Context ct, List<MyVisitList> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subclasses override this to inflate a different row layout into the same holder type.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_custom, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MyVisitList item = list.get(position);
        // company_icon is passed as a URI string for the drawee view to load.
        holder.companyImg.setImageURI(item.company_icon);
        holder.company.setText(item.company_name);
        holder.companyType.setText(item.company_type);
        holder.companyAddress.setText(item.company_address);
        holder.contactName.setText(item.contact_name);
        holder.contactPhone.setText(item.contact_phone);

        // Rows bound while no listener is set get no click handler until they are rebound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the click happens, so the index stays right if rows shift without
                    // a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * One holder serves both this adapter and MyApplyAdapter2. Every view id is looked up whatever
     * the layout, so ids missing from the inflated layout leave their fields null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView companyImg;
        TextView company;
        TextView companyType;
        TextView companyAddress;
        TextView contactName;
        TextView contactPhone;
        // 仅本部门客户的条目（MyApplyAdapter2）有
        CheckBox checkBox;
        TextView empName;

        public MyViewHolder(View itemView) {
            super(itemView);
            companyImg = itemView.findViewById(R.id.companyImg);
            company = itemView.findViewById(R.id.company);
            companyType = itemView.findViewById(R.id.companyType);
            companyAddress = itemView.findViewById(R.id.companyAddress);
            contactName = itemView.findViewById(R.id.contactName);
            contactPhone = itemView.findViewById(R.id.contactPhone);
            // findViewById returns null when the layout lacks the id. This adapter's
            // onBindViewHolder never touches checkBox or empName.
            checkBox = itemView.findViewById(R.id.checkBox);
            empName = itemView.findViewById(R.id.empName);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
