/*
 * Streams a response body into a file on the worker thread in 8 KB chunks, posting a progress
 * fraction to the main thread through the shared delivery after each chunk. It returns the
 * finished file for onResponse; subclasses still supply onResponse and onError.
 */
package com.belnorex.haile19.net.okhttp.callback;

import com.belnorex.haile19.net.okhttp.OkHttpUtils;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes the response body to destFileDir/destFileName (the directory is created when missing)
 * and hands the file on. Progress is reported on the main thread while the body is written.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        // When the directory is missing and mkdirs returns false, the download stops with an
        // IOException before any byte is read.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // An existing file with this name is overwritten, because FileOutputStream truncates it on
        // open.
        File file = new File(dir, destFileName);
        // Is -1 when the server sent no length; then the check below skips all progress posts and
        // only the finished file is delivered.
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long written = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                written += len;
                if (total > 0) {
                    // Example: with total 16384 and full 8192-byte reads, the posts carry 0.5 and
                    // then 1.0. The value is final so the runnable captures this chunk's figure,
                    // not a later one.
                    final float progress = written * 1.0f / total;
                    // inProgress must run on the main thread, so it is posted rather than called
                    // from this worker thread.
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress);
                        }
                    });
                }
            }
            out.flush();
        } finally {
            // Closing in finally releases the file and the body even when a read or write throws
            // midway.
            out.close();
            in.close();
        }
        return file;
    }
}
