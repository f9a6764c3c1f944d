/*
 * Forwards a click on its view to the owning AuthConfirmActivity, which is asked to open the
 * camera with argument 1.
 */
package com.belnorex.haile19.activity;

import android.view.View;

class AuthConfirmClickListener5
    implements android.view.View.OnClickListener
{

    final AuthConfirmActivity activity;

    public void onClick(View view)
    {
        activity.openCamera(1);
    }

    AuthConfirmClickListener5(AuthConfirmActivity authconfirmactivity)
    {
        activity = authconfirmactivity;
    }
}
