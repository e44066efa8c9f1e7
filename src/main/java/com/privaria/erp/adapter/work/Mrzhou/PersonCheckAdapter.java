/*
 * Binds a list of PersonCheckBean.ResultBean records to item_person_check rows and lets the user
 * toggle each row's salary_defer value with a check box. The constructor copies every record's
 * salary_defer into the public salary_defer list, then initDate fills flag and the two static maps
 * by index. onBindViewHolder reads that working list to set the check state and the pause image,
 * and a check box click changes flag, salary_defer ("1" or "2") and the selection map together.
 * The selection and visibility maps are static, so every instance of the adapter shares them and
 * they keep their entries between instances. Row taps go to an optional OnItemClickLitener.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.PersonCheckBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonCheckAdapter extends RecyclerView.Adapter<PersonCheckAdapter.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context mContext;
    private ArrayList<PersonCheckBean.ResultBean> list;
    /**
     * Per-position mirror of whether a row is currently deferred; onBindViewHolder only calls set
     * on it, so it must already hold an entry for every index, which initDate supplies.
     */
    private List<Boolean> flag=new ArrayList<>();
    /**
     * Working copy of each record's salary_defer, edited by the check box while the records stay
     * unchanged; callers read the user's choices from here, with "1" marking a deferred row and
     * "2" one switched off.
     */
    public List<String> salary_defer =new ArrayList<>();
    private String customer_type;
    /**
     * Static map from position to whether the row's check box is checked, shared by all instances;
     * its entry for a row is rewritten from salary_defer on every bind and on every click.
     */
    private static HashMap<Integer,Boolean> isSelectedMap = new HashMap<Integer,Boolean>();
    /**
     * Static map from position to 0 (check box hidden) or 1 (shown); any other value leaves the
     * recycled view's visibility as it was. initDate sets every index to 0, so check boxes stay
     * hidden until a caller writes 1 through getIsvisibleMap.
     */
    private static HashMap<Integer,Integer> isvisibleMap = new HashMap<Integer,Integer>();

    /**
     * The list must be non-null here because its size is read at once, and each record needs a
     * non-null salary_defer, since both this loop's consumer and initDate call equals on it.
     */
    public PersonCheckAdapter(Context context, ArrayList<PersonCheckBean.ResultBean> list) {
        this.mContext=context;
        this.list=list;
        for (int i = 0; i < list.size(); i++) {
            salary_defer.add(list.get(i).salary_defer);
        }

        // Must run before any bind so that flag and both maps have an entry for every index the
        // bind code reads or sets.
        initDate();
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * For each index, a record whose salary_defer is "1" becomes selected and flagged, and any
     * other value becomes unselected; every check box starts hidden. For example, values "1","2"
     * give selection {0:true, 1:false} and flag [true, false].
     */
    private void initDate(){
        //1 表示缓发
        for(int i=0;i<list.size();i++) {
            if (list.get(i).salary_defer.equals("1")){
                getIsSelectedMap().put(i, true);
                flag.add(true);
            }else {
                getIsSelectedMap().put(i, false);
                flag.add(false);
            }
            getIsvisibleMap().put(i,0);//不显示
        }
    }

    public static HashMap<Integer,Boolean> getIsSelectedMap() {
        return isSelectedMap;
    }
    public static HashMap<Integer,Integer> getIsvisibleMap() {
        return isvisibleMap;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_check, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A salary_source of "1" hides both yincang layouts and any other value shows them. Both
        // branches set the visibility because holders are recycled and would otherwise keep
        // another row's state.
        if (list.get(position).salary_source.equals("1")){
            holder.yincang1.setVisibility(View.GONE);
            holder.yincang2.setVisibility(View.GONE);
        } else {
            holder.yincang1.setVisibility(View.VISIBLE);
            holder.yincang2.setVisibility(View.VISIBLE);
        }
        // Reads the working salary_defer list rather than the record, so a toggled choice survives
        // scrolling and rebinding; flag and the selection map are realigned to it on each bind.
        if (salary_defer.get(position).equals("1")){
            getIsSelectedMap().put(position, true);
            holder.pause.setVisibility(View.VISIBLE);
            flag.set(position,true);

        }else {
            getIsSelectedMap().put(position, false);
            holder.pause.setVisibility(View.GONE);
            flag.set(position,false);
        }
        holder.jibenxinzi.setText(list.get(position).salary_base);
        holder.jixiaoxinzi.setText(list.get(position).salary_bonus);
        holder.hetongkoukuan.setText(list.get(position).salary_contract);
        holder.shebao.setText(list.get(position).salary_fund);
        holder.gongjijin.setText(list.get(position).salary_housing);
        holder.jifenkoukuan.setText(list.get(position).salary_integral);
        holder.xingming.setText(list.get(position).user_name);
        holder.jianglibuzhu.setText(list.get(position).salary_others);
        holder.zhiwu.setText(list.get(position).role_name);
        holder.geshui.setText(list.get(position).salary_tax);
        holder.fakuan.setText(list.get(position).salary_withhold);
        holder.shifagongzi.setText(list.get(position).salary_sf);
        holder.baidudingdan.setText(list.get(position).order_bd);
        holder.xufeidingdan.setText(list.get(position).order_xf);
        holder.qitadingdan.setText(list.get(position).order_other);
        holder.xiaofeiyeji.setText(list.get(position).salary_pf);
        holder.gangweijixiao.setText(list.get(position).salary_gw);
        holder.xindanjixiao.setText(list.get(position).order_new);
        holder.qitakoukuan.setText(list.get(position).salary_other_withhold);
        holder.ruzhiriqi.setText(list.get(position).entry_date);
        // An empty salary_cq shows "--" in place of a blank value.
        if (list.get(position).salary_cq.equals("")){
            holder.chuqintianshu.setText("--");
        }else {
            holder.chuqintianshu.setText(list.get(position).salary_cq);
        }
        // The map value is unboxed to int, so the map needs an entry for every bound position;
        // initDate provides one for each index of the list given to the constructor.
        int visible = getIsvisibleMap().get(position);
        if (visible == 0) {
            holder.edit_check.setVisibility(View.GONE);
        } else if (visible == 1) {
            holder.edit_check.setVisibility(View.VISIBLE);
        }
        // The checked state comes from the map entry just rewritten above, so it always agrees
        // with salary_defer for this position.
        holder.edit_check.setChecked(getIsSelectedMap().get(position));
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read at tap time instead of using the bound position,
                    // so the callback gets the row's current index.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        // Uses the position captured at bind time. If flag says the row is not deferred, it marks
        // it selected, sets salary_defer to "1" and shows pause; otherwise it clears it, sets "2"
        // and hides pause. For example, a row holding "2" becomes "1" with pause visible on the
        // first tap and returns to "2" on the next. The CheckBox flips its own checked state; this
        // listener keeps the adapter's state in step with it.
        holder.edit_check.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                if (!flag.get(position)) {
                    LogUtils.d("选择");

                        getIsSelectedMap().put(position, true);
                        salary_defer.set(position,"1");
                        flag.set(position, true);
                        holder.pause.setVisibility(View.VISIBLE);



                } else {
                    LogUtils.d("未选择");
                        getIsSelectedMap().put(position, false);
                        salary_defer.set(position,"2");
                        holder.pause.setVisibility(View.GONE);
                        flag.set(position, false);



                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list==null?0:list.size();
    }

    /**
     * Looks up every bound view once per inflated row so that binding does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView xingming,zhiwu,shifagongzi,jibenxinzi,jixiaoxinzi,jianglibuzhu,shebao,
        gongjijin,geshui,jifenkoukuan,hetongkoukuan,fakuan,baidudingdan,xufeidingdan,qitadingdan,xiaofeiyeji,
                gangweijixiao,xindanjixiao,qitakoukuan,ruzhiriqi,chuqintianshu;
        public LinearLayout yincang1,yincang2,yincang3;//线性布局
        public TextView salary_source;
        public ImageView pause;
        CheckBox edit_check;
        public MyViewHolder(View view) {
            super(view);
            xingming= (TextView) view.findViewById(R.id.xingming);
            zhiwu= (TextView) view.findViewById(R.id.zhiwu);
            shifagongzi= (TextView) view.findViewById(R.id.shifagongzi);
            jibenxinzi= (TextView) view.findViewById(R.id.jibenxinzi);
            jixiaoxinzi= (TextView) view.findViewById(R.id.jixiaoxinzi);
            jianglibuzhu= (TextView) view.findViewById(R.id.jianglibuzhu);
            shebao= (TextView) view.findViewById(R.id.shebao);
            gongjijin= (TextView) view.findViewById(R.id.gongjijin);
            geshui= (TextView) view.findViewById(R.id.geshui);
            jifenkoukuan= (TextView) view.findViewById(R.id.jifenkoukuan);
            hetongkoukuan= (TextView) view.findViewById(R.id.hetongkoukuan);
            fakuan= (TextView) view.findViewById(R.id.fakuan);
            baidudingdan= (TextView) view.findViewById(R.id.baidudingdan);
            xufeidingdan= (TextView) view.findViewById(R.id.xufeidingdan);
            qitadingdan= (TextView) view.findViewById(R.id.qitadingdan);
            xiaofeiyeji= (TextView) view.findViewById(R.id.xiaofeiyeji);
            gangweijixiao= (TextView) view.findViewById(R.id.gangweijixiao);
            xindanjixiao= (TextView) view.findViewById(R.id.xindanjixiao);
            qitakoukuan= (TextView) view.findViewById(R.id.qitakoukuan);
            ruzhiriqi= (TextView) view.findViewById(R.id.ruzhiriqi);
            chuqintianshu= (TextView) view.findViewById(R.id.chuqintianshu);
            yincang1=(LinearLayout)view.findViewById(R.id.yincang1);
            yincang2=(LinearLayout) view.findViewById(R.id.yincang2);


            pause=(ImageView)view.findViewById(R.id.pause);
            edit_check=(CheckBox) view.findViewById(R.id.edit_check);


        }
    }

    /**
     * Callback for row taps; the position passed is the layout position at the moment of the tap.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
