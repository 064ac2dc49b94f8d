package com.chartboost.heliumsdk.impl;

public class SettingEntry {
}
