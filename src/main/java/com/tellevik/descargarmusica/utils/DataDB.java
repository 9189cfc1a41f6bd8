/*
 * Stores favorite tracks in a local SQLite table through SQLiteOpenHelper, which creates the table
 * on first open and drops and rebuilds it when the version passed to the constructor rises above
 * 1. Rows are added from a string map, looked up or deleted by track id, and read back newest
 * first as DbModel objects. Each method takes its own handle from getWritableDatabase.
 */
package com.tellevik.descargarmusica.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tellevik.descargarmusica.model.DbModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataDB extends SQLiteOpenHelper implements Config {

    public DataDB(Context context) {
        super(context, DB_NAME, null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column positions 1 to 5 (id, title, duration, image, stream) are read by index in
        // checkFave and getAllDataFave, so reordering columns breaks them.
        String createTable = "CREATE TABLE " + TABLE_NAME + " ( " +
                "_id INTEGER PRIMARY KEY, " +
                "id INTEGER, " +
                "title TEXT, " +
                "duration INTEGER, " +
                "image TEXT, " +
                "stream TEXT)";
        db.execSQL(createTable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every saved favorite.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns the title of the last matching row the cursor visits, or null when none match; id is
     * not unique, so several rows can match.
     */
    public String checkFave(String id_key) {
        String title = null;
        String check_id = "SELECT * FROM " + TABLE_NAME + " WHERE " + ID_KEY + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(check_id, new String[]{String.valueOf(id_key)});
        if (cursor.moveToFirst()) {
            do {
                title = cursor.getString(2);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return title;
    }

    public void deleteDatafave(String id_key) {
        String deleteFave = "DELETE FROM " + TABLE_NAME + " WHERE " + ID_KEY + "=?";
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL(deleteFave, new Object[]{String.valueOf(id_key)});
    }

    public List<DbModel> getAllDataFave() {
        List<DbModel> dbModelList = new ArrayList<>();
        // _id is the rowid alias, assigned increasingly on insert, so descending order lists the
        // latest favorite first; an empty table yields an empty list.
        String selectAll = "SELECT  * FROM " + TABLE_NAME +" ORDER BY _id DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectAll, null);
        if (cursor.moveToFirst()) {
            do {
            DbModel modelDb = new DbModel();
            modelDb.setId(cursor.getInt(1));
            modelDb.setTitle(cursor.getString(2));
            modelDb.setDuration(cursor.getInt(3));
            modelDb.setImage(cursor.getString(4));
            modelDb.setStream(cursor.getString(5));
            dbModelList.add(modelDb);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dbModelList;
    }

    public void insertDatafave(HashMap<String, String> hashDataFave) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Missing map keys become NULL; numeric strings put into INTEGER columns are converted by
        // SQLite's type affinity.
        contentValues.put(ID_KEY, hashDataFave.get(ID_KEY));
        contentValues.put(TITLE_KEY, hashDataFave.get(TITLE_KEY));
        contentValues.put(DURATION_KEY, hashDataFave.get(DURATION_KEY));
        contentValues.put(IMAGE_KEY, hashDataFave.get(IMAGE_KEY));
        contentValues.put(STREAM_KEY, hashDataFave.get(STREAM_KEY));
        sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
        sqLiteDatabase.close();
    }

}
