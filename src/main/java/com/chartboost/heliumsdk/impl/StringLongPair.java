/*
 * Pairs a string key with a Long value; the boolean constructor stores true as 1 and false as 0.
 * Equality needs equal keys and null-safe equal values.
 */
package com.chartboost.heliumsdk.impl;

public class StringLongPair {
    public String key;
    /**
     * Both constructors take a primitive, so this field is null only if it is assigned afterwards.
     */
    public Long value;
    
    public StringLongPair(String key, long value) {
        super();
        this.key = key;
        this.value = value;
    }
    
    public StringLongPair(final String key, final boolean b) {
        super();
        final long value = b ? 1L : 0L;
        this.key = key;
        this.value = value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringLongPair)) {
            return false;
        }
        final StringLongPair stringLongPair = (StringLongPair)o;
        // The key is dereferenced directly, so a null key here throws NullPointerException.
        if (!this.key.equals(stringLongPair.key)) {
            return false;
        }
        final Long value = this.value;
        final Long value2 = stringLongPair.value;
        boolean b;
        if (value != null) {
            b = value.equals(value2);
        }
        else if (value2 != null) {
            b = false;
        }
        else {
            b = true;
        }
        return b;
    }
    
    @Override
    public int hashCode() {
        final int hashCode = this.key.hashCode();
        final Long value = this.value;
        int hashCode2;
        if (value != null) {
            hashCode2 = value.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // A null value hashes as 0. Example: key "a" (hash 97) with value 1L gives 97 * 31 + 1 =
        // 3008.
        return hashCode * 31 + hashCode2;
    }
}
