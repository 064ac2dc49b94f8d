/*
 * Hands out compiled SQLite statements from a Room database, reusing one cached statement for a
 * single holder at a time. Subclasses supply the SQL through createQuery; callers pair acquire,
 * which asserts it is off the main thread, with release when done.
 */
package com.chartboost.heliumsdk.impl;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
  private final RoomDatabase database;
  private final AtomicBoolean inUse = new AtomicBoolean(false);
  private volatile SupportSQLiteStatement stmt;

  public abstract String createQuery();

  public SharedStatement(RoomDatabase sqliteDatabase) {
    this.database = sqliteDatabase;
  }

  private SupportSQLiteStatement createStatement() {
    return this.database.compileStatement(createQuery());
  }

  // Only the caller that claimed the shared slot gets the cached statement; others get a fresh one.
  private SupportSQLiteStatement getStatement(boolean z) {
    SupportSQLiteStatement sqliteStatement;
    if (z) {
      if (this.stmt == null) {
        this.stmt = createStatement();
      }
      sqliteStatement = this.stmt;
    } else {
      sqliteStatement = createStatement();
    }
    return sqliteStatement;
  }

  public SupportSQLiteStatement acquire() {
    checkMainThread();
    // compareAndSet lets only one caller claim the cached statement until release; concurrent
    // callers compile their own.
    return getStatement(this.inUse.compareAndSet(false, true));
  }

  public void release(SupportSQLiteStatement sqliteStatement) {
    // Releasing any statement other than the cached one leaves the flag set.
    if (sqliteStatement == this.stmt) {
      this.inUse.set(false);
    }
  }

  public void checkMainThread() {
    this.database.assertNotMainThread();
  }
}
