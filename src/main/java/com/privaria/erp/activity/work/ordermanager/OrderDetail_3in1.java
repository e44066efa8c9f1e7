/*
 * Shows one order's detail screen. It reads an order id from the launching Intent, posts it to a
 * remote order service, and fills a fixed set of text views from the parsed reply. initView must
 * run before initData, because initData uses the back view and the progress container that
 * initView binds and looks up. showData is the single network path: its callbacks switch the
 * progress container either to content or to an error panel, whose button retries showData or
 * closes the screen. Two of the text views become tappable when the reply names an attached file.
 * Tapping one opens the file in an image gallery or a web document viewer, chosen by its
 * extension.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.Order.Order3in1;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The views are filled once per successful reply. The Order3in1 from that reply is not kept in a
 * field; only the two file-view click listeners capture it.
 */
public class OrderDetail_3in1 extends BaseActivity {
    /**
     * Each field below is assigned by ButterKnife.bind in initView from the view with the matching
     * id in activity_work_order3in1, so none of them can be used before that call.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.approvalImg)
    SimpleDraweeView approvalImg;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.gongsimingcheng)
    TextView gongsimingcheng;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.dizhi)
    TextView dizhi;
    @BindView(R.id.fukuanxiangmu)
    TextView fukuanxiangmu;
    @BindView(R.id.wangzhanleixing)
    TextView wangzhanleixing;
    @BindView(R.id.qiandanjine)
    TextView qiandanjine;
    @BindView(R.id.shoukuanbianhao)
    TextView shoukuanbianhao;
    @BindView(R.id.tuiguangdanhao)
    TextView tuiguangdanhao;
    @BindView(R.id.wangzhanxinxi)
    TextView wangzhanxinxi;
    @BindView(R.id.shoujimobanbianhao)
    TextView shoujimobanbianhao;
    @BindView(R.id.diannaomobanbianhao)
    TextView diannaomobanbianhao;
    @BindView(R.id.PCcankaowangzhanwangzhi)
    TextView PCcankaowangzhanwangzhi;
    @BindView(R.id.yuming)
    TextView yuming;
    @BindView(R.id.yumingkongjiannianxian)
    TextView yumingkongjiannianxian;
    @BindView(R.id.zhizuozhouqi)
    TextView zhizuozhouqi;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.wangzhankongjian)
    TextView wangzhankongjian;
    @BindView(R.id.kongjianleixing)
    TextView kongjianleixing;
    @BindView(R.id.yingyezhizhaohuozuzhijigoudaimazhenghao)
    TextView yingyezhizhaohuozuzhijigoudaimazhenghao;
    @BindView(R.id.wangzhanfuzerenshenfenzhenghaoma)
    TextView wangzhanfuzerenshenfenzhenghaoma;
    @BindView(R.id.shenfenzheng)
    TextView shenfenzheng;
    @BindView(R.id.kehuyouxiang)
    TextView kehuyouxiang;

    /**
     * Switches between loading, content and error states. It is looked up by id in initView rather
     * than bound with the fields above.
     */
    private ProgressActivity progressActivity;
    /**
     * Comes from the Intent extra "order_id" and is sent as the order_id parameter of every
     * request, retries included.
     */
    private String order_id;
    @Override
    protected void initView() {
        // The layout has to be inflated first, because ButterKnife.bind and findViewById both
        // search the views it creates.
        setContentView(R.layout.activity_work_order3in1);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("详情");
        order_id=getIntent().getStringExtra("order_id");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
    }

    @Override
    protected void initData() {
        // Registers the activity itself as the click listener, so taps on the back view end up in
        // processClick.
        btnLeft.setOnClickListener(this);
        // The loading state is shown before the request starts and is replaced only when a
        // callback calls showContent or showError.
        progressActivity.showLoading();
        showData();
    }

    @Override
    protected void processClick(View v) {
        // Only the back view is handled; any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }


    /**
     * 获取订单详情
     */
    private void showData() {
        // Posts order_id together with a fixed order_type of "2" and receives the reply as a raw
        // string, which onResponse parses itself.
        OkHttpUtils.post()
                .url("https://erpapp.example/OrderApp.asmx/GetOrderAll")
                .addParams("order_id", order_id)
                .addParams("order_type", "2")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("发票获取失败");
                        // On a transport failure, the error panel's button calls showData again
                        // with the same order_id, so a retry repeats the identical request.
                        progressActivity.showError(ContextCompat.getDrawable(OrderDetail_3in1.this, R.mipmap.agree),
                                "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("详情" + s);
                        try {
                            // The reply is parsed twice. It is read first as a plain JSONObject to
                            // check the status, and only when that status is "200" is it parsed
                            // again through QLParser into the typed Order3in1.
                            JSONObject json = new JSONObject(s);
                            // code is compared as a string. getString converts a numeric 200 to
                            // "200", so that also matches. A missing code key throws and lands in
                            // the catch below.
                            if ("200".equals(json.getString("code"))) {
                                // Declared final so the two click listeners below can read the
                                // file names and URLs from this reply after the method returns.
                                final Order3in1 order3in1 = QLParser.parse(s, Order3in1.class);
                                company.setText(order3in1.result.cum_name);
                                companyAddress.setText(order3in1.result.cum_address);
                                gongsimingcheng.setText(order3in1.result.cumstomer_name);
                                lianxidianhua.setText(order3in1.result.contact_tel);
                                dizhi.setText(order3in1.result.cumstomer_address);
                                fukuanxiangmu.setText(order3in1.result.order_category);
                                wangzhanleixing.setText(order3in1.result.order_mode);
                                qiandanjine.setText(order3in1.result.order_price);
                                shoukuanbianhao.setText(order3in1.result.s_bianhao);
                                tuiguangdanhao.setText(order3in1.result.order_bid);
                                wangzhanxinxi.setText(order3in1.result.cumstomer_website);
                                shoujimobanbianhao.setText(order3in1.result.mode_id);
                                diannaomobanbianhao.setText(order3in1.result.mode_pcid);
                                PCcankaowangzhanwangzhi.setText(order3in1.result.pc_ck);
                                yuming.setText(order3in1.result.mb_website);
                                yumingkongjiannianxian.setText(order3in1.result.kj_years);
                                zhizuozhouqi.setText(order3in1.result.zhizuo_zhouqi);
                                beizhu.setText(order3in1.result.order_remark);
                                wangzhankongjian.setText(order3in1.result.kj_type);
                                kongjianleixing.setText(order3in1.result.kj_mold);
                                // The view shows the file name text. The URL opened on tap is the
                                // separate file_pathzhi_url field.
                                yingyezhizhaohuozuzhijigoudaimazhenghao.setText(order3in1.result.file_pathzhi);//营业执照
                                wangzhanfuzerenshenfenzhenghaoma.setText(order3in1.result.card_id);
                                shenfenzheng.setText(order3in1.result.file_pathcard);//身份证
                                kehuyouxiang.setText(order3in1.result.c_mail);

                                // An empty file name leaves the view unclickable and attaches no
                                // listener. Any other value makes it clickable and wires up the
                                // viewer.
                                if ("".equals(order3in1.result.file_pathzhi)) {
                                    yingyezhizhaohuozuzhijigoudaimazhenghao.setClickable(false);
                                } else {
                                    yingyezhizhaohuozuzhijigoudaimazhenghao.setClickable(true);
                                    yingyezhizhaohuozuzhijigoudaimazhenghao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String fileUrl = order3in1.result.file_pathzhi_url;
                                            // The extension is everything after the last dot,
                                            // lowercased: a URL ending in "/scan.JPG" gives "jpg".
                                            // With no dot, lastIndexOf returns -1, so the whole
                                            // URL is taken, and it matches none of the lists
                                            // below.
                                            String ext = fileUrl.substring(fileUrl.lastIndexOf(".") + 1, fileUrl.length()).toLowerCase();
                                            LogUtils.d("文件后缀" + ext);
                                            // Image extensions open a one-item gallery starting at
                                            // index 0. Word and Excel extensions go to the web
                                            // viewer. Anything else only shows a toast.
                                            if (ext.equals("jpg") || ext.equals("gif") || ext.equals("png") || ext.equals("jpeg") || ext.equals("bmp")) {
                                                Intent intent = new Intent(OrderDetail_3in1.this, ImagePagerActivity.class);
                                                intent.putExtra("image_urls", new String[]{fileUrl});
                                                intent.putExtra("image_index", 0);
                                                startActivity(intent);
                                            } else if (ext.equals("xls") || ext.equals("doc") || ext.equals("xlsx") || ext.equals("docx")) {
                                                // MsgWebActivity receives type 1 and msg_title; the
                                                // title passed is the file name, not the URL.
                                                Intent intent = new Intent(OrderDetail_3in1.this, MsgWebActivity.class);
                                                intent.putExtra("type", 1);

                                                intent.putExtra("msg_title", order3in1.result.file_pathzhi);
                                                // Uri.encode percent-encodes the file URL so that
                                                // its slashes, colons and query characters survive
                                                // as the single src parameter of the viewer page.
                                                intent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(fileUrl));
                                                startActivity(intent);
                                            } else {
                                                showToast("该文件格式暂不支持在线浏览");
                                            }
                                        }
                                    });

                                }
                                // Same handling as the file above, using the file_pathcard name
                                // and the file_pathcard_url link.
                                if ("".equals(order3in1.result.file_pathcard)) {
                                    shenfenzheng.setClickable(false);
                                } else {
                                    shenfenzheng.setClickable(true);
                                    shenfenzheng.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String fileUrl = order3in1.result.file_pathcard_url;
                                            String ext = fileUrl.substring(fileUrl.lastIndexOf(".") + 1, fileUrl.length()).toLowerCase();
                                            LogUtils.d("文件后缀" + ext);
                                            // Unlike the handler above, this chain also sends ppt
                                            // and pptx files to the web viewer.
                                            if (ext.equals("jpg") || ext.equals("gif") || ext.equals("png") || ext.equals("jpeg") || ext.equals("bmp")) {
                                                Intent intent = new Intent(OrderDetail_3in1.this, ImagePagerActivity.class);
                                                intent.putExtra("image_urls", new String[]{fileUrl});
                                                intent.putExtra("image_index", 0);
                                                startActivity(intent);
                                            } else if (ext.equals("ppt") || ext.equals("pptx") || ext.equals("xls") || ext.equals("doc") || ext.equals("xlsx") || ext.equals("docx")) {
                                                Intent intent = new Intent(OrderDetail_3in1.this, MsgWebActivity.class);
                                                intent.putExtra("type", 1);
                                                intent.putExtra("msg_title", order3in1.result.file_pathcard);
                                                intent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(fileUrl));
                                                startActivity(intent);
                                            } else {
                                                showToast("该文件格式暂不支持在线浏览");
                                            }

                                        }
                                    });

                                }
                                // Content is revealed only after every view and listener has been
                                // set, so the screen is never shown half filled.
                                progressActivity.showContent();
                            } else {
                                // A non-200 code shows the server's msg text, and the button
                                // closes the activity instead of retrying.
                                progressActivity.showError(ContextCompat.getDrawable(OrderDetail_3in1.this, R.mipmap.agree),
                                        "温馨提醒", json.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while parsing or filling views, such as a missing msg
                            // key, gives the same retry panel as a network error.
                            progressActivity.showError(ContextCompat.getDrawable(OrderDetail_3in1.this, R.mipmap.agree),
                                    "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showData();
                                        }
                                    });
                        }
                    }
                });
    }
}
