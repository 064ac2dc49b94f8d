package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameworkSQLiteOpenHelperTest {
    @Test
    public void opensTheDatabaseThroughTheCallbackAndKeepsARow() {
        final int[] created = {0};
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                created[0]++;
                db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY, name TEXT)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        FrameworkSQLiteOpenHelper helper =
                new FrameworkSQLiteOpenHelper(RuntimeEnvironment.getApplication(), "events.db", callback, false);

        SupportSQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", "install");
        long id = db.insert("events", SQLiteDatabase.CONFLICT_NONE, values);
        helper.close();

        try (Cursor cursor = helper.getWritableDatabase().query("SELECT name FROM events WHERE id = ?", new Object[] {id})) {
            cursor.moveToFirst();
            assertEquals("install", cursor.getString(0));
        }
        assertEquals(1, created[0]);
        helper.close();
    }
}
