/*
 * Binds friend-request entries from the adapter's shared data set into list rows for an
 * AdapterView, each showing a nickname, an avatar and a status control. getView reuses inflated
 * rows through a holder stored in the view tag, then fills the row for its position. The status
 * string picks the control's label and whether it gets the add-friend background. Taps on that
 * control are forwarded, with the row position and raw status, to the listener registered through
 * setOnItemButtonClick; the listener is checked when the tap happens, so it can be set after rows
 * are bound.
 */
package com.privaria.erp.adapter.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.base.ERPApplication;
import com.privaria.erp.bean.chat.AddNewFriend;
import com.privaria.erp.server.widget.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewFriendListAdapter extends BaseAdapters<AddNewFriend.DataEntity.FriendListEntity> {


    public NewFriendListAdapter(Context context) {
        super(context);
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHoder;
        // The layout is inflated and its child views looked up only the first time a row is built;
        // later calls take the holder back from the tag set below.
        if (convertView == null) {
            mViewHoder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.rs_ada_user_ship, null);

            mViewHoder.mName = (TextView) convertView.findViewById(R.id.ship_name);
            mViewHoder.mMessage = (TextView) convertView.findViewById(R.id.ship_message);
            mViewHoder.mHead = (SelectableRoundedImageView) convertView.findViewById(R.id.new_header);
            mViewHoder.mState = (TextView) convertView.findViewById(R.id.ship_state);


            convertView.setTag(mViewHoder);
        } else {
            mViewHoder = (ViewHolder) convertView.getTag();
        }
        final AddNewFriend.DataEntity.FriendListEntity bean = dataSet.get(position);
        mViewHoder.mName.setText(bean.getNickname());

        // Both branches call the loader for this row's image view, so a recycled row always gets a
        // new display request for its current item.
        if (TextUtils.isEmpty(bean.getImgUrl())) {
            ImageLoader.getInstance().displayImage("", mViewHoder.mHead, ERPApplication.getOptions());
        } else {
            ImageLoader.getInstance().displayImage(bean.getImgUrl(), mViewHoder.mHead, ERPApplication.getOptions());
        }

        // A new listener is set on every bind, so the captured position and bean match the item
        // now shown.
        mViewHoder.mState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemButtonClick != null) {
                    mOnItemButtonClick.onButtonClick(position, v, bean.getStatus());
                }
            }
        });

        // Statuses 1 to 3 set text only and clear the background, which a recycled row may still
        // carry from status 4. Status 4 shows the agree label on the add-friend selector
        // background.
        switch (bean.getStatus()) {
            case "1":
                mViewHoder.mState.setText(R.string.request);
                mViewHoder.mState.setBackgroundDrawable(null);
                break;
            case "2":
                mViewHoder.mState.setText(R.string.added);
                mViewHoder.mState.setBackgroundDrawable(null);
                break;
            case "3":
                mViewHoder.mState.setText("已拒绝");
                mViewHoder.mState.setBackgroundDrawable(null);
                break;
            case "4":
                mViewHoder.mState.setText(R.string.agree);
                mViewHoder.mState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.de_add_friend_selector));
                break;
        }

        return convertView;
    }

    /**
     * Optional receiver for taps on the status control; the boolean it returns is not used by this
     * adapter.
     */
    OnItemButtonClick mOnItemButtonClick;

    public void setOnItemButtonClick(OnItemButtonClick mOnItemButtonClick) {
        this.mOnItemButtonClick = mOnItemButtonClick;
    }

    public interface OnItemButtonClick {
        abstract boolean onButtonClick(int position, View view, String operation);
    }

    /**
     * Caches the child views of one row so that rebinding avoids repeated findViewById calls.
     */
    class ViewHolder {


        TextView mName;
        TextView mMessage;
        SelectableRoundedImageView mHead;
        TextView mState;


    }
}
