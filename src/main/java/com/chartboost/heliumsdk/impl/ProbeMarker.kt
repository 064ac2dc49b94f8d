package com.chartboost.heliumsdk.impl

import kotlin.coroutines.CoroutineContext

/** Context element (and its own key) telling that a [ThreadContextProbe] may stand among the caller frames. */
object ProbeMarker : CoroutineContext.Element, CoroutineContext.Key<ProbeMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
