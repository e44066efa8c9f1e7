package com.privaria.erp.utils;

import com.google.gson.Gson;
import com.privaria.erp.base.BaseBean;

/**
 * Turns the server's JSON into beans with Gson.
 */
public class QLParser {

    private static final Gson gson = new Gson();

    /** A server answer (code, msg, result) into its bean. */
    public static <T extends BaseBean> T parse(String json, Class<T> clazz) {
        return parseStr(json, clazz);
    }

    /** Any JSON, also bodies that are not server answers, such as push extras. */
    public static <T> T parseStr(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
