/*
 * Converts a string-to-string map to a JSON text and back with Gson, so a form draft can be kept
 * as one string value.
 */
package com.privaria.erp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 保存数据类：表单草稿的Map与字符串互转，字符串存入SharePrefUtil
 */
public class SaveDataMap {

    /**
     * One Gson instance per SaveDataMap object, shared by both directions of conversion.
     */
    private final Gson gson = new Gson();

    public String saveInfo(Map<String, String> map) {
        return gson.toJson(map);
    }

    public Map<String, String> getInfo(String info) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds Map<String,
        // String>; a null text yields null.
        return gson.fromJson(info, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
