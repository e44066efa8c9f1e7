/*
 * Drives the profile detail screen end to end against a server started by ErpStandIn. It first
 * checks the fields filled from the UserInfor answer. It then walks a photo change through the
 * popup, the gallery pick and the crop, and checks the two chained upload calls and the stored
 * icon path. The activity's Robolectric shadow queues each started-for-result intent in order, and
 * the test feeds results back into that queue one at a time.
 */
package com.privaria.erp.activity.my;

import static com.privaria.erp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.privaria.erp.ErpStandIn;
import com.privaria.erp.R;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.phone.FilesUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import erpserver.ErpServer;

@RunWith(RobolectricTestRunner.class)
public class UserDeatilInfoTest {

    @Test
    public void showsDetailsAndUploadsPickedPhoto() throws Exception {
        // The UserInfor answer is keyed to user_id 1001, the id later passed to login, and carries
        // the name, department and post that the asserts read.
        ErpServer server = ErpStandIn.start(
                "EmpApp.asmx/UserInfor", "[{\"params\":{\"user_id\":\"1001\",\"user_depid\":\"12\"},\"answer\":{\"code\":\"200\",\"result\":"
                        + "{\"user_name\":\"张三\",\"user_sex\":\"男\",\"user_depart\":\"销售部\",\"user_postion\":\"销售经理\",\"user_tel\":\"13800000001\"}}}]",
                "FileUpload.asmx/ProcessRequest", ok("{\"img_path\":\"http://img.example/u1001.jpg\",\"img_name\":\"u1001.jpg\"}"),
                "LoginApp.asmx/ImageUpload", "[{\"params\":{\"user_id\":\"1001\",\"img_name\":\"u1001.jpg\"},\"answer\":{\"code\":\"200\",\"msg\":\"上传成功\"}}]");
        login("1001");
        // FilesUtils.SDPATH keeps the storage folder of the test that first loaded it; Robolectric gives each
        // test a new one. The photo is written under SDPATH and looked for under the storage folder: one folder.
        ShadowEnvironment.setExternalStorageDirectory(new File(FilesUtils.SDPATH).getParentFile().toPath());
        UserDeatilInfo activity = open(UserDeatilInfo.class, null);
        assertEquals("张三", activity.userName.getText().toString());
        assertEquals("销售部", activity.userDepartment.getText().toString());
        assertEquals("销售经理", activity.userPost.getText().toString());

        activity.headImgLayout.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity screen = shadowOf(activity);
        // Peeking leaves the pick intent queued, so the getNext call below removes it and the
        // following getNext returns the crop request.
        Intent pick = screen.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals(Uri.parse("content://media/external/images/media/7"), crop.getData());
        // The first crop result carries no data bitmap. The test expects the flow to carry on to
        // the bitmap result that follows, which is what gets uploaded.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", "none")); // a crop without a picture
        screen.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        ErpStandIn.settle();

        // ImageUpload sends the img_name that FileUpload answered, and the img_path from that same
        // answer is what ends up saved under user_icon.
        assertEquals("userphoto.jpg", server.last("/FileUpload.asmx/ProcessRequest").files.get(0));
        assertEquals("u1001.jpg", server.last("/LoginApp.asmx/ImageUpload").params.get("img_name"));
        assertEquals("http://img.example/u1001.jpg", SharePrefUtil.getString(activity, "user_icon", ""));
        assertTrue(dialogText().contains("上传成功"));
        server.stop();
    }
}
