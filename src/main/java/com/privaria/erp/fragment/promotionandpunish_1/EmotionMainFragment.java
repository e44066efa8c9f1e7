/*
 * Runs the wish input bar: a text box, an emoji button that swaps the soft keyboard for an emoji
 * grid, and a send button that posts the wish. The host must call bindToContentView before the
 * button or text box is touched, because both swaps pin the content view's height first and
 * restore it 200 ms later, keeping the layout still while keyboard and grid trade places. The p_id
 * and type arguments choose the endpoint and its parameters; on a "200" reply the bar is cleared
 * and the host activity is told through setAddwishListener.
 */
package com.privaria.erp.fragment.promotionandpunish_1;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.promotionandpunishment.EmotionGridViewAdapter;
import com.privaria.erp.emojiutils.EmotionUtils;
import com.privaria.erp.emojiutils.GlobalOnItemClickManagerUtils;
import com.privaria.erp.utils.ERPURL;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 祝福输入栏：输入框、表情按钮、发送按钮和表情面板。发送成功后通知宿主 activity 刷新祝福墙。
 * 参数：p_id 祝福对象，type 1 人事公告（晋升、处罚、奖励）、2 生日、其余周年庆。
 */
public class EmotionMainFragment extends Fragment implements View.OnClickListener {

    private EditText barEditText;
    private ImageView emotionButton;
    private Button barBtnSend;
    private GridView emotionGrid;
    private View contentView;
    /**
     * Layout height to give back to the content view after each keyboard and grid swap.
     */
    private int contentHeight;
    private InputMethodManager imm;
    private String p_id;
    private String type;
    private String user_id;
    private setAddwishListener mListener;

    /**
     * Builds clazz by reflection and sets args on it; returns null when construction fails, since
     * the exception is only printed.
     */
    public static Fragment newInstance(Class<? extends Fragment> clazz, Bundle args) {
        Fragment fragment = null;
        try {
            fragment = clazz.newInstance();
            fragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * 绑定内容区：切换键盘和表情面板时先固定它的高度，避免界面跳动。
     */
    public void bindToContentView(View contentView) {
        this.contentView = contentView;
        // Saves the layout value rather than the drawn height, so a view sized MATCH_PARENT goes
        // back to MATCH_PARENT after each swap.
        contentHeight = contentView.getLayoutParams().height;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement setAddwishListener, or this cast throws
        // ClassCastException.
        mListener = (setAddwishListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emotion_main, container, false);
        barEditText = (EditText) view.findViewById(R.id.bar_edit_text);
        emotionButton = (ImageView) view.findViewById(R.id.emotion_button);
        barBtnSend = (Button) view.findViewById(R.id.bar_btn_send);
        emotionGrid = (GridView) view.findViewById(R.id.emotion_grid);

        Bundle args = getArguments();
        // The fragment needs arguments holding p_id and type; without any arguments, args is null
        // and this line throws.
        p_id = args.getString("p_id");
        type = args.getString("type");
        // Current user's id from preferences, empty when none is stored; it goes into every send.
        user_id = SharePrefUtil.getString(getActivity(), "user_id", "");
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        GlobalOnItemClickManagerUtils manager = GlobalOnItemClickManagerUtils.getInstance(getActivity());
        manager.attachToEditText(barEditText);
        emotionGrid.setAdapter(new EmotionGridViewAdapter(getActivity(), EmotionUtils.getEmojiMap(EmotionUtils.EMOTION_CLASSIC_TYPE)));
        emotionGrid.setOnItemClickListener(manager.getOnItemClickListener(EmotionUtils.EMOTION_CLASSIC_TYPE));

        emotionButton.setImageResource(R.drawable.u1f60a);
        emotionButton.setOnClickListener(this);
        barBtnSend.setOnClickListener(this);
        //点输入框时收起表情面板，让键盘出来
        barEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger-up while the grid shows: the grid is hidden under a pinned
                // height so the keyboard opened by the tap takes its place.
                if (event.getAction() == MotionEvent.ACTION_UP && emotionGrid.isShown()) {
                    lockContentHeight();
                    emotionGrid.setVisibility(View.GONE);
                    unlockContentHeightDelayed();
                }
                // Returning false leaves the touch to the text box, so it still gains focus and
                // places the cursor.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.emotion_button:
                // Pin first so that hiding or showing the grid and keyboard does not resize the
                // content in between.
                lockContentHeight();
                // Grid open: hide it, focus the text box and ask for the keyboard; grid closed:
                // close the keyboard, then show the grid.
                if (emotionGrid.isShown()) {
                    emotionGrid.setVisibility(View.GONE);
                    barEditText.requestFocus();
                    imm.showSoftInput(barEditText, 0);
                } else {
                    imm.hideSoftInputFromWindow(barEditText.getWindowToken(), 0);
                    emotionGrid.setVisibility(View.VISIBLE);
                }
                unlockContentHeightDelayed();
                break;
            case R.id.bar_btn_send:
                String content = barEditText.getText().toString().trim();
                // The trimmed text is checked, so input of only spaces is refused the same as
                // empty input.
                if ("".equals(content)) {
                    Toast.makeText(getContext(), "请输入祝福内容", Toast.LENGTH_SHORT).show();
                } else {
                    addWish(content);
                }
                break;
        }
    }

    private void lockContentHeight() {
        // Turns the current drawn height into a fixed layout height, e.g. 1200 px, until the
        // delayed unlock.
        contentView.getLayoutParams().height = contentView.getHeight();
        contentView.requestLayout();
    }

    private void unlockContentHeightDelayed() {
        // 200 ms gives the keyboard or grid time to settle before the saved height is put back.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.getLayoutParams().height = contentHeight;
                contentView.requestLayout();
            }
        }, 200);
    }

    /**
     * 发送祝福。人事公告与点赞一样传 user_id（当前用户）和 p_id；生日、周年庆传 user_id（被祝福员工）和 send_id（当前用户）。
     */
    private void addWish(String content) {
        boolean personnel = "1".equals(type);
        // type "1" picks the personnel URL, "2" the birthday URL, and any other value, null
        // included, the anniversary URL.
        String url = personnel ? ERPURL.AddPersonnelWishNote : "2".equals(type) ? ERPURL.AddBirthWishNote : ERPURL.AddYearWishNote;
        // Trace for type "2", p_id "7", current user "3": user_id=7 and send_id=3; for type "1" it
        // is user_id=3 and p_id=7.
        OkHttpUtils.post().url(url)
                .addParams("user_id", personnel ? user_id : p_id)
                .addParams(personnel ? "p_id" : "send_id", personnel ? p_id : user_id)
                .addParams("wishes_info", content)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The fragment may be detached by the time the request fails; then there is no
                // context for a toast and nothing is shown.
                if (getContext() == null) return;
                LogUtils.d("发送祝福失败");
                Toast.makeText(getContext(), "网络异常，请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("发送祝福" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code "200" counts as sent; a reply without a code field throws here and
                    // lands in the catch with no toast.
                    if ("200".equals(object.getString("code"))) {
                        Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                        barEditText.setText("");
                        emotionGrid.setVisibility(View.GONE);
                        imm.hideSoftInputFromWindow(barEditText.getWindowToken(), 0);
                        // Passes p_id to the host only after the bar has been cleared and closed.
                        mListener.setAddwish(p_id);
                    } else {
                        Toast.makeText(getContext(), "发送失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface setAddwishListener {
        void setAddwish(String p_id);
    }
}
