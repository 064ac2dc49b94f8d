package com.chartboost.heliumsdk.impl

/**
 * A model or template that the JSON readers build.
 */
interface JsonTemplate
