/*
 * Opens the "favoriler" SQLite database at version 1 and defines its single uyegiris table, with
 * email and gonder text columns.
 */
package com.tordalia.tgd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UyeGirisSQLHelper extends SQLiteOpenHelper{
    public UyeGirisSQLHelper(Context context){
        super(context, "favoriler",null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE uyegiris (\n" +
                "\t email\tTEXT,\n" +
                "\t gonder\tTEXT,\n" +
                "\t PRIMARY KEY(email)\n" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the table with all stored rows and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS uyegiris");
        onCreate(db);
    }
}
