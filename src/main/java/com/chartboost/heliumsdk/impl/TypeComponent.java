package com.chartboost.heliumsdk.impl;

/** A part of a type (an argument, a bound). */
public interface TypeComponent {
}
