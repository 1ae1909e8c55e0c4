/*
 * One Gson instance is shared by every call; Gson keeps no state between parses.
 */
package com.draronix.xkksyxj.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses JSON text into an object. Text that is null or not valid JSON for the type gives null.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T stringToObject(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
