/*
 * Wraps one shared Gson instance behind static helpers. Each fromJson overload hands its String,
 * Reader or JsonReader source, with the target class or Type, straight to that instance, and
 * toJson does the reverse. The two formatJson methods parse JSON text into a tree and re-serialise
 * it through the JsonConvertor singleton. No other state is kept, and the Gson is created on first
 * use.
 */
package com.calrezo.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 响应解析类
 */
public class Convert {

    /**
     * Holder idiom: the JVM initialises this nested class, and so builds the Gson, only when
     * create() first reads the field.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * 解析成实体类
     *
     * @param str   待解析的字符串
     * @param clazz 实体类类型
     * @return 解析结果
     */
    public static <T> T fromJson(String str, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(str, clazz);
    }

    /**
     * 解析成实体类
     *
     * @param str   待解析的字符串
     * @param clazz 实体类类型
     * @return 解析结果
     */
    public static <T> T fromJson(String str, Type clazz) {
        return create().fromJson(str, clazz);
    }


    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    /**
     * 解析成实体类
     *
     * @param str     待解析的字符串
     * @param typeOfT 实体类类型
     * @return 解析结果
     */
    public static <T> T fromJson(Reader str, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(str, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfT) {
        return create().toJson(src, typeOfT);
    }

    /**
     * Parses the text and re-serialises the tree; on any parse or conversion exception it falls
     * back to returning the input unchanged.
     */
    public static String formatJson(String jsonStr) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(jsonStr);
            jsonStr = JsonConvertor.getInstance().toJson(el);
            return jsonStr;
        } catch (Exception e) {
        }
        return jsonStr;
    }

    /**
     * Serialises src with the shared Gson first, then reparses and re-serialises it; unlike the
     * String overload, a failure returns the exception message instead of JSON.
     */
    public static String formatJson(Object src) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(toJson(src));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
