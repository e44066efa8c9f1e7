/*
 * Binds a list of MyApplyList.itemlist records to swipeable rows. The base adapter inflates rows
 * through generateView, fills them through fillValues and finds the swipe child through
 * getSwipeLayoutResourceId. Each record's Status string chooses the status label, text colour,
 * icon, swipe edge and show mode, and whether the clickable area is visible. A click on that area
 * closes the row's swipe and reports the row position to the listener set by
 * setOnItemClickLitener.
 */
package com.privaria.erp.ZListView;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.ZListView.enums.DragEdge;
import com.privaria.erp.ZListView.enums.ShowMode;
import com.privaria.erp.ZListView.listener.SimpleSwipeListener;
import com.privaria.erp.ZListView.widget.ZSwipeItem;
import com.privaria.erp.bean.work.myapply.MyApplyList;

import java.util.List;

public   class ListViewAdapter extends BaseSwipeAdapter {
    /**
     * The list is kept by reference, so getCount always reads its current size.
     */
    public ListViewAdapter(Activity ct, List<MyApplyList.itemlist> list) {
        this.ct = ct;
        this.list = list;
    }

    private Activity ct;
    private List<MyApplyList.itemlist> list;
    private OnMyItemClickLitener mOnItemClickLitener;
    protected static final String TAG = "ListViewAdapter";

    public void setOnItemClickLitener(OnMyItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        // Passing the parent with attach set to false keeps its layout params while leaving the
        // actual attaching to the caller.
        return ct.getLayoutInflater().inflate(R.layout.item_listview, parent, false);
    }

    @Override
    public void fillValues(final int position, final View convertView) {
        final ZSwipeItem swipeItem = ((ZSwipeItem) convertView.findViewById(R.id.swipe_item));
          LinearLayout  ll = (LinearLayout) convertView.findViewById(R.id.ll);
        // The area is reset to visible on every fill because status "2" hides it; a row filled
        // earlier would otherwise stay hidden.
        ll.setVisibility(View.VISIBLE);
        ImageView img = (ImageView) convertView.findViewById(R.id.approvalImg);
         TextView name = (TextView) convertView.findViewById(R.id.approvalName);
         TextView tv = (TextView) convertView.findViewById(R.id.approvalState);
        TextView time = (TextView) convertView.findViewById(R.id.approvalTime);

           // Status is matched against "1", "2" and "3". Any other value leaves the label, icon
           // and swipe settings as the row already had them.
           if ("1".equals(list.get(position).Status)){

               tv.setText("待审批");
               tv.setTextColor(ContextCompat.getColor(ct, R.color.color99));
               img.setImageDrawable(ContextCompat.getDrawable(ct,R.mipmap.leave_on));
               swipeItem.setShowMode(null);
               swipeItem.setDragEdge(DragEdge.Left);
           }
           if ("2".equals(list.get(position).Status)){
               tv.setText("已通过");
               tv.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
               img.setImageDrawable(ContextCompat.getDrawable(ct,R.mipmap.leave_off));
               ll.setVisibility(View.INVISIBLE);
               swipeItem.setShowMode(null);
               swipeItem.setDragEdge(DragEdge.Left);
           }
           // "3" is the only status that pulls out from the right edge; "1" and "2" both use the
           // left edge with a null show mode.
           if ("3".equals(list.get(position).Status)){
               tv.setText("被退回");
               tv.setTextColor(ContextCompat.getColor(ct, R.color.msgredbg));
               img.setImageDrawable(ContextCompat.getDrawable(ct,R.mipmap.leave_off));
               swipeItem.setShowMode(ShowMode.PullOut);
               swipeItem.setDragEdge(DragEdge.Right);
           }
        name.setText(list.get(position).PropName);
        time.setText(list.get(position).Applydate);

        // The added listener only writes log lines with the row position.
        swipeItem.addSwipeListener(new SimpleSwipeListener() {

            @Override
            public void onOpen(ZSwipeItem item) {
                Log.d(TAG, "打开:" + position);
            }

            @Override
            public void onClose(ZSwipeItem item) {
                Log.d(TAG, "关闭:" + position);
            }

            @Override
            public void onStartOpen(ZSwipeItem item) {
                Log.d(TAG, "准备打开:" + position);
            }

            @Override
            public void onStartClose(ZSwipeItem item) {
                Log.d(TAG, "准备关闭:" + position);
            }

            @Override
            public void onHandRelease(ZSwipeItem item, float xVelocity, float yVelocity) {
                Log.d(TAG, "手势释放");
            }

            @Override
            public void onUpdate(ZSwipeItem item, int leftOffset, int topOffset) {
                Log.d(TAG, "位置更新");
            }
        });

        // The item click listener is called without a null check, so it must be set before any row
        // is clicked.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeItem.close();
                // The swipe is closed first, then the position is reported.
                mOnItemClickLitener.onItemClick(position);
            }
        });
    }

    public interface OnMyItemClickLitener
    {
        void onItemClick(int position);
    }
    /**
     * Every position uses the same swipe child id, R.id.swipe_item, from item_listview.
     */
    @Override
    public int getSwipeLayoutResourceId(final int position) {
                return R.id.swipe_item;

    }
}
