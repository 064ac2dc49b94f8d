package com.chartboost.heliumsdk.impl

/**
 * An entry of a [BaseContainer].
 */
interface ContainerEntry
