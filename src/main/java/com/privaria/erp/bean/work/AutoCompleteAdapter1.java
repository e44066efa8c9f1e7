/*
 * Feeds an auto-complete view from a list of stored strings and lets the user delete each
 * suggestion. The filter copies mOriginalValues under mLock and keeps case-insensitive prefix
 * matches, up to maxMatch of them. publishResults then puts the matches into mObjects, which
 * getCount, getItem and getView read. Tapping a row's clear icon removes that entry from both
 * lists, refreshes the view and passes the remaining full list to bufferStore.
 */
package com.privaria.erp.bean.work;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.utils.BufferStore;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter1 extends BaseAdapter implements Filterable {
    // 构造方法需要的参数，一个是上下文，一个是需要适配的列表数据，另一个是最大的匹配数目
    private Context context;

    // 用来保存原始数据
    private List<String> mOriginalValues;

    // 被过滤后的数据
    private List<String> mObjects;

    /**
     * Guards the full-list copies taken by the filter and removals from mOriginalValues.
     */
    private final Object mLock = new Object();

    /**
     * A value of zero or less removes the cap in performFiltering; an empty prefix ignores the cap
     * and returns every entry.
     */
    private int maxMatch = 10;// 最大匹配数

    // 自定义的过滤器
    private ArrayFilter mFilter;

    /**
     * Created in the constructor with the name SearchCache.txt and used only to store the list
     * after a deletion.
     */
    private BufferStore<String> bufferStore;


    /**
     * Keeps the caller's list object itself, not a copy, so deletions made here also change the
     * caller's list.
     */
    public AutoCompleteAdapter1(Context context, List<String> mOriginalValues,
                                int maxMatch) {
        this.bufferStore = new BufferStore<>("SearchCache.txt");
        this.context = context;
        this.mOriginalValues = mOriginalValues;
        this.maxMatch = maxMatch;
    }

    @Override
    public Filter getFilter() {//实现Filterable接口的方法
        // Created the first time it is needed and then reused, so every caller shares one filter
        // instance.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * mObjects is assigned only in publishResults, so a filter pass must finish before the view
     * asks for a count or a row.
     */
    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder stored in
        // the tag is reused and the lookups are skipped.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_auto_textview, null);
            holder.tv = (TextView) convertView.findViewById(R.id.content);
            holder.iv = (ImageView) convertView.findViewById(R.id.clearCache);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(mObjects.get(position));

        // A new listener is set on every bind; it replaces the one left from the row's earlier
        // position.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            //清除记录
            @Override
            public void onClick(View v) {
                // The entry leaves the displayed list first; then, under mLock, the first equal
                // string leaves the full list, so a filter copying that list on another thread
                // never sees it half changed.
                String remove = mObjects.remove(position);
                synchronized (mLock) {
                    mOriginalValues.remove(remove);
                }
                AutoCompleteAdapter1.this.notifyDataSetChanged();
                // Hands the whole remaining list to the store, not just the visible matches.
                bufferStore.put(mOriginalValues);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv;
        ImageView iv;
    }

    /**
     * Returns the list the adapter holds, not a copy.
     */
    public List<String> getAllItems() {
        return mOriginalValues;
    }


    // 自定义过滤器
    private class ArrayFilter extends Filter {

        //执行过滤操作
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            //这里prefix为未输入数据时，全部显示
            if (null == prefix || prefix.length() == 0) {

                // The copy is taken under mLock, so removals made later do not change the list
                // handed to the UI.
                synchronized (mLock) {
                    Log.i("tag", "mOriginalValues.size=" + mOriginalValues.size());
                    ArrayList<String> list = new ArrayList<String>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }

            } else {
                //有匹配的词条
                String prefixString = prefix.toString().toLowerCase();

                final ArrayList<String> values;
                synchronized (mLock) {
                    values = new ArrayList<String>(mOriginalValues);
                }
                final int count = values.size();
                final ArrayList<String> newValues = new ArrayList<String>(count);

                for (int i = 0; i < count; i++) {
                    final String value = values.get(i);
                    // Both sides are lower-cased, so typing "ab" matches "ABC" and "abd".
                    final String valueText = value.toLowerCase();

                    //校验是否匹配
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value);
                    }
                    //判断数量是否足够
                    if (maxMatch > 0) {
                        // With maxMatch 10, the loop stops right after the tenth match, when the
                        // size reaches 10 and so exceeds 9.
                        if (newValues.size() > maxMatch - 1) {
                            break;
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        //publishResults方法是用来把过滤结果发布出来。
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            mObjects = (List<String>) results.values;
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

}
