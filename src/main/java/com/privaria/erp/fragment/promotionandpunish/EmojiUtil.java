/*
 * Turns emoji characters inside plain text into inline images on a TextView. Two parallel arrays
 * pair a drawable id with a Unicode code point by index, and generateEmojis joins them into the
 * static emojiList that handlerEmojiText scans. For each non-whitespace character of the content,
 * handlerEmojiText looks for an emoji whose code point string equals it. It then decodes that
 * drawable scaled toward 18 dp through decodeSampledBitmapFromResource and calculateInSampleSize,
 * and covers the character with an ImageSpan. dip2px supplies the dp-to-pixel conversion used for
 * the target size.
 */
package com.privaria.erp.fragment.promotionandpunish;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.privaria.erp.R;

import io.rong.imkit.model.Emoji;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {
    /**
     * Drawable ids for the emoji images. Entry i belongs with EmojiTextArray[i], so both arrays
     * must keep the same order. generateEmojis reads as many entries as this array has, so
     * EmojiTextArray must be at least as long.
     */
    public static final int[] EmojiResArray = {
            R.drawable.u1f60a,
            R.drawable.u1f628,
            R.drawable.u1f60d,
            R.drawable.u1f633,
            R.drawable.u1f60e,
            R.drawable.u1f62d,
            R.drawable.u1f60c,
            R.drawable.u1f635,
            R.drawable.u1f634,
            R.drawable.u1f622,
            R.drawable.u1f605,
            R.drawable.u1f621,
            R.drawable.u1f61c,
            R.drawable.u1f600,
            R.drawable.u1f632,
            R.drawable.u1f61f,
            R.drawable.u1f624,
            R.drawable.u1f61e,
            R.drawable.u1f62b,
            R.drawable.u1f623,
            R.drawable.u1f608,
            R.drawable.u1f609,
            R.drawable.u1f62f,
            R.drawable.u1f615,
            R.drawable.u1f630,
            R.drawable.u1f60b,
            R.drawable.u1f61d,
            R.drawable.u1f613,
            R.drawable.u1f603,
            R.drawable.u1f602,
            R.drawable.u1f618,
            R.drawable.u1f612,
            R.drawable.u1f60f,
            R.drawable.u1f636,
            R.drawable.u1f631,
            R.drawable.u1f616,
            R.drawable.u1f629,
            R.drawable.u1f614,
            R.drawable.u1f611,
            R.drawable.u1f61a,
            R.drawable.u1f62a,
            R.drawable.u1f607,
            R.drawable.u1f64a,
            R.drawable.u1f44a,
            R.drawable.u1f44e,
            R.drawable.u261d,
            R.drawable.u270c,
            R.drawable.u1f62c,
            R.drawable.u1f637,
            R.drawable.u1f648,
            R.drawable.u1f44c,
            R.drawable.u1f44f,
            R.drawable.u270a,
            R.drawable.u1f4aa,
            R.drawable.u1f606,
            R.drawable.u263a,
            R.drawable.u1f649,
            R.drawable.u1f44d,
            R.drawable.u1f64f,
            R.drawable.u270b,
            R.drawable.u2600,
            R.drawable.u2615,
            R.drawable.u26c4,
            R.drawable.u1f4da,
            R.drawable.u1f381,
            R.drawable.u1f389,
            R.drawable.u1f366,
            R.drawable.u2601,
            R.drawable.u2744,
            R.drawable.u26a1,
            R.drawable.u1f4b0,
            R.drawable.u1f382,
            R.drawable.u1f393,
            R.drawable.u1f356,
            R.drawable.u2614,
            R.drawable.u26c5,
            R.drawable.u270f,
            R.drawable.u1f4a9,
            R.drawable.u1f384,
            R.drawable.u1f377,
            R.drawable.u1f3a4,
            R.drawable.u1f3c0,
            R.drawable.u1f004,
            R.drawable.u1f4a3,
            R.drawable.u1f4e2,
            R.drawable.u1f30f,
            R.drawable.u1f36b,
            R.drawable.u1f3b2,
            R.drawable.u1f3c2,
            R.drawable.u1f4a1,
            R.drawable.u1f4a4,
            R.drawable.u1f6ab,
            R.drawable.u1f33b,
            R.drawable.u1f37b,
            R.drawable.u1f3b5,
            R.drawable.u1f3e1,
            R.drawable.u1f4a2,
            R.drawable.u1f4de,
            R.drawable.u1f6bf,
            R.drawable.u1f35a,
            R.drawable.u1f46a,
            R.drawable.u1f47c,
            R.drawable.u1f48a,
            R.drawable.u1f52b,
            R.drawable.u1f339,
            R.drawable.u1f436,
            R.drawable.u1f484,
            R.drawable.u1f46b,
            R.drawable.u1f47d,
            R.drawable.u1f48b,
            R.drawable.u1f319,
            R.drawable.u1f349,
            R.drawable.u1f437,
            R.drawable.u1f494,
            R.drawable.u1f47b,
            R.drawable.u1f47f,
            R.drawable.u1f48d,
            R.drawable.u1f332,
            R.drawable.u1f434,
            R.drawable.u1f451,
            R.drawable.u1f525,
            R.drawable.u2b50,
            R.drawable.u26bd,
            R.drawable.u1f556,
            R.drawable.u23f0,
            R.drawable.u1f601,
            R.drawable.u1f680,
            R.drawable.u23f3
    };

    /**
     * Code points that handlerEmojiText turns into strings through Character.toChars. Each index
     * matches the drawable at the same index of EmojiResArray, so any inserted or removed value
     * must be mirrored there.
     */
    public static final Integer[] EmojiTextArray = {
            128522,
            128552,
            128525,
            128563,
            128526,
            128557,
            128524,
            128565,
            128564,
            128546,
            128517,
            128545,
            128540,
            128512,
            128562,
            128543,
            128548,
            128542,
            128555,
            128547,
            128520,
            128521,
            128559,
            128533,
            128560,
            128523,
            128541,
            128531,
            128515,
            128514,
            128536,
            128530,
            128527,
            128566,
            128561,
            128534,
            128553,
            128532,
            128529,
            128538,
            128554,
            128519,
            128586,
            128074,
            128078,
            9757,
            9996,
            128556,
            128567,
            128584,
            128076,
            128079,
            9994,
            128170,
            128518,
            9786,
            128585,
            128077,
            128591,
            9995,
            9728,
            9749,
            9924,
            128218,
            127873,
            127881,
            127846,
            9729,
            10052,
            9889,
            128176,
            127874,
            127891,
            127830,
            9748,
            9925,
            9999,
            128169,
            127876,
            127863,
            127908,
            127936,
            126980,
            128163,
            128226,
            127759,
            127851,
            127922,
            127938,
            128161,
            128164,
            128683,
            127803,
            127867,
            127925,
            127969,
            128162,
            128222,
            128703,
            127834,
            128106,
            128124,
            128138,
            128299,
            127801,
            128054,
            128132,
            128107,
            128125,
            128139,
            127769,
            127817,
            128055,
            128148,
            128123,
            128127,
            128141,
            127794,
            128052,
            128081,
            128293,
            11088,
            9917,
            128342,
            9200,
            128513,
            128640,
            9203
    };

    /**
     * Built once when the class loads, and this is the list handlerEmojiText searches.
     */
    private static ArrayList<Emoji> emojiList = generateEmojis();

    /**
     * Rebuilds the list on every call and stores it in the static field before returning it. The
     * returned object is therefore the one handlerEmojiText searches until the next call, and any
     * change a caller makes to it shows up in lookups.
     */
    public static ArrayList<Emoji> getEmojiList() {
        emojiList = generateEmojis();
        return emojiList;
    }

    private static ArrayList<Emoji> generateEmojis() {
        ArrayList<Emoji> list = new ArrayList<Emoji>();
        // The bound comes from EmojiResArray, so both arrays are read at indexes 0 through
        // EmojiResArray.length - 1.
        for (int i = 0; i < EmojiResArray.length; i++) {
            list.add(new Emoji(EmojiTextArray[i],EmojiResArray[i]));
        }
        return list;
    }

    /**
     * Picks the decode sample size from the bounds already stored in options, so the options must
     * come from a bounds-only decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // When the image fits within both requested sizes, the result stays 1 and the bitmap is
        // decoded at full size; it is never scaled up.
        if (height > reqHeight || width > reqWidth) {
            // Example: for a 200 by 100 image with a 36 by 36 request, heightRatio = round(2.78) =
            // 3 and widthRatio = round(5.56) = 6, so 3 is returned.
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            // use the smaller of the two ratios
            inSampleSize = widthRatio;
            if (heightRatio < widthRatio) {
                inSampleSize = heightRatio;
            }
        }

        return inSampleSize;
    }

    /**
     * Uses a two-pass decode: first only the image bounds are read, then the pixels are decoded
     * with a sample size derived from those bounds.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In this first pass decodeResource fills outWidth and outHeight without allocating pixels
        // and returns no bitmap, so its return value is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // This must be reset; otherwise the second call would again read only the bounds and
        // return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example: 18
        // dp at density 2.0 gives 36.5, which becomes 36.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * 将文本中匹配到的表情替换为表情图片后设置到TextView
     */
    public static void handlerEmojiText(TextView tv, String content, Context context) throws IOException {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // The reluctant quantifier with nothing after it makes each match exactly one
        // non-whitespace char. Whitespace is skipped and never gets a span.
        Matcher m = Pattern.compile("(\\S+?)").matcher(content);
        // The target size in dp. It is converted to pixels per device below and used for both
        // width and height.
        int facesize = 18;
        while (m.find()) {
            // A fresh iterator scans the whole emoji list for every matched character.
            Iterator<Emoji> iterator = emojiList.iterator();
            String str = m.group();
            while (iterator.hasNext()) {
                Emoji emoji = iterator.next();
                // Compares the matched text with the string built from the emoji's code point. The
                // first equal entry wins and the break stops the inner scan.
                if (str.equals(new String(Character.toChars(emoji.code)))) {
                    int start = m.start();
                    int end = m.end();
                    // The bitmap is decoded anew for each match, so an emoji that appears several
                    // times is decoded several times.
                    Bitmap face = EmojiUtil.decodeSampledBitmapFromResource(context.getResources(),
                            emoji.getRes(), dip2px(context,facesize), dip2px(context,facesize));
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the image on exactly the matched range and
                    // stops it from growing over text inserted at either edge.
                    sb.setSpan(new ImageSpan(context, face), start, end, Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        // When nothing matched, the TextView still receives the builder, holding the plain content
        // with no spans.
        tv.setText(sb);
    }
}
