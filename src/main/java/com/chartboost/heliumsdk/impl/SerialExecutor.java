/*
 * Runs submitted commands one at a time on the delegate executor, in submission order. execute
 * wraps each command in a Task and queues it, and starts a task only when none is active. Each
 * Task calls scheduleNext from a finally block once its command ends, even if the command throws,
 * and scheduleNext polls the next task under the shared lock.
 */
package com.chartboost.heliumsdk.impl;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * 在委托的执行器上逐个执行提交的任务
 */
public class SerialExecutor implements Executor {

  public final Executor delegate;
  public final ArrayDeque<Task> tasks = new ArrayDeque<>();

  public final Object lock = new Object();

  /**
   * Set to null by scheduleNext when the queue is empty, which lets the next execute call start
   * its command directly.
   */
  public volatile Runnable activeTask;

  public SerialExecutor(Executor executor) {
    this.delegate = executor;
  }

  public void scheduleNext() {
      //锁
      synchronized (lock) {
          if ((activeTask = tasks.poll()) != null) {
              //线程调用
              delegate.execute(activeTask);
          }
      }
  }

  @Override
  public void execute(final Runnable command) {
    synchronized (lock) {
        //把任务包装后放入队列，任务结束时调度下一个
        tasks.add(new Task(this, command));
        //当前没有正在执行的任务时，就执行这个任务
        if (activeTask == null) {
            //实现任务调度
            scheduleNext();
        }
    }
  }

  public static class Task implements Runnable {
    public final SerialExecutor parent;
    public final Runnable runnable;

    public Task(SerialExecutor parent, Runnable runnable) {
      this.parent = parent;
      this.runnable = runnable;
    }

    @Override
    public void run() {
      try {
        //执行子任务
        runnable.run();
      } finally {
          //任务走完，实现新的任务调度
        parent.scheduleNext();
      }
    }
  }
}
