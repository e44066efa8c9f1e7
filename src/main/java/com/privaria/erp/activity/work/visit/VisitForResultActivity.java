/*
 * Collects the written result of a finished customer visit and posts it with the visit id. The
 * title bar's right button submits only when the text field is not empty. The server's code
 * decides the outcome. "200" shows a success dialog that closes the screen when confirmed. "201"
 * shows the server's message. Any other code, a network error or an unparseable reply shows a
 * generic busy warning.
 */
package com.privaria.erp.activity.work.visit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 客户拜访-出访完成-出访结果
 */
public class VisitForResultActivity extends BaseActivity {
  @BindView(R.id.bar_title)
  TextView barTitle;
  @BindView(R.id.btn_left)
  TextView btnLeft;
  @BindView(R.id.btn_right)
  TextView btnRight;
  @BindView(R.id.resultContent)
  EditText resultContent;

  /**
   * Taken from the visit_id extra; it is null when the extra is missing.
   */
  private String visitID;

  @Override
  protected void initView() {
    setContentView(R.layout.activity_visit_for_result);
    ButterKnife.bind(this);
    btnLeft.setVisibility(View.VISIBLE);
    barTitle.setVisibility(View.VISIBLE);
    barTitle.setText("出访结果");
    btnRight.setVisibility(View.VISIBLE);
    btnRight.setText("完成");
  }

  @Override
  protected void initData() {
    visitID = getIntent().getStringExtra("visit_id");
    btnLeft.setOnClickListener(this);
    btnRight.setOnClickListener(this);
  }

  @Override
  protected void processClick(View v) {
    switch (v.getId()) {
      case R.id.btn_left:
        finish();
        break;

      case R.id.btn_right:
        // TextUtils.isEmpty treats only zero length as empty, so text of only spaces is still
        // submitted.
        if (TextUtils.isEmpty(resultContent.getText().toString())) {
          showToast("请填写出访结果");
          return;
        } else {
          submitData();
        }
        break;
    }
  }

  private void submitData() {
    showLoading();
    LogUtils.d("result--4.19填写出访结果" + "params = " + visitID + "," + resultContent.getText().toString());
    // Both parameters are sent as form fields; the text is read again here, so it matches what was
    // just logged.
    OkHttpUtils.post()
        .url("https://erp.example/CustomerApp.asmx/CompanyVisitResult")
        .addParams("visit_id", visitID)
        .addParams("result_content", resultContent.getText().toString())
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e) {
            showLoadingWarning("服务器繁忙，请稍后再试");
          }

          @Override
          public void onResponse(String response) {
            LogUtils.d("result--4.19出访" + " 提交结果" + " = " + response);
            try {
              JSONObject jsonObject = new JSONObject(response);
              if ("200".equals(jsonObject.getString("code"))) {
                new SweetAlertDialog(VisitForResultActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(jsonObject.getString("msg"))
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                      @Override
                      public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // cancel dismisses the dialog before finish closes the activity, so the
                        // screen closes only after the user confirms.
                        sweetAlertDialog.cancel();
                        finish();
                      }
                    }).show();
              } else if ("201".equals(jsonObject.getString("code"))) {
                showLoadingWarning(jsonObject.getString("msg"));
              } else {
                showLoadingWarning("服务器繁忙，请稍后再试");
              }
            } catch (Exception e) {
              e.printStackTrace();
              // A malformed reply or a missing code or msg key ends up here and is reported the
              // same way as a server error.
              showLoadingWarning("服务器繁忙，请稍后再试");
            }
          }
        });
  }
}
