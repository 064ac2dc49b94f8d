/*
 * Adapts the platform SQLiteOpenHelper to the SupportSQLiteOpenHelper interface. The outer class
 * creates one OpenHelper lazily under lock, and can place the file in the no-backup directory. It
 * also keeps the write-ahead-logging choice so a later-created helper still gets it. OpenHelper
 * wraps each SQLiteDatabase in a FrameworkSQLiteDatabase cached in a one-element array that the
 * corruption handler shares, and forwards the lifecycle hooks to the Callback. A migration flag
 * set during upgrade or downgrade makes the open path close and reopen, so onOpen reaches the
 * callback only after the migration has finished.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Delegates all calls to an implementation of {@link SQLiteOpenHelper}.
 */
public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    /**
     * Created on first use by getOpenHelper and then reused; read and written only while holding
     * lock.
     */
    public OpenHelper helper;

    public static class OpenHelper extends SQLiteOpenHelper {
        /**
         * One-element holder shared by the helper and its corruption handler, so both reuse the
         * same wrapper for the current SQLiteDatabase.
         */
        public final FrameworkSQLiteDatabase[] dbRef;
        public final SupportSQLiteOpenHelper.Callback callback;
        /**
         * Set by onUpgrade and onDowngrade during an open; getSupportDatabase clears it before
         * opening and checks it afterwards.
         */
        public boolean migrated;

        public OpenHelper(Context context, String name, final FrameworkSQLiteDatabase[] dbRef,
                final SupportSQLiteOpenHelper.Callback callback) {
            super(context, name, null, callback.version,
                    new DatabaseErrorHandler() {
                        @Override
                        public void onCorruption(SQLiteDatabase dbObj) {
                            final FrameworkSQLiteDatabase db = getWrappedDb(dbRef, dbObj);
                            Objects.requireNonNull(callback);
                            Logging.wtf("SupportSQLite", "Corruption reported by sqlite on database: "
                                    + db.getPath());
                            // A closed database can only be removed by path. An open one is first
                            // asked for its attached databases, then closed, and then every listed
                            // file is deleted. If the list could not be read, only the main file
                            // is deleted.
                            if (!db.isOpen()) {
                                SQLiteDatabase.deleteDatabase(new File(db.getPath()));
                                return;
                            } else {
                                List<Pair<String, String>> attachedDbs = null;
                                try {
                                    try {
                                        attachedDbs = db.getAttachedDbs();
                                    } catch (SQLiteException e) {
                                        // ignore, we don't know what to do here?
                                    }

                                    try {
                                        db.close();
                                    } catch (IOException e) {
                                        // ignore we are just closing
                                    }
                                } finally {
                                    if (attachedDbs != null) {
                                        for (Pair<String, String> pair : attachedDbs) {
                                            SQLiteDatabase.deleteDatabase(new File(pair.second));
                                        }
                                    } else {
                                        SQLiteDatabase.deleteDatabase(new File(db.getPath()));
                                    }
                                }
                            }
                        }
                    });
            this.callback = callback;
            this.dbRef = dbRef;
        }

        /**
         * The wrapper is reused only while it wraps this exact SQLiteDatabase instance; a
         * different instance, or none yet, makes a new wrapper that replaces the cached one.
         */
        public static FrameworkSQLiteDatabase getWrappedDb(FrameworkSQLiteDatabase[] refHolder,
                SQLiteDatabase sqLiteDatabase) {
            FrameworkSQLiteDatabase dbRef = refHolder[0];
            if (dbRef == null || dbRef.delegate != sqLiteDatabase) {
                refHolder[0] = new FrameworkSQLiteDatabase(sqLiteDatabase);
            }
            return refHolder[0];
        }

        @Override
        public synchronized void close() {
            super.close();
            dbRef[0] = null;
        }

        /**
         * When opening ran an upgrade or downgrade, migrated is true; the helper closes and opens
         * again. On the second open the version already matches, so migrated stays false, onOpen
         * is delivered, and the fresh database is wrapped.
         */
        public synchronized SupportSQLiteDatabase getSupportDatabase() {
            // reset the migration flag before opening
            migrated = false;
            SQLiteDatabase db = getWritableDatabase();
            // if migration happened, close and retry.
            if (migrated) {
                close();
                return getSupportDatabase();
            } else {
                return wrapDatabase(db);
            }
        }

        public FrameworkSQLiteDatabase wrapDatabase(SQLiteDatabase db) {
            return getWrappedDb(dbRef, db);
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(getWrappedDb(dbRef, db));
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            callback.onCreate(getWrappedDb(dbRef, sqLiteDatabase));
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            migrated = true;
            callback.onUpgrade(getWrappedDb(dbRef, sqLiteDatabase), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            migrated = true;
            callback.onDowngrade(getWrappedDb(dbRef, db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // During a migrating open, onOpen is held back; the reopen in getSupportDatabase
            // delivers it.
            if (!migrated) {
                // if we've migrated, we'll re-send it after migration is complete.
                callback.onOpen(getWrappedDb(dbRef, db));
            }
        }
    }

    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDirectory;
    // Lock on itself when accessing/changing.
    public final Object lock;
    // Set this at the same time using lock as the synchronization monitor.
    public boolean writeAheadLoggingEnabled;

    public FrameworkSQLiteOpenHelper(Context context, String name, Callback callback,
            boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.lock = new Object();
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        // The value is stored even when no helper exists yet, so getOpenHelper can apply it when
        // the helper is created.
        synchronized (lock) {
            if (helper != null) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }

            writeAheadLoggingEnabled = enabled;
        }
    }

    public final OpenHelper getOpenHelper() {
        synchronized (lock) {
            if (helper == null) {
                final FrameworkSQLiteDatabase[] dbRef = new FrameworkSQLiteDatabase[1];
                // The no-backup path is used only on API 23 or later, with a non-null name and the
                // flag set. A null name keeps SQLiteOpenHelper's in-memory database.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && this.name != null && useNoBackupDirectory) {
                    // SQLiteOpenHelper will create the database on the no backup path.
                    final File noBackupFile = new File(context.getNoBackupFilesDir(), name);
                    helper = new OpenHelper(context, noBackupFile.getAbsolutePath(), dbRef, callback);
                } else {
                    helper = new OpenHelper(context, name, dbRef, callback);
                }
                helper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
            }

            return helper;
        }
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return getOpenHelper().getSupportDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // Reads also go through the writable open path, so readers and writers get the same
        // database.
        return getOpenHelper().getSupportDatabase();
    }

    @Override
    public void close() {
        getOpenHelper().close();
    }
}
