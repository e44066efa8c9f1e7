/*
 * RecyclerView adapter for the people who liked an item. Each row shows one result bean's photo
 * URI in a SimpleDraweeView and its Name in a TextView. The list is held by reference, so the
 * caller changes it and then notifies the adapter.
 */
package com.privaria.erp.adapter.promotionandpunishment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.promotandpunish.PointPraiseBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 点赞人列表：头像和姓名。
 */
public class PointPraiseAdapter extends RecyclerView.Adapter<PointPraiseAdapter.MyViewHolder> {

    private Context ct;
    private List<PointPraiseBean.ResultBean.ResultlistBean> list;

    /**
     * The photo and name views are looked up once per inflated row, so binding does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView photo;
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            photo = (SimpleDraweeView) view.findViewById(R.id.photo);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    public PointPraiseAdapter(Context ct, List<PointPraiseBean.ResultBean.ResultlistBean> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the row layout's params while
        // letting RecyclerView attach the view itself.
        View rootView = LayoutInflater.from(ct).inflate(R.layout.item_point_praise, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.photo.setImageURI(list.get(position).photo);
        holder.name.setText(list.get(position).Name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return list == null ? 0 : list.size();
    }
}
