/*
 * Shows the contact directory as one flat RecyclerView of department headers, each followed by
 * that department's people. setData flattens the nested departments into positions, a list of
 * {department index, person index} pairs, and the other methods read that list: view type depends
 * on whether the person index is -1, binding finds the department and person through it, and
 * getPositionForSection scans it for headers. Tapping a header opens DepartUserListActivity for
 * that department; tapping a person passes the pair to the registered OnItemClickListener.
 */
package com.privaria.erp.adapter.newaddress;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.DepartUserListActivity;
import com.privaria.erp.bean.addressList.NewAddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表：每个部门一行部门名，下面是该部门的人员（头像、姓名、职务）。
 * 列表位置依次是 部门0、部门0的人员、部门1、部门1的人员……
 */
public class HotelEntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEPART = 0;
    private static final int TYPE_CONTACT = 1;

    private Context context;
    /**
     * Empty until setData is called, so the adapter shows no rows before then.
     */
    private List<NewAddressListBean.ResultBean> data = new ArrayList<>();
    // 每个列表位置对应的 {部门下标, 人员下标}，部门行的人员下标为 -1
    private List<int[]> positions = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HotelEntityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and rebuilds positions from scratch. Example: two departments with 2
     * and 0 people give {0,-1}, {0,0}, {0,1}, {1,-1}, four rows in all, with department 1's header
     * at position 3.
     */
    public void setData(List<NewAddressListBean.ResultBean> data) {
        this.data = data;
        positions.clear();
        for (int i = 0; i < data.size(); i++) {
            positions.add(new int[]{i, -1});
            List<NewAddressListBean.ResultBean.ContactListBean> contacts = data.get(i).getContactList();
            for (int j = 0; j < contacts.size(); j++) {
                positions.add(new int[]{i, j});
            }
        }
        // The whole list is refreshed because any position may have shifted.
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 分组字母为 section 的第一个部门所在的列表位置，没有该字母时返回 -1
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < positions.size(); i++) {
            int[] p = positions.get(i);
            // Only header rows are compared, on the first character of their sort letters.
            // Example: for 'B' it returns the position of the first header whose sortLetters
            // starts with 'B'.
            if (p[1] == -1 && data.get(p[0]).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows carry -1 as the person index, and that alone decides the view type.
        return positions.get(position)[1] == -1 ? TYPE_DEPART : TYPE_CONTACT;
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DEPART) {
            return new DepartHolder(LayoutInflater.from(context).inflate(R.layout.item_address_depart, parent, false));
        }
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.item_depart_user, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listeners made below capture this row's pair.
        final int[] p = positions.get(position);
        final NewAddressListBean.ResultBean depart = data.get(p[0]);
        if (p[1] == -1) {
            ((DepartHolder) holder).departName.setText(depart.getDepartName());
            // 点部门进入该部门的人员列表
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, DepartUserListActivity.class).putExtra("departid", depart.getDepartid())
                            .putExtra("departname", depart.getDepartName()).putExtra("keyword", ""));
                }
            });
            // Header rows stop here, before the person lookup, which needs a real person index.
            return;
        }
        NewAddressListBean.ResultBean.ContactListBean contact = depart.getContactList().get(p[1]);
        ContactHolder contactHolder = (ContactHolder) holder;
        contactHolder.icon.setImageURI(Uri.parse(contact.getStaff_icon()));
        contactHolder.name.setText(contact.getStaff_name());
        contactHolder.role.setText(contact.getRole_name());
        contactHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setOnItemClick has registered a listener.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(p[0], p[1]);
                }
            }
        });
    }

    public interface OnItemClickListener {
        /**
         * Receives the department index and the person's index within that department, not the
         * adapter position.
         */
        void onItemClick(int groupPosition, int childPosition);
    }

    class DepartHolder extends RecyclerView.ViewHolder {
        TextView departName;

        DepartHolder(View view) {
            super(view);
            departName = (TextView) view.findViewById(R.id.depart_name);
        }
    }

    class ContactHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView name, role;

        ContactHolder(View view) {
            super(view);
            icon = (SimpleDraweeView) view.findViewById(R.id.pendingImg);
            name = (TextView) view.findViewById(R.id.pendingTitle);
            role = (TextView) view.findViewById(R.id.time);
        }
    }
}
