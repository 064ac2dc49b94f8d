package com.chartboost.heliumsdk.impl

/**
 * Names the store entry that keeps the last [VerificationEntry].
 */
class VerificationState
