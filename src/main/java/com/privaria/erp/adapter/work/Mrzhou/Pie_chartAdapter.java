/*
 * Binds a list of legend labels and a parallel color array to item_pie_chart_legend rows, showing
 * each label beside a swatch filled with the color at the same index. The color array needs at
 * least as many entries as the list, because binding indexes it by position. Taps go to an
 * optional OnItemClickLitener with the tap-time layout position. Several steps only write the list
 * size or labels to the log and change no state.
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

public class Pie_chartAdapter extends RecyclerView.Adapter<Pie_chartAdapter.MyViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    private Context ct;
    private List<String> list;
    /**
     * Color ints, where index i colors label i.
     */
    private int[]listcolor;

    public Pie_chartAdapter(Context ct,List<String> list,int[]listcolor){
        this.ct=ct;
        this.list=list;
        this.listcolor=listcolor;
        LogUtils.d("listGender_size22 == "+list.size());
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pie_chart_legend, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        LogUtils.d("listGender_size33 == " + list.size());
        return holder;

    }

    /**
     * TargetApi only silences lint API-level checks for this method and has no effect at runtime.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        // Logs the label at position once per list entry; the loop reads no other data and changes
        // nothing.
        for (int i=0;i<list.size();i++){
            String name=list.get(position);
            LogUtils.d("listGender_name22 == " + name);
        }
        LogUtils.d("listGender_size44 == " + list.size());
        holder.legend.setText(list.get(position));
        // setBackgroundColor takes a color int, not a resource id; a color array shorter than the
        // list throws ArrayIndexOutOfBoundsException here.
        holder.legendcolor.setBackgroundColor(listcolor[position]);

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * An inner (non-static) class, which lets its constructor read the adapter's list for logging.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView legendcolor;
        public TextView legend;

        public MyViewHolder(View view) {
            super(view);
            legendcolor=(ImageView)view.findViewById(R.id.legendcolor);
            legend=(TextView)view.findViewById(R.id.legend);
            LogUtils.d("listGender_size44 == "+list.size());
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
