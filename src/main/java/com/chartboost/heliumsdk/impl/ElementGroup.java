package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * An element made of other elements.
 */
public interface ElementGroup extends Element {
    List<Element> getElements();
}
