/*
 * Schedules ReflectiveTask subclasses through a work-manager service and runs them later by
 * reflection. The companion puts the task's class name into the work's input data and enqueues a
 * delayed one-time request that uses that class name as its unique work name. The same name is
 * used to cancel or query that work. When the worker runs, doWork reads the name back, creates the
 * class with its no-argument constructor, runs it and turns its boolean result into success or
 * failure. If the task asks to be rescheduled, the worker enqueues it again through the companion,
 * with a delay taken from the task's backoff.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.t.o.ByteDecoder
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class ReflectiveTaskWorker(context: Context, parameters: WorkerParameters) : BaseWorker(context, parameters) {
    companion object TaskScheduler {
        @JvmField
        val INPUT_KEY: String = StringDecoder.decode(byteArrayOf(), 68)
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 205)

        /**
         * Enqueues with an empty request configuration; the delay defaults to zero.
         */
        fun <T : ReflectiveTask> scheduleWithDelay(taskClass: Class<T>, delayMs: Long = 0) {
            enqueuePeriodic(taskClass, delayMs, { noOpConfigure(it) })
        }

        /**
         * Logs, then cancels the unique work named after the class without waiting for the
         * cancellation to finish; nothing is enqueued here.
         */
        fun <T : ReflectiveTask> enqueueOneTime(taskClass: Class<T>) {
            val className = taskClass.name
            LogWrapper.warn2(ByteDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 156) + className)
            val workManager = WorkManagerService.getInstance(AppContextHolder.context)
            // Cancels all work stored under this unique name on the background executor
            val cancelRunnable = CancelByNameRunnable(workManager, className, true)
            (workManager.taskExecutor as DefaultTaskExecutor).backgroundExecutor.execute(cancelRunnable)
        }

        /**
         * Blocks the caller until the background status query finishes; returns false when no work
         * exists under the class name.
         */
        @Throws(InterruptedException::class, ExecutionException::class)
        fun <T : ReflectiveTask> isTaskPending(taskClass: Class<T>): Boolean {
            val className = taskClass.name
            LogWrapper.warn2(StringDecoder.decode(byteArrayOf(), 52), ByteDecoder.decode(byteArrayOf(), 202) + className)
            val workManager = WorkManagerService.getInstance(AppContextHolder.applicationContext)
            val statusTask = UniqueWorkStatusTask(workManager, className)
            (workManager.taskExecutor as DefaultTaskExecutor).backgroundExecutor.execute(statusTask)
            val pendingWork = statusTask.future.get() as List<WorkInfoRecord>
            return pendingWork.any { workInfo: WorkInfoRecord -> workInfo.state== WorkInfoRecord.State.ENQUEUED || workInfo.state== WorkInfoRecord.State.RUNNING }
        }

        /**
         * Builds a one-time request: the configure callback fills the request data, and the class
         * name goes into the input data. The request is then enqueued under the class name with
         * the REPLACE policy.
         */
        fun <T : ReflectiveTask> enqueuePeriodic(taskClass: Class<T>, delayMs: Long = 0, configure: Callback3<WorkRequestData.Builder>) {
            val jobInfoBuilder = WorkRequestData.Builder()
            configure.accept(jobInfoBuilder)
            val jobInfo = WorkRequestData(jobInfoBuilder)
            val className = taskClass.name
            val logTag = StringDecoder.decode(byteArrayOf(), 12)
            val message = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 83, message, className)
            LogWrapper.warn2(logTag, message.append(StringDecoder.decode(byteArrayOf(), 178)).append(delayMs).toString())
            val data = hashMapOf<String, Any>(
                    ByteDecoder.decode(byteArrayOf(), 185) to className)
            val inputData = InputData(data)
            InputData.prepare(inputData)
            val builder = OneTimeTaskRequest.Builder(ReflectiveTaskWorker::class.java)
            builder.workSpec.requestData = jobInfo
            // Backoff is exponential, starting at 10000 seconds.
            val delayedBuilder = builder.setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                    .setBackoff(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.SECONDS)
            delayedBuilder.workSpec.inputData = inputData
            val request = delayedBuilder.build()
            val workManager = WorkManagerService.getInstance(AppContextHolder.context)
            workManager.enqueueUniquePeriodicWork(className, ExistingWorkPolicy.REPLACE, request)
        }

        private fun noOpConfigure(b: WorkRequestData.Builder) {}
    }

    // Instantiates the task class named in the input data and runs it
    override suspend fun doWork(): Result {
        var task: ReflectiveTask? = null
        var result: Result? = null
        try {
            val taskName = inputData.getString(ByteDecoder.decode(byteArrayOf(), 145))
            if (taskName.isNullOrEmpty()) {
                LogWrapper.warn2(StringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 15))
            } else {
                // Class.forName throws for an unknown name. The catch below turns that into
                // failure without rescheduling, because task is still null.
                val targetClass = Class.forName(taskName)
                if (!ReflectiveTask::class.java.isAssignableFrom(targetClass)) {
                    LogWrapper.warn2(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 35) + targetClass + StringDecoder.decode(byteArrayOf(), 27))
                } else {
                    task = targetClass.newInstance() as? ReflectiveTask
                    if (task == null) {
                        LogWrapper.warn2(StringDecoder.decode(byteArrayOf(), 108), ByteDecoder.decode(byteArrayOf(), 237))
                    } else {
                        // An exception from the task skips setting result, yet the finally block
                        // still sees the task and may reschedule it.
                        val success: Boolean = task.doWork()
                        LogWrapper.warn2(StringDecoder.decode(byteArrayOf(), 98), StringDecoder.decode(byteArrayOf(), 243) + success)
                        task.setSuccess(success)
                        result = if (success) Result.success() else Result.failure()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            task?.let {
                if (it.shouldReschedule()) {
                    val attemptCount = it.nextAttempt(true)
                    // The value from nextAttempt(true) picks the backoff; for example, a backoff
                    // of 5000 ms gives a delay of 5001 ms.
                    TaskScheduler.scheduleWithDelay(it.javaClass, it.getBackoffMillis(attemptCount) + 1)
                }
            }
        }
        // A null result covers a missing name, a class that is not a task, a failed instantiation
        // and any exception, and all of these are reported as failure.
        return result ?: Result.failure()
    }
}
