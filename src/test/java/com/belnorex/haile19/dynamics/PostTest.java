/*
 * Tests of one post across screens: from its feed row, and on DynamicInfoActivity, where adapter
 * position 0 is the post itself and comments follow. Most tests open the feed as a sex-1 user and
 * then open the post through openPost. openPost keeps the opened screen in post, which comments
 * and comment read. The delete and message tests sign in as sex 2 and post as that user, so the
 * rows are their own. A result from the post screen is passed back to main by hand, because the
 * two activities are built separately.
 */
package com.belnorex.haile19.dynamics;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.belnorex.haile19.R;
import com.belnorex.haile19.ServerRule;
import com.belnorex.haile19.activity.DynamicInfoActivity;
import com.belnorex.haile19.activity.DynamicMessageActivity;
import com.belnorex.haile19.activity.DynamicPrivateActivity;
import com.belnorex.haile19.activity.PersonInfoActivity;
import com.belnorex.haile19.activity.p2p.CallingForCustomerActivity;
import com.tencent.TIMConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A post: from its row in the feed and on its own screen; messages about my posts; one user's posts. */
@RunWith(RobolectricTestRunner.class)
public class PostTest extends FeedBase {

    /**
     * Set only by openPost; comments and comment fail with a null screen until a post is opened.
     */
    DynamicInfoActivity post;

    void openPost(int index) throws Exception {
        // The click on the row must launch DynamicInfoActivity, which is then built from that
        // intent.
        post = open(main, () -> row(index).performClick(), DynamicInfoActivity.class);
    }

    RecyclerView comments() {
        return post.findViewById(R.id.recyclerview_list);
    }

    /** The row of the post's list (0 is the post, then the comments). */
    View comment(int position) {
        comments().scrollToPosition(position);
        // The pass lets the scroll bind the holder at that position; a position never bound gives
        // a null holder here.
        ServerRule.pass(100);
        return comments().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playVoiceInListAndPost() throws Exception {
        List<MediaPlayer> players = players();
        post(user(2, false), "{type:1,voiceTime:5,voiceUrl:'" + media("s1.amr") + "'}");
        openFeed(1);
        row(0).findViewById(R.id.rl_voice).performClick();
        // A click in the list creates exactly one player and starts it.
        ServerRule.await(() -> players.size() == 1 && players.get(0).isPlaying());

        openPost(0);
        post.findViewById(R.id.rl_voice).performClick();
        // The post screen makes its own, second player, so the count rises to 2.
        ServerRule.await(() -> players.size() == 2 && players.get(1).isPlaying());
    }

    @Test
    public void readCommentsPageByPage() throws Exception {
        post(user(2, false), "{type:0,text:'talked about'}");
        JSONObject him = user(1, false);
        for (int i = 1; i <= 25; i++) {
            // idOf runs on each of the 25 passes and creates a lookup user each time, but it finds
            // the same post.
            comment(him, idOf("talked about"), "c" + i);
        }
        openFeed(1);
        openPost(0);
        assertEquals("talked about", text(post.getWindow().getDecorView(), R.id.tv_content));
        // 21 is the post row plus a first page of 20 comments.
        ServerRule.await(() -> comments().getAdapter().getItemCount() == 21);
        comments().smoothScrollToPosition(20);
        // Scrolling to the last loaded row fetches the remaining 5 comments: 1 + 25 = 26.
        ServerRule.await(() -> comments().getAdapter().getItemCount() == 26);
    }

    @Test
    public void commentAndReply() throws Exception {
        post(user(2, false), "{type:0,text:'asked'}");
        comment(user(1, false), idOf("asked"), "first");
        openFeed(1);
        openPost(0);
        // 2 means the post plus the single comment "first".
        ServerRule.await(() -> comments().getAdapter().getItemCount() == 2);
        EditText box = post.findViewById(R.id.ed_text);
        box.setText("  ");
        post.findViewById(R.id.btn_send).performClick();
        ServerRule.pass(500);
        // Whitespace-only text is not sent: after 500 ms the count is still 2.
        assertEquals(2, comments().getAdapter().getItemCount());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        // The old NetworkInfo is kept so it can be restored below; with none active, sending shows
        // the network toast.
        shadowOf(network).setActiveNetworkInfo(null);
        box.setText("hello");
        post.findViewById(R.id.btn_send).performClick();
        assertEquals("网络异常,请检查你的网络", ServerRule.toast());

        // The box still holds "hello" after the refused send, so the next click sends it without
        // setting the text again.
        shadowOf(network).setActiveNetworkInfo(wifi);
        ServerRule.pass(100);
        post.findViewById(R.id.btn_send).performClick();
        ServerRule.await(() -> comments().getAdapter().getItemCount() == 3);
        // Position 2 is the new comment, after the post and "first".
        assertEquals("hello", text(comment(2), R.id.tv_comment));

        // Clicking "first", at position 1, makes the next send a reply, which the hint shows.
        comment(1).performClick();
        assertEquals("回复 #1", box.getHint().toString());
        box.setText("thanks");
        ServerRule.pass(100);
        post.findViewById(R.id.btn_send).performClick();
        ServerRule.await(() -> comments().getAdapter().getItemCount() == 4);
        // The reply lands at position 3, prefixed like the hint.
        assertEquals("回复#1：thanks", text(comment(3), R.id.tv_comment));
    }

    @Test
    public void likeFromListAndPost() throws Exception {
        JSONObject her = user(2, false);
        post(her, "{type:0,text:'liked in the post'}");
        post(her, "{type:0,text:'liked in the list'}");
        openFeed(1);
        // Row 0 is "liked in the list", the later of the two posts.
        row(0).findViewById(R.id.ll_give_zan).performClick();
        ServerRule.await(() -> "1".equals(text(row(0), R.id.text_zan_number)));
        // One like from the signed-in user shows as one head.
        assertEquals(1, ((ViewGroup) row(0).findViewById(R.id.layout_like_user_head)).getChildCount());

        // Row 1 is the earlier post, "liked in the post", which has no likes yet.
        openPost(1);
        View head = comment(0);
        head.findViewById(R.id.ll_give_zan).performClick();
        ServerRule.await(() -> "1".equals(text(head, R.id.text_zan_number)));
        assertEquals(1, ((ViewGroup) head.findViewById(R.id.layout_like_user_head)).getChildCount());
        // back in the list, its row shows the like too
        post.findViewById(R.id.back).performClick();
        // The activities are built apart, so the post screen's result code and intent are handed
        // to main manually; the row's count must then update from them.
        shadowOf(main).receiveResult(post.getIntent(), shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        ServerRule.await(() -> "1".equals(text(row(1), R.id.text_zan_number)));
    }

    @Test
    public void deleteMineFromListAndPost() throws Exception {
        // signIn returns the signed-in user, and its Store record lets posts be made as that user.
        JSONObject me = Store.user(ServerRule.signIn(2).getUserId());
        post(me, "{type:0,text:'mine 1'}");
        post(me, "{type:0,text:'mine 2'}");
        openFeed();
        row(0).findViewById(R.id.btn_delete).performClick();
        // After "mine 2" is deleted, the older "mine 1" moves up to row 0.
        ServerRule.await(() -> "mine 1".equals(text(row(0), R.id.tv_content)));

        openPost(0);
        comment(0).findViewById(R.id.btn_delete).performClick();
        // Deleting from the post screen closes it, and the server then holds no posts for me.
        ServerRule.await(() -> post.isFinishing());
        assertEquals(0, ((JSONObject) ServerRule.call(me, "/api/dynamic/getUserDynamicListByUserId", "tuid", "" + me.get("userId"))).getJSONArray("items").size());
    }

    @Test
    public void callTheAuthor() throws Exception {
        post(user(2, false), "{type:0,text:'away'}");
        // The online author posts last, so row 0 is "here" and row 1 is "away".
        post(user(2, true), "{type:0,text:'here'}");
        openFeed(1);
        started(() -> row(0).findViewById(R.id.rl_call_user).performClick(), CallingForCustomerActivity.class);
        row(1).findViewById(R.id.rl_call_user).performClick();
        assertEquals("该用户不在线", ServerRule.toast());

        // Post 0 belongs to the online author, so calling from its head row launches the call
        // screen too.
        openPost(0);
        started(post, () -> comment(0).findViewById(R.id.rl_call_user).performClick(), CallingForCustomerActivity.class);
    }

    @Test
    public void messagesAboutMyPostsPageByPage() throws Exception {
        JSONObject me = Store.user(ServerRule.signIn(2).getUserId());
        post(me, "{type:0,text:'noticed'}");
        String id = "" + idOf("noticed");
        JSONObject fan = user(1, false);
        // One like and 20 comments give 21 messages about the post.
        ServerRule.call(fan, "/api/dynamic/addLikes", "dynamicId", id);
        for (int i = 1; i <= 20; i++) {
            comment(fan, id, "c" + i);
        }
        openFeed();
        main.findViewById(R.id.btn_message).performClick();
        ServerRule.pass(100);
        ListView conversations = main.messageFragment.getView().findViewById(R.id.recyclerview_list);
        // The slot lets the lambda record an index; -1 means not found yet, and if several rows
        // match, the last one wins.
        int[] feedRow = {-1};
        ServerRule.await(() -> {
            for (int i = 0; i < conversations.getCount(); i++) {
                if (conversations.getItemAtPosition(i) instanceof TIMConversation
                        && "2".equals(((TIMConversation) conversations.getItemAtPosition(i)).getPeer())) {
                    feedRow[0] = i;
                }
            }
            return feedRow[0] >= 0;
        });
        // A null view is passed, with the row index as both position and id.
        DynamicMessageActivity messages = open(main, () -> conversations.performItemClick(null, feedRow[0], feedRow[0]), DynamicMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview_list);
        // 20 is the first page of messages; scrolling to the end loads the remaining one.
        ServerRule.await(() -> list.getAdapter().getItemCount() == 20);
        list.smoothScrollToPosition(19);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 21);

        list.scrollToPosition(0);
        ServerRule.pass(100);
        // Newest first: the last comment, c20, is at position 0.
        assertEquals("c20", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content));
        started(messages, () -> list.findViewHolderForAdapterPosition(0).itemView.performClick(), DynamicInfoActivity.class);
    }

    @Test
    public void oneUsersPostsFromTheirProfile() throws Exception {
        JSONObject her = user(2, false);
        post(her, "{type:0,text:'her first'}");
        // Another user's post falls between hers, so the profile list must keep only her posts.
        post(user(2, false), "{type:0,text:'not hers'}");
        post(her, "{type:0,text:'her second'}");
        openFeed(1);
        // Row 0 is "her second", her latest post, so the head opens her profile.
        PersonInfoActivity profile = open(main, () -> row(0).findViewById(R.id.iv_user_head).performClick(), PersonInfoActivity.class);
        ServerRule.await(() -> text(profile.getWindow().getDecorView(), R.id.tv_id).startsWith("ID:"));   // her profile is in
        DynamicPrivateActivity posts = open(profile, () -> profile.findViewById(R.id.layout_dynamic).performClick(), DynamicPrivateActivity.class);
        // list now points at the profile's recycler, so row and text read it; 3 is the header plus
        // her two posts.
        list = posts.findViewById(R.id.recycler_view);
        ServerRule.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("her second", text(row(0), R.id.tv_content));
        assertEquals("her first", text(row(1), R.id.tv_content));
    }
}
