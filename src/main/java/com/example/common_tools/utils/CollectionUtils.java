package com.example.common_tools.utils;

import java.util.Collection;

public class CollectionUtils {
    /**
     * null and an empty collection both count as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
