/*
 * Maps mission task ids to constants. Sign, upload and share tasks have a second _Female constant,
 * so one kind of task can have two ids, for example EDIT_SIGN 2 and EDIT_SIGN_Female 9.
 */
package com.belnorex.haile19.enums;

/**
 * Mission (MissionModel.taskId). Task ids: DAILY_SIGN 1, EDIT_SIGN 2, UPLOAD_FACE 3,
 * UPLOAD_PHOTO 4, QQ_SHARE 5, WX_SHARE 6, WX_CIRCLE_SHARE 7, TOP_UP 8, EDIT_SIGN_Female 9,
 * EDIT_VOICE_SIGN_Female 10, UPLOAD_FACE_Female 11, UPLOAD_PHOTO_Female 12, QQ_SHARE_Female 13,
 * WX_SHARE_Female 14, WX_CIRCLE_SHARE_Female 15.
 */
public enum TaskEnum {
    DAILY_SIGN(1),
    EDIT_SIGN(2),
    UPLOAD_FACE(3),
    UPLOAD_PHOTO(4),
    QQ_SHARE(5),
    WX_SHARE(6),
    WX_CIRCLE_SHARE(7),
    TOP_UP(8),
    EDIT_SIGN_Female(9),
    EDIT_VOICE_SIGN_Female(10),
    UPLOAD_FACE_Female(11),
    UPLOAD_PHOTO_Female(12),
    QQ_SHARE_Female(13),
    WX_SHARE_Female(14),
    WX_CIRCLE_SHARE_Female(15);

    private final int uid;

    TaskEnum(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    /**
     * The mission with this task id, or null for an unknown one.
     */
    public static TaskEnum getTask(int uid) {
        // A linear scan over fifteen constants; id 0, the value of an unset int taskId, returns
        // null.
        for (TaskEnum task : values()) {
            if (task.uid == uid) {
                return task;
            }
        }
        return null;
    }
}
