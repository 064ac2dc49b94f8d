package com.chartboost.heliumsdk.impl;

/**
 * Abstract base that forwards a receiver, an owner class, two strings and flags to its superclass.
 */
public abstract class AbstractBinding extends AbstractBindingBase implements BindingTarget {

    /**
     * @param host the receiver object
     * @param owner the owner class
     * @param childObject the first string
     * @param valueIfMissing the second string
     * @param parentDataType the flags
     */
    public AbstractBinding(Object host, Class<?> owner, String childObject, String valueIfMissing, int parentDataType) {
        super(host, owner, childObject, valueIfMissing, parentDataType);
    }
}
