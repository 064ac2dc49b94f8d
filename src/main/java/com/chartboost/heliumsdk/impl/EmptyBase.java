/*
 * Abstract class with no members, serving only as a common supertype.
 */
package com.chartboost.heliumsdk.impl;

public abstract class EmptyBase {
}
