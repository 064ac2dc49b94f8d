/*
 * Enumerates three distinct choices: LIBRARY_V3, LIBRARY_V4 and NONE.
 */
package com.chartboost.heliumsdk.impl;

public enum LibraryVersion
{
    LIBRARY_V3, 
    LIBRARY_V4, 
    NONE;
}
