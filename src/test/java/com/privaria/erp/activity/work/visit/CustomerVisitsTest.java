/*
 * Tests the customer visit screens under Robolectric against an ErpServer started by each test.
 * The visit list opens a different screen per sign state. A client row leads to planning a visit.
 * The to-sign screen signs in at a simulated device location with an uploaded cropped photo. A
 * signed visit shows its place on the map and accepts a result. The visit record signs at a
 * reverse-geocoded address. Every test stores its server in the shared field so tearDown can stop
 * it, and checks what was sent through server.last and its params.
 */
package com.privaria.erp.activity.work.visit;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.map.BaiduMap;
import com.privaria.erp.ErpStandIn;
import com.privaria.erp.utils.phone.FilesUtils;

import java.io.File;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerVisitsTest {

    /**
     * Assigned at the start of every test rather than in setUp, because each test needs its own
     * set of service answers; tearDown reads it.
     */
    private ErpServer server;

    @Before
    public void setUp() {
        // Every test runs as user 1001, which is why answers below are given with user_id 1001.
        login("1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void visitListOpensEachVisitBySignState() throws Exception {
        // The single list answer holds one unsigned visit (v1, sign_status 0) and one signed visit
        // (v2, sign_status 1, with a callback_result), so both row kinds appear.
        server = ErpStandIn.start("CustomerApp.asmx/CompanyVisit", "[{\"params\":{\"user_id\":\"1001\",\"page_index\":\"1\"},\"answer\":"
                + "{\"code\":\"200\",\"result\":{\"resultlist\":[{\"visit_id\":\"v1\",\"customer_name\":\"甲公司\",\"sign_status\":\"0\",\"company_icon\":\"\"},"
                + "{\"visit_id\":\"v2\",\"customer_name\":\"乙公司\",\"sign_status\":\"1\",\"sign_address\":\"上海路2号\",\"callback_result\":\"已成交\",\"company_icon\":\"\"}]}}}]");
        CustomVisitActivity list = open(CustomVisitActivity.class, null);
        // Rows are read as '|'-joined texts: v1 shows 待签到, and v2 shows its callback result
        // followed by 已签到. The actual text is the failure message.
        assertTrue(texts(list.mRecyclerView), texts(list.mRecyclerView).contains("甲公司|待签到|乙公司|已成交|已签到|"));

        // The row's sign state picks the target: row 0 (status 0) must start ToSignActivity and
        // row 1 (status 1) HasSignActivity, each carrying its own visit_id.
        tapRow(list.mRecyclerView, 0);
        Intent toSign = started(list, ToSignActivity.class);
        assertEquals("v1", toSign.getStringExtra("visit_id"));
        tapRow(list.mRecyclerView, 1);
        Intent hasSign = started(list, HasSignActivity.class);
        assertEquals("v2", hasSign.getStringExtra("visit_id"));

        list.btnRight.performClick();
        assertEquals(MyClientsActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void myClientPlansAVisit() throws Exception {
        // Contact name and phone are answered only for customer_id c7, the id of the only client
        // row, so the plan screen must ask with the tapped client's id.
        server = ErpStandIn.start(
                "CustomerApp.asmx/GetMyCustomers", ok("{\"resultlist\":[{\"company_id\":\"c7\","
                        + "\"company_name\":\"甲公司\",\"company_address\":\"北京路1号\",\"contact_name\":\"李四\",\"contact_phone\":\"139\",\"company_icon\":\"\"}]}"),
                "CommonApp.asmx/GetCumOperation", ok("[{\"PropName\":\"网站建设\",\"PropValue\":\"op3\"}]"),
                "CommonApp.asmx/GetContactData", "[{\"params\":{\"customer_id\":\"c7\"},\"answer\":{\"code\":\"200\",\"result\":[{\"Name\":\"李四\"}]}}]",
                "CommonApp.asmx/GetContactListData", "[{\"params\":{\"customer_id\":\"c7\"},\"answer\":{\"code\":\"200\",\"result\":[{\"Telephone\":\"13900000000\"}]}}]",
                "CommonApp.asmx/GetEmpManData", ok("[{\"Name\":\"王五\",\"ad_id\":\"e5\"},{\"Name\":\"赵六\",\"ad_id\":\"e6\"}]"),
                "CustomerApp.asmx/CustomerVisit", reply("200", "提交成功"));
        MyClientsActivity clients = open(MyClientsActivity.class, null);
        tapRow(clients.mRecyclerView, 0);
        GoVisitCustomActivity plan = open(started(clients));
        assertEquals("甲公司", plan.companyName.getText().toString());

        // Nothing is picked yet, so the first check hit is the business type.
        plan.submit.performClick();
        assertEquals("请选择业务类型", ShadowToast.getTextOfLatestToast());
        // Every picker is confirmed with its default choice, and the expected payload shows those
        // defaults are the first entries: op3, 李四, 13900000000 and e5.
        plan.businessContextLayout.performClick();
        tapInDialog("确定");
        plan.visitNameLayout.performClick();
        tapInDialog("确定");
        plan.post.setText("经理");
        plan.userTelLayout.performClick();
        tapInDialog("确定");
        // The start date, start hour and end hour pickers are each opened and confirmed in turn.
        for (android.view.View time : new android.view.View[]{plan.startTimeYearLayout, plan.startTimeHourLayout, plan.endTimeHourLayout}) {
            time.performClick();
            tapInDialog("确定");
        }
        plan.visitUser2Layout.performClick();
        tapInDialog("确定");
        plan.visitTogetherLayout.performClick();
        tapInDialog("确定");
        plan.visitProject.setText("介绍新产品");
        tap(plan.submit);

        // address comes from the client row's company_address, operation from the PropValue of the
        // only business type, and create_userid from the first employee e5; accompany_man is
        // expected empty.
        assertSent(server.last("/CustomerApp.asmx/CustomerVisit"), "customer_id=c7", "operation=op3", "visit_man=李四", "tel=13900000000", "role=经理",
                "address=北京路1号", "create_userid=e5", "accompany_man=", "visit_project=介绍新产品", "user_name=张三");
        // Confirming the success dialog must return to the visit list and finish the planning
        // screen.
        tapInDialog("确定");
        assertEquals(CustomVisitActivity.class.getName(), started(plan).getComponent().getClassName());
        assertTrue(plan.isFinishing());
    }

    @Test
    public void signsInAtTheDeviceLocationWithItsAddressAndPhoto() throws Exception {
        // The upload answer's img_name s.jpg is what the later sign request must carry as
        // sign_photo.
        server = ErpStandIn.start(
                "FileUpload.asmx/ProcessRequestVisit", ok("{\"img_path\":\"http://img.example/s.jpg\",\"img_name\":\"s.jpg\"}"),
                "CustomerApp.asmx/CompanyVisitSignNew", reply("200", "提交成功"));
        // The photo is written under FilesUtils.SDPATH and read back from the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FilesUtils.SDPATH).getParent());
        new File(FilesUtils.SDPATH).mkdirs();
        // The simulated GPS location (31.23, 121.47) is set before the activity starts, so the
        // location client reads these coordinates.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Only create() is called here, so mLocClient's geocoder can be stubbed before start and
        // resume begin the location lookup.
        ActivityController<ToSignActivity> controller = Robolectric.buildActivity(ToSignActivity.class,
                new Intent().putExtra("visit_id", "v1").putExtra("customer_name", "甲公司")).create();
        ToSignActivity sign = controller.get();
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "上海市黄浦区南京东路1号");
        // One address line is returned; it is the exact sign_address expected in the request
        // below.
        shadowOf(sign.mLocClient.geocoder).setFromLocation(Collections.singletonList(address));
        controller.start().resume().visible();
        ErpStandIn.settle();
        BaiduMap map = sign.mMapView.getMap();
        // The first map marker sits at the simulated latitude.
        assertEquals(31.23, map.markers.get(0).position.latitude, 1e-9);

        // Submitting without a photo only toasts.
        sign.sign_submit.performClick();
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        // The camera result starts a crop intent.
        sign.tvaddphoto.performClick();
        shadowOf(sign).receiveResult(started(sign), Activity.RESULT_OK, null);
        Intent crop = started(sign);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop is then answered again with a real 120x120 bitmap under "data"; after settle,
        // the upload carries visit_id v1.
        shadowOf(sign).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", "none")); // a crop without a picture
        shadowOf(sign).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        ErpStandIn.settle();
        assertEquals("v1", server.last("/FileUpload.asmx/ProcessRequestVisit").params.get("visit_id"));

        tap(sign.sign_submit);
        // The sign request combines the geocoded address, the uploaded image name and the
        // simulated coordinates.
        assertSent(server.last("/CustomerApp.asmx/CompanyVisitSignNew"), "sign_address=上海市黄浦区南京东路1号", "sign_photo=s.jpg", "sign_longitude=121.47",
                "sign_latitude=31.23");
        assertTrue(sign.isFinishing());
    }

    @Test
    public void signedVisitShowsItsPlaceOnTheMapAndTakesTheResult() throws Exception {
        // The detail is answered only for v2 and provides the sign coordinates, the address and
        // the customer name.
        server = ErpStandIn.start(
                "CustomerApp.asmx/CompanyVisitDetailByIdNew", "[{\"params\":{\"visit_id\":\"v2\"},\"answer\":{\"code\":\"200\",\"result\":{"
                        + "\"sign_photo\":\"http://img.example/s.jpg\",\"sign_latitude\":\"31.23\",\"sign_longitude\":\"121.47\","
                        + "\"customer_name\":\"乙公司\",\"sign_address\":\"上海路2号\",\"result_content\":\"已成交\"}}}]",
                "CustomerApp.asmx/CompanyVisitResult", reply("200", "提交成功"));
        HasSignActivity signed = open(HasSignActivity.class, new Intent().putExtra("visit_id", "v2"));
        assertEquals("乙公司", signed.company.getText().toString());
        assertEquals("上海路2号", signed.poptitle.getText().toString());
        // Both the marker longitude and the map centre latitude come from the detail's
        // sign_longitude and sign_latitude.
        assertEquals(121.47, signed.mBaiduMap.markers.get(0).position.longitude, 1e-9);
        assertEquals(31.23, signed.mBaiduMap.mapStatus.target.latitude, 1e-9);

        // The right button opens VisitForResultActivity, and an empty result is refused with a
        // toast.
        signed.btnRight.performClick();
        VisitForResultActivity result = open(started(signed));
        result.btnRight.performClick();
        assertEquals("请填写出访结果", ShadowToast.getTextOfLatestToast());
        result.resultContent.setText("签约一年");
        tap(result.btnRight);
        // The result is sent with the visit id passed down from the signed visit.
        assertSent(server.last("/CustomerApp.asmx/CompanyVisitResult"), "visit_id=v2", "result_content=签约一年");
        tapInDialog("确定");
        assertTrue(result.isFinishing());
    }

    @Test
    public void visitRecordSignsAtTheLookedUpAddress() throws Exception {
        server = ErpStandIn.start(
                "CustomerApp.asmx/CompanyVisitDetailById", "[{\"params\":{\"visit_id\":\"v1\"},\"answer\":{\"code\":\"200\",\"result\":{"
                        + "\"customer_name\":\"甲公司\",\"customer_address\":\"北京路1号\",\"operation\":\"网站建设\",\"visit_man\":\"李四\",\"sign_address\":\"\"}}}]",
                "CustomerApp.asmx/CompanyVisitSign", reply("200", "提交成功"));
        // setup() runs the whole lifecycle at once; this test stubs nothing before start.
        ToSignActivity sign = Robolectric.buildActivity(ToSignActivity.class, new Intent().putExtra("visit_id", "v1")).setup().get();
        // The record screen fills businessContent from the detail's operation field.
        sign.reSignInfo.performClick();
        VisitHistoryActivity record = open(started(sign));
        assertEquals("网站建设", record.businessContent.getText().toString());

        // Here a network-provider location is simulated after the record screen is open and before
        // the sign tap.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        record.singState.performClick();
        // The address has no address line, only its parts. The expected sign_address joins
        // locality, sub-locality, thoroughfare and sub-thoroughfare in that order: 北京市+东城区+长安街+1号.
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        address.setThoroughfare("长安街");
        address.setSubThoroughfare("1号");
        // The geocoder is stubbed after the tap, before settle runs the pending work.
        shadowOf(record.mLocationClient.geocoder).setFromLocation(Collections.singletonList(address));
        ErpStandIn.settle();
        tapInDialog("确定");
        assertEquals("北京市东城区长安街1号", server.last("/CustomerApp.asmx/CompanyVisitSign").params.get("sign_address"));
    }
}
