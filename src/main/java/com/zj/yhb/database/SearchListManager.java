/*
 * Stores search keywords in one SQLite table named by the caller, each row holding a title and a
 * type number, so several searches can share the table. addRecords deletes any equal title and
 * type before inserting. The newest entry therefore has the largest autoincrement id, and
 * getRecordsList, ordering by id descending, lists it first.
 */
package com.zj.yhb.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept in SQLite, one row per keyword and type, newest first.
 */
public class SearchListManager extends SQLiteOpenHelper {

    private String table;

    public SearchListManager(Context context, String dbName, String table) {
        super(context, dbName, null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table name is concatenated into the SQL, so it must be a plain identifier; the
        // database version is fixed at 1 and onUpgrade does nothing.
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> getRecordsList(int type) {
        List<String> list = new ArrayList<>();
        // Only titles of the given type are returned; an unknown type gives an empty list.
        Cursor cursor = getReadableDatabase().query(table, new String[]{"title"}, "type=?",
                new String[]{String.valueOf(type)}, null, null, "id DESC");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /**
     * A keyword already stored is moved to the top.
     */
    public void addRecords(String title, int type) {
        SQLiteDatabase db = getWritableDatabase();
        // Example: adding "tea" twice leaves one row for it, with a new id, at the top of the
        // list.
        db.delete(table, "title=? AND type=?", new String[]{title, String.valueOf(type)});
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("type", type);
        db.insert(table, null, values);
    }
}
