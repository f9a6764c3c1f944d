/*
 * On click, builds a new PhotoTask and asks it to act on the photo at the activity's current
 * position.
 */
package com.belnorex.haile19.activity;

import android.view.View;

import com.belnorex.haile19.model.UserPhotoDo;
import com.belnorex.haile19.task.PhotoTask;

class PhotoFlowDeleteListener implements View.OnClickListener {

  final PhotoFlowActivity activity;

  PhotoFlowDeleteListener(PhotoFlowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PhotoTask photoTask = new PhotoTask(activity);
    // The position and that photo's id are read at click time, and photos must hold UserPhotoDo
    // items for the cast.
    photoTask.requestPhoto(null, true, activity.position, ((UserPhotoDo) activity.photos.get(activity.position)).getId());
  }
}
