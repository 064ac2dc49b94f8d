/*
 * Cancels the work of each id that WorkSpecStore returns for workName inside one database
 * transaction, then calls onCancelled once the transaction has ended. The commit is marked only if
 * every cancel returns normally, and endTransaction runs in all cases, so an exception skips
 * onCancelled.
 */
package com.chartboost.heliumsdk.impl;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

/** Cancels the work for every id stored under the given name. **/
public class CancelWorkRunnable extends AbstractWorkRunnable {

    public final WorkManagerService workManagerService;
    public final String workName;

    public CancelWorkRunnable(WorkManagerService workManagerService,
                              String workName) {
        this.workManagerService = workManagerService;
        this.workName = workName;
    }

    @Override
    public void runInternal() {
        WorkDatabase workDatabase = workManagerService.workDatabase;
        workDatabase.beginTransaction();
        try {
            NullnessMarker workSpecDao = new WorkSpecStore(workDatabase.workSpecDao());
            // The returned list is cast to ArrayList, so any other List type would throw
            // ClassCastException here.
            ArrayList<String> ids = (ArrayList<String>) (ArrayList) ((WorkSpecStore) workSpecDao).getIdsForName(workName);
            for (String id : ids) {
                cancel(workManagerService,
                        id
                );
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        onCancelled(workManagerService);
    }
}
