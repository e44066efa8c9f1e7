package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.ZListView.enums.DragEdge;
import com.privaria.erp.ZListView.enums.ShowMode;
import com.privaria.erp.ZListView.listener.SimpleSwipeListener;
import com.privaria.erp.ZListView.widget.ZSwipeItem;
import com.privaria.erp.bean.work.myapply.MyApplyList;
import com.privaria.erp.view.swipe.util.Attributes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的申请列表：条目可滑开露出删除按钮（待审批、被退回的请假和公出可删除），
 * 打开条目的个数按Attributes.Mode控制。
 */
public class MyApplyAdapter1 extends RecyclerView.Adapter<MyApplyAdapter1.MyViewHolder> {
    private Context ct;
    private List<MyApplyList.itemlist> list;
    private OnItemClickLitener mOnItemClickLitener;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<ZSwipeItem> openItems = new HashSet<>();

    public MyApplyAdapter1(Context ct, List<MyApplyList.itemlist> list) {
        this.ct = ct;
        this.list = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview, parent, false));
        holder.swipeItem.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onStartOpen(ZSwipeItem item) {
                if (mode == Attributes.Mode.Single) {
                    for (ZSwipeItem other : new ArrayList<>(openItems)) {
                        if (other != item) {
                            other.close();
                        }
                    }
                }
            }

            @Override
            public void onOpen(ZSwipeItem item) {
                openItems.add(item);
            }

            @Override
            public void onClose(ZSwipeItem item) {
                openItems.remove(item);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MyApplyList.itemlist item = list.get(position);
        holder.swipeItem.close(false);
        if ("1".equals(item.Status)) {
            holder.approvalState.setText("待审批");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.color99));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.leave_on));
            holder.swipeItem.setShowMode(null);
            holder.swipeItem.setDragEdge(DragEdge.Left);
        }
        if ("2".equals(item.Status)) {
            holder.approvalState.setText("已通过");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.leave_off));
            holder.swipeItem.setShowMode(null);
            holder.swipeItem.setDragEdge(DragEdge.Left);
        }
        if ("3".equals(item.Status)) {
            holder.approvalState.setText("被退回");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.msgredbg));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.leave_off));
            holder.swipeItem.setShowMode(ShowMode.PullOut);
            holder.swipeItem.setDragEdge(DragEdge.Right);
        }
        // 已通过的和请假、公出以外的申请不能删除
        boolean deletable = !"2".equals(item.Status) && ("1".equals(item.ApplyType) || "2".equals(item.ApplyType));
        holder.ll.setVisibility(deletable ? View.VISIBLE : View.INVISIBLE);
        holder.approvalName.setText(item.PropName);
        holder.approvalTime.setText(item.Applydate);

        holder.swipeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeItem.close();
                delete(item);
            }
        });
    }

    /**
     * 删除申请，d_type：1公出，2请假
     */
    private void delete(final MyApplyList.itemlist item) {
        OkHttpUtils.post().url("http://erp.example/LeaveApp.asmx/DeleteLeave")
                .addParams("applyId", item.ApplyId)
                .addParams("d_type", item.ApplyType)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call arg0, Exception arg1) {
                Toast.makeText(ct, "删除操作失败，请检查网络连接后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String responses) {
                try {
                    JSONObject object = new JSONObject(responses);
                    if ("200".equals(object.getString("code"))) {
                        LogUtils.d("删除操作" + responses);
                        list.remove(item);
                        notifyDataSetChanged();
                        Toast.makeText(ct, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ct, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ct, "删除操作失败，请检查网络连接后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ZSwipeItem swipeItem;
        private LinearLayout ll;
        private ImageView approvalImg;
        private TextView approvalName;
        private TextView approvalState;
        private TextView approvalTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            swipeItem = itemView.findViewById(R.id.swipe_item);
            ll = itemView.findViewById(R.id.ll);
            approvalImg = itemView.findViewById(R.id.approvalImg);
            approvalName = itemView.findViewById(R.id.approvalName);
            approvalState = itemView.findViewById(R.id.approvalState);
            approvalTime = itemView.findViewById(R.id.approvalTime);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
