/*
 * Stores users by userId in the shared database; each row holds the UserModel's JSON plus an isMe
 * flag. saveOrUpdateUser runs in one transaction: it decides whether the user is the signed-in
 * one, clears the flag from every other row if so, then replaces the row. Both getters rebuild the
 * model from JSON and set isMe from the column rather than from the JSON.
 */
package com.belnorex.haile19.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnorex.haile19.dao.orm.table.Property;
import com.belnorex.haile19.dao.orm.table.TableId;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.util.JsonUtil;

/**
 * Users kept on the device: the signed-in user (the row marked isMe) and every other user the app
 * has seen, such as chat partners. Each row holds the whole UserModel as JSON.
 */
public class UserDao extends BaseDao {

    static final String TABLE = "user";
    static final Property USER_ID = new TableId().column("userId", "INTEGER");
    static final Property IS_ME = new Property().column("isMe", "INTEGER");
    static final Property JSON = new Property().column("json", "TEXT");
    static final Property[] COLUMNS = {USER_ID, IS_ME, JSON};

    private static UserDao instance;

    private UserDao(Context context) {
        super(context);
    }

    public static synchronized UserDao getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UserDao(context);
        }
        return instance;
    }

    /** the signed-in user, or null */
    public synchronized UserModel getUser() {
        // Reads whichever row carries the flag; at most one does when writes go through
        // saveOrUpdateUser.
        return readOne(IS_ME.getName() + " = 1", new String[0]);
    }

    /** the stored copy of this user, or null */
    public synchronized UserModel getUser(long userId) {
        return readOne(USER_ID.getName() + " = ?", new String[]{String.valueOf(userId)});
    }

    /**
     * Stores the user, replacing the earlier copy, and returns the stored copy. A user saved with
     * isMe becomes the signed-in user (no other row keeps the mark); saving the signed-in user
     * again without the mark keeps it.
     */
    public synchronized UserModel saveOrUpdateUser(UserModel user) {
        if (user == null) {
            return null;
        }
        String id = String.valueOf(user.getUserId());
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // The existing flag is read inside the transaction, so a signed-in user saved again
            // with isMe false keeps it: user 42, marked earlier, stays marked.
            boolean me = user.isMe() || isMe(db, id);
            if (me) {
                ContentValues unmark = new ContentValues();
                unmark.put(IS_ME.getName(), 0);
                // Clears the flag from all other rows: saving user 7 with isMe true unmarks user
                // 42.
                db.update(TABLE, unmark, USER_ID.getName() + " != ?", new String[]{id});
            }
            ContentValues values = new ContentValues();
            values.put(USER_ID.getName(), user.getUserId());
            values.put(IS_ME.getName(), me ? 1 : 0);
            values.put(JSON.getName(), JsonUtil.Object2Json(user));
            // Replace writes the whole row, so the old JSON is discarded rather than merged.
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Re-reads the row so the returned model carries the stored isMe, not the one passed in.
        return getUser(user.getUserId());
    }

    /** forgets the signed-in user (sign-out) */
    public synchronized void deleteUser() {
        // Only the signed-in user's row is deleted; other users stay.
        getDatabase().delete(TABLE, IS_ME.getName() + " = 1", null);
    }

    /** forgets every stored user */
    public synchronized void clear() {
        getDatabase().delete(TABLE, null, null);
    }

    private boolean isMe(SQLiteDatabase db, String id) {
        Cursor cursor = db.query(TABLE, new String[]{IS_ME.getName()}, USER_ID.getName() + " = ?",
                new String[]{id}, null, null, null);
        try {
            // A missing row counts as not the signed-in user.
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        } finally {
            cursor.close();
        }
    }

    private UserModel readOne(String selection, String[] args) {
        // The limit "1" keeps only the first matching row.
        Cursor cursor = getDatabase().query(TABLE, new String[]{JSON.getName(), IS_ME.getName()},
                selection, args, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserModel user = JsonUtil.Json2T(cursor.getString(0), UserModel.class);
            if (user != null) {
                // The column overrides any isMe value inside the JSON, since clearing the flag on
                // other rows leaves their JSON unchanged.
                user.setIsMe(cursor.getInt(1) == 1);
            }
            return user;
        } finally {
            cursor.close();
        }
    }
}
