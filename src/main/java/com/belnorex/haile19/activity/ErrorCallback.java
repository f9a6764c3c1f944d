/*
 * Rx error consumer for MainActivity. It casts the emitted value to Throwable and hands it to
 * onLoadError, whose body takes no action.
 */
package com.belnorex.haile19.activity;

import rx.functions.Action1;

class ErrorCallback implements Action1
{
    final  MainActivity activity;

    ErrorCallback( MainActivity activity )
    {

       this.activity=activity;
    }

    public void call( Object value )
    {
        onLoadError( ( Throwable ) value );
    }

    public void onLoadError( Throwable throwable )
    {
    }
}
