package com.privaria.erp.activity.work.clientManager;

import android.content.Context;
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

/**
 * 我的客户搜索框的历史提示：按前缀（不分大小写）匹配，最多 maxMatch 条；
 * 每条的清除图标删掉该记录并写回搜索历史文件 CustomerManager.txt。
 */
public class AutoCompleteAdapter4 extends BaseAdapter implements Filterable {
    private Context context;
    private final Object mLock = new Object();
    private List<String> mObjects;
    private ArrayFilter mFilter;
    private List<String> mOriginalValues;
    //最大匹配数，小于等于0表示全部匹配，大于0表示最多匹配maxMatch条
    private int maxMatch;
    private BufferStore<String> bufferStore;

    public AutoCompleteAdapter4(Context context, List<String> objects, int maxMatch) {
        this(context, objects, maxMatch, "CustomerManager.txt");
    }

    // storeName：搜索历史所在的文件，与调用方的 BufferStore 相同
    protected AutoCompleteAdapter4(Context context, List<String> objects, int maxMatch, String storeName) {
        this.context = context;
        mOriginalValues = objects;
        this.maxMatch = maxMatch;
        bufferStore = new BufferStore<>(storeName);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_auto_textview, null);
            holder.tv = (TextView) convertView.findViewById(R.id.content);
            holder.iv = (ImageView) convertView.findViewById(R.id.clearCache);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(mObjects.get(position));
        holder.iv.setOnClickListener(new View.OnClickListener() {
            //清除记录
            @Override
            public void onClick(View v) {
                String remove = mObjects.remove(position);
                mOriginalValues.remove(remove);
                notifyDataSetChanged();
                bufferStore.put(mOriginalValues);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv;
        ImageView iv;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            //未输入时全部显示
            if (prefix == null || prefix.length() == 0) {
                synchronized (mLock) {
                    ArrayList<String> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<String> newValues = new ArrayList<>();
                for (String value : mOriginalValues) {
                    if (value.toLowerCase().startsWith(prefixString)) {
                        newValues.add(value);
                    }
                    //当匹配数达到maxMatch时，终止匹配
                    if (maxMatch > 0 && newValues.size() > maxMatch - 1) {
                        break;
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            mObjects = (List<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
