/*
 * Stand-in for PictureSelector 1.x's com.luck.picture.lib.model.PictureConfig, which no registry
 * serves. Starts a pick from the system picker or camera (through PictureSelectorActivity) with
 * the last FunctionConfig given to init, and shows images full screen. The picked images reach
 * the callback of the pick that asked for them; a cancelled pick calls nothing.
 */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureConfig {
    private static final PictureConfig INSTANCE = new PictureConfig();

    private FunctionConfig config = new FunctionConfig();
    private OnSelectResultCallback resultCallback;

    public static void init(FunctionConfig functionConfig) {
        INSTANCE.config = functionConfig != null ? functionConfig : new FunctionConfig();
    }

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    public FunctionConfig getFunctionConfig() {
        return config;
    }

    /**
     * Picks from the system's images (or videos) with the system picker.
     */
    public void openPhoto(Context context, OnSelectResultCallback callback) {
        start(context, PictureSelectorActivity.SOURCE_ALBUM, callback);
    }

    /**
     * Takes a photo with the system camera.
     */
    public void startOpenCamera(Context context, OnSelectResultCallback callback) {
        start(context, PictureSelectorActivity.SOURCE_CAMERA, callback);
    }

    /**
     * Shows the images full screen, starting at {@code position}; they can be swiped through.
     */
    public void externalPicturePreview(Context context, int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
        }
        Intent intent = new Intent(context, PictureExternalPreviewActivity.class)
                .putStringArrayListExtra(PictureExternalPreviewActivity.EXTRA_PATHS, paths)
                .putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void start(Context context, int source, OnSelectResultCallback callback) {
        resultCallback = callback;
        Intent intent = new Intent(context, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_SOURCE, source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Hands the picked images to the callback of the pick, once.
     */
    public void deliver(List<LocalMedia> medias) {
        OnSelectResultCallback callback = resultCallback;
        resultCallback = null;
        if (callback != null) {
            callback.onSelectSuccess(medias);
        }
    }

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }
}
