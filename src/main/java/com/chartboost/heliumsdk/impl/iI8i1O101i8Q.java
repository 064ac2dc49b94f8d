/*
 * Fixed-capacity LIFO pool backed by an array. Slots [0, poolSize) hold stored instances. release
 * pushes onto the top while space remains, and acquire pops the most recently released instance.
 */
package com.chartboost.heliumsdk.impl;

public class iI8i1O101i8Q<T> implements u3007i00i8u3007O<T> {
    public final Object[] pooledInstances;
    public int poolSize;


    public iI8i1O101i8Q(int maxPoolSize) {
        // A capacity of zero or less is rejected, so the array always has at least one slot.
        if (maxPoolSize > 0) {
            this.pooledInstances = new Object[maxPoolSize];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }


    public T acquire() {
        T result = null;
        if (poolSize > 0) {
            int lastIndex = poolSize - 1;
            T instance = (T) pooledInstances[lastIndex];
            // Clearing the slot means the pool no longer refers to the instance it hands out.
            pooledInstances[lastIndex] = null;
            result = instance;
            poolSize = lastIndex;
        }
        // An empty pool returns null.
        return (T) result;
    }


    public boolean release(T releaseTuple) {
        boolean released = false;
        // When the pool is full, release returns false and the instance is not stored.
        if (poolSize < pooledInstances.length) {
            T[] pool = (T[]) pooledInstances;
            pool[poolSize] = releaseTuple;

            poolSize = poolSize + 1;
            released = true;
        }
        return released;
    }
}
