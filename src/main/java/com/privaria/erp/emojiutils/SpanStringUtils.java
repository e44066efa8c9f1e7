/*
 * Turns emoji names inside text into inline pictures: each bracketed name is looked up in the
 * chosen emoji map and, when found, covered by an ImageSpan sized from the TextView's font.
 */
package com.privaria.erp.emojiutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字里的表情名（如"[开心]"）换成表情图片。
 */
public class SpanStringUtils {

    public static SpannableString getEmotionContent(int emotion_map_type, Context context, TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        //图片比文字略大
        int size = (int) (tv.getTextSize() * 13 / 10);
        // Matches a bracket pair with at least one non-bracket character between; in "[a[b]" only
        // "[b]" matches, and "[]" never does.
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(source);
        while (matcher.find()) {
            int imgRes = EmotionUtils.getImgByName(emotion_map_type, matcher.group());
            // -1 means no picture for this name, so that text stays as typed.
            if (imgRes != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, imgRes);
                // Square bounds from the font size, e.g. 20 px text gives a 26 by 26 px picture.
                drawable.setBounds(0, 0, size, size);
                spannableString.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
