/*
 * Provides one lazily made Glide ModelLoader whose fetchers download a GlideUrl with a shared
 * OkHttpClient and return the body wrapped in a CountingStream. As Glide reads that stream on its
 * loader thread, each read adds to a running byte count. Each read also looks up the URL's
 * listener in LISTENERS, which ProgressTarget fills through listen and forget. cleanup closes the
 * stream and body after Glide is done, and cancel aborts the OkHttp call from another thread.
 */
package com.belnorex.haile19.view.listplay;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide model loader for feed videos: downloads a URL with OkHttp and reports the bytes read so
 * far to the listener registered for that URL (see ProgressTarget).
 */
public class VideoLoaderProvider {

    /** Told how much of a download has arrived; total is -1 when the server does not say. */
    interface ProgressListener {
        void onProgress(long bytesRead, long totalBytes);
    }

    /**
     * Written by listen and forget on the UI side and read by loader threads, hence a concurrent
     * map. Keys are full URL strings.
     */
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<String, ProgressListener>();
    private static ModelLoader<GlideUrl, InputStream> modelLoader;

    /**
     * Synchronized so that concurrent first calls share a single loader and client.
     */
    public static synchronized ModelLoader<GlideUrl, InputStream> getModelLoader() {
        if (modelLoader == null) {
            modelLoader = new ProgressUrlLoader(new OkHttpClient());
        }
        return modelLoader;
    }

    static void listen(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    static void forget(String url) {
        LISTENERS.remove(url);
    }

    private static class ProgressUrlLoader implements ModelLoader<GlideUrl, InputStream> {
        private final OkHttpClient client;

        ProgressUrlLoader(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
            // A new fetcher is made per load, since each one holds its own call, body and stream.
            return new ProgressFetcher(client, model);
        }
    }

    private static class ProgressFetcher implements DataFetcher<InputStream> {
        private final OkHttpClient client;
        private final GlideUrl url;
        private volatile Call call;
        private ResponseBody body;
        private InputStream stream;

        ProgressFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            Request.Builder builder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // Stored before the blocking execute, so cancel from another thread can abort it.
            call = client.newCall(builder.build());
            Response response = call.execute();
            body = response.body();
            if (!response.isSuccessful()) {
                // The body is released here because no stream is made for cleanup to close. The
                // IOException makes Glide fail the load.
                body.close();
                throw new IOException("Request failed with code: " + response.code());
            }
            // contentLength is -1 when the server gives no length, and that -1 reaches listeners
            // as the total.
            stream = new CountingStream(body.byteStream(), url.toStringUrl(), body.contentLength());
            return stream;
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
                // Nothing more to release.
            }
            if (body != null) {
                body.close();
            }
        }

        @Override
        public String getId() {
            // Glide's cache key for the URL identifies this data.
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }
    }

    private static class CountingStream extends FilterInputStream {
        private final String url;
        private final long total;
        private long read;

        CountingStream(InputStream in, String url, long total) {
            super(in);
            this.url = url;
            this.total = total;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) {
                report(1);
            }
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            int n = super.read(buffer, offset, count);
            // End of stream (-1) and zero-length reads add nothing to the count.
            if (n > 0) {
                report(n);
            }
            return n;
        }

        private void report(int n) {
            // The count is cumulative and the listener is looked up on every read, so one
            // registered mid-download still gets updates. After reads of 8192 and 4096 bytes it is
            // told 12288.
            read += n;
            ProgressListener listener = LISTENERS.get(url);
            if (listener != null) {
                listener.onProgress(read, total);
            }
        }
    }
}
