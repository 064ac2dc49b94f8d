package com.chartboost.heliumsdk.impl

import android.os.Looper
import com.tencent.mmkv.MMKV
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReflectiveTaskWorkerTest {
    class OnceTask : BaseTask() {
        override suspend fun doWork(): Boolean = runs.incrementAndGet() > 0
        override fun shouldRun() = false
        override fun onStateChanged(state: Boolean) {}
        override fun getTag() = "once"
        override fun getDelay(attempt: Int) = 0L
        companion object { val runs = AtomicInteger() }
    }

    /** Runs again while it has run fewer than two times, as DeviceProbe2 does. */
    class RetriedTask : BaseTask() {
        override suspend fun doWork(): Boolean = runs.incrementAndGet() > 0
        override fun shouldRun() = callCount < 2
        override fun onStateChanged(state: Boolean) { callCount++ }
        override fun getTag() = "retried"
        override fun getDelay(attempt: Int) = 1000L
        companion object { val runs = AtomicInteger() }
    }

    @Before
    fun setUp() {
        MMKV.rootDir = Files.createTempDirectory("mmkv").toFile()
    }

    private fun runLooperUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
    }

    @Test
    fun schedulesRunsAndCancelsATaskByClassName() {
        ReflectiveTaskWorker.scheduleWithDelay(OnceTask::class.java, 1500)
        assertTrue(ReflectiveTaskWorker.isTaskPending(OnceTask::class.java))
        assertEquals(0, OnceTask.runs.get())

        runLooperUntil { OnceTask.runs.get() == 1 && !ReflectiveTaskWorker.isTaskPending(OnceTask::class.java) }
        assertEquals(1, OnceTask.runs.get())

        ReflectiveTaskWorker.scheduleWithDelay(OnceTask::class.java, 60_000)
        assertTrue(ReflectiveTaskWorker.isTaskPending(OnceTask::class.java))
        ReflectiveTaskWorker.enqueueOneTime(OnceTask::class.java)
        assertFalse(ReflectiveTaskWorker.isTaskPending(OnceTask::class.java))
    }

    @Test
    fun aRetriedTaskStopsAtItsLimit() {
        ReflectiveTaskWorker.scheduleWithDelay(RetriedTask::class.java)
        runLooperUntil { RetriedTask.runs.get() >= 2 && !ReflectiveTaskWorker.isTaskPending(RetriedTask::class.java) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        Thread.sleep(200)
        assertEquals(2, RetriedTask.runs.get())
        assertFalse(ReflectiveTaskWorker.isTaskPending(RetriedTask::class.java))
    }
}
