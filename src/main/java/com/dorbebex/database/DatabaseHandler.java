package com.dorbebex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 2;
    /**
     * This name is used both by the helper and by getDatabasePath when a closed database is
     * reopened.
     */
    public static final String DATABASE_NAME = "TAXI_DRIVER_DB";
    private static String DB_PATH = "";
    public static final String TABLE_DRIVER_LOCATION = "driver_location";

    /**
     * sent_status is free text, and queries compare it with the literal 'Not Sent'.
     */
    public static final String CREATE_TABLE_DRIVER_LOCATION = "CREATE TABLE IF NOT EXISTS "
            + TABLE_DRIVER_LOCATION + " (id integer primary key autoincrement,"
            + "latitude text ,"
            + "longitude text ,"
            + "formatted_address text ,"
            + "sent_status text );";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {

        db.execSQL(CREATE_TABLE_DRIVER_LOCATION);

    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade drops the table and any unsent locations in it, then recreates the table
        // empty.
        db.execSQL("Drop table if exists " + TABLE_DRIVER_LOCATION);

            onCreate(db);

    }


    public static String getDatabasePath(Context aContext, final String name) {
        // The path the helper itself opens, in the data folder of the running user. Each call
        // also overwrites the static DB_PATH.
        DB_PATH = aContext.getDatabasePath(name).getPath();
        return DB_PATH;
    }

}
