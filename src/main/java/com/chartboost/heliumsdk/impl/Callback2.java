/*
 * Declares one callback method that receives a single string message.
 */
package com.chartboost.heliumsdk.impl;

public interface Callback2
{
     void onMessage(final String s);
}
