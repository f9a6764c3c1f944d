/*
 * Gives every DAO one shared SQLiteOpenHelper, held in a static field and guarded by the class
 * lock. getDatabase rebuilds the helper when none exists or it was made for another application
 * context, then opens the writable database. Opening makes SQLiteOpenHelper run onCreate on a new
 * file, or onUpgrade when DB_VERSION rises.
 */
package com.belnorex.haile19.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnorex.haile19.dao.orm.table.Property;

/**
 * The app's local database and the base of its DAOs. All DAOs share one connection; init()
 * opens it, creating the tables (user, location) on first use.
 */
public class BaseDao {

    static final String DB_NAME = "haile19.db";
    /**
     * Raising this makes onUpgrade drop the user and location tables and recreate them empty.
     */
    static final int DB_VERSION = 1;

    private static DbHelper helper;

    protected final Context context;

    public BaseDao(Context context) {
        // Keeping the application context lets a DAO outlive the activity that created it, and it
        // is the context that getInstance and getDatabase compare.
        this.context = context.getApplicationContext();
    }

    /** opens the database, creating its tables when it is new */
    public void init() {
        getDatabase();
    }

    protected SQLiteDatabase getDatabase() {
        synchronized (BaseDao.class) {
            if (helper == null || helper.context != context) {
                helper = new DbHelper(context);
            }
            return helper.getWritableDatabase();
        }
    }

    /**
     * Builds, for example, "CREATE TABLE IF NOT EXISTS location (" followed by the definitions of
     * id, lon, lat and time joined by ", " and a closing bracket.
     */
    static String createTable(String table, Property... columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns[i].definition());
        }
        return sql.append(")").toString();
    }

    private static class DbHelper extends SQLiteOpenHelper {
        final Context context;

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createTable(UserDao.TABLE, UserDao.COLUMNS));
            db.execSQL(createTable(LocationDao.TABLE, LocationDao.COLUMNS));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + UserDao.TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + LocationDao.TABLE);
            onCreate(db);
        }
    }
}
