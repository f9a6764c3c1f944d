/*
 * Runnable that starts NewLoginActivity's third-party login when it runs.
 */
package com.belnorex.haile19.activity;

class NewLoginRunnable implements Runnable

{
    final  NewLoginActivity activity;
    NewLoginRunnable(  NewLoginActivity activity )
    {
      this.activity=activity;
    }

    public void run()
    {
        activity.thirdPartyLogin();
    }
}
