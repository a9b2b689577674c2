package com.sdk.searchsdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the public instance fields of an object into request parameters, in declaration order;
 * a null field becomes "".
 */
public class ObjectFieldMapper {

    public static Map<String, Object> objectToMap(Object object) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (object == null) {
            return map;
        }
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(object);
                map.put(field.getName(), value == null ? "" : value);
            } catch (IllegalAccessException e) {
                SdkLogger.logInfo("ObjectFieldMapper", String.valueOf(e));
            }
        }
        return map;
    }
}
