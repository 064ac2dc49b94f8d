package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.text.decoder.ByteDecoder;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectionUtils {

    /**
     * Finds a field.
     *
     * @param clazz     the class that has the field defined.
     * @param fieldname the name of the field.
     * @return the field object.
     * @throws {@link NoSuchFieldException} if the field does not exists or is not accessible.
     */
    public static Field findField(Class<?> clazz, String fieldname) throws NoSuchFieldException {
        Class<?> current = clazz;
        while (current != null) {
            try {
                Field field = current.getDeclaredField(fieldname);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }
        StringBuilder builder = new StringBuilder();
        SdkUtilityHelpers.appendByteCharSuffixVoid(new byte[]{}, 228, builder, fieldname);
        throw new NoSuchFieldException(builder.append(StringDecoder.decode(new byte[]{}, 196)).append(clazz).toString());
    }

    /**
     * Finds a field on an instance.
     *
     * @param instance  the object with the field.
     * @param fieldname the name of the field.
     * @return the field object.
     * @throws {@link NoSuchFieldException} if the field does not exists or is not accessible.
     */
    public static Field findFieldOnInstance(Object instance, String fieldname) throws NoSuchFieldException {
        Class clazz = instance.getClass();
        while (clazz != null) {
            try {
                Field field = clazz.getDeclaredField(fieldname);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        StringBuilder builder = new StringBuilder();
        SdkUtilityHelpers.appendByteCharSuffixVoid(new byte[]{}, 19, builder, fieldname);
        throw new NoSuchFieldException(builder.append(StringDecoder.decode(new byte[]{}, 184)).append(instance.getClass()).toString());
    }

    /**
     * Reads a static int field, or returns the default value if it can't be read.
     *
     * @param clazz        the class that has the field defined.
     * @param name         the name of the field.
     * @param defaultValue the value returned on failure.
     * @return the field value or the default value.
     */
    public static int getStaticIntOrDefault(Class<?> clazz, String name, int defaultValue) {
        try {
            Field field = findField(clazz, name);
            return field.getInt(null);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Find a method on an instance. If target instance is a class it will use the Class's class
     * and NOT the Class class.
     *
     * @param instance       the object with the field.
     * @param methodName     the name of the method to find.
     * @param parameterTypes the paremter types (see also {@link Class#getDeclaredMethod(String, Class[])}.
     * @return the Method object (with accessible set to true).
     * @throws NoSuchMethodException if the method does not exists or is not accessible.
     */
    public static Method findMethodOnInstance(Object instance, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        Class<?> clazz = instance.getClass();
        while (clazz != null) {
            try {
                Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method;
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
            }
        }
        StringBuilder builder = new StringBuilder();
        SdkUtilityHelpers.appendByteCharSuffixVoid(new byte[]{}, 92, builder, methodName);
        throw new NoSuchMethodException(builder
                .append(ByteDecoder.decode(new byte[]{}, 45)).append(Arrays.asList(parameterTypes)).append(StringDecoder.decode(new byte[]{}, 2)).append(instance.getClass()).toString());
    }

    /**
     * Finds a method.
     *
     * @param clazz          the class that has the field defined.
     * @param methodName     the name of the method.
     * @param parameterTypes the parameter types of the method.
     * @return the method object.
     * @throws {@link           NoSuchMethodException} if the method does not exist or is not accessible.
     */
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        Class<?> current = clazz;
        while (current != null) {
            try {
                Method method = current.getDeclaredMethod(methodName, parameterTypes);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method;
            } catch (NoSuchMethodException e) {
                current = current.getSuperclass();
            }
        }
        StringBuilder builder = new StringBuilder();
        SdkUtilityHelpers.appendDecoderCharSuffixVoid(new byte[]{}, 145, builder, methodName);
        throw new NoSuchMethodException(builder
                .append(ByteDecoder.decode(new byte[]{}, 151)).append(Arrays.asList(parameterTypes)).append(StringDecoder.decode(new byte[]{}, 191)).append(clazz).toString());
    }

    /**
     * Finds a constructor.
     *
     * @param inInstance     the object that the constructor should belong to. Is of type Object
     *                       since we often have an anonymous class.
     * @param parameterTypes the parameter types of the method
     * @return the constructor
     * @throws {@link NoSuchMethodException} if method cannot be found
     * @see Class#getConstructor(Class[])
     */
    public static Constructor<?> findConstructor(Object inInstance, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        Class<?> clazz = inInstance.getClass();

        while (clazz != null) {
            try {
                Constructor constructor = clazz.getDeclaredConstructor(parameterTypes);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
                return constructor;
            } catch (NoSuchMethodException e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new NoSuchMethodException(StringDecoder.decode(new byte[]{}, 10) + Arrays.asList(parameterTypes) +
                StringDecoder.decode(new byte[]{}, 244) + inInstance.getClass());
    }

    /**
     * Gets a static instance by calling a static no-argument method on the given class (or on a
     * class looked up by name when none is given). If that yields null and a context is given, it
     * reads a public field of the context and then a declared field of that value.
     *
     * @param context the context to fall back on. May be null.
     * @param target  the class to call the method on. May be null.
     * @return null if it can't find the instance.
     */
    public static Object getSingletonInstance(Context context, Class<?> target) {
        Object object = null;
        try {
            Class<?> cl = target;
            if (target == null) {
                cl = Class.forName(StringDecoder.decode(new byte[]{}, 100));
            }
            Method method = cl.getMethod(ByteDecoder.decode(new byte[]{}, 254));
            method.setAccessible(true);
            object = method.invoke(null);
            if (object == null && context != null) {
                Field instanceField = context.getClass().getField(ByteDecoder.decode(new byte[]{}, 208));
                instanceField.setAccessible(true);
                Object privateActivity = instanceField.get(context);
                Field appField = privateActivity.getClass().getDeclaredField(ByteDecoder.decode(new byte[]{}, 78));
                appField.setAccessible(true);
                object = appField.get(privateActivity);
            }
        } catch (Throwable e) {
        }
        return object;
    }

    /**
     * Replaces the objects from an array field with a new array without the first n items.
     *
     * @param instance   the object on which to set the field.
     * @param fieldname  the name of the array field.
     * @param startIndex the startIndex.
     * @throws {@link NoSuchFieldException} if the field could not be found.
     */
    public static void removeLeadingArrayItems(Object instance, String fieldname, int startIndex)
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        if (startIndex <= 0) {
            return;
        }

        Field field = findFieldOnInstance(instance, fieldname);
        Object[] origObjects = (Object[]) field.get(instance);
        int newLength = origObjects.length - startIndex;
        if (newLength <= 0) {
            return;
        }

        Object[] newObjects = (Object[]) Array.newInstance(origObjects.getClass().getComponentType(), newLength);
        System.arraycopy(origObjects, startIndex, newObjects, 0, newLength);
        field.set(instance, newObjects);
    }

    /**
     * Prepends the new objects into an array field with a new array prepended. It will copy the
     * items into a new array and reset the value to the field.
     *
     * @param instance   the object on which to set the field.
     * @param fieldname  the name of the field to prepend.
     * @param newObjects the new objects to add at the begining.
     * @throws {@link NoSuchFieldException} if the field could not be found.
     */
    public static void prependArrayField(Object instance, String fieldname, Object[] newObjects)
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Field field = findFieldOnInstance(instance, fieldname);
        Object[] origObjects = (Object[]) field.get(instance);
        Object[] combined = (Object[]) Array.newInstance(origObjects.getClass().getComponentType(),
                origObjects.length + newObjects.length);
        System.arraycopy(newObjects, 0, combined, 0, newObjects.length);
        System.arraycopy(origObjects, 0, combined, newObjects.length, origObjects.length);
        field.set(instance, combined);
    }
}
