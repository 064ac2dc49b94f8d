/*
 * Bundles the collaborators a visibility tracker uses with a mutable count map keyed by ActionKey.
 */
package com.chartboost.heliumsdk.impl

open class DivVisibilityTracker(
    @JvmField val logger: Logger3,
    @JvmField val visibilityListener: VisibilityListener,
    @JvmField val divActionHandler: DivActionHandler,
    @JvmField val divActionBeaconSender: DivActionBeaconSender,
) {
    @JvmField
    val actionCounts: MutableMap<ActionKey, Int> = MapImpl()
}
