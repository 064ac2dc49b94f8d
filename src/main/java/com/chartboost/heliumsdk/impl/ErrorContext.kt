package com.chartboost.heliumsdk.impl

/**
 * Where the errors of cards are collected.
 */
class ErrorContext(@JvmField val errorCollectors: ErrorCollectors)
