package com.chartboost.heliumsdk.impl;

/**
 * A section of a formatted tree: its parent and children are sections too.
 */
public class Section {
}
