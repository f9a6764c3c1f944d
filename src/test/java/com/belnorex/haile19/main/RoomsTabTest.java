/*
 * Covers the rooms tab: recommended and followed room lists, room search by number, and the nearby
 * list with its sex filter. owner() creates rooms through the server as a new user, and entered()
 * waits until a room entry is done on both the server and the app side. The list helpers come from
 * HomeTest, and the activity helpers come from MainScreenTest.
 */
package com.belnorex.haile19.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.IntraCityActivity;
import com.belnorex.haile19.activity.MainActivity;
import com.belnorex.haile19.activity.RoomCreateActivity;
import com.belnorex.haile19.activity.SearchActivity;
import com.belnorex.haile19.activity.fragment.TabSquareFragment;
import com.belnorex.haile19.model.IntraCityModel;
import com.belnorex.haile19.model.UserModel;
import com.belnorex.haile19.model.room.RoomModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import stubserver.RoomApis;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomsTabTest {

    @Before
    public void setUp() throws Exception {
        ServerRule.start();
    }

    /** A room of a new user (of the given sex), made through the server as that user. */
    static JSONObject owner(int sex, String room) throws Exception {
        JSONObject owner = Store.newUser(null, null, null, sex);
        // After this call, the returned owner JSON is read for groupId by every caller.
        ServerRule.call(owner, "/api/group/create", "name", room, "tagId", "1");
        return owner;
    }

    /**
     * The room entry ends: the server counts me in and the app hears that the voice room is entered
     * (a reply still on its way would reach the next test's app).
     */
    static void entered(int groupId, long me) throws Exception {
        // Both conditions are needed: the server's member set for the room, and an
        // ENTER_ROOM_SUCCES broadcast in the app. Throws if the room id is unknown to RoomApis.
        ServerRule.await(() -> RoomApis.rooms.get(groupId).members.contains(me)
                && shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> i.getAction().endsWith("ENTER_ROOM_SUCCES")));
    }

    /**
     * Linear search by group id over a list of RoomModel items. Gives -1 when the room is absent.
     */
    static int indexOf(List<?> rooms, int groupId) {
        for (int i = 0; i < rooms.size(); i++) {
            if (((RoomModel) rooms.get(i)).getGroup().getGroupId() == groupId) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void recommendedAndFollowedRoomsOpenAndEnter() throws Exception {
        // earlier tests' rooms, which have members, would fill the first page
        RoomApis.rooms.clear();
        JSONObject owner = owner(2, "一起聊天");
        int groupId = owner.getIntValue("groupId");
        UserModel me = ServerRule.signIn(1);
        // The follow is written straight into Store, so the followed-rooms list should hold
        // exactly this owner's room.
        Store.followed(me.getUserId()).add(owner.getLongValue("userId"));
        MainActivity main = MainScreenTest.main();
        main.findViewById(R.id.btn_room).performClick();
        ServerRule.pass(100);
        TabSquareFragment square = main.squareFragment;
        // Waits on membership rather than position, because other rooms may share the page.
        ServerRule.await(() -> indexOf(HomeTest.rows(square.recommendFragment), groupId) >= 0);
        ServerRule.await(() -> HomeTest.rows(square.attenFragment).size() == 1);
        assertEquals("一起聊天", ((RoomModel) HomeTest.rows(square.attenFragment).get(0)).getGroup().getName());

        // I have no room: "open room" creates one
        square.getView().findViewById(R.id.btn_openroom).performClick();
        assertEquals(RoomCreateActivity.class.getName(), MainScreenTest.next(main));

        // a row enters its room (the server counts me in)
        HomeTest.row(square.attenFragment, 0).performClick();
        entered(groupId, me.getUserId());
    }

    @Test
    public void searchRoomByNumber() throws Exception {
        // The room owner is a man and the searcher a woman, so the result cannot be the searcher's
        // own room.
        int groupId = owner(1, "深夜电台").getIntValue("groupId");
        ServerRule.signIn(2);
        MainActivity main = MainScreenTest.main();
        main.findViewById(R.id.btn_room).performClick();
        ServerRule.pass(100);
        main.squareFragment.getView().findViewById(R.id.btn_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ListView results = search.findViewById(R.id.list);

        search.findViewById(R.id.more).performClick();
        assertEquals("请输入房间号", ServerRule.toast());

        ((EditText) search.findViewById(R.id.ed_content)).setText(" " + groupId + " ");
        ServerRule.pass(100);
        search.findViewById(R.id.more).performClick();
        ServerRule.await(() -> results.getAdapter().getCount() == 1);
        assertEquals("深夜电台", ((RoomModel) results.getAdapter().getItem(0)).getGroup().getName());

        ((EditText) search.findViewById(R.id.ed_content)).setText("99999999");
        ServerRule.pass(100);
        search.findViewById(R.id.more).performClick();
        ServerRule.await(() -> results.getAdapter().getCount() == 0);
    }

    @Test
    public void nearbyPeopleBySexEnterTheirRoom() throws Exception {
        // The distances are set so that the man is nearest, then the room owner, then the woman
        // without a room.
        JSONObject near = owner(2, "附近的房间");
        near.put("lon", 0.001);
        near.put("lat", 0.001);
        JSONObject noRoom = Store.newUser(null, null, "没有房间", 2);
        noRoom.put("lon", 0.002);
        noRoom.put("lat", 0.002);
        JSONObject man = Store.newUser(null, null, "附近的他", 1);
        man.put("lon", 0.0005);
        man.put("lat", 0.0005);
        UserModel me = ServerRule.signIn(1);

        IntraCityActivity nearby = Robolectric.buildActivity(IntraCityActivity.class).setup().get();
        RecyclerView list = nearby.findViewById(R.id.recyclerview_intra_city);
        BGARecyclerViewAdapter<?> rows = (BGARecyclerViewAdapter<?>) list.getAdapter();
        ServerRule.await(() -> rows.getItemCount() > 1);
        // Before the filter, the man is absent, and the two women come in order of distance.
        assertEquals(near.getString("nick"), ((IntraCityModel) rows.getItem(0)).getNick());
        assertEquals("没有房间", ((IntraCityModel) rows.getItem(1)).getNick());

        nearby.findViewById(R.id.more).performClick();
        MainScreenTest.clickText(ShadowDialog.getLatestDialog(), "全部性别");
        // With all sexes shown, the man, the nearest, moves to position 0. That shifts the room
        // owner to 1 and the woman without a room to 2.
        ServerRule.await(() -> "附近的他".equals(((IntraCityModel) rows.getItem(0)).getNick()));

        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.getLayoutManager().findViewByPosition(2).performClick();
        // Position 2 is the woman without a room, so no room entry starts.
        assertEquals("该用户未创建房间", ServerRule.toast());
        list.getLayoutManager().findViewByPosition(1).performClick();
        // Position 1 is the room owner, and clicking it joins her room on the server.
        ServerRule.await(() -> RoomApis.rooms.get(near.getIntValue("groupId")).members.contains(me.getUserId()));
    }
}
