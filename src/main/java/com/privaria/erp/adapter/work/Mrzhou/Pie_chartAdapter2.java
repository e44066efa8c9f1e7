/*
 * Binds legend labels and a parallel color array to item_pie_chart_legend rows, pairing label i
 * with the swatch color at index i. The color array needs at least as many entries as the list,
 * since binding indexes it by position. Row taps go to an optional OnItemClickLitener with the
 * tap-time layout position, and the size logging has no effect on the display.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;

import java.util.List;

public class Pie_chartAdapter2 extends RecyclerView.Adapter<Pie_chartAdapter2.MyViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    private Context ct;
    private List<String> list;
    /**
     * Color ints read by position, one per label.
     */
    private int[]listcolor;

    public Pie_chartAdapter2(Context ct, List<String> list, int[]listcolor){
        this.ct=ct;
        this.list=list;
        this.listcolor=listcolor;
        // The list must be non-null here because its size is read at once.
        LogUtils.d("listedu == "+list.size());
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pie_chart_legend, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        LogUtils.d("listedu_size2 == " + list.size());
        return holder;

    }

    /**
     * TargetApi only silences lint API-level checks for this method.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The listener is attached only if one was registered before this row was bound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        LogUtils.d("listedu_size4 == " + list.size());
        holder.legend.setText(list.get(position));
        // A color array shorter than the list throws ArrayIndexOutOfBoundsException for the later
        // rows.
        holder.legendcolor.setBackgroundColor(listcolor[position]);

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list==null?0:list.size();
    }

    /**
     * Caches the swatch and label views for each inflated legend row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView legendcolor;
        public TextView legend;

        public MyViewHolder(View view) {
            super(view);
            legendcolor=(ImageView)view.findViewById(R.id.legendcolor);
            legend=(TextView)view.findViewById(R.id.legend);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
