package com.chartboost.heliumsdk.impl;

/**
 * Map of integers to objects, with keys kept sorted in an array.
 * @param <E> The value type.
 */
public class IntObjectMap<E> implements Cloneable {

    /** Array of the keys. */
    public int[] mKeys;

    /** Array of the values. */
    public Object[] mValues;

    /** The int current size. */
    public int mSize;

    /** Defines an object for deletion tracking. */
    public static final Object DELETED = new Object();

    /** Creates an empty map. */
    public IntObjectMap() {
        int initialCapacity = ArrayHelpers.growSize(10);
        mKeys = new int[initialCapacity];
        mValues = new Object[initialCapacity];
    }

    /**
     * Gets the Object mapped from the specified key, or {@code null}
     * if no such mapping has been made.
     *
     * @param key The int key value.
     * @return object (E)
     */
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Returns the number of key-value mappings that this IntObjectMap
     * currently stores.
     *
     * @return int
     */
    public int size() {
        return mSize;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     *
     * @param key The int key value.
     * @param value The E object value.
     */
    public void put(int key, E value) {
        int i = mSize;
        if (i == 0 || key > mKeys[i - 1]) {
            if (i >= mKeys.length) {
                int n = ArrayHelpers.growSize(i + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
                mKeys = nkeys;
                mValues = nvalues;
            }
            mKeys[i] = key;
            mValues[i] = value;
            mSize = i + 1;
        } else {
            insert(key, value);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     *
     * @param key The int key value.
     * @param valueIfKeyNotFound The E object value.
     * @return object (E)
     */
    public E get(int key, E valueIfKeyNotFound) {
        int i = ArrayHelpers.binarySearch(mKeys, mSize, key);
        return i >= 0 && (mValues[i] != DELETED) ? (E) mValues[i] : valueIfKeyNotFound;
    }

    /**
     * Given an index in the range {@code 0...size()-1}, returns
     * the key from the {@code index}th key-value mapping that this
     * IntObjectMap stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., {@code keyAt(0)} will return the
     * smallest key and {@code keyAt(size()-1)} will return the largest
     * key.</p>
     *
     * @param index The index value (should be the same as the int array index).
     * @return (int)
     */
    public int keyAt(int index) {
        return mKeys[index];
    }

    /** Inserts a key/value pair into the int objects.
     *
     * @param key The int key value.
     * @param value The E object value.
     */
    public void insert(int key, E value) {
        int i = ArrayHelpers.binarySearch(mKeys, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
        } else {
            i = ~i;
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }
            if (mSize >= mKeys.length) {
                int n = ArrayHelpers.growSize((mSize + 1));
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
                mKeys = nkeys;
                mValues = nvalues;
            }
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }
            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Given an index in the range {@code 0...size()-1}, returns
     * the value from the {@code index}th key-value mapping that this
     * IntObjectMap stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * {@code valueAt(0)} will return the value associated with the
     * smallest key and {@code valueAt(size()-1)} will return the value
     * associated with the largest key.</p>
     *
     * @param index The index value (should be the same as the int array index).
     * @return (E)
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        return (E) mValues[index];
    }

    /**
     * Returns a string representation of this map. The string representation
     * consists of a list of key-object mappings in ascending key order.
     *
     * @return string
     */
    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i=0; i<mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Method for creating a copy of the current IntObjectMap.
     * @return copy
     */
    @Override
    public IntObjectMap<E> clone() {
        IntObjectMap<E> copy = null;
        try {
            copy = (IntObjectMap<E>) super.clone();
            copy.mKeys = mKeys.clone();
            copy.mValues = mValues.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return copy;
    }
}
