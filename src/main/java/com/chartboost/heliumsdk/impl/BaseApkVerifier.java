package com.chartboost.heliumsdk.impl;

import androidx.lifecycle.ViewModel;

/** Base of the app's screen view models. */
public abstract class BaseApkVerifier extends ViewModel {
}
