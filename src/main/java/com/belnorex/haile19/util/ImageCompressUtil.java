/*
 * Compresses an image in the background with RxJava and reports the result to a listener on the
 * Android main thread. startCompress shrinks the image at a path with PhotoUtils, saves it and
 * passes the saved path to the listener held since construction, or sends an error message
 * instead. startCompress does not call beforeCompress.
 */
package com.belnorex.haile19.util;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public class ImageCompressUtil {
    /**
     * May be null; each callback checks it before use.
     */
    OnImageCompressListener onImageCompressListener;

    public ImageCompressUtil(OnImageCompressListener onImageCompressListener) {
        this.onImageCompressListener = onImageCompressListener;
    }

    /**
     * 图片处理
     */
    public void startCompress(String imagePath) {
        // subscribeOn(io) runs the map step off the main thread; observeOn then moves both
        // callbacks to the main thread.
        Observable.just(imagePath)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String path) {
                        return PhotoUtils.compressAndSave(PhotoUtils.getSmallBitmap(path));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        // A blank returned path counts as failure, not success.
                        if (!StringUtil.isBlank(path)) {
                            if (ImageCompressUtil.this.onImageCompressListener != null) {
                                ImageCompressUtil.this.onImageCompressListener.finishCompress(path);
                            }
                        } else {
                            if (ImageCompressUtil.this.onImageCompressListener != null) {
                                ImageCompressUtil.this.onImageCompressListener.error("压缩失败---未知原因");
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (ImageCompressUtil.this.onImageCompressListener != null) {
                            // Exceptions from the map step land here; a null message appears as
                            // "null".
                            ImageCompressUtil.this.onImageCompressListener.error("压缩失败---" + throwable.getMessage());
                        }
                    }
                });
    }

    public interface OnImageCompressListener {
        void beforeCompress();

        void finishCompress(String path);

        void error(String errorMsg);
    }
}
