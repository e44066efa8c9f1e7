/*
 * Maps bracketed text tags to drawable resource ids, grouped by an emotion type, so other code can
 * look up one image or fetch a whole ordered table. A static block fills the single classic table
 * when the class loads. getImgByName does one lookup, and getEmojiMap hands back the table for a
 * type. Both switch on the same type code: only EMOTION_CLASSIC_TYPE selects real data, and any
 * other type yields -1 or the shared empty map.
 */
package com.privaria.erp.emojiutils;

import com.privaria.erp.R;

import java.util.LinkedHashMap;

public class EmotionUtils {
    /**
     * The only type code the two switches below recognize; every other value falls to their
     * default branches.
     */
    public static final int EMOTION_CLASSIC_TYPE = 0x0001;
    /**
     * Returned by getEmojiMap for unknown types, so callers get an empty map rather than null; the
     * same instance comes back on every such call.
     */
    public static LinkedHashMap<String, Integer> EMPTY_MAP = new LinkedHashMap<>();
    /**
     * A LinkedHashMap keeps insertion order, so code iterating this table sees tags in the order
     * of the put calls below, while lookup by tag stays hash-based.
     */
    public static LinkedHashMap<String, Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<>();

    static {
        // Each put maps an exact bracketed tag to a drawable id, and getImgByName must receive
        // that tag text with its brackets. Putting a key that is already present replaces its id
        // but keeps the key's first position in iteration order.
        EMOTION_CLASSIC_MAP.put("[开心]", R.drawable.u1f60a);
        EMOTION_CLASSIC_MAP.put("[震惊]", R.drawable.u1f628);
        EMOTION_CLASSIC_MAP.put("[色]", R.drawable.u1f60d);
        EMOTION_CLASSIC_MAP.put("[脸红]", R.drawable.u1f633);
        EMOTION_CLASSIC_MAP.put("[酷]", R.drawable.u1f60e);
        EMOTION_CLASSIC_MAP.put("[哭]", R.drawable.u1f62d);
        EMOTION_CLASSIC_MAP.put("[满意]", R.drawable.u1f60c);
        EMOTION_CLASSIC_MAP.put("[打哈气]", R.drawable.u1f635);
        // Tags match only as whole strings, so this tag, the shorter [睡] and the longer [睡着]
        // further down are three separate keys; looking up one never finds another.
        EMOTION_CLASSIC_MAP.put("[睡觉]", R.drawable.u1f634);
        EMOTION_CLASSIC_MAP.put("[委屈]", R.drawable.u1f622);
        EMOTION_CLASSIC_MAP.put("[流汗]", R.drawable.u1f605);
        EMOTION_CLASSIC_MAP.put("[生气]", R.drawable.u1f621);
        EMOTION_CLASSIC_MAP.put("[调皮]", R.drawable.u1f61c);
        EMOTION_CLASSIC_MAP.put("[笑脸]", R.drawable.u1f600);
        EMOTION_CLASSIC_MAP.put("[晕]", R.drawable.u1f632);
        EMOTION_CLASSIC_MAP.put("[快哭了]", R.drawable.u1f61f);
        EMOTION_CLASSIC_MAP.put("[心烦]", R.drawable.u1f624);
        EMOTION_CLASSIC_MAP.put("[低落]", R.drawable.u1f61e);
        EMOTION_CLASSIC_MAP.put("[抓狂]", R.drawable.u1f62b);
        EMOTION_CLASSIC_MAP.put("[悔恨]", R.drawable.u1f623);
        EMOTION_CLASSIC_MAP.put("[微笑的恶魔]", R.drawable.u1f608);
        EMOTION_CLASSIC_MAP.put("[眨眼]", R.drawable.u1f609);
        EMOTION_CLASSIC_MAP.put("[发呆]", R.drawable.u1f62f);
        EMOTION_CLASSIC_MAP.put("[傲慢]", R.drawable.u1f615);
        EMOTION_CLASSIC_MAP.put("[担心]", R.drawable.u1f630);
        EMOTION_CLASSIC_MAP.put("[吐舌]", R.drawable.u1f60b);
        EMOTION_CLASSIC_MAP.put("[戏弄]", R.drawable.u1f61d);
        EMOTION_CLASSIC_MAP.put("[汗]", R.drawable.u1f613);
        EMOTION_CLASSIC_MAP.put("[大笑]", R.drawable.u1f603);
        EMOTION_CLASSIC_MAP.put("[笑哭]", R.drawable.u1f602);
        EMOTION_CLASSIC_MAP.put("[接吻]", R.drawable.u1f618);
        EMOTION_CLASSIC_MAP.put("[难过]", R.drawable.u1f612);
        EMOTION_CLASSIC_MAP.put("[得意]", R.drawable.u1f60f);
        EMOTION_CLASSIC_MAP.put("[傻眼]", R.drawable.u1f636);
        EMOTION_CLASSIC_MAP.put("[恐惧]", R.drawable.u1f631);
        EMOTION_CLASSIC_MAP.put("[呸]", R.drawable.u1f616);
        EMOTION_CLASSIC_MAP.put("[发怒]", R.drawable.u1f629);
        EMOTION_CLASSIC_MAP.put("[失望]", R.drawable.u1f614);
        EMOTION_CLASSIC_MAP.put("[无语]", R.drawable.u1f611);
        EMOTION_CLASSIC_MAP.put("[亲亲]", R.drawable.u1f61a);
        EMOTION_CLASSIC_MAP.put("[睡]", R.drawable.u1f62a);
        EMOTION_CLASSIC_MAP.put("[光环]", R.drawable.u1f607);
        EMOTION_CLASSIC_MAP.put("[捂嘴]", R.drawable.u1f64a);
        EMOTION_CLASSIC_MAP.put("[拳头]", R.drawable.u1f44a);
        EMOTION_CLASSIC_MAP.put("[弱]", R.drawable.u1f44e);
        EMOTION_CLASSIC_MAP.put("[第一]", R.drawable.u261d);
        EMOTION_CLASSIC_MAP.put("[胜利]", R.drawable.u270c);
        EMOTION_CLASSIC_MAP.put("[龇牙]", R.drawable.u1f62c);
        EMOTION_CLASSIC_MAP.put("[生病]", R.drawable.u1f637);
        EMOTION_CLASSIC_MAP.put("[捂眼]", R.drawable.u1f648);
        // The only tag with Latin letters; map lookup is case-sensitive, so "[OK]" misses and
        // getImgByName returns -1.
        EMOTION_CLASSIC_MAP.put("[ok]", R.drawable.u1f44c);
        EMOTION_CLASSIC_MAP.put("[鼓掌]", R.drawable.u1f44f);
        EMOTION_CLASSIC_MAP.put("[加油]", R.drawable.u270a);
        EMOTION_CLASSIC_MAP.put("[强壮]", R.drawable.u1f4aa);
        EMOTION_CLASSIC_MAP.put("[哈哈]", R.drawable.u1f606);
        EMOTION_CLASSIC_MAP.put("[热情]", R.drawable.u263a);
        EMOTION_CLASSIC_MAP.put("[捂耳朵]", R.drawable.u1f649);
        EMOTION_CLASSIC_MAP.put("[强]", R.drawable.u1f44d);
        EMOTION_CLASSIC_MAP.put("[拜佛]", R.drawable.u1f64f);
        EMOTION_CLASSIC_MAP.put("[手掌]", R.drawable.u270b);
        EMOTION_CLASSIC_MAP.put("[太阳]", R.drawable.u2600);
        EMOTION_CLASSIC_MAP.put("[咖啡]", R.drawable.u2615);
        EMOTION_CLASSIC_MAP.put("[雪人]", R.drawable.u26c4);
        EMOTION_CLASSIC_MAP.put("[笔记本]", R.drawable.u1f4da);
        EMOTION_CLASSIC_MAP.put("[礼物]", R.drawable.u1f381);
        EMOTION_CLASSIC_MAP.put("[喝彩]", R.drawable.u1f389);
        EMOTION_CLASSIC_MAP.put("[冰激凌]", R.drawable.u1f366);
        EMOTION_CLASSIC_MAP.put("[云朵]", R.drawable.u2601);
        EMOTION_CLASSIC_MAP.put("[雪花]", R.drawable.u2744);
        EMOTION_CLASSIC_MAP.put("[闪电]", R.drawable.u26a1);
        EMOTION_CLASSIC_MAP.put("[钱袋]", R.drawable.u1f4b0);
        EMOTION_CLASSIC_MAP.put("[蛋糕]", R.drawable.u1f382);
        EMOTION_CLASSIC_MAP.put("[学士帽]", R.drawable.u1f393);
        EMOTION_CLASSIC_MAP.put("[鸡腿]", R.drawable.u1f356);
        EMOTION_CLASSIC_MAP.put("[下雨]", R.drawable.u2614);
        EMOTION_CLASSIC_MAP.put("[多云]", R.drawable.u26c5);
        EMOTION_CLASSIC_MAP.put("[铅笔]", R.drawable.u270f);
        EMOTION_CLASSIC_MAP.put("[便便]", R.drawable.u1f4a9);
        EMOTION_CLASSIC_MAP.put("[圣诞树]", R.drawable.u1f384);
        EMOTION_CLASSIC_MAP.put("[红酒]", R.drawable.u1f377);
        EMOTION_CLASSIC_MAP.put("[唱歌]", R.drawable.u1f3a4);
        EMOTION_CLASSIC_MAP.put("[篮球]", R.drawable.u1f3c0);
        EMOTION_CLASSIC_MAP.put("[中]", R.drawable.u1f004);
        EMOTION_CLASSIC_MAP.put("[炸弹]", R.drawable.u1f4a3);
        EMOTION_CLASSIC_MAP.put("[喇叭]", R.drawable.u1f4e2);
        EMOTION_CLASSIC_MAP.put("[地球]", R.drawable.u1f30f);
        EMOTION_CLASSIC_MAP.put("[巧克力]", R.drawable.u1f36b);
        EMOTION_CLASSIC_MAP.put("[骰子]", R.drawable.u1f3b2);
        EMOTION_CLASSIC_MAP.put("[滑雪]", R.drawable.u1f3c2);
        EMOTION_CLASSIC_MAP.put("[灯泡]", R.drawable.u1f4a1);
        EMOTION_CLASSIC_MAP.put("[睡着]", R.drawable.u1f4a4);
        EMOTION_CLASSIC_MAP.put("[禁止]", R.drawable.u1f6ab);
        EMOTION_CLASSIC_MAP.put("[太阳花]", R.drawable.u1f33b);
        EMOTION_CLASSIC_MAP.put("[干杯]", R.drawable.u1f37b);
        EMOTION_CLASSIC_MAP.put("[音乐]", R.drawable.u1f3b5);
        EMOTION_CLASSIC_MAP.put("[房子]", R.drawable.u1f3e1);
        EMOTION_CLASSIC_MAP.put("[爆筋]", R.drawable.u1f4a2);
        EMOTION_CLASSIC_MAP.put("[电话]", R.drawable.u1f4de);
        EMOTION_CLASSIC_MAP.put("[淋浴]", R.drawable.u1f6bf);
        EMOTION_CLASSIC_MAP.put("[米饭]", R.drawable.u1f35a);
        EMOTION_CLASSIC_MAP.put("[一家人]", R.drawable.u1f46a);
        EMOTION_CLASSIC_MAP.put("[光环女]", R.drawable.u1f47c);
        EMOTION_CLASSIC_MAP.put("[药]", R.drawable.u1f48a);
        EMOTION_CLASSIC_MAP.put("[手枪]", R.drawable.u1f52b);
        EMOTION_CLASSIC_MAP.put("[玫瑰]", R.drawable.u1f339);
        EMOTION_CLASSIC_MAP.put("[狗]", R.drawable.u1f436);
        EMOTION_CLASSIC_MAP.put("[口红]", R.drawable.u1f484);
        EMOTION_CLASSIC_MAP.put("[老夫老妻]", R.drawable.u1f46b);
        EMOTION_CLASSIC_MAP.put("[外星人]", R.drawable.u1f47d);
        EMOTION_CLASSIC_MAP.put("[唇印]", R.drawable.u1f48b);
        EMOTION_CLASSIC_MAP.put("[月牙]", R.drawable.u1f319);
        EMOTION_CLASSIC_MAP.put("[西瓜]", R.drawable.u1f349);
        EMOTION_CLASSIC_MAP.put("[猪头]", R.drawable.u1f437);
        EMOTION_CLASSIC_MAP.put("[心碎]", R.drawable.u1f494);
        EMOTION_CLASSIC_MAP.put("[幽灵]", R.drawable.u1f47b);
        EMOTION_CLASSIC_MAP.put("[恶魔]", R.drawable.u1f47f);
        EMOTION_CLASSIC_MAP.put("[戒指]", R.drawable.u1f48d);
        EMOTION_CLASSIC_MAP.put("[松树]", R.drawable.u1f332);
        EMOTION_CLASSIC_MAP.put("[马]", R.drawable.u1f434);
        EMOTION_CLASSIC_MAP.put("[皇冠]", R.drawable.u1f451);
        EMOTION_CLASSIC_MAP.put("[火]", R.drawable.u1f525);
        EMOTION_CLASSIC_MAP.put("[五角星]", R.drawable.u2b50);
        EMOTION_CLASSIC_MAP.put("[足球]", R.drawable.u26bd);
        EMOTION_CLASSIC_MAP.put("[表]", R.drawable.u1f556);
        EMOTION_CLASSIC_MAP.put("[闹钟]", R.drawable.u23f0);
        EMOTION_CLASSIC_MAP.put("[龇牙笑]", R.drawable.u1f601);
        EMOTION_CLASSIC_MAP.put("[火箭]", R.drawable.u1f680);
        // Last entry, so it comes last when the table is iterated; any put added after it would
        // follow it in that order.
        EMOTION_CLASSIC_MAP.put("[沙漏]", R.drawable.u23f3);
    }

    /**
     * 依据表情的type，从不同的EmojiMap里面取出对应的资源id
     */
    public static int getImgByName(int emotionType, String data) {
        // Stays null unless the selected table holds the tag, so one null test at the end covers
        // both an unknown type and an unknown tag.
        Integer resId = null;
        switch (emotionType) {
            case EMOTION_CLASSIC_TYPE:
                // get returns null for an absent tag, including one without brackets, such as "ok"
                // instead of "[ok]".
                resId = EMOTION_CLASSIC_MAP.get(data);
                break;
            default:
                // Only logs; resId stays null, so an unknown type returns the -1 sentinel instead
                // of throwing.
                LogUtils.e("the emojiMap is null!!");
        }
        // Testing for null before unboxing avoids a NullPointerException. For example, the classic
        // type with "[ok]" returns R.drawable.u1f44c, while type 2 with the same tag returns -1.
        return resId == null ? -1 : resId;
    }

    /**
     * 依据type返回表情列表
     */
    public static LinkedHashMap<String, Integer> getEmojiMap(int emotionType) {
        LinkedHashMap<String, Integer> map;
        // Uses the same type dispatch as getImgByName, so a type that finds no image there gets
        // the empty map here.
        switch (emotionType) {
            case EMOTION_CLASSIC_TYPE:
                // Hands back the static table itself, not a copy, so a caller that adds or removes
                // entries changes what getImgByName finds afterwards.
                map = EMOTION_CLASSIC_MAP;
                break;
            default:
                // Unknown types get the shared empty map, so callers can iterate the result
                // without a null check.
                map = EMPTY_MAP;
        }
        return map;
    }


}
