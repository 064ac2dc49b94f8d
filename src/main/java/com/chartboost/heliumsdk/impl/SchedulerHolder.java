/*
 * Class loading touches four nested scheduler holders, which makes each one build its scheduler.
 * Each result must be non-null, and any Throwable raised on the way is rethrown through
 * ThrowableWrapper.wrap, so class initialization fails. MAIN_THREAD ends up holding the
 * computation scheduler.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Objects;

public final class SchedulerHolder {
	public static final TaskScheduler MAIN_THREAD;

	static {
		try {
			// Reading INSTANCE loads the nested holder, so its scheduler is built here. A null
			// result or a failed build is rethrown wrapped.
			Objects.requireNonNull(NewThreadSchedulerHolder.INSTANCE, "Scheduler Supplier result can't be null");
		} catch (Throwable e) {
			throw ThrowableWrapper.wrap(e);
		}
		try {
			Objects.requireNonNull(IoSchedulerHolder.INSTANCE, "Scheduler Supplier result can't be null");
		} catch (Throwable e) {
			throw ThrowableWrapper.wrap(e);
		}
		TaskScheduler scheduler;
		try {
			scheduler = ComputationSchedulerHolder.INSTANCE;
			Objects.requireNonNull(scheduler, "Scheduler Supplier result can't be null");
		} catch (Throwable e) {
			throw ThrowableWrapper.wrap(e);
		}
		// Set only after the non-null check passes, so the final field never holds null.
		MAIN_THREAD = scheduler;
		// Both reads only force SharedTaskScheduler to load; the local values are not kept.
		SharedTaskScheduler shared = SharedTaskScheduler.INSTANCE;
		SharedTaskScheduler sharedAgain = SharedTaskScheduler.INSTANCE;
		try {
			Objects.requireNonNull(SingleSchedulerHolder.INSTANCE, "Scheduler Supplier result can't be null");
		} catch (Throwable e) {
			throw ThrowableWrapper.wrap(e);
		}
	}

	public static final class SingleSchedulerHolder {
		public static final TaskScheduler INSTANCE = new SingleScheduler();
	}

	public static final class ComputationSchedulerHolder {
		public static final TaskScheduler INSTANCE = new ComputationTaskScheduler();
	}

	public static final class IoSchedulerHolder {
		public static final TaskScheduler INSTANCE = new IoTaskScheduler();
	}

	public static final class NewThreadSchedulerHolder {
		public static final TaskScheduler INSTANCE = new NewThreadTaskScheduler();
	}
}
