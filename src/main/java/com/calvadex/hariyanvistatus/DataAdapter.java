/*
 * Stands between the activities and DatabaseHelper. createDatabase makes sure the prepackaged
 * database file exists and must come first. openDatabase then keeps a readable handle, and
 * getStatuses turns every row of the Status table into a Status object. The first two return this,
 * so they can be chained.
 */
package com.calvadex.hariyanvistatus;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter {
    private final Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public DataAdapter(Context con) {
        this.context = con;
        helper = new DatabaseHelper(context);
    }

    public DataAdapter createDatabase() {
        helper.createDatabase();
        return this;
    }

    public DataAdapter openDatabase() {
        try {
            helper.openDatabase();
            // The handle opened by helper.openDatabase is closed again right away through
            // helper.close(); the handle kept in database comes from getReadableDatabase instead.
            helper.close();
            database = helper.getReadableDatabase();
            return this;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "open >>" + mSQLException.toString());
            // Logged and rethrown, so the caller still sees the failure.
            throw mSQLException;
        }
    }

    public List<Status> getStatuses() {
        List<Status> statuses = new ArrayList<>();
        database = helper.getWritableDatabase();
        String query = "SELECT  * FROM Status";
        // Columns are read by position, with 0 as the id and 1 as the text, so the table's column
        // order must match.
        Cursor cursor = database.rawQuery(query, null);
        Status status;
        // moveToFirst is false for an empty table, which returns an empty list without reading any
        // row.
        if (cursor.moveToFirst()) {
            do {
                status = new Status();
                status.setId(cursor.getString(0));
                status.setText(cursor.getString(1));
                statuses.add(status);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return statuses;
    }

}
