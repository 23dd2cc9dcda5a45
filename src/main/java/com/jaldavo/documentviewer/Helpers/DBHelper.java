/*
 * Stores one row per file path in a single SQLite table carrying two "yes"-style tags, one for
 * recent files and one for bookmarks, and answers lookups on them. insertFiles creates rows, and
 * checkFileExist finds a row by path, returning its id or 0. That id feeds the update, delete and
 * tag-check methods. getfiles returns rows newest id first, filtered by the tags the caller asks
 * for. Each method opens the database through the helper itself, so callers only need to construct
 * it with a context.
 */
package com.jaldavo.documentviewer.Helpers;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaldavo.documentviewer.Models.FileModel;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {


    public static final String DATABASE_NAME = "MyDBName.db";

    public static final String FILES_TABLE_NAME = "files";
    public static final String FILES_COLUMN_ID = "id";
    public static final String FILES_COLUMN_PATH = "filepath";
    public static final String FILES_COLUMN_TAGREC = "tagrec";
    public static final String FILES_COLUMN_TAGBOOK = "tagbook";



    public DBHelper(Context context) {
        // Schema version 1; onCreate runs only when the database file does not exist yet.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is an INTEGER PRIMARY KEY, SQLite assigns the next id, starting at 1, when an
        // insert omits it, as insertFiles does. getfiles sorts on this id to list the newest rows
        // first.
        db.execSQL(
                "CREATE TABLE " + FILES_TABLE_NAME +
                        " (" + FILES_COLUMN_ID + " integer PRIMARY KEY, " +
                        FILES_COLUMN_PATH + " string," +
                        FILES_COLUMN_TAGREC + " string," +
                        FILES_COLUMN_TAGBOOK + " String)"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * Adds a row even if the path is already stored; checkFileExist gives the id to update
     * instead. The method returns true whatever db.insert reports.
     */
    public boolean insertFiles (String path,String isrecent,String isbook) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FILES_COLUMN_PATH, path);
        contentValues.put(FILES_COLUMN_TAGREC, isrecent);
        contentValues.put(FILES_COLUMN_TAGBOOK, isbook);
        db.insert(FILES_TABLE_NAME, null, contentValues);
        return true;
    }

    /**
     * Returns the number of rows deleted, which is 0 when no row has that id.
     */
    public Integer deleteFile (Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(FILES_TABLE_NAME, "id = ? ", new String[]{String.valueOf(id)});
    }
    /**
     * Matches the stored path exactly, removes every row with that path and returns the count.
     */
    public Integer deleteFilebyname (String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(FILES_TABLE_NAME, "filepath = ? ", new String[]{name});
    }

    /**
     * Overwrites the path and both tags of the row with that id. No row changes if the id is
     * absent, and the result is true either way.
     */
    public boolean updateFiles(Integer id, String path,String istag,String isbook) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FILES_COLUMN_PATH, path);
        contentValues.put(FILES_COLUMN_TAGREC, istag);
        contentValues.put(FILES_COLUMN_TAGBOOK, isbook);
        db.update(FILES_TABLE_NAME, contentValues, "id = ? ", new String[]{Integer.toString(id)});
        return true;
    }

    /**
     * Changes only the path and leaves both tags as they were.
     */
    public boolean updateFilebyname(Integer id, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FILES_COLUMN_PATH, name);

        db.update(FILES_TABLE_NAME, contentValues, "id = ? ", new String[]{Integer.toString(id)});
        return true;
    }

    /**
     * Leaves the bookmark tag untouched, so a row can be marked recent without losing its
     * bookmark; updateFilesbybook does the same for the other tag.
     */
    public boolean updateFilesbyrecent(Integer id, String path,String istag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FILES_COLUMN_PATH, path);
        contentValues.put(FILES_COLUMN_TAGREC, istag);

        db.update(FILES_TABLE_NAME, contentValues, "id = ? ", new String[]{Integer.toString(id)});
        return true;
    }

    public boolean updateFilesbybook(Integer id, String path,String isbook) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FILES_COLUMN_PATH, path);
        contentValues.put(FILES_COLUMN_TAGBOOK, isbook);

        db.update(FILES_TABLE_NAME, contentValues, "id = ? ", new String[]{Integer.toString(id)});
        return true;
    }

    /**
     * Reads every row and filters in Java: a row is kept for each tag where the caller passes
     * "yes" and the row also holds "yes". Example: getfiles("yes","no") returns only recent rows,
     * while with ("yes","yes") a row tagged yes on both is added twice.
     */
    @SuppressLint("Range")
    public ArrayList<FileModel> getfiles(String tagrec,String tagbook) {

        ArrayList<FileModel> filesModels = new ArrayList<FileModel>();

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            // A query failure is printed and leaves cursor null, which yields an empty list.
            cursor = sqLiteDatabase.query(FILES_TABLE_NAME, null, null, null, null, null, FILES_COLUMN_ID+" DESC", null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    FileModel fileModel=new FileModel();
                    // The column names come from the table made in onCreate, so getColumnIndex
                    // finds each one. @SuppressLint("Range") only silences the lint warning about
                    // its possible -1.
                    int id = cursor.getInt(cursor.getColumnIndex(FILES_COLUMN_ID));
                    String filepath = cursor.getString(cursor.getColumnIndex(FILES_COLUMN_PATH));
                    String isrecent = cursor.getString(cursor.getColumnIndex(FILES_COLUMN_TAGREC));
                    String isbook = cursor.getString(cursor.getColumnIndex(FILES_COLUMN_TAGBOOK));
                    fileModel.setId(id);
                    fileModel.setFilepath(filepath);
                    fileModel.setTagrec(isrecent);
                    fileModel.setTagbook(isbook);

                    if(tagrec.equals("yes")&&isrecent.equals("yes")) {
                        filesModels.add(fileModel);
                    }
                    if(tagbook.equals("yes")&&isbook.equals("yes")) {
                        filesModels.add(fileModel);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return filesModels;
    }

    /**
     * Returns the id of the first row whose path matches, or 0 when none does. Ids assigned by
     * SQLite here start at 1, so 0 cannot be mistaken for a real row.
     */
    @SuppressLint("Range")
    public int checkFileExist(String filepath) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        int tag=0,id=0;
        Cursor cursor=null;
        try {
            cursor=sqLiteDatabase.query(FILES_TABLE_NAME, null, "filepath=?",new String[] { filepath }, null, null, null,null);
        }catch (Exception ex){
            ex.printStackTrace();
        }


        if(cursor.getCount()>0) {
            if(cursor.moveToFirst()) {
                tag = 1;
                id = cursor.getInt(cursor.getColumnIndex(FILES_COLUMN_ID));
            }
        }
        cursor.close();

        if(tag==1) {
            return id;
        }
        else {
            return 0;
        }

    }

    /**
     * True only when a row with that id exists and its tagbook value is exactly "yes"; a missing
     * id gives false.
     */
    @SuppressLint("Range")
    public boolean checkFileisBookMark(int id) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        boolean isBookmark = false;
        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.query(FILES_TABLE_NAME, null, "id=?", new String[]{String.valueOf(id)}, null, null, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (cursor.getCount() > 0) {
            if ((cursor.moveToFirst() || cursor.moveToNext())) {
                if (cursor.getString(cursor.getColumnIndex(FILES_COLUMN_TAGBOOK)).equals("yes")) {
                    isBookmark = true;
                } else {
                    isBookmark = false;
                }
            }
        } else {
            isBookmark = false;
        }
        cursor.close();

        return isBookmark;

    }

    /**
     * Same lookup as checkFileisBookMark, but it reads the recent tag.
     */
    @SuppressLint("Range")
    public boolean checkFileisRecent(int id) {

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        boolean isRecent = false;
        Cursor cursor = null;

        try {
            cursor = sqLiteDatabase.query(FILES_TABLE_NAME, null, "id=?", new String[]{String.valueOf(id)}, null, null, null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (cursor.getCount() > 0) {
            if ((cursor.moveToFirst() || cursor.moveToNext())) {
                if (cursor.getString(cursor.getColumnIndex(FILES_COLUMN_TAGREC)).equals("yes")) {
                    isRecent = true;
                } else {
                    isRecent = false;
                }
            }
        } else {
            isRecent = false;
        }
        cursor.close();

        return isRecent;

    }
}
