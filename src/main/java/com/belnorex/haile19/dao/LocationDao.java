/*
 * Caches one device position in the shared database and publishes it to MCApplication. initData
 * asks every enabled location provider for its last known fix, keeps the newest, and saves it
 * under the fixed row id. It then reads that row back, so a fresh fix, or failing that the
 * position stored on an earlier run, lands in posX and posY.
 */
package com.belnorex.haile19.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;

import com.belnorex.haile19.MCApplication;
import com.belnorex.haile19.dao.orm.table.Property;
import com.belnorex.haile19.dao.orm.table.TableId;
import com.belnorex.haile19.util.LogUtil;

/**
 * The device's last known position, which requests send as lon/lat (MCApplication.posX and
 * posY). One row, refreshed whenever the system has a newer fix.
 */
public class LocationDao extends BaseDao {

    static final String TABLE = "location";
    static final Property ID = new TableId().column("id", "INTEGER");
    static final Property LON = new Property().column("lon", "REAL");
    static final Property LAT = new Property().column("lat", "REAL");
    static final Property TIME = new Property().column("time", "INTEGER");
    static final Property[] COLUMNS = {ID, LON, LAT, TIME};

    /**
     * Every save and read uses this id, so the table holds the position under a single key.
     */
    private static final long ROW_ID = 1;

    private static LocationDao instance;

    private LocationDao(Context context) {
        super(context);
    }

    public static synchronized LocationDao getInstance(Context context) {
        // Rebuilt when called with a different application context, so the instance matches the
        // context it was asked for.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocationDao(context);
        }
        return instance;
    }

    /**
     * Takes the newest last-known fix from the system's location providers and stores it; when
     * the system has none (or location access is not granted) the stored position is used. The
     * position ends up in MCApplication.posX (longitude) and posY (latitude).
     */
    public synchronized void initData(Context context) {
        Location fix = lastKnownLocation(context);
        if (fix != null) {
            save(fix.getLongitude(), fix.getLatitude(), fix.getTime());
        }
        // Reads back even after a save, so posX and posY come from the table; with no fix and no
        // stored row they keep their earlier values.
        Cursor cursor = getDatabase().query(TABLE, new String[]{LON.getName(), LAT.getName()},
                ID.getName() + " = ?", new String[]{String.valueOf(ROW_ID)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                MCApplication.posX = cursor.getDouble(0);
                MCApplication.posY = cursor.getDouble(1);
            }
        } finally {
            cursor.close();
        }
    }

    private void save(double lon, double lat, long time) {
        ContentValues values = new ContentValues();
        values.put(ID.getName(), ROW_ID);
        values.put(LON.getName(), lon);
        values.put(LAT.getName(), lat);
        values.put(TIME.getName(), time);
        // With CONFLICT_REPLACE, a clash on a unique column replaces the old row instead of
        // failing.
        getDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers. The fix with the latest getTime wins,
        // and a provider that refuses access is logged and skipped.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                LogUtil.d("no location access for " + provider);
            }
        }
        return best;
    }
}
