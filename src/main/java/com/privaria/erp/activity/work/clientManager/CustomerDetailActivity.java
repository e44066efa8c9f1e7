/*
 * Shows one customer's details from three independent requests started together in initData, each
 * keyed by the CustomerID extra and the saved user_id: customer info, contacts and website. Only
 * the info request closes the loading dialog and tells the user about failure; the contact and
 * website requests only log failures and leave their fields as they were. The visit button
 * forwards the displayed company name and address and the customer id to GoVisitCustomActivity, so
 * it carries server values only once the info response has filled those views.
 */
package com.privaria.erp.activity.work.clientManager;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.visit.GoVisitCustomActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.ERPURL;
import com.privaria.erp.bean.work.customer.CustomerContact;
import com.privaria.erp.bean.work.customer.CustomerInfo;
import com.privaria.erp.bean.work.customer.CustomerWeb;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 客户详情：按 CustomerID 取客户明细、联系人（显示第一位）和官网；state 为 "0" 本人跟踪、"1" 公共客户，
 * 有则显示在右上角。点"拜访"去拜访该客户。
 */
public class CustomerDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.userTel)
    TextView userTel;
    @BindView(R.id.webName)
    TextView webName;
    @BindView(R.id.DNSName)
    TextView DNSName;
    @BindView(R.id.contextPerson)
    TextView contextPerson;
    @BindView(R.id.contactUserTel)
    TextView contactUserTel;
    @BindView(R.id.contactPost)
    TextView contactPost;
    @BindView(R.id.customerLevel)
    TextView customerLevel;
    @BindView(R.id.customerType)
    TextView customerType;
    @BindView(R.id.approvalImg)
    SimpleDraweeView approvalImg;
    @BindView(R.id.meet)
    LinearLayout meet;
    @BindView(R.id.zoneDescription)
    TextView zoneDescription;
    @BindView(R.id.landlineNumber)
    TextView landlineNumber;

    /**
     * Read from the launching Intent in initData; sent as customer_id in all three requests and
     * forwarded as companyID when visiting.
     */
    private String customerID;
    /**
     * The logged-in user's id saved at login, or an empty string if none was saved.
     */
    private String user_id;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("客户详情");
        // state:0表示本人跟踪，1表示公共客户
        String state = getIntent().getStringExtra("state");
        // Comparing against the literal means a missing extra (null) falls through to hiding the
        // right button.
        if ("0".equals(state)) {
            btnRight.setText("本人跟踪");
            btnRight.setVisibility(View.VISIBLE);
        } else if ("1".equals(state)) {
            btnRight.setText("公共客户");
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        customerID = getIntent().getStringExtra("CustomerID");
        user_id = SharePrefUtil.getString(this, "user_id", "");
        btnLeft.setOnClickListener(this);
        meet.setOnClickListener(this);
        // One loading dialog covers three requests, but only getCustomerInfo cancels it, so it
        // closes when that response arrives whatever the other two do.
        showLoading("加载中...");
        getCustomerInfo();
        getCustomerContact();
        getCustomerWeb();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.meet:
                //拜访客户
                Intent intent = new Intent(this, GoVisitCustomActivity.class);
                // Reads whatever the views hold at the moment of the tap, so a tap before the info
                // response arrives forwards their earlier text.
                intent.putExtra("companyName", companyName.getText().toString());
                intent.putExtra("companyAddress", companyAddress.getText().toString());
                intent.putExtra("companyID", customerID);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //客户明细
    private void getCustomerInfo() {
        OkHttpUtils.post().url(ERPURL.getCustomerInfo)
                .addParams("user_id", user_id)
                .addParams("customer_id", customerID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                cancleLoading();
                showToast("获取客户详情失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("客户详情" + s);
                // Cancelled before parsing, so the dialog closes on success, non-200 and parse
                // failure alike.
                cancleLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code "200" fills the views; another code shows the server's msg, and a
                    // body that is not JSON or lacks code reaches the catch and the generic toast.
                    if ("200".equals(jsonObject.getString("code"))) {
                        CustomerInfo.CustomerInfoDetail info = QLParser.parse(s, CustomerInfo.class).result;
                        company.setText(info.customer_name);
                        // customer_name fills both the header and the company-name field, and the
                        // latter is what the visit button forwards.
                        companyName.setText(info.customer_name);
                        companyAddress.setText(info.customer_address);
                        userTel.setText(info.company_tel);
                        customerLevel.setText(info.company_level);
                        customerType.setText(info.company_type);
                        approvalImg.setImageURI(info.company_icon);
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取客户详情失败");
                }
            }
        });
    }

    //联系人
    private void getCustomerContact() {
        OkHttpUtils.post().url(ERPURL.getCustomerContact)
                .addParams("user_id", user_id)
                .addParams("customer_id", customerID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Failure is only logged; the contact fields keep their layout values and the user
                // sees no message.
                LogUtils.d("获取联系人失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("客户联系人" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("code"))) {
                        // Only the first contact is shown; an empty result makes get(0) throw,
                        // which the catch swallows, leaving the fields unchanged.
                        CustomerContact.CustomerContactDetail contact = QLParser.parse(s, CustomerContact.class).result.get(0);
                        contextPerson.setText(contact.Name);
                        contactPost.setText(contact.RoleName);
                        contactUserTel.setText(contact.Cellphone);
                        zoneDescription.setText(contact.QuHao);
                        landlineNumber.setText(contact.Telephone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //官网
    private void getCustomerWeb() {
        OkHttpUtils.post().url(ERPURL.getCustomerWeb)
                .addParams("user_id", user_id)
                .addParams("customer_id", customerID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取官网失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("客户官网" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("code"))) {
                        // As with contacts, only the first website entry is shown and an empty
                        // result is swallowed by the catch.
                        CustomerWeb.CustomerWebDetail web = QLParser.parse(s, CustomerWeb.class).result.get(0);
                        webName.setText(web.WebSiteName);
                        DNSName.setText(web.Domain1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
