/*
 * Exposes one static SdkOptions.OptionsHolder, created once at class load through
 * OptionsHolder.of.
 */
package com.chartboost.heliumsdk.impl;

public class ConfigHolder3 {

public static final SdkOptions.OptionsHolder mOptionsHolder = SdkOptions.OptionsHolder.of("", "", "");
}
