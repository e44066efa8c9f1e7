/*
 * Lists the groups of the stored user and opens a RongIM group chat on tap. initData registers the
 * back button and the item click handler, then posts user_id to GetRongGroup once. On code "200"
 * it replaces groups with the parsed result and shows their names through a plain ArrayAdapter;
 * any other code shows the server's msg.
 */
package com.privaria.erp.activity.chat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.chat.RongGroupBean;
import com.privaria.erp.utils.ERPURL;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 我的群组：列出当前用户加入的群组，点击进入该群的聊天
 */
public class GroupListActivity extends BaseActivity {

    private TextView btnLeft;
    private TextView barTitle;
    private ListView mListView;
    /**
     * Replaced wholesale by each successful response. The click handler reads it, and the
     * adapter's names are built from it in the same order, so positions match.
     */
    private List<RongGroupBean.ResultBean> groups = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_group_list);
        btnLeft = (TextView) findViewById(R.id.btn_left);
        barTitle = (TextView) findViewById(R.id.bar_title);
        mListView = (ListView) findViewById(R.id.group_list);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的群组");
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes groups directly because the names list mirrors it one for
                // one.
                RongIM.getInstance().startGroupChat(ct, groups.get(position).group_id, groups.get(position).group_name);
            }
        });
        // The request runs only once per screen start; nothing reloads the list.
        showLoading();
        OkHttpUtils.post()
                .url(ERPURL.GetRongGroup)
                .addParams("user_id", SharePrefUtil.getString(ct, "user_id", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a failed request the list stays empty and only a toast is shown.
                LogUtils.d("result-我的群组=" + call.toString());
                cancleLoading();
                showToast("获取群组失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-我的群组=" + response);
                cancleLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        // Reassigned rather than appended, so the list always shows exactly the
                        // latest result.
                        groups = QLParser.parse(response, RongGroupBean.class).result;
                        List<String> names = new ArrayList<>();
                        for (RongGroupBean.ResultBean group : groups) {
                            names.add(group.group_name);
                        }
                        // A new adapter is set each time, holding names only; ids are looked up in
                        // groups on click.
                        mListView.setAdapter(new ArrayAdapter<>(ct, android.R.layout.simple_list_item_1, names));
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the list stays as it was.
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
