/*
 * Stand-in for PictureSelector 1.x's com.luck.picture.lib.model.FunctionConfig, which no registry
 * serves. The settings one pick is made with. The system picker and camera take over the
 * selector's own screens, so the settings of those screens (camera tile, in-grid preview,
 * columns, number badges, preset selection, video recording quality) are kept but have nothing
 * to act on.
 */
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    /** Crop with any aspect ratio. */
    public static final int COPY_MODEL_DEFAULT = 0;
    /** Crop square. */
    public static final int COPY_MODEL_1_1 = 11;

    private int type = TYPE_IMAGE;
    private boolean enableCrop;
    private int copyMode = COPY_MODEL_DEFAULT;
    private boolean compress;
    private boolean enablePixelCompress;
    private boolean enableQualityCompress;
    private int compressQuality = 100;
    private int compressFlag;
    private int maxSelectNum = 1;
    private int selectMode = MODE_SINGLE;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean previewVideo;
    private int recordVideoDefinition;
    private int recordVideoSecond;
    private boolean checkNumMode;
    private int imageSpanCount;
    private List<LocalMedia> selectMedia = new ArrayList<>();

    /**
     * @param type TYPE_IMAGE or TYPE_VIDEO: what the picker offers
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    /**
     * @param copyMode the crop's aspect ratio: COPY_MODEL_DEFAULT or COPY_MODEL_1_1
     */
    public void setCopyMode(int copyMode) {
        this.copyMode = copyMode;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    /**
     * Shrinks images larger than the screen when compressing.
     */
    public void setEnablePixelCompress(boolean enablePixelCompress) {
        this.enablePixelCompress = enablePixelCompress;
    }

    /**
     * Re-encodes at compressQuality when compressing (else at full quality).
     */
    public void setEnableQualityCompress(boolean enableQualityCompress) {
        this.enableQualityCompress = enableQualityCompress;
    }

    /**
     * @param compressQuality JPEG quality, 0 to 100
     */
    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    /**
     * Which compressor the selector used; there is one here.
     */
    public void setCompressFlag(int compressFlag) {
        this.compressFlag = compressFlag;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * @param selectMode MODE_MULTIPLE or MODE_SINGLE
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    public void setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
    }

    public void setRecordVideoDefinition(int recordVideoDefinition) {
        this.recordVideoDefinition = recordVideoDefinition;
    }

    public void setRecordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
    }

    public void setCheckNumMode(boolean checkNumMode) {
        this.checkNumMode = checkNumMode;
    }

    public void setImageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    public int getType() {
        return type;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public int getCopyMode() {
        return copyMode;
    }

    public boolean isCompress() {
        return compress;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public int getSelectMode() {
        return selectMode;
    }
}
