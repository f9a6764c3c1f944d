package com.belnorex.haile19.util;

import rx.a.b.a;
import rx.b.b;
import rx.b.e;
import rx.e_2;

public class ImageCompressUtil {
    OnImageCompressListener onImageCompressListener;

    public ImageCompressUtil(OnImageCompressListener onImageCompressListener) {
        this.onImageCompressListener = onImageCompressListener;
    }

    /**
     * 图片处理
     */
    public void startCompress(String imagePath) {
        e_2.a(imagePath)
                .b(rx.e.a.d())
                .a(a.a())
                .b(new e<String, String>() {
                    @Override
                    public String call(String path) {
                        return PhotoUtils.compressAndSave(PhotoUtils.getSmallBitmap(path));
                    }
                })
                .a(new b<String>() {
                    @Override
                    public void call(String path) {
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
                }, new b<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (ImageCompressUtil.this.onImageCompressListener != null) {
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
