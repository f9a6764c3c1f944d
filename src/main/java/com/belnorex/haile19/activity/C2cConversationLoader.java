/*
 * Rx mapping step that turns a conversation count into a list of one-to-one conversations. Each
 * conversation is read by index from TIMManager, and any conversation whose peer is "admin" is
 * left out. The value is cast to Long, so upstream must emit a Long.
 */
package com.belnorex.haile19.activity;

import android.util.Log;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class C2cConversationLoader implements Func1

{
    final  MainActivity activity;

    C2cConversationLoader( MainActivity activity )
    {

       this.activity=activity;
    }

    public Object call(  Object value )
    {
        return getC2cConversations( (Long) value );
    }

    public List<TIMConversation> getC2cConversations(  Long count )
    {
        ArrayList result = new ArrayList();
        // The loop ends only through the return. With a count of 3, indices 0, 1 and 2 are read.
        // With a count of 0, an empty list is returned at once.
        for ( long n = 0L; ;n++ )
        {
            if ( n >= count )
            {
                return result;
            }
            TIMConversation conversation = TIMManager.getInstance().getConversationByIndex(n);
            Log.d( "ke", "get conversation. type: " + conversation.getType() );

            // keep one-to-one conversations, skipping the admin peer
            if ( (conversation.getType() == TIMConversationType.C2C) && ( !conversation.getPeer() . equals( "admin" )))
            {
                result.add( conversation );
            }
        }

    }
}
