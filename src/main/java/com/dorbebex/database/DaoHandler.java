/*
 * Stores and reads driver location rows in the driver_location SQLite table through
 * DatabaseHandler. The constructor opens a writable database, and each of the four methods closes
 * it in its finally block. Because of that, each call first reopens the database at the helper's
 * file path if it is closed. Inserts judge success by the returned row id. The query returns only
 * rows whose sent_status is 'Not Sent'. The update and delete methods run their SQL through
 * rawQuery and judge success by an empty result.
 */
package com.dorbebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dorbebex.pojo.CurrentLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * <h>class DaoHandler</h>
 * <p/>
 * DaoHandler to do all the data stuffs to do and get from the SQLite database.
 * <p/>
 * <p>
 * It will do
 * <li>data insertion
 * <li>data query
 * <li>data update
 * <li>data delete
 * </p>
 */
public class DaoHandler {
    private Context mContext;
    private DatabaseHandler dbHandler;
    /**
     * Closed at the end of every method, so it is closed between calls and replaced when reopened.
     */
    private SQLiteDatabase db;
    SharedPreferences pref;
    String TAG = "App";

    public DaoHandler(Context context) {
        mContext = context;
        dbHandler = new DatabaseHandler(mContext);
        // Opened here, but the first method call closes it.
        db = dbHandler.getWritableDatabase();
    }

    public boolean insertDriverLocation(ContentValues cv) {
        // Reopens the same file the helper uses, since the previous call closed this handle.
        if (!db.isOpen()) {
            db = mContext.openOrCreateDatabase(DatabaseHandler
                    .getDatabasePath(mContext, DatabaseHandler.DATABASE_NAME),
                    Context.MODE_PRIVATE, null);
        }
        if (db == null) {
            db = dbHandler.getWritableDatabase();
        }
        boolean isSaved = false;
        try {

            // insert answers -1, without throwing, when the row is not stored.
            isSaved = db.insert(DatabaseHandler.TABLE_DRIVER_LOCATION, null, cv) != -1;

        } catch (Exception e) {
            isSaved = false;
            // Returning from the catch still runs the finally block, so the database is closed on
            // failure too.
            return isSaved;
        } finally {
            if (db != null)
                db.close();
        }
        return isSaved;
}

    public List<CurrentLocation> queryDriverLocationList() {

        List<CurrentLocation> locationList = new ArrayList<>();
        if (!db.isOpen()) {
            db = mContext.openOrCreateDatabase(DatabaseHandler
                    .getDatabasePath(mContext, DatabaseHandler.DATABASE_NAME),
                    Context.MODE_PRIVATE, null);
        }
        if (db == null) {
            db = dbHandler.getWritableDatabase();
        }
        Cursor cursor = null;
        try {
            // Only rows not yet marked as sent; the literal must match the stored sent_status text
            // exactly.
            String qry = "SELECT * FROM driver_location WHERE sent_status= 'Not Sent'";
            cursor = db.rawQuery(qry, null);
            int latitude_index = cursor.getColumnIndex("latitude");
            int longitude_index = cursor.getColumnIndex("longitude");
            int formatted_address_index = cursor.getColumnIndex("formatted_address");
            // With no matching rows the method returns an empty list, never null.
            if (cursor.getCount() > 0) {
                //looping through all rows and adding to list
                while (cursor.moveToNext()) {
                    CurrentLocation currentLocation = new CurrentLocation();
                    currentLocation.setFormattedAddress(cursor.getString(formatted_address_index));
                    currentLocation.setLatitude(cursor.getString(latitude_index));
                    currentLocation.setLongitutde(cursor.getString(longitude_index));
                    locationList.add(currentLocation);
                }

            }
        } catch (SQLException e) {
            // Only SQLException is caught; other exceptions propagate after the finally block
            // closes the cursor and the database.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }
        return locationList;
    }

    /**
     * @param qry the SQL statement to run
     * @return boolean
     * for update the query
     */
    public boolean updateQuery(String qry) {
        if (!db.isOpen()) {
            db = mContext.openOrCreateDatabase(DatabaseHandler
                    .getDatabasePath(mContext, DatabaseHandler.DATABASE_NAME),
                    Context.MODE_PRIVATE, null);
        }
        if (db == null) {
            db = dbHandler.getWritableDatabase();
        }
        Cursor c = null;
        boolean isUpdated = false;
        try {
            // getCount forces the cursor to run the statement; an UPDATE yields no rows, so the
            // count is 0.
            c = db.rawQuery(qry, null);
            int count = c.getCount();
            // Success means no rows came back, not that rows changed: an UPDATE matching nothing
            // also gives 0 and returns true.
            if (count <= 0)
                isUpdated = true;
            else
                isUpdated = false;
        } catch (Exception e) {
            // Any failure is printed and leaves the result false.
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return isUpdated;
    }

    public boolean deleteDriverLocation() {
        if (!db.isOpen()) {
            db = mContext.openOrCreateDatabase(DatabaseHandler
                    .getDatabasePath(mContext, DatabaseHandler.DATABASE_NAME),
                    Context.MODE_PRIVATE, null);
        }
        if (db == null) {
            db = dbHandler.getWritableDatabase();
        }
        Cursor c = null;
        boolean isDeleted = false;
        try {
            // Removes every row, whether sent or not.
            String qry = "DELETE FROM driver_location";
            c = db.rawQuery(qry, null);
            int count = c.getCount();
            // DELETE returns no rows, so count 0 gives true; an exception earlier leaves false.
            if (count <= 0)
                isDeleted = true;
            else
                isDeleted = false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null)
                c.close();
            if (db != null)
                db.close();
        }
        return isDeleted;
    }
}
