/*
 * Pairs each member permission code with the role label shown for it, and maps codes back to
 * constants.
 */
package com.belnorex.haile19.enums;

/**
 * Permission of a room member (GroupMemberModel.permiss). Codes: CREATOR 1, ADMIN 2, MEMBER 3.
 */
public enum GroupMemberType {
    CREATOR(1, "房主"),
    ADMIN(2, "管理员"),
    MEMBER(3, "成员");

    private final int type;
    private final String role;

    GroupMemberType(int type, String role) {
        this.type = type;
        this.role = role;
    }

    public int getType() {
        return type;
    }

    /**
     * The label shown beside the member.
     */
    public String getRole() {
        return role;
    }

    /**
     * The constant with this permission code, or null for an unknown one.
     */
    public static GroupMemberType getGroupMemberByType(int type) {
        // A linear scan; 0, which an unset int permiss field in GroupMemberModel holds, matches
        // nothing and returns null.
        for (GroupMemberType memberType : values()) {
            if (memberType.type == type) {
                return memberType;
            }
        }
        return null;
    }
}
