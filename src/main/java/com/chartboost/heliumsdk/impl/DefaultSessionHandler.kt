package com.chartboost.heliumsdk.impl

/** The session handler used until another is started. */
class DefaultSessionHandler : SessionHandler
