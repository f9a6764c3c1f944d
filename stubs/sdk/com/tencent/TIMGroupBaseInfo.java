// Stand-in for the Tencent IM SDK (com.tencent.TIMGroupBaseInfo): one joined group.
package com.tencent;

public class TIMGroupBaseInfo {
    private final String groupId;

    TIMGroupBaseInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
