/*
 * Shows one employee's record: an id from the intent is posted in a single request, and the reply
 * fills a header plus six lists. The header and the family, education and work sections come from
 * a bean parsed from the whole reply. The additional, basic and contact sections are rebuilt from
 * raw JSON maps into label/value rows. Those three sections first show at most three rows, and
 * their "see more" buttons swap the RecyclerView's adapter between the full list and the trimmed
 * list, with one boolean per section tracking which is shown. All list fields stay null until a
 * successful response arrives.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.Staff_detailsAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Staff_detailBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Activity built on BaseActivity's initView, initData and processClick hooks; it passes itself as
 * the click listener for the back button and the three expand buttons, and tells their view ids
 * apart in processClick.
 */
public class Renliziyuan_personActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.staff_icon)
    ImageView staffIcon;
    @BindView(R.id.staff_name)
    TextView staffName;
    @BindView(R.id.staff_position)
    TextView staffPosition;
    @BindView(R.id.staff_company)
    TextView staffCompany;
    @BindView(R.id.recycler_add_basicInfo)
    RecyclerView recyclerAddBasicInfo;
    @BindView(R.id.see_more_add)
    TextView seeMoreAdd;
    @BindView(R.id.recycler_basicInfo)
    RecyclerView recyclerBasicInfo;
    @BindView(R.id.see_more_basicInfo)
    TextView seeMoreBasicInfo;
    @BindView(R.id.recycler_contactInfo)
    RecyclerView recyclerContactInfo;
    @BindView(R.id.see_more_contactInfo)
    TextView seeMoreContactInfo;
    @BindView(R.id.recycler_homeInfo)
    RecyclerView recyclerHomeInfo;
    @BindView(R.id.recycler_studyInfo)
    RecyclerView recyclerStudyInfo;
    @BindView(R.id.recycler_workInfo)
    RecyclerView recyclerWorkInfo;
    @BindView(R.id.progress_add_basicInfo)
    ProgressActivity progressAddBasicInfo;
    @BindView(R.id.progress_basicInfo)
    ProgressActivity progressBasicInfo;
    @BindView(R.id.progress_contactInfo)
    ProgressActivity progressContactInfo;
    @BindView(R.id.progress_homeInfo)
    ProgressActivity progressHomeInfo;
    @BindView(R.id.progress_studyInfo)
    ProgressActivity progressStudyInfo;
    @BindView(R.id.progress_workInfo)
    ProgressActivity progressWorkInfo;


    /**
     * Reused for every section: each new adapter is stored here and then set on its RecyclerView,
     * so after a response this holds only the work-experience adapter, and after a toggle the one
     * just created.
     */
    private Staff_detailsAdapter adapter;
    /**
     * Result of QLParser on the full reply; source of the header fields and of the family,
     * education and work rows.
     */
    private Staff_detailBean staff_detailBean;
    /**
     * The empty default is overwritten in initView by the intent's "ad_id" extra, which Android
     * returns as null when that extra is absent.
     */
    private String user_id = "";
    /**
     * Expand state for the three collapsible sections: false means the trimmed list is on screen;
     * each click flips it after swapping adapters.
     */
    private boolean flag_add = false, flag_basic = false, flag_contact = false;
    /**
     * Each row is a list of strings; key/value rows hold [label, value], or only [label] when no
     * value key matches. The _sub lists keep the first three rows of their full list, and family,
     * education and work rows hold five, five and six fields in a fixed order.
     */
    private ArrayList<ArrayList<String>> listAddBasicInfo, listAddBasicInfo_sub, listBasicInfo, listBasicInfo_sub, listContactInfo, listContactInfo_sub, listHomeInfo, listStudyInfo, listWorkInfo;

    @Override
    protected void initView() {
        // ButterKnife looks the bound views up in the content view, so binding must follow
        // setContentView, and every bound field below is used only after it.
        setContentView(R.layout.activity_renliziyuan_person);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("员工档案");
        // GetEmployeeViewDate sends this value as the user_id form parameter.
        user_id = getIntent().getStringExtra("ad_id");
        // Each RecyclerView gets its own manager instance, because a layout manager can be
        // attached to only one RecyclerView at a time.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAddBasicInfo.setLayoutManager(manager);
        FullyLinearLayoutManager manager1 = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerBasicInfo.setLayoutManager(manager1);
        FullyLinearLayoutManager manager2 = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerContactInfo.setLayoutManager(manager2);
        FullyLinearLayoutManager manager3 = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHomeInfo.setLayoutManager(manager3);
        FullyLinearLayoutManager manager4 = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerStudyInfo.setLayoutManager(manager4);
        FullyLinearLayoutManager manager5 = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerWorkInfo.setLayoutManager(manager5);

    }

    @Override
    protected void initData() {
        // The back button and the three see-more buttons share this activity as listener;
        // processClick switches on their ids.
        btnLeft.setOnClickListener(this);
        seeMoreAdd.setOnClickListener(this);
        seeMoreBasicInfo.setOnClickListener(this);
        seeMoreContactInfo.setOnClickListener(this);
        // Starts the only network load; apart from the title bar, nothing is filled until its
        // callback runs.
        GetEmployeeViewDate();

    }

    /**
     * Posts user_id and, on a "200" code, fills the sections in order: header, additional, basic,
     * contact, family, education, work, then calls cancleLoading. Any exception in that path, such
     * as a missing JSON key or a null bean field being dereferenced, lands in the catch, so
     * sections filled before it stay on screen while later ones stay empty.
     */
    private void GetEmployeeViewDate() {
        OkHttpUtils.post().url("https://erpapp.example/EmpApp.asmx/GetEmployeeViewDate")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("半年内入职离职人数信息获取失败");
                        // On network failure the loading state is cleared and a toast shown; every
                        // list field stays null.
                        cancleLoading();
                        showToast("获取员工信息失败");
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("半年内入职离职人数" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any other code is treated as a refusal, and the reply's "msg" text
                            // is toasted.
                            if (("200").equals(jsonObject.getString("code"))) {
                                // The bean gives typed access to the fixed sections; the same
                                // reply is also read as a JSONObject because the three key/value
                                // sections are read as open-ended maps.
                                staff_detailBean = QLParser.parse(s, Staff_detailBean.class);
                                JSONObject jsonObjectinfo = jsonObject.getJSONObject("result");
                                LogUtils.d(jsonObjectinfo + "pppp");
                                // Parsing into a TreeMap sorts entries by key, which fixes this
                                // section's row order and so which three rows appear collapsed; a
                                // key missing from "result" throws and ends in the catch.
                                Map<String, String> map_add = new Gson().fromJson(jsonObjectinfo.getString("addbaseinfo"), new TypeToken<TreeMap<String, String>>() {
                                }.getType());
                                LogUtils.d(map_add.size() + "pppp");
                                Map<String, String> map_base = new Gson().fromJson(jsonObjectinfo.getString("baseinfo"), new TypeToken<TreeMap<String, String>>() {
                                }.getType());
                                LogUtils.d(map_base.size() + "pppp");
                                Map<String, String> map_Contact = new Gson().fromJson(jsonObjectinfo.getString("contact_info"), new TypeToken<TreeMap<String, String>>() {
                                }.getType());
                                LogUtils.d(map_Contact.size() + "pppp");

                                //头部基本信息
                                staffName.setText(staff_detailBean.result.head.emp_name);
                                staffPosition.setText(staff_detailBean.result.head.emp_rolename);
                                staffCompany.setText(staff_detailBean.result.head.emp_departname);
                                // An empty photo string falls back to the bundled default icon;
                                // any other value is handed to ImageLoader as the image URI.
                                if (!staff_detailBean.result.head.emp_photo.equals("")) {
                                    ImageLoader.getInstance().displayImage(staff_detailBean.result.head.emp_photo, staffIcon);
                                } else {
                                    staffIcon.setImageResource(R.mipmap.staff_default_icon);
                                }
                                //附加信息
                                listAddBasicInfo = new ArrayList<>();
                                // Holds only the collapsed view of this section, filled from the
                                // full list once it is built.
                                listAddBasicInfo_sub = new ArrayList<>();
                                // each "xxx_name" key gives the label; the value of key "xxx" follows it
                                for (Map.Entry<String, String> entry : map_add.entrySet()) {
                                    // The test is contains, so any key with "_name" anywhere
                                    // starts a row; with keys "dept" and "dept_name", the row's
                                    // label is the value of "dept_name".
                                    if (entry.getKey().contains("_name")) {
                                        LogUtils.d(entry.getKey());
                                        ArrayList<String> list = new ArrayList<>();
                                        list.add(entry.getValue());
                                        // Cuts the key at its last underscore: "dept_name" gives
                                        // "dept", while a key such as "x_name_y" gives "x_name".
                                        String valueKey = entry.getKey().substring(0, entry.getKey().lastIndexOf("_"));
                                        LogUtils.d(valueKey + "pppp_add" + entry.getValue());
                                        // Scans the same map for the exact value key; map keys are
                                        // unique, so at most one value is added, and with no match
                                        // the row keeps only its label.
                                        for (Map.Entry<String, String> entry_sub : map_add.entrySet()) {
                                            if (entry_sub.getKey().equals(valueKey)) {
                                                list.add(entry_sub.getValue());
                                                LogUtils.d(valueKey + "pppp_add" + entry_sub.getValue());
                                            }
                                        }
                                        // Rows follow the sorted order of the "_name" keys: with
                                        // "age_name" and "dept_name", the age row comes first.
                                        listAddBasicInfo.add(list);
                                    }
                                }
                                // Copies the first three rows, or fewer when the section is
                                // shorter, into the collapsed list; both lists then refer to the
                                // same row objects.
                                for (int i = 0; i < listAddBasicInfo.size(); i++) {
                                    if (i < 3) {
                                        listAddBasicInfo_sub.add(listAddBasicInfo.get(i));
                                    }
                                }
                                // Guards the debug log, since get(0) on an empty list would throw
                                // and skip every later section.
                                if (!listAddBasicInfo_sub.isEmpty()) {
                                    LogUtils.d("dehfer0====" + listAddBasicInfo_sub.get(0) + listAddBasicInfo_sub.size());
                                }
                                // The third argument 0 is shared by all three key/value sections,
                                // while the fixed-field sections pass 1, 2 and 3; the collapsed
                                // list goes on screen first, matching flag_add being false.
                                adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listAddBasicInfo_sub, 0);
                                recyclerAddBasicInfo.setAdapter(adapter);
                                //基本信息
                                listBasicInfo = new ArrayList<>();
                                listBasicInfo_sub = new ArrayList<>();
                                // Same label/value pairing as the additional section, applied to
                                // the basic-info map.
                                for (Map.Entry<String, String> entry : map_base.entrySet()) {
                                    if (entry.getKey().contains("_name")) {
                                        LogUtils.d(entry.getKey());
                                        ArrayList<String> list = new ArrayList<>();
                                        list.add(entry.getValue());
                                        String valueKey = entry.getKey().substring(0, entry.getKey().lastIndexOf("_"));
                                        LogUtils.d(valueKey + "pppp_base" + entry.getValue());
                                        for (Map.Entry<String, String> entry_sub : map_base.entrySet()) {
                                            if (entry_sub.getKey().equals(valueKey)) {
                                                list.add(entry_sub.getValue());
                                                LogUtils.d(valueKey + "pppp_base" + entry_sub.getValue());
                                            }
                                        }
                                        listBasicInfo.add(list);
                                    }
                                }
                                // Same three-row cut as above; nothing reads index 0 here, so no
                                // empty check precedes it.
                                for (int i = 0; i < listBasicInfo.size(); i++) {
                                    if (i < 3) {
                                        listBasicInfo_sub.add(listBasicInfo.get(i));
                                    }
                                }
                                adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listBasicInfo_sub, 0);
                                recyclerBasicInfo.setAdapter(adapter);
                                //联系方式
                                listContactInfo = new ArrayList<>();
                                listContactInfo_sub = new ArrayList<>();
                                // The contact section follows the same pairing and three-row cut
                                // on its own map.
                                for (Map.Entry<String, String> entry : map_Contact.entrySet()) {
                                    if (entry.getKey().contains("_name")) {
                                        LogUtils.d(entry.getKey());
                                        ArrayList<String> list = new ArrayList<>();
                                        list.add(entry.getValue());
                                        String valueKey = entry.getKey().substring(0, entry.getKey().lastIndexOf("_"));
                                        LogUtils.d(valueKey + "pppp_base" + entry.getValue());
                                        for (Map.Entry<String, String> entry_sub : map_Contact.entrySet()) {
                                            if (entry_sub.getKey().equals(valueKey)) {
                                                list.add(entry_sub.getValue());
                                                LogUtils.d(valueKey + "pppp_base" + entry_sub.getValue());
                                            }
                                        }
                                        listContactInfo.add(list);
                                    }
                                }
                                for (int i = 0; i < listContactInfo.size(); i++) {
                                    if (i < 3) {
                                        listContactInfo_sub.add(listContactInfo.get(i));
                                    }
                                }
                                adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listContactInfo_sub, 0);
                                recyclerContactInfo.setAdapter(adapter);
                                //家庭信息
                                listHomeInfo = new ArrayList<>();
                                // Each family row holds name, phone, relation name, position and
                                // current institution, in that order; a null dataView list throws
                                // here and ends in the catch.
                                for (int i = 0; i < staff_detailBean.result.dataView.size(); i++) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(staff_detailBean.result.dataView.get(i).getFatherName());
                                    list.add(staff_detailBean.result.dataView.get(i).getFatherTel());
                                    list.add(staff_detailBean.result.dataView.get(i).getRelationType_name());
                                    list.add(staff_detailBean.result.dataView.get(i).getFatherPosition());
                                    list.add(staff_detailBean.result.dataView.get(i).getFatherCurrentInstitution());
                                    // Inserting at index i is the same as appending, because i
                                    // always equals the list's current size.
                                    listHomeInfo.add(i, list);
                                }
                                // Family rows are never trimmed, so this section has no see-more
                                // toggle.
                                adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listHomeInfo, 1);
                                recyclerHomeInfo.setAdapter(adapter);
                                //学历信息
                                listStudyInfo = new ArrayList<>();
                                // Each education row holds school, start/end dates, education
                                // level, major and school area.
                                for (int i = 0; i < staff_detailBean.result.dataEduView.size(); i++) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(staff_detailBean.result.dataEduView.get(i).SchoolName);
                                    list.add(staff_detailBean.result.dataEduView.get(i).StartEndDate);
                                    list.add(staff_detailBean.result.dataEduView.get(i).EduLevelName);
                                    list.add(staff_detailBean.result.dataEduView.get(i).Major);
                                    list.add(staff_detailBean.result.dataEduView.get(i).SchoolArea);
                                    listStudyInfo.add(i, list);
                                }
                                adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listStudyInfo, 2);
                                recyclerStudyInfo.setAdapter(adapter);
                                //工作经验
                                listWorkInfo = new ArrayList<>();
                                // Each work row holds company, dates, position, salary, the
                                // proving person and that person's contact: six fields, against
                                // five for family and education.
                                for (int i = 0; i < staff_detailBean.result.dataWorkView.size(); i++) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(staff_detailBean.result.dataWorkView.get(i).Company);
                                    list.add(staff_detailBean.result.dataWorkView.get(i).StartEndDate);
                                    list.add(staff_detailBean.result.dataWorkView.get(i).Position);
                                    list.add(staff_detailBean.result.dataWorkView.get(i).Salary);
                                    list.add(staff_detailBean.result.dataWorkView.get(i).ProvePerson);
                                    list.add(staff_detailBean.result.dataWorkView.get(i).ProveContact);
                                    listWorkInfo.add(i, list);
                                }
                                adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listWorkInfo, 3);
                                recyclerWorkInfo.setAdapter(adapter);
                                // Loading is cleared only after all six adapters are set; if any
                                // section throws, the catch block makes this call instead.
                                cancleLoading();
                            } else {
                                cancleLoading();
                                // The server's message is shown as is, and no section is filled.
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Parse and binding errors show the same toast as a network failure.
                            e.printStackTrace();
                            cancleLoading();
                            showToast("获取员工信息失败");
                        }
                    }
                });

    }

    @Override
    protected void processClick(View v) {
        // Any id not listed here is ignored.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.see_more_add://查看更多
                // When collapsed, the full list replaces the trimmed one and the button switches
                // to the collapse label; when expanded, the trimmed list returns along with the
                // see-more label. A fresh adapter is built on each click rather than updating the
                // current one.
                if (!flag_add) {
                    adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listAddBasicInfo, 0);
                    recyclerAddBasicInfo.setAdapter(adapter);
                    seeMoreAdd.setText("收起");
                } else {
                    adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listAddBasicInfo_sub, 0);
                    recyclerAddBasicInfo.setAdapter(adapter);
                    seeMoreAdd.setText("查看更多");
                }
                // Flipped after the swap, so the flag matches what is now on screen.
                flag_add = !flag_add;
                break;
            case R.id.see_more_basicInfo://查看更多
                // The basic and contact toggles repeat the additional one, each with its own flag
                // and pair of lists.
                if (!flag_basic) {
                    adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listBasicInfo, 0);
                    recyclerBasicInfo.setAdapter(adapter);
                    seeMoreBasicInfo.setText("收起");
                } else {
                    adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listBasicInfo_sub, 0);
                    recyclerBasicInfo.setAdapter(adapter);
                    seeMoreBasicInfo.setText("查看更多");
                }
                flag_basic = !flag_basic;
                break;
            case R.id.see_more_contactInfo://查看更多
                if (!flag_contact) {
                    adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listContactInfo, 0);
                    recyclerContactInfo.setAdapter(adapter);
                    seeMoreContactInfo.setText("收起");
                } else {
                    adapter = new Staff_detailsAdapter(Renliziyuan_personActivity.this, listContactInfo_sub, 0);
                    recyclerContactInfo.setAdapter(adapter);
                    seeMoreContactInfo.setText("查看更多");
                }
                flag_contact = !flag_contact;
                break;
        }
    }
}
