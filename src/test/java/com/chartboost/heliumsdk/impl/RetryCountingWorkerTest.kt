package com.chartboost.heliumsdk.impl

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryCountingWorkerTest {
    /** Asks for another run until it has succeeded twice. */
    class TwiceWorker(context: Context, parameters: WorkerParameters) : RetryCountingWorker(context, parameters) {
        override fun shouldRetry() = getAttemptCount() < 2
        override suspend fun doWorkSuspend() = true
    }

    private val sync = SynchronousExecutor()
    private val TASK = "{\"enabled\":false,\"lastRunTime\":0}"

    @Before
    fun setUp() {
        RetryCountingWorker.attemptCounts.clear()
    }

    // Built through WorkManager's worker factory and started as WorkManager starts it. The task key
    // and the retry settings are read under hidden (so both empty) input keys: one JSON value serves
    // as both.
    private fun runOnce(): ListenableWorker.Result {
        val factory = WorkerFactory.getDefaultWorkerFactory()
        val impl = WorkManagerImpl.getInstance(AppContext.application)
        val parameters = WorkerParameters(UUID.randomUUID(), Data.Builder().putString("", TASK).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, sync, impl.workTaskExecutor, factory,
            WorkProgressUpdater(impl.workDatabase, impl.workTaskExecutor),
            WorkForegroundUpdater(impl.workDatabase, impl.processor, impl.workTaskExecutor))
        val worker = factory.createWorkerWithDefaultFallback(AppContext.application, TwiceWorker::class.java.name, parameters)!!
        return worker.startWork().get(10, TimeUnit.SECONDS)
    }

    private fun scheduledRuns(): Int {
        Thread.sleep(500)
        return WorkManager.getInstance(AppContext.application).getWorkInfosByTag(TwiceWorker::class.java.name).get().size
    }

    @Test
    fun schedulesAnotherRunUntilItsLimit() {
        assertEquals(ListenableWorker.Result.success(), runOnce())
        assertEquals(1, RetryCountingWorker.attemptCounts[TASK])
        assertEquals(1, scheduledRuns())

        assertEquals(ListenableWorker.Result.success(), runOnce())
        assertEquals(2, RetryCountingWorker.attemptCounts[TASK])
        assertEquals(1, scheduledRuns())
    }
}
