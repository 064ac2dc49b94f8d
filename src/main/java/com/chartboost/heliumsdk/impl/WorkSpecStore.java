package com.chartboost.heliumsdk.impl;

import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;

/** Looks up stored work specs through WorkManager's DAO. */
public class WorkSpecStore implements NullnessMarker {
    private final WorkSpecDao workSpecDao;

    public WorkSpecStore(WorkSpecDao workSpecDao) {
        this.workSpecDao = workSpecDao;
    }

    /** Ids of the unfinished work stored under name. */
    public List<String> getIdsForName(String name) {
        return new ArrayList<>(workSpecDao.getUnfinishedWorkWithName(name));
    }
}
