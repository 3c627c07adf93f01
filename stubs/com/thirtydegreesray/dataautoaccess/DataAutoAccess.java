package com.thirtydegreesray.dataautoaccess;

import android.os.Bundle;

/**
 * Stand-in for the DataAutoAccess library (not served). getData / saveData hand the object and
 * the bundle on to the X$$DataAccessor class of the object's class and of each superclass, where
 * one exists; a null bundle is skipped.
 */
public class DataAutoAccess {

    public interface DataAccessor<T> {
        void getData(T target, Bundle savedState);

        void saveData(T target, Bundle outState);
    }

    public static void getData(Object target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        for (DataAccessor<Object> accessor : accessorsOf(target)) {
            accessor.getData(target, savedState);
        }
    }

    public static void saveData(Object target, Bundle outState) {
        if (outState == null) {
            return;
        }
        for (DataAccessor<Object> accessor : accessorsOf(target)) {
            accessor.saveData(target, outState);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCastData(String key, Bundle bundle) {
        return (T) bundle.get(key);
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<DataAccessor<Object>> accessorsOf(Object target) {
        java.util.List<DataAccessor<Object>> accessors = new java.util.ArrayList<>();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Class<?> accessor = Class.forName(type.getName() + "$$DataAccessor", true, type.getClassLoader());
                accessors.add((DataAccessor<Object>) accessor.getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // No field of this class is saved.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return accessors;
    }
}
