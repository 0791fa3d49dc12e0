package com.example.common_tools.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtils {
    /**
     * The class given as type argument number index to the nearest generic superclass of clazz,
     * e.g. 1 for VM in a subclass of BaseMvvmActivity&lt;B, VM&gt;.
     */
    public static Class<?> getGenericsClass(Class<?> clazz, int index) {
        Class<?> current = clazz;
        while (current != null) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                return (Class<?>) argument;
            }
            current = current.getSuperclass();
        }
        throw new IllegalArgumentException(clazz + " has no generic superclass");
    }
}
