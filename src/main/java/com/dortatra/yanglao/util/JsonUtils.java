/*
 * Parses JSON arrays into typed lists through one shared Gson instance.
 */
package com.dortatra.yanglao.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON 解析
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Parses a JSON array into a list of clazz, e.g. the serviceItemSkuInfos string of an order.
     * Malformed JSON throws JsonSyntaxException; "null" gives null.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // The List<T> type is built at run time because List<T>.class cannot be written; without
        // it Gson would fill the list with maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
