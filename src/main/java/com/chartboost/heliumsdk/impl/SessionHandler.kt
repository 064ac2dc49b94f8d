package com.chartboost.heliumsdk.impl

/** Handles the session that [SessionTracker.start] begins. */
interface SessionHandler
