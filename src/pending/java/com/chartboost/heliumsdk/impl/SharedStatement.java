package com.chartboost.heliumsdk.impl;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
  private final SqliteDatabase database;
  private final AtomicBoolean inUse = new AtomicBoolean(false);
  private volatile SqliteStatement stmt;

  public abstract String createQuery();

  public SharedStatement(SqliteDatabase sqliteDatabase) {
    this.database = sqliteDatabase;
  }

  private SqliteStatement createStatement() {
    return this.database.compileStatement(createQuery());
  }

  // Only the caller that claimed the shared slot gets the cached statement; others get a fresh one.
  private SqliteStatement getStatement(boolean z) {
    SqliteStatement sqliteStatement;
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

  public SqliteStatement acquire() {
    checkMainThread();
    // The compareAndSet lets only one caller claim the cached slot until release.
    return getStatement(this.inUse.compareAndSet(false, true));
  }

  public void release(SqliteStatement sqliteStatement) {
    // Only the cached statement frees the slot. Freshly compiled statements are not tracked here.
    if (sqliteStatement == this.stmt) {
      this.inUse.set(false);
    }
  }

  public void checkMainThread() {
    this.database.assertNotMainThread();
  }
}
