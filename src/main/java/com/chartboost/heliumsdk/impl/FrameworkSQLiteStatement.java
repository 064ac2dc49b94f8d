package com.chartboost.heliumsdk.impl;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled statement or query of {@link FrameworkSQLiteDatabase}: binds its arguments on the framework
 * program, and runs it when it is a statement.
 */
public class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    public final SQLiteProgram delegate;

    public FrameworkSQLiteStatement(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public void execute() {
        ((SQLiteStatement) delegate).execute();
    }

    @Override
    public int executeUpdateDelete() {
        return ((SQLiteStatement) delegate).executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return ((SQLiteStatement) delegate).executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return ((SQLiteStatement) delegate).simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return ((SQLiteStatement) delegate).simpleQueryForString();
    }
}
