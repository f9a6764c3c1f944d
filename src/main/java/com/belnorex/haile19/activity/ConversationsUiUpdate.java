/*
 * Runs on the UI thread. It gives the conversation list to the message fragment, then sets
 * MainActivity's unread badge to the sum of unread counts over every conversation.
 */
package com.belnorex.haile19.activity;

import com.tencent.TIMConversation;

import java.util.Iterator;
import java.util.List;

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
        // The fragment may not exist yet. The badge is still updated in that case.
        if( outer.activity.messageFragment != null )
            outer.activity.messageFragment.onConversationsLoaded( conversations );

        long unreadCount = 0L;
        Iterator iterator = conversations.iterator();
        // The badge is set once with the full sum; an empty list clears it.
        while ( true )
        {
            if ( !iterator.hasNext() )
            {
                outer.activity.setUnreadBadge(unreadCount);
                return;
            }
            TIMConversation conversation = (TIMConversation) iterator.next();
            // For example, unread counts of 2, 0 and 5 give a badge of 7.
            unreadCount += conversation.getUnreadMessageNum();
        }
    }
}
