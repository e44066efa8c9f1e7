package com.privaria.erp.activity.work;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.utils.phone.ImageGridActivity;
import com.privaria.erp.utils.phone.PhotoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class LeaveActivityTest {

    /** The device's picture store, holding one picture. */
    public static class Pictures extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ErpServer server;

    @After
    public void stop() {
        server.stop();
    }

    private LeaveActivity form() throws Exception {
        server = ErpStandIn.start(
                "CommonApp.asmx/GetAllAttendanceCategory", "[{\"answer\":{\"code\":\"200\",\"msg\":\"成功\",\"result\":["
                        + "{\"AttendanceID\":\"1\",\"AttendanceName\":\"事假\"},{\"AttendanceID\":\"2\",\"AttendanceName\":\"病假\"}]}}]",
                "LeaveApp.asmx/LeaveApprovers", "[{\"params\":{\"leave_category\":\"2\"},\"answer\":{\"code\":\"200\",\"result\":["
                        + "{\"ad_id\":\"7\",\"Name\":\"李四\"},{\"ad_id\":\"8\",\"Name\":\"王五\"}]}},"
                        + "{\"answer\":{\"code\":\"200\",\"result\":[{\"ad_id\":\"7\",\"Name\":\"李四\"}]}}]",
                "LeaveApp.asmx/uploadImg", ok("{\"img_name\":\"/upload/a.jpg\"}"),
                "LeaveApp.asmx/AddLeave", "[{\"params\":{\"my_apply_type\":\"1\"},\"answer\":{\"code\":\"201\",\"msg\":\"该时段已有请假\"}},"
                        + "{\"answer\":{\"code\":\"200\",\"msg\":\"提交成功\"}}]");
        login("1001");
        return open(LeaveActivity.class, null);
    }

    @Test
    public void appliesForLeaveWithAPhotoFromTheDevice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Pictures.path = picture.getPath();
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
        LeaveActivity activity = form();

        tap(activity, R.id.applyTypeLayout);
        pick(1);
        tap(activity, R.id.approvalNameLayout);
        pick(1);
        tap(activity, R.id.startTimeYearLayout);
        pick(2026, 12, 21);
        tap(activity, R.id.startTimeHourLayout);
        pick(0, 3);
        tap(activity, R.id.endTimeYearLayout);
        pick(2026, 12, 22);
        tap(activity, R.id.endTimeHourLayout);
        pick(9, 0);
        type(activity, R.id.applyReason, "看病");

        GridView photos = activity.findViewById(R.id.topicadd_gridview);
        photos.performItemClick(null, 0, 0);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent grid = started(activity);
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        ImageGridActivity gridActivity = Robolectric.buildActivity(ImageGridActivity.class, grid).setup().get();
        ((GridView) gridActivity.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        gridActivity.findViewById(R.id.btn_right).performClick();
        assertTrue(gridActivity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        photos.performItemClick(null, 0, 0);
        Intent photo = started(activity);
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(0, photo.getIntExtra("ID", -1));
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        assertEquals("1/1", text(viewer, R.id.bar_title));

        tap(activity, R.id.submit);
        assertEquals(1, server.last("/LeaveApp.asmx/uploadImg").files.size());
        assertSent(server.last("/LeaveApp.asmx/AddLeave"), "my_apply_type=2", "my_apply_date_start=2026-12-21", "my_apply_time_start=09:30",
                "my_apply_date_end=2026-12-22", "my_apply_time_end=18:00", "my_apply_reson=看病", "bj_img=/upload/a.jpg", "user_id=1001",
                "AuditEmpID=8");
        assertTrue(dialogText().contains("提交成功"));
        tapInDialog("确定");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saysWhatIsMissingOrWrongAndShowsTheServersRefusal() throws Exception {
        LeaveActivity activity = form();
        assertEquals("请假类型不能为空", tap(activity, R.id.submit));
        tap(activity, R.id.applyTypeLayout);
        pick(0);
        assertEquals("开始日期不能为空", tap(activity, R.id.submit));
        tap(activity, R.id.startTimeYearLayout);
        pick(2026, 12, 21);
        assertEquals("开始时间不能为空", tap(activity, R.id.submit));
        tap(activity, R.id.startTimeHourLayout);
        pick(5, 0);
        assertEquals("结束日期不能为空", tap(activity, R.id.submit));
        tap(activity, R.id.endTimeYearLayout);
        pick(2026, 12, 20);
        assertEquals("结束时间不能为空", tap(activity, R.id.submit));
        tap(activity, R.id.endTimeHourLayout);
        pick(2, 0);
        assertEquals("请假事由不能为空", tap(activity, R.id.submit));
        type(activity, R.id.applyReason, "家事");
        assertEquals("审批人不能为空", tap(activity, R.id.submit));
        tap(activity, R.id.approvalNameLayout);
        pick(0);
        assertEquals("时间选择错误，请重新选择！", tap(activity, R.id.submit));
        tap(activity, R.id.endTimeYearLayout);
        pick(2026, 12, 21);
        assertEquals("时间选择错误，请重新选择！", tap(activity, R.id.submit));
        assertEquals(null, server.last("/LeaveApp.asmx/AddLeave"));

        tap(activity, R.id.endTimeHourLayout);
        pick(8, 0);
        tap(activity, R.id.submit);
        assertEquals("1", server.last("/LeaveApp.asmx/AddLeave").params.get("my_apply_type"));
        assertTrue(dialogText().contains("该时段已有请假"));
        assertFalse(activity.isFinishing());
    }
}
