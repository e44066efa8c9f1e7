/*
 * RecyclerView adapter for the wish wall. Each bind copies one bean's photo, name, department,
 * date and wish text into a cached holder. The wish text is passed through SpanStringUtils with
 * the classic emotion set, so emotion codes in it render as images. The stored ct is used only for
 * that conversion; rows are inflated from the parent's context.
 */
package com.privaria.erp.adapter.promotionandpunishment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.promotandpunish.WishWallBean;
import com.privaria.erp.emojiutils.EmotionUtils;
import com.privaria.erp.emojiutils.SpanStringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 祝福墙列表：头像、姓名、部门、日期和带表情的祝福内容。
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.MyViewHolder> {

    private Context ct;
    private List<WishWallBean.ResultBean.ResultlistBean> list;

    /**
     * The holder caches all five views of a row, so binding does no view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView photo;
        TextView name, depart, wishDate, wishInfo;

        public MyViewHolder(View view) {
            super(view);
            photo = (SimpleDraweeView) view.findViewById(R.id.photo);
            name = (TextView) view.findViewById(R.id.name);
            depart = (TextView) view.findViewById(R.id.depart);
            wishDate = (TextView) view.findViewById(R.id.wish_date);
            wishInfo = (TextView) view.findViewById(R.id.wish_info);
        }
    }

    public PromotionAdapter(Context ct, List<WishWallBean.ResultBean.ResultlistBean> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish_wall, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WishWallBean.ResultBean.ResultlistBean bean = list.get(position);
        holder.photo.setImageURI(bean.photo);
        holder.name.setText(bean.Name);
        holder.depart.setText(bean.Departname);
        holder.wishDate.setText(bean.WishDate);
        // The span conversion runs on every bind, so a recycled row never keeps the previous
        // bean's text.
        holder.wishInfo.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, ct, holder.wishInfo, bean.WishesInfo));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return list == null ? 0 : list.size();
    }
}
