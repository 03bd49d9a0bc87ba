/*
 * Stores favourite videos in a local SQLite table and answers whether a video id is saved. Each
 * method opens the writable database on demand and keeps the handle in the shared database field.
 * Rows are keyed by an autoincrement id, while lookups and removals go by the vid text column.
 */
package com.evvavan.videossongs.Classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class AddtoFavourit extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "tbl_favourite";
    public static final String ID = BaseColumns._ID;
    public static final String TITLE = "title";
    public static final String VID = "vid";
    public static final String THUMB = "thumb";
    public static final String DUR = "dur";
    public static final String DESC = "desc";


    static final String DB_NAME = "DB_FAV.DB";
    static final int DB_VERSION = 1;

    /**
     * Only the id column is constrained; vid has no uniqueness rule, so the same video can be
     * stored in several rows.
     */
    private static final String CREATE_TABLE = "create table "
            + TABLE_NAME + "(" + ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT, "
            + VID + " TEXT,"
            + THUMB + " TEXT,"
            + DUR + " TEXT,"
            + DESC + " TEXT"
            + " );";

    SQLiteDatabase database;

    public AddtoFavourit(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Any version change drops the table and recreates it empty, so saved favourites do not
     * survive a DB_VERSION bump.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public int getRecordCount() {
        database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The returned cursor stays open, and the caller must close it when done.
     */
    public Cursor getAll() {
        database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Returns true when insert produced a row id, because SQLiteDatabase.insert reports failure as
     * -1. It does not check for an existing row with the same vid.
     */
    public boolean addToFav(String title, String vid, String dur, String desc) {
        database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TITLE, title);
        values.put(VID, vid);
        values.put(DUR, dur);
        values.put(DESC, desc);
        long id = database.insert(TABLE_NAME, null, values);
        if (id != -1) {
            return true;
        } else
            return false;
    }

    /**
     * Deletes every row whose vid matches, so duplicates made by repeated adds all go at once; a
     * vid with no rows deletes nothing.
     */
    public void removeToFav(String vid) {
        database = this.getWritableDatabase();
        database.delete(TABLE_NAME, VID + "=?", new String[]{String.valueOf(vid)});
    }

    /**
     * True when at least one row has this vid, no matter how many duplicates exist; the cursor is
     * closed on both paths.
     */
    public boolean isFavourite(String vid) {
        database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " where " + VID + "=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(vid)});

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }
}
