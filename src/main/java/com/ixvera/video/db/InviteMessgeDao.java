package com.ixvera.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The invitation messages kept on this device per chat conversation (a group or a user id):
 * invitations to groups and consultations and their answers. Deleting a conversation from the
 * chat list drops its invitations with it.
 */
public class InviteMessgeDao {

    static final String TABLE_NAME = "invite_message";
    static final String COLUMN_ID = "id";
    static final String COLUMN_CONVERSATION_ID = "conversation_id";
    static final String COLUMN_FROM = "from_user";
    static final String COLUMN_REASON = "reason";
    static final String COLUMN_STATUS = "status";
    static final String COLUMN_TIME = "time";

    private final DbOpenHelper mHelper;

    public InviteMessgeDao(Context context) {
        mHelper = DbOpenHelper.getInstance(context);
    }

    /**
     * Deletes the invitations of one conversation.
     */
    public void deleteMessage(String conversationId) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.delete(TABLE_NAME, COLUMN_CONVERSATION_ID + " = ?", new String[]{conversationId});
    }

    /** The database file of the video module. */
    static class DbOpenHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "video_invite.db";
        private static final int DATABASE_VERSION = 1;

        private static DbOpenHelper sInstance;

        private DbOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        static synchronized DbOpenHelper getInstance(Context context) {
            if (sInstance == null) {
                sInstance = new DbOpenHelper(context.getApplicationContext());
            }
            return sInstance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_CONVERSATION_ID + " TEXT, "
                    + COLUMN_FROM + " TEXT, "
                    + COLUMN_REASON + " TEXT, "
                    + COLUMN_STATUS + " INTEGER, "
                    + COLUMN_TIME + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
