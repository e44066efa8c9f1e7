/*
 * A grid of the device's images, newest first, where the user ticks pictures until the shared Bimp
 * list plus the new picks reach 3. initData loads all paths from MediaStore and wires the grid.
 * Each tap toggles a pick, refreshes the ticks and updates the count on the right bar button. Only
 * the "done" button copies the picks into Bimp.selectBitmap; the back button drops them.
 */
package com.privaria.erp.utils.phone;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从手机相册选择图片，点“完成”后加入Bimp.selectBitmap（连同已选的最多3张）
 */
public class ImageGridActivity extends BaseActivity {

    private TextView btnLeft;
    private TextView barTitle;
    private TextView btnRight;
    private GridView gridView;
    /**
     * File paths of every image from MediaStore, in grid order.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Paths picked during this visit, not yet in Bimp.selectBitmap.
     */
    private List<String> chosen = new ArrayList<>();
    private GridAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image_grid);
        btnLeft = (TextView) findViewById(R.id.btn_left);
        barTitle = (TextView) findViewById(R.id.bar_title);
        btnRight = (TextView) findViewById(R.id.btn_right);
        gridView = (GridView) findViewById(R.id.gridview);
        // The bar views are made visible here, as the layout may hide them.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        barTitle.setText("选择图片");
    }

    @Override
    protected void initData() {
        // The two bar buttons use this activity as their listener, and processClick handles their
        // ids.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        // Only the DATA column, the file path, is read, sorted by DATE_ADDED newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, so the grid shows nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                // Un-ticking is always allowed, even at the limit.
                if (chosen.contains(path)) {
                    chosen.remove(path);
                } else if (Bimp.selectBitmap.size() + chosen.size() >= 3) {
                    showToast("最多选择3张图片");
                    return;
                } else {
                    chosen.add(path);
                }
                // Refreshes every cell so the ticks follow the chosen list.
                adapter.notifyDataSetChanged();
                updateCount();
            }
        });
        // Sets the label once at start, e.g. "完成(2/3)" when Bimp already holds 2.
        updateCount();
    }

    private void updateCount() {
        btnRight.setText("完成(" + (Bimp.selectBitmap.size() + chosen.size()) + "/3)");
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Picks enter Bimp only here, in tap order, as new ImageItem objects holding the
                // path.
                for (String path : chosen) {
                    ImageItem item = new ImageItem();
                    item.setImagePath(path);
                    Bimp.selectBitmap.add(item);
                }
                finish();
                break;
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given and inflates one only when there is none.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_grid, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            ImageView selected = (ImageView) convertView.findViewById(R.id.isselected);
            String path = paths.get(position);
            // Glide loads from the file path and centre-crops into the cell, so images fill it
            // without stretching.
            Glide.with(ImageGridActivity.this).load(new File(path)).centerCrop().into(image);
            // The tick is set on every bind, so a recycled cell never keeps the previous image's
            // state.
            selected.setImageResource(chosen.contains(path) ? R.mipmap.duihao : R.mipmap.default_normal_duihao);
            return convertView;
        }
    }
}
