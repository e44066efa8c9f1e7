/*
 * Renders a vertical approval timeline in a RecyclerView, one row per step from a
 * LeaveList.resultlist list. onBindViewHolder picks the step icon, the connector images above and
 * below it, and the state text color from the row's position and its FlowStateId, then fills in
 * the name, role, opinion and audit date. The branches run in a fixed order, and the later
 * last-row branches overwrite what the earlier ones set, which is how the final step loses its
 * bottom connector.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.myapply.LeaveList;

import java.util.List;

/**
 * 审批列表Adapter
 */
public class ApprovalListAdapter extends RecyclerView.Adapter<ApprovalListAdapter.MyViewHolder> {

    private Context ct;
    /**
     * Backing list, held by reference; a null list gives zero rows, so the bind code is only
     * reached with a non-null list.
     */
    private List<LeaveList.resultlist> list;


    public ApprovalListAdapter(Context ct, List<LeaveList.resultlist> list) {
        this.ct = ct;
        this.list = list;
    }

    /**
     * Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
     * params while leaving attachment to RecyclerView.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item布局
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The first row never shows a top connector and always uses the already_approval icon and
        // colorApproval text, whatever its FlowStateId; only its state text comes from the data.
        // If it is also the last row, a later branch for "2", "1" or "3" overwrites these
        // settings.
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.already_approval));
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_approval));
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
            holder.approvalState.setText(list.get(position).FlowState);
        }
        // From the second row on, each FlowStateId sets both connectors. "2" draws line_approval
        // above and below with the already_approval icon.
        if (position > 0 && "2".equals(list.get(position).FlowStateId)) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.already_approval));
            holder.topLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_approval));
            holder.bottomLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_approval));
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
            holder.approvalState.setText(list.get(position).FlowState);
        }
        // "3" uses the beibohui icon with msgredbg text and line_wait_approval connectors.
        if (position > 0 && "3".equals(list.get(position).FlowStateId)) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.beibohui));
            holder.topLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_wait_approval));
            holder.bottomLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_wait_approval));
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.msgredbg));
            holder.approvalState.setText(list.get(position).FlowState);
        }
        // "1" (waiting) uses the wait_approval icon and color99 text, with line_wait_approval on
        // both sides.
        if (position > 0 && "1".equals(list.get(position).FlowStateId)) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.wait_approval));
            holder.topLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_wait_approval));
            holder.bottomLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_wait_approval));
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.color99));
            holder.approvalState.setText(list.get(position).FlowState);
        }
        // "4" is the only status that ends the timeline inside its own branch: on the last row the
        // bottom connector is hidden here, since none of the last-row branches below handles "4".
        if (position > 0 && "4".equals(list.get(position).FlowStateId)) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.already_approval));
            holder.topLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_approval));
            holder.bottomLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_approval));
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
            holder.approvalState.setText(list.get(position).FlowState);
        }
        // Last-row overrides run after the middle-row branches. Example with three rows whose last
        // FlowStateId is "2": at position 2 the branch above sets bottomLine VISIBLE, then this
        // one sets it INVISIBLE, so the line stops at the final step.
        if (position == getItemCount()-1 && "2".equals(list.get(position).FlowStateId)) {
            // With a single row there is nothing above or below, so both connectors are hidden.
            if (position ==0) {
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.already_approval));
                holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
                holder.approvalState.setText(list.get(position).FlowState);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.topLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_approval));
                holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.already_approval));
                holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
                holder.approvalState.setText(list.get(position).FlowState);
            }
        }
        // On the last row "1" keeps the wait_approval icon and color99 text and ends the timeline.
        if (position ==  getItemCount()-1 && "1".equals(list.get(position).FlowStateId)) {
            if (position ==0) {
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.wait_approval));
                holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                holder.approvalState.setText(list.get(position).FlowState);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.wait_approval));
                holder.topLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_wait_approval));
                holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.color99));
                holder.approvalState.setText(list.get(position).FlowState);
            }
        }
        // A rejected final step ("3") keeps the red beibohui styling; on a single-row list this
        // replaces the already_approval icon set by the first-row branch.
        if (position ==  getItemCount() - 1 && "3".equals(list.get(position).FlowStateId)) {
            if  (position == 0) {
                holder.topLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.beibohui));
                holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.msgredbg));
                holder.approvalState.setText(list.get(position).FlowState);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.INVISIBLE);
                holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.beibohui));
                holder.topLine.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.line_wait_approval));
                holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.msgredbg));
                holder.approvalState.setText(list.get(position).FlowState);
            }
        }
        // Only an exact empty string hides the opinion, and INVISIBLE keeps its space in the
        // layout. A value "OK" is shown as "(OK)".
        if ("".equals(list.get(position).Opinion)) {
            holder.Opinion.setVisibility(View.INVISIBLE);
        } else {
            holder.Opinion.setVisibility(View.VISIBLE);
            holder.Opinion.setText("(" + list.get(position).Opinion + ")");
        }
        holder.approvalName.setText(list.get(position).Name);
        // An empty AuditDate removes the time view with GONE so the row closes up; the text is
        // still set below either way.
        if ("".equals(list.get(position).AuditDate)) {
            holder.approvalTime.setVisibility(View.GONE);
        } else {
            holder.approvalTime.setVisibility(View.VISIBLE);
        }
        holder.approvalTime.setText(list.get(position).AuditDate);
        // The role is always wrapped in parentheses, e.g. RoleName "Manager" shows "(Manager)".
        holder.Role.setText("("+list.get(position).RoleName+")");
    }

    //返回数据集合的数目
    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called against a null list.
        return list == null ? 0 : list.size();
    }


    //定义点击事件的接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per inflated row so each bind avoids findViewById; Opinion maps
         * to approvalOpinion and Role to approvalRole.
         */
        ImageView topLine, approvalImg, bottomLine;
        TextView approvalName, approvalState, approvalTime, Opinion, Role;

        //在ViewHolder中对控件进行初始化
        public MyViewHolder(View view) {
            super(view);
            topLine = (ImageView) view.findViewById(R.id.topLine);
            approvalImg = (ImageView) view.findViewById(R.id.approvalImg);
            bottomLine = (ImageView) view.findViewById(R.id.bottomLine);
            approvalName = (TextView) view.findViewById(R.id.approvalName);
            approvalState = (TextView) view.findViewById(R.id.approvalState);
            approvalTime = (TextView) view.findViewById(R.id.approvalTime);
            Opinion = (TextView) view.findViewById(R.id.approvalOpinion);
            Role = (TextView) view.findViewById(R.id.approvalRole);
        }
    }
}
