package com.chartboost.heliumsdk.impl

/** A result still being computed: the JDK's Future. */
typealias PendingFuture<T> = java.util.concurrent.Future<T>
