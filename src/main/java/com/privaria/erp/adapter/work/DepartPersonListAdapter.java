/*
 * Lists the people of a department in a RecyclerView with avatar, name and role name.
 * onBindViewHolder fills each row from a PersonListBean.PersonResult and, when a listener has
 * already been set, attaches a click handler that passes the row view and its layout position at
 * click time. A null list counts as empty.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.PersonListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 部门中人员Adapter
 */
public class DepartPersonListAdapter extends RecyclerView.Adapter<DepartPersonListAdapter.MyViewHolder> {

    private Context ct;
    private List<PersonListBean.PersonResult> list;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public DepartPersonListAdapter(Context ct, List<PersonListBean.PersonResult> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item布局
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_depart_user,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,int position) {
        /*
            为item中的各控件赋值
         */
        Uri uri = Uri.parse(list.get(position).staff_icon);
        // staff_icon is parsed into a Uri and handed to the SimpleDraweeView, which loads the
        // image itself.
        holder.pendingImg.setImageURI(uri);
        holder.pendingTitle.setText(list.get(position).staff_name);
        holder.roleName.setText(list.get(position).role_name);

        /*
            为item绑定监听
         */
        if (mOnItemClickLitener != null) {
            // Only attached when the listener exists at bind time; rows bound before
            // setOnItemClickLitener keep no handler until they are rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }

    }

    //返回数据集合的数目
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes a null list.
        return list == null ? 0 : list.size();
    }


    //定义点击事件的接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView pendingImg;
        TextView roleName, pendingTitle;

        //在ViewHolder中对控件进行初始化
        public MyViewHolder(View view) {
            super(view);
            pendingImg = (SimpleDraweeView) view.findViewById(R.id.pendingImg);
            pendingTitle = (TextView) view.findViewById(R.id.pendingTitle);
            // The role name is shown in the view whose id is time.
            roleName = (TextView) view.findViewById(R.id.time);
        }
    }
}
