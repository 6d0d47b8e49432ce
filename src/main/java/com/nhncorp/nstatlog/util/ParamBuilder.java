package com.nhncorp.nstatlog.util;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a mutable name-to-value map from pairs.
 */
public class ParamBuilder {

    public static Map.Entry<String, Object> pair(String name, Object value) {
        return new AbstractMap.SimpleEntry<String, Object>(name, value);
    }

    @SafeVarargs
    public static Map<String, Object> newParams(Map.Entry<String, Object>... pairs) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (Map.Entry<String, Object> pair : pairs) {
            params.put(pair.getKey(), pair.getValue());
        }
        return params;
    }
}
