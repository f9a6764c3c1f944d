/*
 * Applies a level query result to MyLevelActivity. Any non-blank message is shown as a toast. The
 * JSON data is parsed into a UserLevelModel, and the activity's level list, level types, adapter
 * and VIP view are filled from it.
 */
package com.belnorex.haile19.activity;

import com.belnorex.haile19.model.level.UserLevelModel;
import com.belnorex.haile19.net.ViewResult;
import com.belnorex.haile19.task.TuidQueryTask;
import com.belnorex.haile19.util.JsonUtil;
import com.belnorex.haile19.util.StringUtil;

class MyLevelLoadCallback implements TuidQueryTask.TuidQueryCallback

{
    final  MyLevelActivity activity;

    MyLevelLoadCallback( MyLevelActivity activity )
    {
       this.activity=activity;
    }

    public void onFailure( ViewResult result, String message )
    {
    }

    public void onFinished()
    {
        this.activity.dismissLoading();
    }

    public void onSuccess( ViewResult result, String message )
    {
        if ( !StringUtil.isBlank( message ))
            this.activity.showCustomToast( message );

        // Without data only the toast appears. The activity's level fields stay as they were.
        if ( result.getData() == null )
            return;

        // userLevel must be set before levelModels and levelTypes, because both are read from it.
        activity.userLevel = ((UserLevelModel) JsonUtil.Json2T(result.getData().toString(), UserLevelModel.class));
        activity.levelModels = activity.userLevel.getSimpleLevelModelList();
        activity.levelTypes = activity.userLevel.getLevelTypeModels();
        activity.endRefreshing();
        activity.levelAdapter.setLevelTypes( activity.levelTypes );
        activity.updateVipView();

        // The first successful load builds the level bar and clears isFirstLoad. Every later load
        // only refreshes the level info.
        if ( activity.isFirstLoad )
        {
            activity.isFirstLoad = false;
            activity.populateLevelBar();
            return;
        }
        
        activity.refreshLevelInfo();
    }
}
