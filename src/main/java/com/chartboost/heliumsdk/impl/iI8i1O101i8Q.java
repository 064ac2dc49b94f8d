package com.chartboost.heliumsdk.impl;

public class iI8i1O101i8Q<T> implements u3007i00i8u3007O<T> {
    public final Object[] O8OiIi811;
    public int 〇OO1Q;


    public iI8i1O101i8Q(int maxPoolSize) {
        if (maxPoolSize > 0) {
            this.O8OiIi811 = new Object[maxPoolSize];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }


    public T acquire() {
        T result = null;
        if (〇OO1Q > 0) {
            int lastIndex = 〇OO1Q - 1;
            T instance = (T) O8OiIi811[lastIndex];
            O8OiIi811[lastIndex] = null;
            result = instance;
            〇OO1Q = lastIndex;
        }
        return (T) result;
    }


    public boolean release(T releaseTuple) {
        boolean released = false;
        if (〇OO1Q < O8OiIi811.length) {
            T[] pool = (T[]) O8OiIi811;
            pool[〇OO1Q] = releaseTuple;

            〇OO1Q = 〇OO1Q + 1;
            released = true;
        }
        return released;
    }
}
