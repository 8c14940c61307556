/*
 * Reads and writes rows of the uyegiris table through a UyeGirisSQLHelper that each method
 * receives. Each method opens the database and closes it before returning.
 */
package com.tordalia.tgd;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class UyeGirisDao {

    public void uyeekle(UyeGirisSQLHelper uyeGirisSQLHelper, String email, String gonder){
        SQLiteDatabase db = uyeGirisSQLHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("email", email);
        values.put("gonder", gonder);
        // email is the table's primary key, so inserting an email that is already stored throws
        // instead of adding a duplicate.
        db.insertOrThrow("uyegiris", null, values);
        db.close();
    }

    public ArrayList<UyeGiris> tumFavoriler(UyeGirisSQLHelper uyeGirisSQLHelper){
        ArrayList<UyeGiris> uygirarray = new ArrayList<>();
        SQLiteDatabase db = uyeGirisSQLHelper.getWritableDatabase();
        Cursor c = db.rawQuery("select * from uyegiris", null);

        // An empty table yields an empty list.
        while (c.moveToNext()){
            UyeGiris fav = new UyeGiris(c.getString(c.getColumnIndex("email")),
                    c.getString(c.getColumnIndex("gonder")));

            uygirarray.add(fav);
        }
        c.close();
        db.close();
        return uygirarray;
    }

    public void uyegirissil(UyeGirisSQLHelper uyeGirisSQLHelper, String email){
        SQLiteDatabase db = uyeGirisSQLHelper.getWritableDatabase();
        // An email with no stored row deletes nothing.
        db.delete("uyegiris", "email=?", new String[]{email});
        db.close();
    }
}
