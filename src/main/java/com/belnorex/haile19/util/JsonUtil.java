/*
 * Converts between JSON text and model objects with fastjson. Blank or unparsable input becomes
 * null plus a log line rather than an exception.
 */
package com.belnorex.haile19.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON to and from objects (fastjson). The readers return null for blank or malformed text.
 */
public class JsonUtil {

    public static <T> T Json2T(String json, Class<T> clazz) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            LogUtil.e("Json2T " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> Json2List(String json, Class<T> clazz) {
        if (StringUtil.isBlank(json)) {
            // Blank input gives null, not an empty list, so code that iterates the result needs a
            // null check.
            return null;
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            LogUtil.e("Json2List " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static String Object2Json(Object object) {
        return JSON.toJSONString(object);
    }
}
