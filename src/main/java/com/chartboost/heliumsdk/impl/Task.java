/*
 * Declares a task that takes a callback, is started with a resource and a data source, and reports
 * a result.
 */
package com.chartboost.heliumsdk.impl;

public interface Task {
    void setCallback(TaskCallback cb);

    Object getResult();

    void start(Resource<?> res, DataSource source, boolean b);
}
