package com.chartboost.heliumsdk.impl;

/** Base of the receiver-registration helpers. */
public class ReceiverRegistrationBase {
}
