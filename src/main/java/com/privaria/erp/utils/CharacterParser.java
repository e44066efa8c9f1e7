/*
 * Converts text to toneless pinyin with one ICU rule chain, held by a shared instance. That
 * instance is created on the first getInstance() call, and getSelling runs text through it.
 */
package com.privaria.erp.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音，用于按首字母排序和侧边字母栏，如"财务部"得到"caiwubu"；
 * 非汉字照原样保留（空白去掉），如"123部"得到"123bu"。
 */
public class CharacterParser {

    private static CharacterParser instance;
    /**
     * Han-Latin gives pinyin with tone marks, Latin-ASCII turns those marks into plain letters,
     * and the last rule drops every whitespace character.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; [:White_Space:] Remove");

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 整段文字的拼音（不带声调，字与字之间不分隔）
     */
    public String getSelling(String chs) {
        return transliterator.transliterate(chs);
    }
}
