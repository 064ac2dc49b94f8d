package com.chartboost.heliumsdk.impl

/** A coroutine frame past which [captureProbe] does not look for a [ThreadContextProbe]. */
interface ProbeBoundary
