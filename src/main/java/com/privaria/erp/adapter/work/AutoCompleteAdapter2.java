/*
 * Backs an auto-complete text field with a list of strings, filtering it by case-insensitive
 * prefix and letting the user delete entries. ArrayFilter copies the full list mOriginalValues
 * under mLock, builds the matches on the filter's worker thread and publishes them into mObjects,
 * which getCount, getItem and getView read. Deleting an entry removes it from both lists and
 * writes the full list through bufferStore. A filter pass has to publish before the adapter is
 * queried, since mObjects is assigned only in publishResults.
 */
package com.privaria.erp.adapter.work;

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

public class AutoCompleteAdapter2 extends BaseAdapter implements Filterable {

    private Context context;
    private List<String> mObjects;
    /**
     * Guards mOriginalValues between the filter's background thread and removals made on the UI
     * thread.
     */
    private final Object mLock = new Object();
    private ArrayFilter mFilter;
    private List<String> mOriginalValues;
    private int maxMatch = 10;
    /**
     * Default persistence target; the protected constructor replaces it with a store of the given
     * name.
     */
    private BufferStore<String> bufferStore = new BufferStore<>("CustomerSearchCache.txt");

    public AutoCompleteAdapter2(Context context, List<String> objects, int maxMatch) {
        this.context = context;
        mOriginalValues = objects;
        //最大匹配数，小于等于0表示全部匹配，大于0表示最多匹配maxMatch条
        this.maxMatch = maxMatch;
    }

    protected AutoCompleteAdapter2(Context context, List<String> objects, int maxMatch, String storeName) {
        this(context, objects, maxMatch);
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
            // Inflated with a null parent, so the root layout params of item_auto_textview are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_auto_textview, null);
            holder.tv = (TextView) convertView.findViewById(R.id.content);
            holder.iv = (ImageView) convertView.findViewById(R.id.clearCache);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(mObjects.get(position));

        // A new listener is set on each bind so the captured position matches the row now shown.
        // Removal goes by index in the visible list and by value in the full list, which drops the
        // first equal string; the remaining full list is then saved.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remove = mObjects.remove(position);
                synchronized (mLock) {
                    mOriginalValues.remove(remove);
                }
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

    /**
     * Returns the live full list, not a copy, so callers see later deletions.
     */
    public List<String> getAllItems() {
        return mOriginalValues;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null or empty prefix publishes a copy of every entry and ignores maxMatch.
            if (prefix == null || prefix.length() == 0) {
                synchronized (mLock) {
                    Log.i("tag", "mOriginalValues.size="+mOriginalValues.size());
                    ArrayList<String> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Both the prefix and each value are lowercased, so "ab" matches "Abc".
                String prefixString = prefix.toString().toLowerCase();
                final ArrayList<String> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }
                final int count = values.size();
                final ArrayList<String> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    final String value = values.get(i);
                    final String valueText = value.toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value);
                    }
                    //当匹配数大于maxMatch时，终止匹配
                    if (maxMatch > 0 && newValues.size() > (maxMatch - 1)) {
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
            // No matches invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


}
