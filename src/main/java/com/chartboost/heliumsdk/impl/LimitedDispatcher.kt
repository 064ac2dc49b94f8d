/*
 * Limits how many tasks run at once on a wrapped dispatcher. dispatch queues each task and, while
 * fewer than parallelism workers are counted, reserves a slot under the lock and schedules this
 * object as a worker. run drains the shared queue and frees its slot only once the queue is empty.
 */
package com.chartboost.heliumsdk.impl

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// Runs dispatched tasks on [dispatcher] with at most [parallelism] workers at once.
internal class LimitedDispatcher(
    private val dispatcher: CoroutineDispatcher,
    private val parallelism: Int
) : CoroutineDispatcher(), Runnable, Delay by(dispatcher as? Delay ?: DefaultDelay) {

    @Volatile
    private var runningWorkers = 0
    private val queue = LockFreeTaskQueue<Runnable>(singleConsumer = false)
    private val lock = Any()

    override fun dispatch(context: kotlin.coroutines.CoroutineContext, runnable: Runnable) {
        queue.addLast(runnable)
        // This check takes no lock, so the count is tested again under the lock, since another
        // thread may take the last slot in between.
        if (runningWorkers >= parallelism) return

        var shouldStart = true

        synchronized(lock) {
            if(runningWorkers >= parallelism ){
                shouldStart = false
            }else{
                runningWorkers++
            }
        }

        if (shouldStart)
            dispatcher.dispatch(this, this)
    }
    override fun run() {
        while (true) {
            var fairnessCounter = 0

            while (true) {
                val r = queue.removeFirstOrNull() ?: break

                try {
                    r.run()
                } catch (e: Throwable) {
                    handleCoroutineException(EmptyCoroutineContext, e)
                }
                fairnessCounter++

                if (fairnessCounter >= 16 && dispatcher.isDispatchNeeded(this)) {
                    dispatcher.dispatch(this, this)
                    // Returns without decrementing, so the reserved slot passes to the
                    // re-dispatched run.
                    return
                }
            }

            synchronized(lock) {
                runningWorkers--
                if (queue.size == 0) {
                    return
                }
                else {
                    runningWorkers++
                }
            }
        }
    }
}
