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
 * 部门客户搜索记录的下拉提示，与AutoCompleteAdapter2相同，记录存在MyDepartmentCustomer.txt
 */
public class AutoCompleteAdapter5 extends BaseAdapter implements Filterable {

    private Context context;
    private List<String> mObjects;
    private ArrayFilter mFilter;
    private List<String> mOriginalValues;
    //最大匹配数，小于等于0表示全部匹配，大于0表示最多匹配maxMatch条
    private int maxMatch = 10;
    private BufferStore<String> bufferStore = new BufferStore<>("MyDepartmentCustomer.txt");

    public AutoCompleteAdapter5(Context context, List<String> objects, int maxMatch) {
        this.context = context;
        this.mOriginalValues = objects;
        this.maxMatch = maxMatch;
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
        //清除记录
        holder.iv.setOnClickListener(new View.OnClickListener() {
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
            ArrayList<String> newValues = new ArrayList<>();
            if (prefix == null || prefix.length() == 0) {
                //未输入时全部显示
                newValues.addAll(mOriginalValues);
            } else {
                String prefixString = prefix.toString().toLowerCase();
                for (String value : mOriginalValues) {
                    if (value.toLowerCase().startsWith(prefixString)) {
                        newValues.add(value);
                    }
                    //当匹配数达到maxMatch时，终止匹配
                    if (maxMatch > 0 && newValues.size() >= maxMatch) {
                        break;
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mObjects = (List<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
