/*
 * Contract for items that can report their name as a Context2 value.
 */
package com.chartboost.heliumsdk.impl;

public interface NamedItem {
    Context2 getName();
}
