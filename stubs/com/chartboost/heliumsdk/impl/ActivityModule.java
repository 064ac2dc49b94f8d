// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: the values the component's factories take from this module; set them before building the component.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class ActivityModule {
    public AdPayload adPayload = new AdPayload();
    public AdUnit adUnit = new AdUnit();
    public Boolean autoCloseEnabled = Boolean.FALSE;
    public BlurConfig blurConfig = new BlurConfig();
    public Boolean clientOptionsFlag = Boolean.FALSE;
    public ClientOptions.Settings clientSettings = new ClientOptions.Settings();
    public Boolean contextFlag = Boolean.FALSE;
    public CountdownConfig countdownConfig = new CountdownConfig();
    public DeviceInfo deviceInfo = new DeviceInfo();
    public Transition enterTransition;
    public Transition exitTransition;
    public Boolean fullscreenFlag = Boolean.FALSE;
    public Boolean gesturesEnabled = Boolean.FALSE;
    public Boolean hardwareAcceleration = Boolean.FALSE;
    public LayoutConfig layoutConfig = new LayoutConfig();
    public Logger logger;
    public Boolean networkClientFlag = Boolean.FALSE;
    public List<? extends Plugin> pluginList = java.util.Collections.emptyList();
    public Boolean primaryFeatureFlag = Boolean.FALSE;
    public Boolean secondaryFeatureFlag = Boolean.FALSE;
    public SizeConfig sizeConfig;
    public Boolean soundEnabled = Boolean.FALSE;
    public Boolean swipeEnabled = Boolean.FALSE;
    public VideoConfig videoConfig = new VideoConfig();
}
