package com.belnorex.haile19.activity;

import com.tencent.TIMConversation;

import java.util.Iterator;
import java.util.List;

/**
 * Pushes a conversation list into the message fragment and refreshes the unread badge.
 */
class ConversationsUiUpdate implements Runnable
{
    final  List  conversations;
    final  ConversationsCallback  outer;
    
    ConversationsUiUpdate( ConversationsCallback outer,List conversations )
    {
        this.outer=outer;
       this.conversations=conversations;
    }

    public void run(  )
    {
        // The fragment may not exist yet; the badge is still updated without it.
        if( outer.activity.messageFragment != null )
            outer.activity.messageFragment.setConversations( conversations );

        long unreadCount = 0L;
        Iterator iterator = conversations.iterator();
        // An empty list returns at once, so the badge is left unchanged rather than set to zero.
        while ( true )
        {
            if ( !iterator.hasNext() )
            {
                return;
            }
            TIMConversation conversation = (TIMConversation) iterator.next();
            unreadCount += conversation.getUnreadMessageNum();
            // The badge is set after each item with the running total, so the last call carries
            // the full sum.
            outer.activity.setUnreadBadge(unreadCount);
        }
    }
}
