/*
 * Fills the picture library's FunctionConfig from the arguments and installs it with
 * PictureConfig.init. It then opens the camera for type 1 or the photo picker for type 2 with the
 * given callback. Any other type installs the config but opens nothing.
 */
package com.belnorex.haile19.util;

import android.content.Context;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;

import java.util.ArrayList;

/**
 * 包装 开源库
 */
public class PictureSelectorUtil {
    public static void showPictureSelector(Context context, int type, int copyMode, int maxSelectNum, PictureConfig.OnSelectResultCallback pictureSelectionListener) {
        FunctionConfig config=new FunctionConfig();
        config.setType(1);
        // A copyMode other than 0, 1 or 2 sets no crop options, so the library's own defaults
        // apply.
        switch (copyMode){
            case 0:// 不裁减
                config.setEnableCrop(false);
                break;
            case 1:// 裁减
                config.setCopyMode(0);
                config.setEnableCrop(true);
                break;
            case 2:// 裁减
                config.setCopyMode(11);
                config.setEnableCrop(true);
                break;
        }
        config.setCompress(true);
        config.setEnablePixelCompress(true);//是否压缩
        config.setEnableQualityCompress(true);//是否质量压缩
        // A maxSelectNum of 0 or less falls back to one item with mode 2. For example, 3 gives
        // mode 1 with a limit of 3, and exactly 1 gives mode 2.
        if (maxSelectNum > 0){
            config.setMaxSelectNum(maxSelectNum);//图片、视频最多选择数量
            config.setSelectMode(maxSelectNum > 1 ? 1 : 2);//多选或者单选
        }else {
            config.setMaxSelectNum(1);
            config.setSelectMode(2);
        }
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);
        config.setImageSpanCount(4);
        config.setSelectMedia(new ArrayList<>());
        config.setCompressFlag(1);
        // Runs before the switch below, so each open call works with this configuration.
        PictureConfig.init(config);

        switch (type) {
            case 1:
                PictureConfig.getInstance().startOpenCamera(context, pictureSelectionListener);
                break;
            case 2:
                PictureConfig.getInstance().openPhoto(context, pictureSelectionListener);
                break;
        }
    }

}
