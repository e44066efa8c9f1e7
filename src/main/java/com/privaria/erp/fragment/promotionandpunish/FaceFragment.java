/*
 * Shows the chat library's emoji list as a grid and reports taps to the host activity. Each
 * emoji's code point becomes its string key, in list order, with its image resource as value; the
 * adapter shows this map. A tap on the last position is sent as a delete, and any other tap sends
 * the adapter's item at that position.
 */
package com.privaria.erp.fragment.promotionandpunish;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.privaria.erp.R;
import com.privaria.erp.adapter.promotionandpunishment.EmotionGridViewAdapter;

import io.rong.imkit.model.Emoji;

import java.util.LinkedHashMap;

/**
 * 表情面板：点一个表情把它的字符交给宿主 activity，最后一格删除。
 */
public class FaceFragment extends Fragment {

    private OnEmojiClickListener mListener;

    public static FaceFragment Instance() {
        return new FaceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnEmojiClickListener, or this cast throws
        // ClassCastException when the fragment attaches.
        mListener = (OnEmojiClickListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_face, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.face_grid);
        LinkedHashMap<String, Integer> emojis = new LinkedHashMap<>();
        for (Emoji emoji : EmojiUtil.getEmojiList()) {
            // Character.toChars yields two chars for code points above U+FFFF, so such emoji
            // become two-char strings; a repeated code replaces the earlier entry.
            emojis.put(new String(Character.toChars(emoji.code)), emoji.getRes());
        }
        final EmotionGridViewAdapter adapter = new EmotionGridViewAdapter(getActivity(), emojis);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a count of 21, position 20 is handled as delete and positions 0 to 19 send
                // their emoji.
                if (position == adapter.getCount() - 1) {
                    mListener.onEmojiDelete();
                } else {
                    mListener.onEmojiClick(adapter.getItem(position));
                }
            }
        });
        return view;
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(String emoji);
    }
}
