package com.chartboost.heliumsdk.impl;

public final class ListDefaults {
    public static final class Entry extends SettingEntry {
    }
    public static final ListDefaults.Entry ENTRY = new ListDefaults.Entry();
}
