package com.chartboost.heliumsdk.impl;

public final class ValidationLogger {
}
