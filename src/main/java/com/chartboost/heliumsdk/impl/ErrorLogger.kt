package com.chartboost.heliumsdk.impl

/**
 * The error logger a parsing environment holds as its context.
 */
fun interface ErrorLogger : Envelope
