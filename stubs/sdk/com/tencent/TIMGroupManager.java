// Stand-in for the Tencent IM SDK (com.tencent.TIMGroupManager): joining, quitting and listing
// groups at the IM relay (stubserver.ImRelay). Group messages reach the members at join time.
package com.tencent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void applyJoinGroup(String groupId, String reason, final TIMCallBack callback) {
        JSONObject body = new JSONObject();
        body.put("group", groupId);
        body.put("reason", reason);
        call("im/group/join", body, reply -> RelayClient.onMain(callback::onSuccess), callback::onError);
    }

    public void quitGroup(String groupId, final TIMCallBack callback) {
        JSONObject body = new JSONObject();
        body.put("group", groupId);
        call("im/group/quit", body, reply -> RelayClient.onMain(callback::onSuccess), callback::onError);
    }

    /** The groups the user has joined; the relay leaves out the broadcast rooms (ids "@TGS#..."). */
    public void getGroupList(final TIMValueCallBack<List<TIMGroupBaseInfo>> callback) {
        call("im/group/list", new JSONObject(), reply -> {
            final List<TIMGroupBaseInfo> groups = new ArrayList<>();
            JSONArray list = reply.getJSONArray("groups");
            for (int i = 0; list != null && i < list.size(); i++) {
                groups.add(new TIMGroupBaseInfo(list.getJSONObject(i).getString("groupId")));
            }
            RelayClient.onMain(() -> callback.onSuccess(groups));
        }, callback::onError);
    }

    private void call(String path, JSONObject body, RelayClient.Reply ok, RelayClient.Fail fail) {
        if (TIMManager.getInstance().putUser(body) == null) {
            RelayClient.onMain(() -> fail.onError(RelayClient.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        RelayClient.call(path, body, ok, fail);
    }
}
