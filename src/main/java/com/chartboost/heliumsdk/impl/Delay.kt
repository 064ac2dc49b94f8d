package com.chartboost.heliumsdk.impl

/** A dispatcher that can also schedule delays; [LimitedDispatcher] hands this role on to the dispatcher it wraps. */
interface Delay
