/* Stand-in for the maker's framework (com.socio.frame, not served): collection checks, shuffling and a reflective shallow copy. */
package com.socio.frame.provider.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isListNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isListNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isListEmpty(Collection<?> list) {
        return !isListNotEmpty(list);
    }

    public static void shuffle(List<?> list) {
        Collections.shuffle(list);
    }

    /** A shallow copy through the no-arg constructor, superclass fields included; null for null. */
    public static <T> T copyObjectProperties(T source, Class<T> type)
            throws InvocationTargetException, IllegalAccessException, InstantiationException {
        if (source == null) {
            return null;
        }
        T copy;
        try {
            copy = type.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new InstantiationException(type.getName() + " has no no-arg constructor");
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(source));
                }
            }
        }
        return copy;
    }
}
