package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans and back, with Gson. Beans are filled field by field from the keys of the
 * same name. Text that cannot be parsed gives null.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        if (cls == String.class) {
            // a JSON string literal gives its value; any other text is already the value
            try {
                JsonElement element = JsonParser.parseString(json);
                if (element.isJsonPrimitive()) {
                    return (T) element.getAsString();
                }
            } catch (RuntimeException ignored) {
                // plain text
            }
            return (T) json;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                if (cls == String.class && item.isJsonPrimitive()) {
                    list.add(cls.cast(item.getAsString()));
                } else {
                    list.add(GSON.fromJson(item, cls));
                }
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The value of a top-level key: a string or number as its text, an object or array as JSON
     * text; "" when the key is absent, null-valued or the text is no JSON object.
     */
    public static String getNoteJson(String json, String key) {
        try {
            JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static <T> T parserObject(String json, String key, Class<T> cls) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return GSON.fromJson(object.get(key), cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object o) {
        return GSON.toJson(o);
    }

    /** True for a JSON object or array. */
    public static boolean isJSONValid(String s) {
        if (StringUtils.isEmpty(s)) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(s);
            return element.isJsonObject() || element.isJsonArray();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
