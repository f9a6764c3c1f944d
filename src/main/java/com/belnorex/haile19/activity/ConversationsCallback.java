/*
 * Rx consumer for the loaded conversations. It casts the emitted value to a List and runs a
 * ConversationsUiUpdate on MainActivity's UI thread, so the fragment and badge changes happen
 * there.
 */
package com.belnorex.haile19.activity;

import com.tencent.TIMConversation;

import java.util.List;

import rx.functions.Action1;

class ConversationsCallback implements Action1

{
    final  MainActivity activity;

    ConversationsCallback( MainActivity activity )
    {

       this.activity=activity;
    }

    public void call(  Object value )
    {
        updateConversations( (List) value );
    }

    public void updateConversations( final List<TIMConversation> conversations )
    {
        activity.runOnUiThread( new ConversationsUiUpdate( this,conversations ) );
    }

}
