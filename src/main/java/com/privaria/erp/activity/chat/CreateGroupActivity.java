/*
 * Creates a chat group from a chosen list of people. initView sets up the bar, and initData reads
 * the comma-separated userid extra and registers the click listeners. processClick either finishes
 * on the back button, or rejects an empty trimmed name and passes the name to createGroup.
 * createGroup posts the member ids, the name and the stored user_id as creator to CreateRongGroup.
 * On code "200" it parses GroupInfo, opens a RongIM group chat with the returned group_id and the
 * entered name, and closes the screen.
 */
package com.privaria.erp.activity.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.chat.GroupInfo;
import com.privaria.erp.utils.ERPURL;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 创建群组：给选好的人员（"userid"，逗号分隔）起一个群名称并创建，成功后进入该群的聊天
 */
public class CreateGroupActivity extends BaseActivity {

    private TextView btnLeft;
    private TextView barTitle;
    private EditText groupName;
    private Button btnCreate;
    /**
     * The "" default is replaced in initData by the extra, which is null when absent.
     */
    private String userid = "";//选中的人员id，逗号分隔

    @Override
    protected void initView() {
        setContentView(R.layout.activity_create_group);
        btnLeft = (TextView) findViewById(R.id.btn_left);
        barTitle = (TextView) findViewById(R.id.bar_title);
        groupName = (EditText) findViewById(R.id.group_name);
        btnCreate = (Button) findViewById(R.id.btn_create_group);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("创建群组");
    }

    @Override
    protected void initData() {
        userid = getIntent().getStringExtra("userid");
        btnLeft.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_create_group:
                // Trimming makes a name of only spaces, such as "  ", count as empty and be
                // rejected.
                String name = groupName.getText().toString().trim();
                if (name.length() == 0) {
                    showToast("群组名称不能为空");
                } else {
                    createGroup(name);
                }
                break;
        }
    }

    /**
     * The name is final so the response callback can use it as the chat title.
     */
    private void createGroup(final String name) {
        showLoading("创建中...");
        // create_user_id falls back to "" when no user_id is stored.
        OkHttpUtils.post()
                .url(ERPURL.CreateRongGroup)
                .addParams("user_id", userid)
                .addParams("group_name", name)
                .addParams("create_user_id", SharePrefUtil.getString(ct, "user_id", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("创建群组失败 =" + call.toString());
                cancleLoading();
                showToast("创建群组失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("创建群组 = " + response);
                cancleLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    // The server's msg is shown for success and failure alike, before the code is
                    // checked.
                    showToast(object.getString("msg"));
                    if ("200".equals(object.getString("code"))) {
                        GroupInfo groupInfo = QLParser.parse(response, GroupInfo.class);
                        // The chat title is the name typed here, not a value read from the
                        // response.
                        RongIM.getInstance().startGroupChat(ct, groupInfo.result.group_id, name);
                        // The screen closes only on success; any other code leaves it open for
                        // another try.
                        finish();
                    }
                } catch (Exception e) {
                    // JSON or parse failures are only logged, after loading was already cancelled.
                    LogUtils.d("e", e.getMessage());
                }
            }
        });
    }
}
