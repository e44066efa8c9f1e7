/*
 * Shows the full record of one order. initView reads the order id from the launching Intent.
 * initData posts that id to the GetOrderAll service, and a 200 reply fills a header block plus up
 * to two optional panels: a customer-service scheduling panel and a technical scheduling panel,
 * chosen by the reply's show_list value. A ProgressActivity wrapper moves from loading to either
 * the content or an error view, which offers retry or back. Attachment fields become clickable
 * when their file name is non-empty, and a click picks a viewer from the URL's file extension:
 * images go to ImagePagerActivity, document types go to MsgWebActivity through a web viewer URL,
 * and anything else only shows a toast.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.Order.OrderAll;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderDetail_all extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.approvalImg)
    SimpleDraweeView approvalImg;
    /**
     * company and companyAddress belong to the header, which is filled on every reply whose code
     * is "200", whatever show_list says.
     */
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    /******完整订单OrderAll数据****/
    @BindView(R.id.gongsimingcheng)
    TextView gongsimingcheng;//公司名称
    /**
     * The header fields gongsimingcheng through yingshoukuan come from cumstomer_name,
     * cumstomer_website, product_name and order_price. They are set before the show_list checks,
     * so they are filled even when both panels are hidden.
     */
    @BindView(R.id.wangzhanxinxi)
    TextView wangzhanxinxi;//网址信息
    @BindView(R.id.chanpinmingcheng)
    TextView chanpinmingcheng;//产品名称
    @BindView(R.id.yingshoukuan)
    TextView yingshoukuan;//应收款

    /******客服排单数据****/
    @BindView(R.id.kefupaidanLL)
    LinearLayout kefupaidanLL;
    /**
     * The fields from here down to jinglidianhua are filled only when show_list is "1" or "3", the
     * same cases that make kefupaidanLL visible. Otherwise they keep whatever text the layout
     * gives them.
     */
    @BindView(R.id.gongsimingcheng2)
    TextView gongsimingcheng2;//公司名称
    @BindView(R.id.gongsidizhi)
    TextView gongsidizhi;//公司地址
    @BindView(R.id.wangzhi)
    TextView wangzhi;//网址
    @BindView(R.id.youbian)
    TextView youbian;//邮编
    @BindView(R.id.guanjianci)
    TextView guanjianci;//关键词
    @BindView(R.id.huikuanjine)
    TextView huikuanjine;//回款金额
    @BindView(R.id.dingjinriqi)
    TextView dingjinriqi;//定金日期
    @BindView(R.id.quankuanriqi)
    TextView quankuanriqi;//全款日期
    @BindView(R.id.zhuankuanjine)
    TextView zhuankuanjine;//转款金额
    @BindView(R.id.wangmengzhuankuanjine)
    TextView wangmengzhuankuanjine;//网盟转款金额
    @BindView(R.id.tuiguangdiyu)
    TextView tuiguangdiyu;//推广地域
    @BindView(R.id.shifouzengsongbaiduditu)
    TextView shifouzengsongbaiduditu;//是否赠送百度地图
    @BindView(R.id.shifoushouquan)
    TextView shifoushouquan;//是否授权
    /**
     * Shows orderkf_authorize_name. When that name is non-empty, this field becomes a link that
     * opens orderkf_authorize_url, not the name it shows.
     */
    @BindView(R.id.shangchuanshouquanziliao)
    TextView shangchuanshouquanziliao;//上传授权资料
    @BindView(R.id.meiriyusuan)
    TextView meiriyusuan;//每日预算
    @BindView(R.id.teshuyaoqiu)
    TextView teshuyaoqiu;//特殊要求
    @BindView(R.id.shangwudaibiao)
    TextView shangwudaibiao;//商务代表
    @BindView(R.id.shangwudaibiaodianhua)
    TextView shangwudaibiaodianhua;//商务代表电话
    @BindView(R.id.jingli)
    TextView jingli;//经理
    @BindView(R.id.jinglidianhua)
    TextView jinglidianhua;//经理电话

    /******技术排单表数据****/
    @BindView(R.id.jishupaidanbiaoLL)
    LinearLayout jishupaidanbiaoLL;
    /**
     * The fields from here down to chengxugongqijiezhiriqi are filled only when show_list is "2"
     * or "3", the same cases that make jishupaidanbiaoLL visible.
     */
    @BindView(R.id.gongsimingcheng3)
    TextView gongsimingcheng3;//公司名称
    @BindView(R.id.gongsidizhi2)
    TextView gongsidizhi2;//公司地址
    @BindView(R.id.dianhua)
    TextView dianhua;//电话
    @BindView(R.id.gongsileixing)
    TextView gongsileixing;//公司类型
    @BindView(R.id.kehuyouxiang)
    TextView kehuyouxiang;//客户邮箱
    @BindView(R.id.yingyezhizhao)
    TextView yingyezhizhao;//营业执照
    @BindView(R.id.zuzhijigoudaimazhenghao)
    TextView zuzhijigoudaimazhenghao;//组织机构代码证号
    /**
     * Shows orderjs_filepath. A click opens orderjs_filepath_url, but only if orderjs_filepath is
     * non-empty.
     */
    @BindView(R.id.yingyezhizhaohuozuzhijigoudaimazhenghao)
    TextView yingyezhizhaohuozuzhijigoudaimazhenghao;//营业执照或组织机构代码证
    @BindView(R.id.wangzhanfuzerenquanming)
    TextView wangzhanfuzerenquanming;//网站负责人全名
    @BindView(R.id.wangzhanfuzerenshenfenzhenghaoma)
    TextView wangzhanfuzerenshenfenzhenghaoma;//网站负责人身份证号码
    /**
     * Shows orderjs_filepathcard. A click opens orderjs_filepathcard_url, but only if
     * orderjs_filepathcard is non-empty.
     */
    @BindView(R.id.shenfenzheng)
    TextView shenfenzheng;//身份证
    /**
     * Filled from the same orderjs_mail value as kehuyouxiang, so both fields always show
     * identical text.
     */
    @BindView(R.id.kehuyouxiang2)
    TextView kehuyouxiang2;//客户邮箱2
    @BindView(R.id.pcmobanyangshi)
    TextView pcmobanyangshi;//PC模板样式
    @BindView(R.id.shoujimobanbianhao)
    TextView shoujimobanbianhao;//手机模板编号
    @BindView(R.id.cankaowangzhan)
    TextView cankaowangzhan;//参考网站
    @BindView(R.id.ziliaobeizhu)
    TextView ziliaobeizhu;//资料备注
    @BindView(R.id.yuming)
    TextView yuming;//域名
    @BindView(R.id.xiaoshoudaibiao)
    TextView xiaoshoudaibiao;//销售代表
    @BindView(R.id.xiaoshoudaibiaodianhua)
    TextView xiaoshoudaibiaodianhua;//销售代表电话
    @BindView(R.id.xiaoshoujingli)
    TextView xiaoshoujingli;//销售经理
    @BindView(R.id.xiaoshouzongjian)
    TextView xiaoshouzongjian;//销售总监
    @BindView(R.id.hetongbianhao)
    TextView hetongbianhao;//合同编号
    @BindView(R.id.hetongjine)
    TextView hetongjine;//合同金额
    @BindView(R.id.shoufukuan)
    TextView shoufukuan;//首付款
    @BindView(R.id.qiankuan)
    TextView qiankuan;//欠款
    @BindView(R.id.gongzuori)
    TextView gongzuori;//工作日
    @BindView(R.id.paidanshijian)
    TextView paidanshijian;//排单时间
    @BindView(R.id.shijigongzuojiaojieriqi)
    TextView shijigongzuojiaojieriqi;//实际工作交接日期
    @BindView(R.id.meigonggongqijiezhiriqi)
    TextView meigonggongqijiezhiriqi;//美工工期截止日期
    @BindView(R.id.chengxugongqijiezhiriqi)
    TextView chengxugongqijiezhiriqi;//程序工期截止日期

    /**
     * Wraps the page content and switches between the loading, content and error states. It is
     * looked up in initView, and initData and both network callbacks depend on it being non-null.
     */
    private ProgressActivity progressActivity;
    /**
     * Read once in initView and sent unchanged as the order_id POST parameter. If the launching
     * Intent lacks the extra, getStringExtra returns null.
     */
    private String order_id;

    /**
     * Inflates the layout, binds the views, turns on the title bar's back button and title, and
     * captures the order id. initData uses btnLeft, progressActivity and order_id, so it must run
     * after this method.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_orderall);
        // Must follow setContentView: ButterKnife looks the ids up in the inflated layout, and the
        // setVisibility calls below would fail on null fields.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("详情");
        order_id= getIntent().getStringExtra("order_id");
        // Looked up with findViewById instead of @BindView, so this line must stay after
        // setContentView as well.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
    }

    /**
     * Registers the back button click and puts the page into its loading state before the request
     * goes out, so no stale or empty fields show while the request is pending.
     */
    @Override
    protected void initData() {
        // Passes this activity as the listener. Its clicks arrive in processClick below, keyed by
        // view id.
        btnLeft.setOnClickListener(this);
        progressActivity.showLoading();
        showData();
    }


    /**
     * Only R.id.btn_left is handled, by finishing the activity. Any other view id that reaches
     * this method does nothing.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left://返回键
                finish();
                break;
        }
    }

    /**
     * Fetches the order and fills the page. Both retry buttons call this method again, so it must
     * stay repeatable: each call sends a fresh POST with the same order_id and a fixed order_type
     * of "1".
     */
    private void showData() {
        OkHttpUtils
                .post()
                .url("https://erp.example/OrderApp.asmx/GetOrderAll")
                .addParams("order_id",order_id)
                .addParams("order_type","1")
                .build()
                .execute(new StringCallback() {
                    // Runs when the request itself fails. The error view's retry button calls
                    // showData again, and the page stays in the error state until a later reply
                    // succeeds.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("详情获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(OrderDetail_all.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                    }
                    // Handles every HTTP reply. A "200" code fills the views. Any other code shows
                    // the server's msg with a button that closes the page. Any exception thrown
                    // while parsing or binding leads to the same retry view as a network failure.
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("详情"+response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException if the reply has no code key. That
                            // lands in the catch below and shows the retry view, not the back
                            // view.
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                // Declared final because the attachment click listeners below
                                // capture it and read the *_url fields only when clicked, long
                                // after this callback returns.
                                final OrderAll orderAll = QLParser.parse(response, OrderAll.class);
                                company.setText(orderAll.result.cum_name);
                                companyAddress.setText(orderAll.result.cum_address);
                                gongsimingcheng.setText(orderAll.result.cumstomer_name);
                                wangzhanxinxi.setText(orderAll.result.cumstomer_website);
                                chanpinmingcheng.setText(orderAll.result.product_name);
                                yingshoukuan.setText(orderAll.result.order_price);

                                /******按show_list显示排单数据****/
                                if("0".equals(orderAll.result.show_list)){
                                    // "0" is the only value that hides both panels. Values "1" to
                                    // "3" only make panels visible, so a panel not named by the
                                    // value keeps its layout visibility. For example, with "1" the
                                    // technical panel is neither shown nor hidden here.
                                    kefupaidanLL.setVisibility(View.GONE);
                                    jishupaidanbiaoLL.setVisibility(View.GONE);
                                }
                                /******客服排单数据显示****/
                                if("1".equals(orderAll.result.show_list)||"3".equals(orderAll.result.show_list)){
                                    // Shown for "1" and "3". Because "3" also passes the technical
                                    // check further down, it fills both panels.
                                    kefupaidanLL.setVisibility(View.VISIBLE);
                                    gongsimingcheng2.setText(orderAll.result.orderkf_name);
                                    gongsidizhi.setText(orderAll.result.orderkf_address);
                                    wangzhi.setText(orderAll.result.orderkf_website);
                                    youbian.setText(orderAll.result.orderkf_zip);
                                    guanjianci.setText(orderAll.result.orderkf_key);
                                    huikuanjine.setText(orderAll.result.orderkf_backmoney);
                                    dingjinriqi.setText(orderAll.result.orderkf_amdate);
                                    quankuanriqi.setText(orderAll.result.orderkf_allmdate);
                                    zhuankuanjine.setText(orderAll.result.orderkf_baidumoney);
                                    wangmengzhuankuanjine.setText(orderAll.result.orderkf_wmmoney);
                                    tuiguangdiyu.setText(orderAll.result.orderkf_area);
                                    shifouzengsongbaiduditu.setText(orderAll.result.orderkf_bdmap);
                                    shifoushouquan.setText(orderAll.result.orderkf_authorize);
                                    shangchuanshouquanziliao.setText(orderAll.result.orderkf_authorize_name);
                                    meiriyusuan.setText(orderAll.result.orderkf_daybudget);
                                    teshuyaoqiu.setText(orderAll.result.orderkf_remark);
                                    shangwudaibiao.setText(orderAll.result.orderkf_saleman);
                                    shangwudaibiaodianhua.setText(orderAll.result.orderkf_salemantel);
                                    jingli.setText(orderAll.result.orderkf_salemman);
                                    jinglidianhua.setText(orderAll.result.orderkf_salemmantel);
                                    // An empty attachment name disables the click. A non-empty
                                    // name attaches a listener that reads orderkf_authorize_url
                                    // only when it is tapped.
                                    if("".equals(orderAll.result.orderkf_authorize_name)){
                                        shangchuanshouquanziliao.setClickable(false);
                                    }else{
                                        shangchuanshouquanziliao.setClickable(true);
                                        shangchuanshouquanziliao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String authorize_url = orderAll.result.orderkf_authorize_url;
                                                // The suffix is everything after the last dot,
                                                // lowercased. For "scan.JPG", lastIndexOf gives 4,
                                                // substring starts at 5, giving "JPG", which becomes
                                                // "jpg". If there is no dot, lastIndexOf returns -1,
                                                // the substring starts at 0, and the whole URL
                                                // becomes the suffix, which then matches no listed
                                                // type and falls through to the toast.
                                                String sufix = authorize_url.substring(authorize_url.lastIndexOf(".")+1,authorize_url.length()).toLowerCase();
                                                LogUtils.d("文件后缀"+sufix);
                                                // For these image suffixes, the pager is opened with
                                                // a one-element array holding this URL and a start
                                                // index of 0.
                                                if(sufix.equals("jpg")||sufix.equals("gif")||sufix.equals("png")||sufix.equals("jpeg")||sufix.equals("bmp")){
                                                    Intent mIntent = new Intent(OrderDetail_all.this, ImagePagerActivity.class);
                                                    String[] image_urls = new String[] { authorize_url };
                                                    mIntent.putExtra("image_urls", image_urls);
                                                    mIntent.putExtra("image_index", 0);
                                                    startActivity(mIntent);
                                                }else if(sufix.equals("ppt")||sufix.equals("pptx")||sufix.equals("xls")||sufix.equals("doc")||sufix.equals("xlsx")||sufix.equals("docx")){
                                                    Intent mIntent = new Intent(OrderDetail_all.this, MsgWebActivity.class);
                                                    mIntent.putExtra("msg_title", orderAll.result.orderkf_authorize_name);
                                                    // Uri.encode percent-escapes the whole file URL. Its
                                                    // own slashes, colon and query characters then
                                                    // survive as the single value of the viewer's src
                                                    // parameter. The attachment name becomes the page
                                                    // title.
                                                    mIntent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(authorize_url));
                                                    mIntent.putExtra("type",1);
                                                    startActivity(mIntent);
                                                }else{
                                                    // Reached for any suffix outside both lists,
                                                    // including an empty suffix when the URL ends with a
                                                    // dot.
                                                    showToast("该文件格式暂不支持在线浏览");
                                                }
                                            }
                                        });
                                    }
                                }
                                /******技术排单表数据显示****/
                                if("2".equals(orderAll.result.show_list)||"3".equals(orderAll.result.show_list)){
                                    // Shown for "2" and "3". Its fields and attachment links work
                                    // like the customer-service block above, but they read the
                                    // orderjs_ fields.
                                    jishupaidanbiaoLL.setVisibility(View.VISIBLE);
                                    gongsimingcheng3.setText(orderAll.result.orderjs_name);
                                    gongsidizhi2.setText(orderAll.result.orderjs_address);
                                    dianhua.setText(orderAll.result.orderjs_tel);
                                    gongsileixing.setText(orderAll.result.orderjs_cumtype);
                                    kehuyouxiang.setText(orderAll.result.orderjs_mail);
                                    yingyezhizhao.setText(orderAll.result.orderjs_yyzz);
                                    zuzhijigoudaimazhenghao.setText(orderAll.result.orderjs_zzjg);
                                    yingyezhizhaohuozuzhijigoudaimazhenghao.setText(orderAll.result.orderjs_filepath);
                                    wangzhanfuzerenquanming.setText(orderAll.result.orderjs_wsname);
                                    wangzhanfuzerenshenfenzhenghaoma.setText(orderAll.result.orderjs_wsno);
                                    shenfenzheng.setText(orderAll.result.orderjs_filepathcard);
                                    kehuyouxiang2.setText(orderAll.result.orderjs_mail);
                                    pcmobanyangshi.setText(orderAll.result.orderjs_webstyle);
                                    shoujimobanbianhao.setText(orderAll.result.orderjs_modeid);
                                    cankaowangzhan.setText(orderAll.result.orderjs_cwebsite);
                                    ziliaobeizhu.setText(orderAll.result.orderjs_remark);
                                    yuming.setText(orderAll.result.orderjs_website);
                                    xiaoshoudaibiao.setText(orderAll.result.orderjs_saleman);
                                    xiaoshoudaibiaodianhua.setText(orderAll.result.orderjs_salemantel);
                                    xiaoshoujingli.setText(orderAll.result.orderjs_salemman);
                                    xiaoshouzongjian.setText(orderAll.result.orderjs_salemanager);
                                    hetongbianhao.setText(orderAll.result.orderjs_bianhao);
                                    hetongjine.setText(orderAll.result.orderjs_money);
                                    shoufukuan.setText(orderAll.result.orderjs_firstmoney);
                                    qiankuan.setText(orderAll.result.orderjs_arrearmoney);
                                    gongzuori.setText(orderAll.result.orderjs_workday);
                                    paidanshijian.setText(orderAll.result.orderjs_sendday);
                                    shijigongzuojiaojieriqi.setText(orderAll.result.orderjs_gviedate);
                                    meigonggongqijiezhiriqi.setText(orderAll.result.orderjs_designerdays);
                                    chengxugongqijiezhiriqi.setText(orderAll.result.orderjs_techdays);

                                    // Same rule as the authorization link: an empty
                                    // orderjs_filepath disables the click, and a non-empty one
                                    // opens orderjs_filepath_url when tapped.
                                    if("".equals(orderAll.result.orderjs_filepath)){
                                        yingyezhizhaohuozuzhijigoudaimazhenghao.setClickable(false);
                                    }else{
                                        yingyezhizhaohuozuzhijigoudaimazhenghao.setClickable(true);//营业执照或组织机构代码证点击
                                        yingyezhizhaohuozuzhijigoudaimazhenghao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String filepath_url = orderAll.result.orderjs_filepath_url;
                                                // The suffix is taken as in the authorization
                                                // handler. For example, "license.Docx" gives "docx",
                                                // which opens the web document viewer.
                                                String sufix = filepath_url.substring(filepath_url.lastIndexOf(".")+1,filepath_url.length()).toLowerCase();
                                                LogUtils.d("文件后缀"+sufix);
                                                if(sufix.equals("jpg")||sufix.equals("gif")||sufix.equals("png")||sufix.equals("jpeg")||sufix.equals("bmp")){
                                                    Intent mIntent = new Intent(OrderDetail_all.this, ImagePagerActivity.class);
                                                    LogUtils.d("文件"+filepath_url);
                                                    String[] image_urls = new String[] { filepath_url };
                                                    mIntent.putExtra("image_urls", image_urls);
                                                    mIntent.putExtra("image_index", 0);
                                                    startActivity(mIntent);
                                                }else if(sufix.equals("xls")||sufix.equals("doc")||sufix.equals("xlsx")||sufix.equals("docx")){
                                                    // Only xls, doc, xlsx and docx reach this branch.
                                                    // The shown file name becomes the viewer page title.
                                                    Intent mIntent = new Intent(OrderDetail_all.this, MsgWebActivity.class);
                                                    mIntent.putExtra("type",1);
                                                    mIntent.putExtra("msg_title", orderAll.result.orderjs_filepath);
                                                    mIntent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(filepath_url));
                                                    startActivity(mIntent);
                                                }else{
                                                    showToast("该文件格式暂不支持在线浏览");
                                                }
                                            }
                                        });
                                    }
                                    // The ID card attachment follows the same pattern as the
                                    // licence attachment, but reads orderjs_filepathcard and
                                    // orderjs_filepathcard_url.
                                    if("".equals(orderAll.result.orderjs_filepathcard)){
                                        shenfenzheng.setClickable(false);
                                    }else{
                                        shenfenzheng.setClickable(true);//身份证点击
                                        shenfenzheng.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String filepathcard_url = orderAll.result.orderjs_filepathcard_url;
                                                // With a URL such as "id.PNG", this yields "png",
                                                // which opens the image pager. With "id.pdf", it
                                                // yields "pdf", which matches neither list and shows
                                                // the toast.
                                                String sufix = filepathcard_url.substring(filepathcard_url.lastIndexOf(".")+1,filepathcard_url.length()).toLowerCase();
                                                LogUtils.d("文件后缀"+sufix);
                                                if(sufix.equals("jpg")||sufix.equals("gif")||sufix.equals("png")||sufix.equals("jpeg")||sufix.equals("bmp")){
                                                    Intent mIntent = new Intent(OrderDetail_all.this, ImagePagerActivity.class);
                                                    String[] image_urls = new String[] { filepathcard_url };
                                                    mIntent.putExtra("image_urls", image_urls);
                                                    mIntent.putExtra("image_index", 0);
                                                    startActivity(mIntent);
                                                }else if(sufix.equals("xls")||sufix.equals("doc")||sufix.equals("xlsx")||sufix.equals("docx")){
                                                    Intent mIntent = new Intent(OrderDetail_all.this, MsgWebActivity.class);
                                                    mIntent.putExtra("type",1);
                                                    mIntent.putExtra("msg_title", orderAll.result.orderjs_filepathcard);
                                                    mIntent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(filepathcard_url));
                                                    startActivity(mIntent);
                                                }else{
                                                    showToast("该文件格式暂不支持在线浏览");
                                                }
                                            }
                                        });
                                    }
                                }
                                // Reached only after every setText above succeeds. An exception
                                // partway through skips this line, and the catch block shows the
                                // retry view.
                                progressActivity.showContent();
                            } else {
                                // A well-formed reply with a non-200 code shows the server's msg
                                // text. Its button closes the activity instead of retrying,
                                // because the request itself worked.
                                progressActivity.showError(ContextCompat.getDrawable(OrderDetail_all.this, R.mipmap.agree), "温馨提醒", object.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Also catches exceptions from QLParser and from reading the result
                            // fields, not only JSON errors. The retry button repeats the whole
                            // request through showData.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(OrderDetail_all.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
