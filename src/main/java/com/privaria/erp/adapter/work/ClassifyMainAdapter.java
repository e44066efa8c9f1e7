/*
 * Feeds a ListView of categories, each a map holding a "txt" label and, when images are loaded, an
 * "img" drawable resource id. getView resets every row to a gray background, then paints the row
 * at selectPosition white and, for the first three positions, swaps in a highlighted icon.
 * setSelectItem only stores the index; the new selection shows once the list rebinds its rows.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;

import java.util.List;
import java.util.Map;

public class ClassifyMainAdapter extends BaseAdapter {


    /**
     * When false, the "img" entry is never read and icons are left as the layout or a recycled row
     * set them.
     */
    private boolean isLoadingImage = true;
    private Context mContext;
    private List<Map<String, Object>> list;
    /**
     * Scratch holder shared by getView calls, set from a new or recycled row before binding.
     */
    private Hoder hoder;
    /**
     * Index of the highlighted row; starting at 0, the first row is highlighted until another is
     * chosen.
     */
    private int selectPosition = 0;

    public ClassifyMainAdapter(Context mContext, List<Map<String, Object>> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public ClassifyMainAdapter(Context mContext, List<Map<String, Object>> list, boolean isLoadingImage) {
        this.mContext = mContext;
        this.list = list;
        this.isLoadingImage = isLoadingImage;
    }

    @Override

    public int getCount() {

        return list.size();

    }

    @Override

    public Object getItem(int position) {

        return list.get(position);

    }

    @Override

    public long getItemId(int position) {

        return position;

    }

    public void setSelectItem(int position) {
        selectPosition = position;
    }

    public int getSelectItem() {
        return selectPosition;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.item_classify_mainlist, null);

            hoder = new Hoder(convertView);

            convertView.setTag(hoder);

        } else
            hoder = (Hoder) convertView.getTag();


        if (isLoadingImage) {
            // The "img" value is turned into a resource id through its string form, so it must
            // hold an integer such as an R.mipmap id; a non-numeric value throws
            // NumberFormatException.
            hoder.imageView.setImageResource(Integer.parseInt(list.get(position).get("img").toString()));
        }
        // Reset on every bind because rows are recycled; without it a reused view that was
        // selected would stay white.
        hoder.layout.setBackgroundColor(0xffebebeb);
        hoder.textView.setText(list.get(position).get("txt").toString());

        // The selected row turns white. When images are loaded, at positions 0 to 2 its icon is
        // swapped for the matching drawable, and other positions keep their own icon.
        if (position == selectPosition) {
            if (isLoadingImage && position == 0) {
                hoder.imageView.setImageResource(R.mipmap.vacate2);
            } else if (isLoadingImage && position == 1) {
                hoder.imageView.setImageResource(R.mipmap.travel2);
            } else if (isLoadingImage && position == 2) {
                hoder.imageView.setImageResource(R.mipmap.reimburse2);
            }
            hoder.layout.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }


    private static class Hoder {

        private ImageView imageView;
        private TextView textView;
        private LinearLayout layout;

        public Hoder(View view) {
            imageView = (ImageView) view.findViewById(R.id.mainItem_img);
            textView = (TextView) view.findViewById(R.id.mainItem_txt);
            layout = (LinearLayout) view.findViewById(R.id.mainList_layout);

        }

    }

}
