/*
 * Binds each BoardListBean of one board entry to a grid cell that shows a photo loaded through
 * Fresco and a name. getItemView reuses the cell's ViewHolder from the view tag and builds the
 * photo URI from emp_photo. When emp_photo contains Chinese characters it is percent-encoded
 * first. It reads rows from this class's own list field, not from the itemList argument.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.MyBaseAdapter;
import com.privaria.erp.bean.msg.HistoryBoardBean;
import com.privaria.erp.utils.CommonUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GridViewHistorcalNewsAdpater extends MyBaseAdapter {

    private ArrayList<HistoryBoardBean.ResultBean.BoardListBean> list;
    private Context context;

    public GridViewHistorcalNewsAdpater(Context context, ArrayList<HistoryBoardBean.ResultBean.BoardListBean> list) {
        super(list, context);
        this.context = context;
        this.list = list;
        LogUtils.d("list.size == " + list.size());
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List itemList, LayoutInflater inflater) {

        ViewHolder viewHolder;
        if (convertView == null) {

            // Inflated with a null parent, so the XML root's layout params are not resolved
            // against the grid. The holder goes into the tag so recycled cells skip the
            // findViewById lookups.
            convertView = inflater.inflate(R.layout.item_gridview_historcal_news, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //头像
        String url = null;

        if (CommonUtils.isContainChinese(list.get(position).emp_photo)) {
            try {
                url = URLEncoder.encode(list.get(position).emp_photo, "UTF-8");
                url = url.replaceAll("%2F", "/").replaceAll("%3A", ":");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            url = list.get(position).emp_photo;
        }
        LogUtils.d("url====" + url);

        Uri uri = Uri.parse(url);

        // A new controller is built on every bind and replaces the view's previous request.
        // Animated images start playing as soon as they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        viewHolder.touxiang.setController(controller);

        viewHolder.mingzi.setText(list.get(position).emp_name);
        return convertView;
    }


    class ViewHolder {
        public SimpleDraweeView touxiang;
        public TextView mingzi;

        public ViewHolder(View convertView) {
            touxiang = (SimpleDraweeView) convertView.findViewById(R.id.touxiang);
            mingzi = (TextView) convertView.findViewById(R.id.mingzi);
        }
    }
}
