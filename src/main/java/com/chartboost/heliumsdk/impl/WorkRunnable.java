/*
 * Runs queued work for a RequestProcessor: while holding the processor's lock, it finishes the
 * processor if it is closed, otherwise submits the stored request.
 */
package com.chartboost.heliumsdk.impl;

public class WorkRunnable implements Runnable
{
    public final PendingRequest request;
    public final RequestProcessor processor;
    
    public WorkRunnable(final RequestProcessor processor, final PendingRequest request) {
        this.processor = processor;
        this.request = request;
    }
    
    @Override
    public void run() {
        // Holding the lock keeps the closed check and the submit together, with no close in
        // between.
        synchronized (this.processor.lock) {
            if (this.processor.closed) {
                this.processor.finish();
            }
            else {
                this.processor.queue.submit(this.request);
            }
        }
    }
}
