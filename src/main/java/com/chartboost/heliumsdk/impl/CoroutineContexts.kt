/*
 * Builds child coroutine contexts and records thread-context state on probes. newCoroutineContext
 * combines the scope's context with an added one through foldCopies, which copies or merges
 * CopyableThreadContextElement entries, and adds Dispatchers.Default when the result has no
 * interceptor. captureProbe separately climbs continuation frames to store a context and state
 * pair.
 */
package com.chartboost.heliumsdk.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.Dispatchers

@PublishedApi
internal fun CoroutineScopeType.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // With appendContext true, each copyable scope element that has no same-key element in the
    // added context is copied with copyForChild.
    val combined = coroutineContext.foldCopies(context, true)
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

// true when any element of the context is copyable
val CoroutineContext.shouldBeMerged: Boolean
    get() = fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }

@PublishedApi
internal fun CoroutineContext.foldCopies(result: CoroutineContext, appendContext: Boolean) : CoroutineContext {
    val addedContextContainsCopyable = result.shouldBeMerged
    val originalContextContainsCopyable = shouldBeMerged
    return if (!addedContextContainsCopyable && !originalContextContainsCopyable) {
        this + result
    } else {
        var leftover = result
        // When a copyable element's key also appears in the added context, the two are merged and
        // that key is removed from leftover, so it is not added a second time.
        val folded = fold<CoroutineContext>(EmptyCoroutineContext) { stacked, element ->
            if (element !is CopyableThreadContextElement<*>) {
                stacked + element
            } else {
                val newElement = leftover[element.key]
                if (newElement == null) {
                    stacked + (if (appendContext) element.copyForChild() else element)
                } else {
                    leftover = leftover.minusKey(element.key)
                    stacked + element.mergeForChild(newElement)
                }
            }
        }

        // Copyable elements still in leftover can only come from the added context, so they are
        // copied as well.
        if(addedContextContainsCopyable) {
            leftover = leftover.fold<CoroutineContext>(EmptyCoroutineContext) {acc, element ->
                if (element is CopyableThreadContextElement<*>) acc + element.copyForChild() else acc + element
            }
        }

        // Leftover is on the right, so its elements replace any same-key elements in folded.
        folded + leftover
    }
}

// Walks the caller frames up to the boundary and stores the context and state on the first probe found
internal fun captureProbe(
    completion: Continuation<*>,
    context: CoroutineContext,
    state: Any?
) : ThreadContextProbe<*>? {
    if(completion !is CoroutineStackFrame) return null
    // Nothing is captured unless the context carries ProbeMarker.
    context[ProbeMarker] ?: return null
    var frame : CoroutineStackFrame = completion
    var probe : ThreadContextProbe<*>? = null
    while(frame !is ProbeBoundary) {
        frame = frame.callerFrame ?: break
        if(frame is ThreadContextProbe<*>) {
            probe = frame
            break
        }
    }
    probe?.savedState?.set(context to state)
    return probe
}
