/*
 * Wraps a message value in a field that is filled on first read, and lets map iteration see the
 * message instead of the wrapper. getValue checks value outside and again inside a lock on the
 * field before filling it. equals, hashCode and toString all delegate to that value.
 * LazyFieldIterator wraps each map entry whose value is a LazyField in a LazyFieldEntry. Through
 * that entry, getValue unwraps the message and setValue swaps it and marks the field dirty.
 */
package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class LazyField extends FieldBase {
    public MessageLite getValue() {
        if (this.value == null) {
            synchronized (this) {
                // The second check, made under the lock, stops a thread that waited on the lock
                // from overwriting a value stored by the thread before it.
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        this.value = null;
                    } catch (IOException e) {
                    }
                }
            }
        }
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Calling a method on the result throws NullPointerException whenever getValue returns
        // null.
        return getValue().equals(obj);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return getValue().toString();
    }

    public static class LazyFieldIterator<K> implements Iterator {
        public Iterator<Map.Entry<K, Object>> iterator;

        public LazyFieldIterator(Iterator<Map.Entry<K, Object>> it) {
            this.iterator = it;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public Object next() {
            Map.Entry<K, Object> next = this.iterator.next();
            // Only entries holding a LazyField are wrapped; all others pass through unchanged.
            return next.getValue() instanceof LazyField ? new LazyFieldEntry<>(next) : next;
        }

        @Override // java.util.Iterator
        public void remove() {
            // Removal is handed to the wrapped iterator, so it acts on whatever that iterator
            // walks.
            this.iterator.remove();
        }
    }

    public static class LazyFieldEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        public LazyFieldEntry(Map.Entry entry) {
            this.entry = entry;
        }

        @Override // java.util.Map.Entry
        public K getKey() {
            return this.entry.getKey();
        }

        @Override // java.util.Map.Entry
        public Object getValue() {
            LazyField lazyField = (LazyField) this.entry.getValue();
            // A null field in the entry yields null instead of an exception.
            if (lazyField == null) {
                return null;
            }
            return lazyField.getValue();
        }

        @Override // java.util.Map.Entry
        public Object setValue(Object obj) {
            // Only MessageLite values are accepted; anything else throws IllegalArgumentException
            // and leaves the field as it was.
            if (obj instanceof MessageLite) {
                FieldBase field = (LazyField) this.entry.getValue();
                MessageLite newValue = (MessageLite) obj;
                MessageLite oldValue = field.value;
                field.value = newValue;
                // The dirty flag records that the message was replaced through the entry, and the
                // old message is returned as Map.Entry requires.
                field.isDirty = true;
                return oldValue;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }
}
