/*
 * Shows group members in a RecyclerView with sticky letter headers and an optional checkbox on
 * each row, and keeps track of which rows are checked. Selection lives in a static map from
 * position to Boolean, filled with false for every index when the adapter is built. A per-instance
 * flag list is kept in step with that map on each bind and each checkbox tap. Headers come from
 * the first character of each member's sort letters, and two marker characters get fixed titles.
 * getPositionForSection lets a side index jump to the first member under a letter.
 */
package com.privaria.erp.adapter.chataddressList;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.view.addressList2.adapter.BaseAdapter;
import com.privaria.erp.view.addressList2.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersAdapter;
import com.privaria.erp.view.addressList2.model.ContactModel;
import com.privaria.erp.view.addressList2.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatContactAdapter extends BaseAdapter<ChatContactAdapter.ContactViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private List<ContactModel.MembersEntity> mLists;

    private Context mContext;
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();
    /**
     * Because it is static, every instance shares it, and each new adapter replaces it, so callers
     * of getIsSelectedMap see the selection of the most recently built adapter.
     */
    private static HashMap<Integer, Boolean> isSelectedMap; //定义一个保存check选中值的Map集合
    private int mPermission;//群成员的权限，为2时不显示勾选框
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Indexed by position like the map. Both get one entry per item of the constructor list, so a
     * position outside that range throws.
     */
    private List<Boolean> flag = new ArrayList<>();//记录每个条目当前的选中状态
    private String createrID;

    private boolean isCreator;//判断是否是创建者本人


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * addAll hands the list to the base adapter, which serves getItem. initDate must run before
     * any bind, because binding unboxes the map entry for the position.
     */
    public ChatContactAdapter(Context context, List<ContactModel.MembersEntity> mLists, int mPermission) {
        this.mLists = mLists;
        this.mContext = context;
        this.mPermission = mPermission;
        addAll(mLists);
        isSelectedMap = new HashMap<Integer, Boolean>();
        initDate();
    }


    private void initDate() {
        for (int i = 0; i < mLists.size(); i++) {
            getIsSelectedMap().put(i, false);
            flag.add(false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelectedMap() {
        return isSelectedMap;
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public CheckBox edit_check;

        public ContactViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.item_contact_title);
            edit_check = (CheckBox) itemView.findViewById(R.id.edit_check);
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_contact, parent, false);
        return new ContactViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        holder.mName.setText(getItem(position).getUsername());
        if (mPermission == 2) {
            holder.edit_check.setVisibility(View.GONE);
        } else {
            holder.edit_check.setVisibility(View.VISIBLE);
        }

        // get returns a Boolean that is unboxed here, so the map needs an entry for every bound
        // position; initDate supplies one for each.
        holder.edit_check.setChecked(getIsSelectedMap().get(position));
        //把选中状态同步到flag中
        if (getIsSelectedMap().get(position) == true) {
            flag.set(position, true);
        } else {
            flag.set(position, false);
        }

        if (mOnItemClickLitener != null) {
            // The position is read from the holder at click time, so it follows the row after
            // moves rather than keeping the bind-time position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

        }

        //checkbox更新选中的布尔值
        holder.edit_check.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Toggles based on the flag rather than the checkbox, using the position captured
                // at bind. For example, an unchecked row bound at position 3 sets map entry 3 and
                // flag 3 to true on its first tap.
                if (flag.get(position) == false) {
                    LogUtils.d("选择");
                    getIsSelectedMap().put(position, true);//选中
                    flag.set(position, true);
                } else {
                    LogUtils.d("未选择");
                    getIsSelectedMap().put(position, false);//取消选中
                    flag.set(position, false);
                }
            }
        });


    }


    @Override
    public long getHeaderId(int i) {
        // Rows whose sort letters start with the same character get the same id and so share one
        // header; 'A' gives 65.
        return getItem(i).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {

        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_header, viewGroup, false);
        return new RecyclerView.ViewHolder(rootView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView textView = (TextView) viewholder.itemView;
        // The keys '$' and '%' get the group owner and system administrator titles; any other
        // first character is shown as is.
        String key = String.valueOf(getItem(position).getSortLetters().charAt(0));
       if ("$".equals(key)) {
            textView.setText("群主");
        } else if ("%".equals(key)) {
            textView.setText("系统管理员");
        }else {
            textView.setText(key);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * 关闭滑动出来的条目
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Closes each tracked swipe row with animation, then forgets all of them.
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    /**
     * Returns the first index whose upper-cased sort letters start with section, or -1 when none
     * does. For example, 'B' finds a member sorted as 'b…', while a lower-case section never
     * matches.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mLists.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }


}
