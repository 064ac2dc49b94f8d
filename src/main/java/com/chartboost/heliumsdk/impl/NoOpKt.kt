/*
 * Two empty functions: runNoOp calls performNoOp, which does nothing.
 */
package com.chartboost.heliumsdk.impl

fun performNoOp() {
}

fun runNoOp() {
    performNoOp()
}
