/*
 * Creates a new customer record. The user fills in text fields, picks coded values from wheel
 * pickers, and the form is posted to a customer-add web service. On start, initData restores any
 * saved draft from shared preferences, then initOptions sends one request per picker list. Each
 * callback builds its OptionsPickerView and keeps the parsed rows, so a picked index can be turned
 * back into a server ID. Picker callbacks set a display label and an ID field and copy the ID into
 * map, which is the draft store. Leaving with input offers to save or discard that draft, and a
 * successful submit clears it.
 */
package com.privaria.erp.activity.work.clientManager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.SelectApproval;
import com.privaria.erp.bean.work.SelectCity;
import com.privaria.erp.bean.work.SelectCompanyCharcter;
import com.privaria.erp.bean.work.SelectCompanyXingZhi;
import com.privaria.erp.bean.work.SelectCustomerType;
import com.privaria.erp.bean.work.SelectDNS;
import com.privaria.erp.bean.work.SelectLevel;
import com.privaria.erp.bean.work.SelectTrade;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SaveDataMap;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 新建客户
 */

public class NewCustomerActivity extends BaseActivity {
    /**
     * Title-bar back button. It is made visible in initView and handled in processClick with the
     * same save-or-discard logic as the system back key.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.companyName)
    EditText companyName;//公司名字
    @BindView(R.id.visitAddress)
    EditText visitAddress;//拜访地址
    @BindView(R.id.userTel)
    EditText userTel;//联系电话
    @BindView(R.id.webName)
    EditText webName;//网址
    @BindView(R.id.DNSName)
    EditText DNSName;//域名
    @BindView(R.id.contextPerson)
    EditText contextPerson;//联系人
    @BindView(R.id.contactUserTel)
    EditText contactUserTel;//联系人电话
    /**
     * Approver row. getCheckApproval shows or hides it depending on whether the user's department
     * requires an approver.
     */
    @BindView(R.id.approvalLayout)
    LinearLayout approvalLayout;//审批人
    /**
     * Read from shared preferences in initData. user_id is sent with the submit and with the
     * approver lookup; dep_id is sent only with the approval check.
     */
    private String user_id;
    private String dep_id;
    @BindView(R.id.contactPost)
    EditText contactPost;//联系人职位
    @BindView(R.id.customerLevelLayout)
    LinearLayout customerLevelLayout;//客户级别
    @BindView(R.id.customerLevel)
    TextView customerLevel;

    /**
     * Second wheel of the industry picker. Entry i holds the sub-industry names of first-level row
     * i, so the select callback reads it at [options1][option2]. getTrade clears it before each
     * rebuild.
     */
    private ArrayList<ArrayList<String>> tradeTwoTtems02 = new ArrayList<>();//第二层
    /**
     * Second wheel of the city picker, filled in getCity with the same layout as tradeTwoTtems02:
     * entry i lists the area names under city row i.
     */
    private ArrayList<ArrayList<String>> CityTtems02 = new ArrayList<>();//第二层

    /**
     * Every picker except the sex picker is created inside a network callback. Each one stays null
     * until its request answers, which is why most click cases test for null before calling show.
     */
    private OptionsPickerView pvOptionsSex;
    private OptionsPickerView pvOptionsLevel;
    private OptionsPickerView pvOptionsType;
    private OptionsPickerView pvOptionsCharacter;
    private OptionsPickerView pvOptionsXingZhi;
    private OptionsPickerView pvOptionsTrade;
    private OptionsPickerView pvOptionsCity;
    private OptionsPickerView pvOptionsDNS;
    private OptionsPickerView pvOptionsApprova;
    @BindView(R.id.customerSex)
    TextView customerSex;//客户性别
    /**
     * Display names fed to the pickers. Position i in each list matches row i of the matching
     * select*Lists, so a picked index addresses both.
     */
    private ArrayList<String> sexItems;
    private ArrayList<String> levelItems;
    private ArrayList<String> typeItems;
    private ArrayList<String> chatacterItems;
    private ArrayList<String> xingZhiItems;
    private ArrayList<String> tradeOneItems;
    private ArrayList<String> tradeTwoTtems;
    private ArrayList<String> cityOneItems;
    private ArrayList<String> cityTwoItems;
    private ArrayList<String> DNSItems;
    private ArrayList<String> approvalItems;

    /**
     * ID fields are set by picker callbacks or restored from the draft, and are posted as they
     * stand by submitData. Each stays null when nothing was picked and no draft held it.
     */
    private String company_level;//客户级别ID
    /**
     * Holds the picker row index as a string ("0", "1" or "2"), not an ID looked up from a server
     * list.
     */
    private String cumvisitor_sex;//客户性别ID
    @BindView(R.id.customerSexLayout)
    LinearLayout customerSexLayout;//客户性别
    @BindView(R.id.customerTypeLayout)
    LinearLayout customerTypeLayout;//客户类型
    @BindView(R.id.customerType)
    TextView customerType;//客户类型
    private String company_type;//客户类型ID
    @BindView(R.id.customerCharacterLayout)
    LinearLayout customerCharacterLayout;//企业特性
    @BindView(R.id.customerCharacter)
    TextView customerCharacter;
    private String company_character;//企业特性ID
    @BindView(R.id.customerPropertyLayout)
    LinearLayout customerPropertyLayout;//企业性质
    @BindView(R.id.customerProperty)
    TextView customerProperty;
    private String company_qiyexingzhi;//企业性质ID
    @BindView(R.id.industryLayout)
    LinearLayout industryLayout;//行业
    @BindView(R.id.industry)
    TextView industry;
    /**
     * Both come from the industry picker: cd_class is the tree_id of the chosen first-level row,
     * and cb_class is the tree_id of its chosen tree_area child.
     */
    private String cd_class;//行业一级id（大类）
    private String cb_class;//小类
    @BindView(R.id.customerCityLayout)
    LinearLayout customerCityLayout;//城市
    @BindView(R.id.customerCity)
    TextView customerCity;
    /**
     * Set together by the city picker: the tree_id of the chosen city row and of the chosen area
     * beneath it.
     */
    private String company_city;//城市一级id
    private String company_area;//小类
    /**
     * Whole parsed responses of the list requests. Only their result lists are read afterwards.
     */
    private SelectCompanyCharcter selectCompanyCharcter;
    private SelectLevel selectLevel;
    private SelectCustomerType selectCustomerType;
    private SelectCompanyXingZhi selectCompanyXingZhi;
    private SelectTrade selectTrade;
    private SelectCity selectCity;
    private SelectDNS selectDNS;
    private SelectApproval selectApproval;
    /**
     * Rows from the last successful list responses. They stay null while a request is pending or
     * after it fails, so each select callback checks them before indexing.
     */
    private ArrayList<SelectCompanyXingZhi.SelectCompanyXingZhiList> selectCompanyXingZhiLists;
    private ArrayList<SelectCompanyCharcter.SelectCompanyCharcterList> selectCompanyCharcterLists;
    private ArrayList<SelectTrade.SelectTradelList> selectTradelLists;
    private ArrayList<SelectCity.SelectCityList> selectCityLists;
    private ArrayList<SelectCustomerType.SelectCustomerTypeList> selectCustomerTypeLists;
    private ArrayList<SelectDNS.SelectDNSList> selectDNSLists;
    private ArrayList<SelectApproval.SelectApprovalList> selectApprovalLists;
    private ArrayList<SelectLevel.SelectLevelList> selectLevelLists;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.choose_iv)
    ImageView chooseiv;
    /**
     * Loading, content and error container for the whole form. initOptions switches it to loading,
     * and within this class only getCity's callbacks switch it to content or to the error page.
     */
    private ProgressActivity progressActivity;
    /**
     * Name and number of the contact last read in onActivityResult. They are copied straight into
     * the contact-person fields.
     */
    private String choosename, choosenum;
    @BindView(R.id.zoneDescription)
    EditText zoneDescription;//区号（非手机号必填）
    @BindView(R.id.landlineNumber)
    EditText landlineNumber;//座机号码
    @BindView(R.id.approval)
    TextView approval;//审批人
    /**
     * ID of the chosen approver. It is set only by the approver picker and posted as an empty
     * string while still null.
     */
    private String user_examine;//审批人ID
    /**
     * True when the department requires an approver. It starts false and becomes true only when
     * getCheckApproval receives dep_check "1".
     */
    private Boolean approvalToOk = false;
    /**
     * Turns map into the string stored under the "newCustomer" preference key, and turns that
     * string back into a map.
     */
    private SaveDataMap saveDataMap = new SaveDataMap();//保存数据类
    /**
     * The draft. Picker callbacks put ID entries here at once, saveData adds the text fields and
     * labels, and getSavaData replaces the whole map with the restored one.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Set by every picker except the approver. Together with the text-field checks, it decides
     * whether leaving the screen asks about saving.
     */
    private Boolean saveChanged = false;

    /**
     * Inflates the layout and binds the annotated views. initData reads and registers listeners on
     * these views, so the binding here must already have happened when it runs.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_customer);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("新建客户");
        // The progress container has no binding annotation, so it is looked up by ID. It must
        // exist before initOptions calls showLoading.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
    }

    /**
     * Reads the user IDs, restores any draft, starts loading the picker lists, and then registers
     * this activity as the click listener of every tappable row. Restoring before initOptions lets
     * restored labels and IDs appear before any picker has been built.
     */
    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(NewCustomerActivity.this, "user_id", "");
        dep_id = SharePrefUtil.getString(NewCustomerActivity.this, "user_depid", "");
        //缓存
        getSavaData();
        initOptions();

        btnLeft.setOnClickListener(this);
        customerLevelLayout.setOnClickListener(this);
        customerTypeLayout.setOnClickListener(this);
        customerSexLayout.setOnClickListener(this);
        customerCharacterLayout.setOnClickListener(this);
        customerPropertyLayout.setOnClickListener(this);
        industryLayout.setOnClickListener(this);
        customerCityLayout.setOnClickListener(this);
        approvalLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
        chooseiv.setOnClickListener(this);
    }

    /**
     * Dispatches clicks on the views registered in initData, by view ID.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // The dialog appears when a picker changed something or any listed text field has
                // text; otherwise the screen just closes. For example, with only the website field
                // typed and nothing picked, none of these tests hold and the screen finishes
                // without asking.
                if (saveChanged || !TextUtils.isEmpty(companyName.getText().toString())
                        || !TextUtils.isEmpty(visitAddress.getText().toString())
                        || !TextUtils.isEmpty(visitAddress.getText().toString())
                        || !TextUtils.isEmpty(userTel.getText().toString())
                        || !TextUtils.isEmpty(contextPerson.getText().toString())
                        || !TextUtils.isEmpty(contactUserTel.getText().toString())
                        || !TextUtils.isEmpty(zoneDescription.getText().toString())
                        || !TextUtils.isEmpty(landlineNumber.getText().toString())) {

                    // Cancel wipes the stored draft through clearData, and confirm stores the
                    // current form through saveData. Both paths finish the activity, so the dialog
                    // never leaves the user on this screen.
                    new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE).setTitleText("是否保存已选信息").setConfirmText("确定").setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            clearData();
                            sweetAlertDialog.cancel();
                        }
                    }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            saveData();
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                } else {
                    finish();
                }
                break;
            case R.id.customerLevelLayout:
                // While the level request is still pending, the picker is null and the tap does
                // nothing.
                if (pvOptionsLevel == null) break;
                pvOptionsLevel.show();
                // The select listener is installed again on every open, replacing the previous
                // one. It receives the chosen row index in options1.
                pvOptionsLevel.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // After a failed load, the picker shows only a placeholder row and
                        // selectLevelLists is null. Picking that placeholder returns here and
                        // changes nothing.
                        if (selectLevelLists == null || options1 >= selectLevelLists.size()) return;
                        customerLevel.setText(levelItems.get(options1).toString());
                        // The label comes from levelItems and the ID from PropValue of the same
                        // row. Both lists were filled in the same loop, so the indexes agree.
                        company_level = selectLevelLists.get(options1).PropValue;
                        saveChanged = true;
                        // Only the ID goes into the draft here; saveData adds the visible label
                        // later.
                        map.put("company_level", company_level);
                        LogUtils.d("result 级别Id= " + company_level);
                    }
                });
                break;

            case R.id.customerSexLayout:
                // getCustomSex builds this picker synchronously during initOptions, so unlike the
                // others it is never null here.
                pvOptionsSex.show();
                pvOptionsSex.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        customerSex.setText(sexItems.get(options1).toString());
                        // The row index itself is the code. Picking the third row, "不详", gives
                        // "2", which matches the 0/1/2 values noted at the submit parameter.
                        cumvisitor_sex = String.valueOf(options1);
                        saveChanged = true;
                        map.put("cumvisitor_sex", cumvisitor_sex);
                        LogUtils.d("result--cumvisitor_sex = " + cumvisitor_sex);
                    }
                });
                break;

            case R.id.customerTypeLayout:
                // Customer type follows the level pattern: a null picker ignores the tap, and a
                // missing list ignores the placeholder pick.
                if (pvOptionsType == null) break;
                pvOptionsType.show();
                pvOptionsType.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (selectCustomerTypeLists == null || options1 >= selectCustomerTypeLists.size()) return;
                        customerType.setText(typeItems.get(options1).toString());
                        // PropValue of the chosen row is the type ID that submitData posts as
                        // company_type.
                        company_type = selectCustomerTypeLists.get(options1).PropValue;
                        saveChanged = true;
                        map.put("company_type", company_type);
                        LogUtils.d("result 客户类型ID= " + company_type);
                    }
                });
                break;

            case R.id.customerCharacterLayout:
                // Company traits use the same guard-then-show pattern, with chatacterItems for
                // labels and selectCompanyCharcterLists for IDs.
                if (pvOptionsCharacter == null) break;
                pvOptionsCharacter.show();
                pvOptionsCharacter.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (selectCompanyCharcterLists == null || options1 >= selectCompanyCharcterLists.size()) return;
                        customerCharacter.setText(chatacterItems.get(options1).toString());
                        company_character = selectCompanyCharcterLists.get(options1).PropValue;
                        saveChanged = true;
                        map.put("company_character", company_character);
                        LogUtils.d("result 企业特性ID= " + company_character);
                    }
                });
                break;

            case R.id.customerPropertyLayout:
                // Company nature uses the same pattern. Its ID is posted as company_qiyexingzhi.
                if (pvOptionsXingZhi == null) break;
                pvOptionsXingZhi.show();
                pvOptionsXingZhi.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (selectCompanyXingZhiLists == null || options1 >= selectCompanyXingZhiLists.size()) return;
                        customerProperty.setText(xingZhiItems.get(options1).toString());
                        company_qiyexingzhi = selectCompanyXingZhiLists.get(options1).PropValue;
                        saveChanged = true;
                        map.put("company_qiyexingzhi", company_qiyexingzhi);
                        LogUtils.d("result 企业性质ID= " + company_qiyexingzhi);
                    }
                });

                break;

            case R.id.industryLayout:
                // The industry picker has two linked wheels: industries, then sub-industries of
                // the chosen industry.
                if (pvOptionsTrade == null) break;
                pvOptionsTrade.show();
                pvOptionsTrade.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (selectTradelLists == null || options1 >= selectTradelLists.size()) return;
                        // The label joins both names with "-". For options1 = 2 and option2 = 1,
                        // it shows the name of industry row 2, a dash, and the second sub-industry
                        // listed under row 2.
                        industry.setText(tradeOneItems.get(options1).toString() + "-" + tradeTwoTtems02.get(options1).get(option2).toString());
                        cd_class = selectTradelLists.get(options1).tree_id;
                        // The sub-industry ID is read from tree_area of the chosen row. This
                        // relies on tradeTwoTtems02 having been built from tree_area in the same
                        // order.
                        cb_class = selectTradelLists.get(options1).tree_area.get(option2).tree_id;
                        saveChanged = true;
                        map.put("cd_class", cd_class);
                        map.put("cb_class", cb_class);
                        LogUtils.d("result 行业ID= " + cd_class + ",小类ID" + cb_class);
                    }
                });

                break;

            case R.id.customerCityLayout:
                if (pvOptionsCity == null) break;
                pvOptionsCity.show();
                pvOptionsCity.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (selectCityLists == null || options1 >= selectCityLists.size()) return;
                        // Same two-level scheme as the industry picker: a city name, "-", and an
                        // area name, both taken at [options1][option2].
                        customerCity.setText(cityOneItems.get(options1).toString() + "-" + CityTtems02.get(options1).get(option2).toString());
                        company_city = selectCityLists.get(options1).tree_id;
                        // The area ID is the tree_id of the chosen tree_area entry. It is posted
                        // as company_area next to company_city.
                        company_area = selectCityLists.get(options1).tree_area.get(option2).tree_id;
                        saveChanged = true;
                        map.put("company_city", company_city);
                        map.put("company_area", company_area);
                        LogUtils.d("result 城市ID= " + company_city + ",小类ID" + company_area);
                    }
                });

                break;
            case R.id.approvalLayout:
                // The approver picker exists once getApproval answers, whether or not the row is
                // visible.
                if (pvOptionsApprova == null) break;
                pvOptionsApprova.show();
                pvOptionsApprova.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (selectApprovalLists == null || options1 >= selectApprovalLists.size()) return;
                        approval.setText(approvalItems.get(options1).toString());
                        // ad_id is the approver's ID. This callback does not touch map or
                        // saveChanged, so the approver is not part of a saved draft.
                        user_examine = selectApprovalLists.get(options1).ad_id;
                        LogUtils.d("result 审批人ID= " + user_examine);
                    }
                });

                break;
            case R.id.submit:
                // Checks run in order and stop at the first failure, so only one prompt appears
                // per tap and nothing is sent until all pass.
                if (TextUtils.isEmpty(companyName.getText().toString())) {
                    showToast("请输入公司名称");
                } else if (TextUtils.isEmpty(visitAddress.getText().toString())) {
                    showToast("请输入联系地址");
                } else if (TextUtils.isEmpty(userTel.getText().toString())) {
                    showToast("请输入联系电话");
                } else if (TextUtils.isEmpty(contextPerson.getText().toString())) {
                    showToast("请输入联系人姓名");
                } else if (TextUtils.isEmpty(contactUserTel.getText().toString()) && TextUtils.isEmpty(zoneDescription.getText().toString()) |  TextUtils.isEmpty(landlineNumber.getText().toString())) {
                    showToast("请输入联系人手机号或者区号和座机号");
                } else if (TextUtils.isEmpty(customerSex.getText().toString())) {
                    showToast("请选择性别");
                } else if (TextUtils.isEmpty(customerLevel.getText().toString())) {
                    showToast("请选择客户级别");
                } else if (TextUtils.isEmpty(customerType.getText().toString())) {
                    showToast("请选择客户类型");
                } else if (TextUtils.isEmpty(customerCharacter.getText().toString())) {
                    showToast("请选择企业特性");
                } else if (TextUtils.isEmpty(customerProperty.getText().toString())) {
                    showToast("请选择企业性质");
                } else if (TextUtils.isEmpty(industry.getText().toString())) {
                    showToast("请选择行业");
                } else if (TextUtils.isEmpty(customerCity.getText().toString())) {
                    showToast("请选择城市");
                } else if (approvalToOk) {
                    if (TextUtils.isEmpty(approval.getText().toString())) {
                        showToast("请选择审批人");
                    } else {
                        submitData();
                    }
                } else {
                    submitData();
                }

                break;
            case R.id.choose_iv:
                // Opens the system contact picker with request code 0. The chosen contact comes
                // back through onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Fills the contact-person name and phone from a picked contact. Only resultCode is tested, so
     * the request code is not used to tell results apart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            // Reads the first row of the returned contact URI to get its display name and _ID. The
            // _ID then selects its phone rows.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            choosename = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // Queries every phone-number row whose CONTACT_ID equals the picked contact's ID.
            Cursor phone = contentResolver
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = " + contactId, null, null);

            // Each row overwrites choosenum and rewrites both fields, so the last number the
            // cursor returns is the one kept. A contact with no number leaves both fields
            // unchanged.
            while (phone.moveToNext()) {
                choosenum = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contextPerson.setText(choosename);
                contactUserTel.setText(choosenum);
            }
            phone.close();
        }
    }

    /**
     * Adds the text fields and picker labels to map, which already holds the picker IDs. It then
     * serialises the map into the "newCustomer" preference and closes the screen. The area code,
     * the landline and the approver are not stored.
     */
    private void saveData() {
        map.put("companyName", companyName.getText().toString());
        map.put("visitAddress", visitAddress.getText().toString());
        map.put("userTel", userTel.getText().toString());
        map.put("webName", webName.getText().toString());
        map.put("DNSName", DNSName.getText().toString());
        map.put("contextPerson", contextPerson.getText().toString());
        map.put("contactUserTel", contactUserTel.getText().toString());
        map.put("contactPost", contactPost.getText().toString());
        map.put("customerLevel", customerLevel.getText().toString());
        map.put("customerSex", customerSex.getText().toString());
        map.put("customerType", customerType.getText().toString());
        map.put("customerCharacter", customerCharacter.getText().toString());
        map.put("customerProperty", customerProperty.getText().toString());
        map.put("industry", industry.getText().toString());
        map.put("customerCity", customerCity.getText().toString());
        // Writes the whole draft as one string under a single key, replacing any earlier draft.
        SharePrefUtil.saveString(this, "newCustomer", saveDataMap.saveInfo(map));
        finish();
    }

    /**
     * Restores a draft written by saveData. An empty preference means there is no draft, and the
     * form stays blank.
     */
    private void getSavaData() {
        String newCustomer = SharePrefUtil.getString(this, "newCustomer", "");
        if (newCustomer != null && !newCustomer.equals("")) {
            // Replaces map with the restored one, so later picker choices are added on top of the
            // restored ID entries.
            map = saveDataMap.getInfo(newCustomer);
            companyName.setText(map.get("companyName").toString());
            visitAddress.setText(map.get("visitAddress").toString());
            userTel.setText(map.get("userTel"));
            webName.setText(map.get("webName"));
            DNSName.setText(map.get("DNSName"));

            contextPerson.setText(map.get("contextPerson"));
            contactUserTel.setText(map.get("contactUserTel"));
            contactPost.setText(map.get("contactPost"));

            customerLevel.setText(map.get("customerLevel"));
            // Each label is restored together with its ID, so the submit checks on labels and the
            // IDs actually posted describe the same choice.
            company_level = map.get("company_level");
            customerSex.setText(map.get("customerSex"));
            cumvisitor_sex = map.get("cumvisitor_sex");
            company_type = map.get("company_type");
            customerType.setText(map.get("customerType"));
            customerCharacter.setText(map.get("customerCharacter"));
            company_character = map.get("company_character");
            customerProperty.setText(map.get("customerProperty"));
            company_qiyexingzhi = map.get("company_qiyexingzhi");

            industry.setText(map.get("industry"));
            cd_class = map.get("cd_class");
            cb_class = map.get("cb_class");
            customerCity.setText(map.get("customerCity"));
            company_city = map.get("company_city");
            company_area = map.get("company_area");
        }
    }

    /**
     * Discards the draft by storing an empty string under the draft key; getSavaData treats that
     * as no draft. Then it closes the screen.
     */
    private void clearData() {
        SharePrefUtil.saveString(this, "newCustomer", "");
        finish();
    }

    /**
     * System back key, using the same save-or-discard dialog as the title-bar button. This test
     * omits the area-code and landline fields: with only a landline typed, back closes at once,
     * while the title-bar button asks first.
     */
    @Override
    public void onBackPressed() {
        if (saveChanged || !TextUtils.isEmpty(companyName.getText().toString())
                || !TextUtils.isEmpty(visitAddress.getText().toString())
                || !TextUtils.isEmpty(visitAddress.getText().toString())
                || !TextUtils.isEmpty(userTel.getText().toString())
                || !TextUtils.isEmpty(contextPerson.getText().toString())
                || !TextUtils.isEmpty(contactUserTel.getText().toString())
                ) {

            // Cancel clears the stored draft and confirm saves the form; both end by finishing the
            // activity.
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE).setTitleText("是否保存已选信息").setConfirmText("确定").setCancelText("取消").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    clearData();
                    sweetAlertDialog.cancel();
                }
            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    saveData();
                    sweetAlertDialog.cancel();
                }
            }).show();
        } else {
            finish();
        }

    }

    /**
     * Switches to the loading view and sends every list request. Responses can arrive in any
     * order, and only getCity's callbacks leave the loading state. The city error page's retry
     * button calls this method again, which rebuilds every picker.
     */
    public void initOptions() {
        progressActivity.showLoading();
        // The sex options are built locally, so this picker is ready before any response arrives.
        getCustomSex();
        getCustomLevel();
        getCustomType();
        getCompanyCharacter();
        getCompanyXingZhi();
        getTrade();
        getCity();
        // Decides whether an approver is required; getApproval then loads the candidates to choose
        // from.
        getCheckApproval();//获取是否有审批人
        getApproval();
    }

    /**
     * Posts the form to the customer-add service. Optional fields fall back to empty strings, and
     * the ID fields are sent as held, taken either from picks or from a restored draft.
     */
    private void submitData() {
        // Shows the loading state for the duration of the request. Every outcome below leaves it
        // through cancelLoading or showLoadingWarning.
        showLoading();
        OkHttpUtils.post().url("https://erp.example/CustomerApp.asmx/CustomerAddNew")
                .addParams("user_id", user_id)//   用户ID
                .addParams("company_name", companyName.getText().toString())//   公司名称
                .addParams("company_tel", userTel.getText().toString())//   联系电话
                .addParams("company_address", visitAddress.getText().toString())//   联系地址
                .addParams("cumweb_name", webName.getText().toString() == null ? "" : webName.getText().toString())//   网址名称
                .addParams("cumweb_domain", DNSName.getText().toString() == null ? "" : DNSName.getText().toString())//   域名
                .addParams("cumvisitor_name", contextPerson.getText().toString())//   联系人姓名
                .addParams("cumvisitor_position", contactPost.getText().toString() == null ? "" : contactPost.getText().toString())//   联系人职位
                .addParams("cumvisitor_tel", contactUserTel.getText().toString())//   联系人电话
                .addParams("cumvisitor_sex", cumvisitor_sex)//   联系人性别  0 男 1女 2不详
                .addParams("cd_class", cd_class)//   行业大分类ID
                .addParams("cb_class", cb_class)//     行业小分类ID
                .addParams("company_level", company_level)//   客户等级ID
                .addParams("company_character", company_character)//   企业特性ID
                .addParams("company_city", company_city)
                .addParams("company_area", company_area)//   所在地区ID
                .addParams("company_type", company_type)//   客户类型ID
                .addParams("company_qiyexingzhi", company_qiyexingzhi)//  企业性质ID
                .addParams("flow_name", approval.getText().toString() == null ? "" : approval.getText().toString())//   审批人
                .addParams("user_examine", user_examine == null ? "" : user_examine)//   审批人ID
                .addParams("cumvisitor_quhao", zoneDescription.getText().toString() == null ? "" : zoneDescription.getText().toString())//   区号
                .addParams("cumvisitor_telephone", landlineNumber.getText().toString() == null ? "" : landlineNumber.getText().toString())//   座机号码
                .build().execute(new StringCallback() {
            // A network failure shows the generic busy warning, and the form and draft are kept.
            @Override
            public void onError(Call call, Exception e) {
                showLoadingWarning("服务器繁忙，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.14出差 提交结果 = " + response);
                try {
                    final JSONObject object = new JSONObject(response);
                    // Code "200" means success. The success dialog shows the server's msg text,
                    // and the draft is cleared only when the user confirms it.
                    if ("200".equals(object.getString("code"))) {
                        new SweetAlertDialog(NewCustomerActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(object.getString("msg"))
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Clears the draft before closing, so the next visit
                                        // starts with an empty form.
                                        SharePrefUtil.saveString(NewCustomerActivity.this, "newCustomer", "");
                                        sDialog.cancel();
                                        cancleLoading();
                                        finish();
                                    }
                                })
                                .show();
                        LogUtils.d("show2 = " + object.getString("msg"));
                    }
                    else if ("201".equals(object.getString("code")))
                    {
                        showLoadingWarning(object.getString("msg"));
                        LogUtils.d("show = " + object.getString("msg"));
                    } else {

                        showLoadingWarning("服务器繁忙，请稍后再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingWarning("服务器繁忙，请稍后再试");
                }
            }
        });
    }

    /**
     * Loads domain names into pvOptionsDNS, following the same three-way pattern as the other list
     * loaders: placeholder on error, real rows on "200", placeholder on any other code.
     */
    private void getDNS() {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetCumDomain")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On error, the picker gets one placeholder row and selectDNSLists keeps its
                // previous value.
                pvOptionsDNS = new OptionsPickerView(NewCustomerActivity.this);
                DNSItems = new ArrayList<String>();
                DNSItems.add("未获取域名!");
                pvOptionsDNS.setPicker(DNSItems);
                pvOptionsDNS.setTitle("请选择域名");
                pvOptionsDNS.setCyclic(false);
                pvOptionsDNS.setCancelable(true);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取域名 = " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        selectDNS = QLParser.parse(response, SelectDNS.class);
                        selectDNSLists = selectDNS.result;
                        LogUtils.d("result-域名Lists=" + (selectDNSLists == null ? 0 : selectDNSLists.size()));
                        pvOptionsDNS = new OptionsPickerView(NewCustomerActivity.this);
                        // When the code is "200" but the list is empty or missing, the picker is
                        // created without any items being set.
                        if ((selectDNSLists == null ? 0 : selectDNSLists.size()) > 0) {
                            DNSItems = new ArrayList<String>();
                            for (int i = 0; i < selectDNSLists.size(); i++) {
                                DNSItems.add(selectDNSLists.get(i).PropName);
                            }
                            pvOptionsDNS.setPicker(DNSItems);
                            pvOptionsDNS.setTitle("请选择域名");
                            pvOptionsDNS.setCyclic(false);
                            pvOptionsDNS.setCancelable(true);
                        }
                    } else {
                        pvOptionsDNS = new OptionsPickerView(NewCustomerActivity.this);
                        DNSItems = new ArrayList<String>();
                        DNSItems.add("未获取域名!");
                        pvOptionsDNS.setPicker(DNSItems);
                        pvOptionsDNS.setTitle("请选择域名");
                        pvOptionsDNS.setCyclic(false);
                        pvOptionsDNS.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fixed list of three options. Their order defines the codes stored in cumvisitor_sex: 0, 1
     * and 2.
     */
    private void getCustomSex() {
        pvOptionsSex = new OptionsPickerView(NewCustomerActivity.this);
        sexItems = new ArrayList<String>();
        sexItems.add("男");
        sexItems.add("女");
        sexItems.add("不详");

        pvOptionsSex.setPicker(sexItems);
        pvOptionsSex.setCyclic(false);
        pvOptionsSex.setCancelable(true);
    }

    /**
     * Fetches customer levels. A "200" response fills the picker from PropName; a network error or
     * any other code installs a single placeholder row.
     */
    private void getCustomLevel() {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetCumLevel")
                .build().execute(new StringCallback() {
            // The placeholder picker lets the tap open something, while selectLevelLists is left
            // untouched so the select guard can reject the placeholder.
            @Override
            public void onError(Call call, Exception e) {
                pvOptionsLevel = new OptionsPickerView(NewCustomerActivity.this);
                levelItems = new ArrayList<String>();
                levelItems.add("未获取客户级别!");
                pvOptionsLevel.setPicker(levelItems);
                pvOptionsLevel.setTitle("请选择客户级别");
                pvOptionsLevel.setCyclic(false);
                pvOptionsLevel.setCancelable(true);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取客户级别 = " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        // QLParser maps the response onto SelectLevel. Its result rows supply both
                        // the names shown and the PropValue IDs used on selection.
                        selectLevel = QLParser.parse(response, SelectLevel.class);
                        selectLevelLists = selectLevel.result;
                        LogUtils.d("result-客户级别Lists=" + (selectLevelLists == null ? 0 : selectLevelLists.size()));
                        pvOptionsLevel = new OptionsPickerView(NewCustomerActivity.this);
                        if ((selectLevelLists == null ? 0 : selectLevelLists.size()) > 0) {
                            levelItems = new ArrayList<String>();
                            for (int i = 0; i < selectLevelLists.size(); i++) {
                                levelItems.add(selectLevelLists.get(i).PropName);
                            }

                            pvOptionsLevel.setPicker(levelItems);
                            pvOptionsLevel.setTitle("请选择客户级别");
                            pvOptionsLevel.setCyclic(false);
                            pvOptionsLevel.setCancelable(true);
                        }
                    } else {
                        pvOptionsLevel = new OptionsPickerView(NewCustomerActivity.this);
                        levelItems = new ArrayList<String>();
                        levelItems.add("未获取客户级别!");
                        pvOptionsLevel.setPicker(levelItems);
                        pvOptionsLevel.setTitle("请选择客户级别");
                        pvOptionsLevel.setCyclic(false);
                        pvOptionsLevel.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches customer types into pvOptionsType with the same three outcomes as getCustomLevel.
     */
    private void getCustomType() {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetCustomerType")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                pvOptionsType = new OptionsPickerView(NewCustomerActivity.this);
                typeItems = new ArrayList<String>();
                typeItems.add("未获取客户类型!");
                pvOptionsType.setPicker(typeItems);
                pvOptionsType.setTitle("请选择客户类型");
                pvOptionsType.setCyclic(false);
                pvOptionsType.setCancelable(true);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取客户类型 = " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        selectCustomerType = QLParser.parse(response, SelectCustomerType.class);
                        selectCustomerTypeLists = selectCustomerType.result;
                        LogUtils.d("result-客户类型Lists=" + (selectCustomerTypeLists == null ? 0 : selectCustomerTypeLists.size()));
                        pvOptionsType = new OptionsPickerView(NewCustomerActivity.this);
                        if ((selectCustomerTypeLists == null ? 0 : selectCustomerTypeLists.size()) > 0) {
                            typeItems = new ArrayList<String>();
                            for (int i = 0; i < selectCustomerTypeLists.size(); i++) {
                                typeItems.add(selectCustomerTypeLists.get(i).PropName);
                            }

                            pvOptionsType.setPicker(typeItems);
                            pvOptionsType.setTitle("请选择客户类型");
                            pvOptionsType.setCyclic(false);
                            pvOptionsType.setCancelable(true);
                        }
                    } else {
                        pvOptionsType = new OptionsPickerView(NewCustomerActivity.this);
                        typeItems = new ArrayList<String>();
                        typeItems.add("未获取客户类型!");
                        pvOptionsType.setPicker(typeItems);
                        pvOptionsType.setTitle("请选择客户类型");
                        pvOptionsType.setCyclic(false);
                        pvOptionsType.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches company-nature options into pvOptionsXingZhi with the same three outcomes as
     * getCustomLevel.
     */
    private void getCompanyXingZhi() {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetCumQiYeXingZhi")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                pvOptionsXingZhi = new OptionsPickerView(NewCustomerActivity.this);
                xingZhiItems = new ArrayList<String>();
                xingZhiItems.add("未获取企业性质!");
                pvOptionsXingZhi.setPicker(xingZhiItems);
                pvOptionsXingZhi.setTitle("请选择企业性质");
                pvOptionsXingZhi.setCyclic(false);
                pvOptionsXingZhi.setCancelable(true);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取企业性质 = " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        selectCompanyXingZhi = QLParser.parse(response, SelectCompanyXingZhi.class);
                        selectCompanyXingZhiLists = selectCompanyXingZhi.result;
                        LogUtils.d("result-企业性质Lists=" + (selectCompanyXingZhiLists == null ? 0 : selectCompanyXingZhiLists.size()));
                        pvOptionsXingZhi = new OptionsPickerView(NewCustomerActivity.this);
                        if ((selectCompanyXingZhiLists == null ? 0 : selectCompanyXingZhiLists.size()) > 0) {
                            xingZhiItems = new ArrayList<String>();
                            for (int i = 0; i < selectCompanyXingZhiLists.size(); i++) {
                                xingZhiItems.add(selectCompanyXingZhiLists.get(i).PropName);
                            }

                            pvOptionsXingZhi.setPicker(xingZhiItems);
                            pvOptionsXingZhi.setTitle("请选择企业性质");
                            pvOptionsXingZhi.setCyclic(false);
                            pvOptionsXingZhi.setCancelable(true);
                        }
                    } else {
                        pvOptionsXingZhi = new OptionsPickerView(NewCustomerActivity.this);
                        xingZhiItems = new ArrayList<String>();
                        xingZhiItems.add("未获取企业性质!");
                        pvOptionsXingZhi.setPicker(xingZhiItems);
                        pvOptionsXingZhi.setTitle("请选择企业性质");
                        pvOptionsXingZhi.setCyclic(false);
                        pvOptionsXingZhi.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches company-trait options into pvOptionsCharacter with the same three outcomes as
     * getCustomLevel.
     */
    private void getCompanyCharacter() {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetCumCharacter")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                pvOptionsCharacter = new OptionsPickerView(NewCustomerActivity.this);
                chatacterItems = new ArrayList<String>();
                chatacterItems.add("未获取企业特性!");
                pvOptionsCharacter.setPicker(chatacterItems);
                pvOptionsCharacter.setTitle("请选择企业特性");
                pvOptionsCharacter.setCyclic(false);
                pvOptionsCharacter.setCancelable(true);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取企业特性 = " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        selectCompanyCharcter = QLParser.parse(response, SelectCompanyCharcter.class);
                        selectCompanyCharcterLists = selectCompanyCharcter.result;
                        LogUtils.d("result-企业特性Lists=" + (selectCompanyCharcterLists == null ? 0 : selectCompanyCharcterLists.size()));
                        pvOptionsCharacter = new OptionsPickerView(NewCustomerActivity.this);
                        if ((selectCompanyCharcterLists == null ? 0 : selectCompanyCharcterLists.size()) > 0) {
                            chatacterItems = new ArrayList<String>();
                            for (int i = 0; i < selectCompanyCharcterLists.size(); i++) {
                                chatacterItems.add(selectCompanyCharcterLists.get(i).PropName);
                            }

                            pvOptionsCharacter.setPicker(chatacterItems);
                            pvOptionsCharacter.setTitle("请选择企业特性");
                            pvOptionsCharacter.setCyclic(false);
                            pvOptionsCharacter.setCancelable(true);
                        }
                    } else {
                        pvOptionsCharacter = new OptionsPickerView(NewCustomerActivity.this);
                        chatacterItems = new ArrayList<String>();
                        chatacterItems.add("未获取企业特性!");
                        pvOptionsCharacter.setPicker(chatacterItems);
                        pvOptionsCharacter.setTitle("请选择企业特性");
                        pvOptionsCharacter.setCyclic(false);
                        pvOptionsCharacter.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the two-level industry tree. It builds the first wheel from each row's tree_name and
     * the second from that row's tree_area names.
     */
    private void getTrade() {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetTrade")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                pvOptionsTrade = new OptionsPickerView(NewCustomerActivity.this);
                // Clearing first stops rows from an earlier load, for example before a retry, from
                // shifting the [options1] indexes.
                tradeTwoTtems02.clear();
                tradeOneItems = new ArrayList<String>();
                tradeOneItems.add("未获取行业!");
                tradeTwoTtems = new ArrayList<String>();
                tradeTwoTtems.add("稍后重试");
                // Gives the single placeholder industry one placeholder sub-row, so the second
                // wheel also has an entry at index 0.
                tradeTwoTtems02.add(tradeTwoTtems);
                pvOptionsTrade.setPicker(tradeOneItems,tradeTwoTtems02,true);
                pvOptionsTrade.setTitle("请选择行业");
                pvOptionsTrade.setCyclic(false);
                pvOptionsTrade.setCancelable(true);
                // Starts both wheels at their first row.
                pvOptionsTrade.setSelectOptions(0,0);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取行业 = " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        selectTrade = QLParser.parse(response, SelectTrade.class);
                        selectTradelLists = selectTrade.result;
                        LogUtils.d("result-行业Lists=" + (selectTradelLists == null ? 0 : selectTradelLists.size()));
                        pvOptionsTrade = new OptionsPickerView(NewCustomerActivity.this);
                        tradeTwoTtems02.clear();
                        if ((selectTradelLists == null ? 0 : selectTradelLists.size()) > 0) {
                            tradeOneItems = new ArrayList<String>();
                            for (int i = 0; i < selectTradelLists.size(); i++) {
                                tradeOneItems.add(selectTradelLists.get(i).tree_name);
                                tradeTwoTtems = new ArrayList<String>();
                                // Sub-names are added in tree_area order, so index j here is the
                                // same j the select callback uses to read tree_area.
                                for (int j = 0; j < selectTradelLists.get(i).tree_area.size(); j++) {
                                    tradeTwoTtems.add(selectTradelLists.get(i).tree_area.get(j).tree_name);
                                }
                                // Added once per first-level row, so tradeTwoTtems02 ends with
                                // exactly as many entries as tradeOneItems.
                                tradeTwoTtems02.add(tradeTwoTtems);
                            }

                            pvOptionsTrade.setPicker(tradeOneItems,tradeTwoTtems02,true);
                            pvOptionsTrade.setTitle("请选择行业");
                            pvOptionsTrade.setCyclic(false);
                            pvOptionsTrade.setCancelable(true);
                            pvOptionsTrade.setSelectOptions(0,0);
                        }
                    } else {
                        pvOptionsTrade = new OptionsPickerView(NewCustomerActivity.this);
                        tradeTwoTtems02.clear();
                        tradeOneItems = new ArrayList<String>();
                        tradeOneItems.add("未获取行业!");
                        tradeTwoTtems = new ArrayList<String>();
                        tradeTwoTtems.add("稍后重试");
                        tradeTwoTtems02.add(tradeTwoTtems);
                        pvOptionsTrade.setPicker(tradeOneItems,tradeTwoTtems02,true);
                        pvOptionsTrade.setTitle("请选择行业");
                        pvOptionsTrade.setCyclic(false);
                        pvOptionsTrade.setCancelable(true);
                        pvOptionsTrade.setSelectOptions(0,0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the two-level city tree. A network error here, unlike the other loaders, replaces
     * the form with an error page that offers a retry.
     */
    private void getCity() {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetCity ")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The retry button calls initOptions, which resends every request, not just the
                // city one.
                progressActivity.showError(ContextCompat.getDrawable(NewCustomerActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initOptions();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取城市 = " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        selectCity = QLParser.parse(response, SelectCity.class);
                        selectCityLists = selectCity.result;
                        LogUtils.d("result-城市Lists=" + (selectCityLists == null ? 0 : selectCityLists.size()));
                        // On "200", each city row gives a first-wheel name, and its tree_area
                        // gives the matching entry of CityTtems02.
                        pvOptionsCity = new OptionsPickerView(NewCustomerActivity.this);
                        if ((selectCityLists == null ? 0 : selectCityLists.size()) > 0) {
                            cityOneItems = new ArrayList<String>();
                            for (int i = 0; i < selectCityLists.size(); i++) {
                                cityOneItems.add(selectCityLists.get(i).tree_name);
                                cityTwoItems = new ArrayList<String>();
                                for (int j = 0; j < selectCityLists.get(i).tree_area.size(); j++) {
                                    cityTwoItems.add(selectCityLists.get(i).tree_area.get(j).tree_name);
                                }
                                CityTtems02.add(cityTwoItems);
                            }

                            pvOptionsCity.setPicker(cityOneItems,CityTtems02,true);
                            pvOptionsCity.setTitle("请选择");
                            pvOptionsCity.setCyclic(false);
                            pvOptionsCity.setCancelable(true);
                            pvOptionsCity.setSelectOptions(0,0);
                        }
                    } else {
                        // Any other code installs a placeholder city with one placeholder area,
                        // mirroring the industry fallback.
                        pvOptionsCity = new OptionsPickerView(NewCustomerActivity.this);
                        cityOneItems = new ArrayList<String>();
                        cityOneItems.add("未获取城市!");
                        cityTwoItems = new ArrayList<String>();
                        cityTwoItems.add("稍后重试");
                        CityTtems02.add(cityTwoItems);
                        pvOptionsCity.setPicker(cityOneItems,CityTtems02,true);
                        pvOptionsCity.setTitle("请选择");
                        pvOptionsCity.setCyclic(false);
                        pvOptionsCity.setCancelable(true);
                        pvOptionsCity.setSelectOptions(0,0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    progressActivity.showContent();

                }
            }
        });
    }

    /**
     * Asks whether the user's department needs an approver. The result field is a JSON string that
     * is parsed a second time. dep_check "0" hides the approver row and "1" shows it and makes it
     * mandatory.
     */
    private void getCheckApproval() {
        OkHttpUtils.post().addParams("dep_id", dep_id).url("https://erp.example/CommonApp.asmx/GetMarketDepartCheck ")
                .build().execute(new StringCallback() {
            // A network failure changes nothing, so approvalToOk keeps its false start value and
            // the approver stays optional.
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取是否有审批人 = " + response);
                try {
                    final JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        final JSONObject result = new JSONObject(object.getString("result"));
                        if ("0".equals(result.getString("dep_check"))) {
                            approvalLayout.setVisibility(View.GONE);
                            approvalToOk = false;
                        } else if ("1".equals(result.getString("dep_check"))) {
                            approvalLayout.setVisibility(View.VISIBLE);
                            approvalToOk = true;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches approver candidates for this user with flow_type "CUM". Each row's Name is shown and
     * its ad_id is kept as the ID.
     */
    private void getApproval() {
        OkHttpUtils.post().url("https://erp.example//CommonApp.asmx/GetFlowEmployee")
                .addParams("user_id", user_id).addParams("flow_type", "CUM")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On error, the picker shows one placeholder row. selectApprovalLists stays unset,
                // so picking that row sets no approver.
                pvOptionsApprova = new OptionsPickerView(NewCustomerActivity.this);
                approvalItems = new ArrayList<String>();
                approvalItems.add("未获取审批人!");
                pvOptionsApprova.setPicker(approvalItems);
                pvOptionsApprova.setTitle("请选择");
                pvOptionsApprova.setCyclic(false);
                pvOptionsApprova.setCancelable(true);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--4.30新建客户 获取审批人 = " + response);
                try {
                    final JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        selectApproval = QLParser.parse(response, SelectApproval.class);
                        selectApprovalLists = selectApproval.result;
                        LogUtils.d("result-审批人Lists=" + (selectApprovalLists == null ? 0 : selectApprovalLists.size()));
                        pvOptionsApprova = new OptionsPickerView(NewCustomerActivity.this);
                        // An empty or missing list on a "200" response creates the picker without
                        // setting any items.
                        if ((selectApprovalLists == null ? 0 : selectApprovalLists.size()) > 0) {
                            approvalItems = new ArrayList<String>();
                            for (int i = 0; i < selectApprovalLists.size(); i++) {
                                approvalItems.add(selectApprovalLists.get(i).Name);
                            }

                            pvOptionsApprova.setPicker(approvalItems);
                            pvOptionsApprova.setTitle("请选择");
                            pvOptionsApprova.setCyclic(false);
                            pvOptionsApprova.setCancelable(true);
                        }
                    } else {
                        pvOptionsApprova = new OptionsPickerView(NewCustomerActivity.this);
                        approvalItems = new ArrayList<String>();
                        approvalItems.add("未获取审批人!");
                        pvOptionsApprova.setPicker(approvalItems);
                        pvOptionsApprova.setTitle("请选择");
                        pvOptionsApprova.setCyclic(false);
                        pvOptionsApprova.setCancelable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
