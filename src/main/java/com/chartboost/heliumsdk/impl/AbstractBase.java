/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.chartboost.heliumsdk.impl;

public abstract class AbstractBase {}
