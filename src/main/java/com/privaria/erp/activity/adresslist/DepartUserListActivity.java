/*
 * Lists staff for a department, or the results of a keyword search, and opens a person's detail
 * screen on tap. initView reads the departid, departname and keyword extras and titles the bar
 * with the keyword if it is non-empty, otherwise with the department name. initData wires the
 * adapter over listData and the click handler, then showData posts depart_id and key_word to
 * address_book_staff. A code of "200" appends the parsed result and refreshes the list; any other
 * code shows the server's msg.
 */
package com.privaria.erp.activity.adresslist;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.MyBaseAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.DepartPerson;
import com.privaria.erp.utils.ERPURL;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 通讯录人员列表：某个部门（departid）的人员，或按关键字（keyword，此时departid为空）搜索到的人员；
 * 点击人员进入其详细资料
 */
public class DepartUserListActivity extends BaseActivity {

    private TextView btnLeft;
    private TextView barTitle;
    private ListView mListView;
    private MyBaseAdapter<DepartPerson.DepartPersonList> mAdapter;
    /**
     * Shared by the adapter, the click handler and the response callback, so a position in the
     * list is an index into this list.
     */
    private ArrayList<DepartPerson.DepartPersonList> listData = new ArrayList<>();
    /**
     * The "" defaults are replaced in initView by intent extras, which are null when the extra is
     * absent.
     */
    private String departid = "";//部门id
    private String departname = "";//部门名称
    private String key_word = "";//关键字搜索

    @Override
    protected void initView() {
        setContentView(R.layout.activity_address_depart_user_list);
        btnLeft = (TextView) findViewById(R.id.btn_left);
        barTitle = (TextView) findViewById(R.id.bar_title);
        mListView = (ListView) findViewById(R.id.recyclerView);
        departid = getIntent().getStringExtra("departid");
        departname = getIntent().getStringExtra("departname");
        key_word = getIntent().getStringExtra("keyword");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        // Callers must pass the keyword extra, because equals is called on it. An empty keyword
        // selects the department title.
        if (!key_word.equals("")) {
            barTitle.setText(key_word);
        } else {
            barTitle.setText(departname);
        }
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        mAdapter = new MyBaseAdapter<DepartPerson.DepartPersonList>(listData, ct) {
            @Override
            public View getItemView(int position, View convertView, ViewGroup parent, List<DepartPerson.DepartPersonList> list, LayoutInflater inflater) {
                // Inflates only when no recycled row is given. Each row then shows the entry's
                // icon, name and role.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_depart_user, parent, false);
                }
                ((SimpleDraweeView) convertView.findViewById(R.id.pendingImg)).setImageURI(Uri.parse(list.get(position).staff_icon));
                ((TextView) convertView.findViewById(R.id.pendingTitle)).setText(list.get(position).staff_name);
                ((TextView) convertView.findViewById(R.id.time)).setText(list.get(position).role_name);
                return convertView;
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(ct, NewUserDetailInfoActivity.class);
                // Indexes listData directly; this plain ListView has no header rows, so the
                // position equals the data index.
                intent.putExtra("staff_id", listData.get(position).staff_id);
                intent.putExtra("staff_icon", listData.get(position).staff_icon);
                startActivity(intent);
            }
        });
        // Loads once when the screen starts.
        showData();
    }

    public void showData() {
        // The loading indicator is dismissed in both callbacks.
        showLoading();
        OkHttpUtils.post()
                .url(ERPURL.address_book_staff)
                .addParams("depart_id", departid)
                .addParams("key_word", key_word)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result-员工列表=" + call.toString());
                cancleLoading();
                showToast("获取人员列表失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-员工列表=" + response);
                cancleLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code is compared as a string. A response without code or msg throws, and
                    // the catch below only logs it.
                    if ("200".equals(jsonObject.getString("code"))) {
                        DepartPerson m = QLParser.parse(response, DepartPerson.class);
                        // Results are appended and the list is never cleared, so a repeated
                        // showData call would duplicate entries.
                        listData.addAll(m.result);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the user sees no message, and loading was
                    // already cancelled above.
                    LogUtils.d("e", e.getMessage());
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
