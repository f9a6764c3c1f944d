/*
 * Receives the picture selector's result and, while showing a loading indicator, uploads the
 * chosen image for PersonInfoActivity through an ImageUploadRequest.
 */
package com.belnorex.haile19.activity;

import com.yalantis.ucrop.entity.LocalMedia;
import com.belnorex.haile19.task.ImageUploadRequest;

import java.util.List;

class LocalMediaCallback implements com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback {

  final PersonInfoActivity activity;

  LocalMediaCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelectSuccess(List<LocalMedia> medias) {
    if (medias != null) {
      activity.showLoading(activity);
      // A null list is ignored, but a non-null list must hold at least one entry; only the first
      // entry's compressed path is uploaded.
      String s = medias.get(0).getCompressPath();
      new ImageUploadRequest(activity).upload(s, 0);
    }
  }
}
