package com.chartboost.heliumsdk.impl;

/** An item of a server-described list. */
public class ListItem {
}
