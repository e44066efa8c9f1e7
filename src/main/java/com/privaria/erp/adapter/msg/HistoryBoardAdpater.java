/*
 * Shows history board entries in a RecyclerView. Each row has a person count, a date and a nested
 * grid of people filled by a new GridViewHistorcalNewsAdpater. prop_value sets the mode for every
 * row: "01" shows a share button and opens PromotionActivity_1, "02" opens ExtraBonusActivity_1,
 * and any other value opens PunishmentActivity_1. All three get the same extras. Sharing goes
 * through OnekeyShare with the row's emp_share_url and an image file that initImagePath writes
 * once and publishes in the static shareImagePath.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.erp.R;
import com.privaria.erp.activity.promotionandpunishment.ExtraBonusActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PromotionActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PunishmentActivity_1;
import com.privaria.erp.bean.msg.HistoryBoardBean;
import com.privaria.erp.emojiutils.LogUtils;
import com.privaria.erp.utils.GridViewUnextend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import onekeyshare.OnekeyShare;

public class HistoryBoardAdpater extends RecyclerView.Adapter<HistoryBoardAdpater.MyViewHolder> {

    private Context context;
    private ArrayList<HistoryBoardBean.ResultBean> list;
    private GridViewHistorcalNewsAdpater gridViewHistorcalNewsAdpater;
    private ArrayList<HistoryBoardBean.ResultBean.BoardListBean> gridViewList;
    /**
     * Used as the share title whenever type is not 2.
     */
    private String msg_title = "晋升表彰";
    private String loadurl = "";
    /**
     * Only the value 2 selects the app-name title in showShare. It starts at 0 and nothing in this
     * class reassigns it.
     */
    private int type = 0;
    /**
     * Compared with equals on every bind and click, so it must not be null.
     */
    private String prop_value;

    public HistoryBoardAdpater(Context context, ArrayList<HistoryBoardBean.ResultBean> list, String prop_value) {
        this.context = context;
        this.list = list;
        this.prop_value = prop_value;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_news, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Runs on every bind, but the image file is written only if it does not exist yet. Later
        // calls just recompute shareImagePath.
        initImagePath();
        holder.personNum.setText(list.get(position).emp_num);
        holder.time.setText(list.get(position).board_date);
        // The last row hides view_history. INVISIBLE keeps its space, so the row height matches
        // the others. Both branches run because holders are recycled.
        if (position == list.size() - 1) {
            holder.view_history.setVisibility(View.INVISIBLE);
        } else {
            holder.view_history.setVisibility(View.VISIBLE);
        }

        if (prop_value.equals("01")) {
            //晋升
            holder.type_text.setText("晋升人数");
            holder.share.setVisibility(View.VISIBLE);
            // The listener captures this bind's position and is replaced on each bind, so a
            // recycled holder shares its new row. In the other modes the button is GONE, so a
            // listener left from an earlier bind cannot be clicked.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null and empty URLs get the same toast; only a non-empty URL reaches
                    // showShare.
                    if (!TextUtils.isEmpty(list.get(position).emp_share_url)) {
                        if (list.get(position).emp_share_url.equals("")) {
                            Toast.makeText(context, "没有获取到分享地址,请检查", Toast.LENGTH_SHORT).show();

                        } else {
                            showShare(list.get(position).emp_share_url);
                        }
                    } else {
                        Toast.makeText(context, "没有获取到分享地址,请检查", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else if (prop_value.equals("02")) {
            //奖励
            holder.type_text.setText("奖励人数");
            holder.share.setVisibility(View.GONE);
        } else {
            //处罚
            holder.type_text.setText("处罚人数");
            holder.share.setVisibility(View.GONE);

        }

        // Tapping the date opens the detail screen for this row's board_date. The target activity
        // depends only on prop_value, and "read" and "historyicon" are always true and false.
        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                if (prop_value.equals("01")) {
                    intent.putExtra("prop_value", prop_value);
                    intent.putExtra("read", true);
                    intent.putExtra("board_date", list.get(position).board_date);
                    intent.putExtra("historyicon", false);
                    intent.setClass(context, PromotionActivity_1.class);
                    context.startActivity(intent);
                } else if (prop_value.equals("02")) {
                    intent.putExtra("prop_value", prop_value);
                    intent.putExtra("read", true);
                    intent.putExtra("board_date", list.get(position).board_date);
                    intent.putExtra("historyicon", false);
                    intent.setClass(context, ExtraBonusActivity_1.class);
                    context.startActivity(intent);
                } else {
                    intent.putExtra("prop_value", prop_value);
                    intent.putExtra("read", true);
                    intent.putExtra("board_date", list.get(position).board_date);
                    intent.putExtra("historyicon", false);
                    intent.setClass(context, PunishmentActivity_1.class);
                    context.startActivity(intent);
                }


            }
        });
        // A fresh grid adapter is built on every bind from this row's board_list. The two fields
        // only ever hold the last bound row. board_list must be non-null because its size is
        // logged here and in the grid adapter's constructor.
        gridViewList = list.get(position).board_list;
        gridViewHistorcalNewsAdpater = new GridViewHistorcalNewsAdpater(context, gridViewList);
        LogUtils.d("list.size ==-3 " + gridViewList.size());
        holder.gridView.setAdapter(gridViewHistorcalNewsAdpater);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public GridViewUnextend gridView;
        public TextView time;
        public TextView personNum;
        public TextView type_text;
        public View view_history;
        public ImageView share;

        public MyViewHolder(View itemView) {
            super(itemView);
            gridView = (GridViewUnextend) itemView.findViewById(R.id.grid_view);
            time = (TextView) itemView.findViewById(R.id.time);
            personNum = (TextView) itemView.findViewById(R.id.personNum);
            type_text = (TextView) itemView.findViewById(R.id.type_text);
            view_history = itemView.findViewById(R.id.view_history);
            share = (ImageView) itemView.findViewById(R.id.share);
        }
    }

    /**
     * The same link is used as title URL, URL and site URL. The image comes from shareImagePath, which
     * is null if initImagePath failed.
     */
    private void showShare(String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitleUrl(url);

        // type 2 titles the share with app_name, any other value with msg_title. The share text is
        // the same in both branches.
        if (type == 2) {
            oks.setTitle(context.getString(R.string.app_name));
            // text是分享文本
            oks.setText("开创愿为每个人提供彰显自我的舞台，携手砥砺前行！");

        } else {
            oks.setTitle(msg_title);
            oks.setText("开创愿为每个人提供彰显自我的舞台，携手砥砺前行！");
        }
        oks.setImagePath(shareImagePath);

        oks.setUrl(url);
        oks.setComment("");
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.show(context);
    }

    // 图片地址
    public static String shareImagePath = null;
    /**
     * The leading slash lets it be appended directly to a directory path. shareImagePath is
     * static, so all instances share it, and each bind of any instance recomputes it.
     */
    private static final String FILE_NAME = "/share_qcode_pic.jpg";

    /**
     * 构建图片的路径方法
     */
    private void initImagePath() {
        // Prefers the external storage root when it is mounted and exists, otherwise the app's
        // internal files dir. For example, a root of /storage/emulated/0 gives
        // /storage/emulated/0/share_qcode_pic.jpg.
        File file = null;
        boolean writing = false;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().exists()) {
                shareImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + FILE_NAME;
            } else {
                shareImagePath = context.getFilesDir().getAbsolutePath() + FILE_NAME;
            }
            file = new File(shareImagePath);
            // The icon is written as a quality-100 JPEG only when no file exists. Any existing
            // file at that path is reused as is.
            if (!file.exists()) {
                // Marks that a partial file may exist, so the catch deletes it rather than leaving
                // a broken image for the next bind to reuse.
                writing = true;
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_desk);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (writing && file != null) {
                file.delete();
            }
            shareImagePath = null;
        }
    }
}
