/*
 * Builds a POST request from the collected parameters and files. build() picks the body by whether
 * any file was added: with none it is a url-encoded form of the non-null params; otherwise it is a
 * multipart form with the params as text parts, followed by one part per file, each typed from its
 * file name. The url and tag from the base builder go on the request, which is wrapped in a
 * RequestCall.
 */
package com.belnorex.haile19.net.okhttp.builder;

import com.belnorex.haile19.net.okhttp.request.RequestCall;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A POST request: a url-encoded form, or a multipart form once a file is added.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    /**
     * Kept in the order added; a single entry switches build() from a url-encoded form to
     * multipart.
     */
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addParams(String key, String val) {
        // A null value is accepted here but left out of the body by build().
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are skipped, so a key set to null is simply not sent.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            // The FORM type makes the body multipart/form-data, the encoding used for file upload
            // forms.
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            // File parts come after all text parts; adding several files under the same name gives
            // several parts with that name.
            for (FileInput input : files) {
                multipart.addFormDataPart(input.name, input.filename,
                        RequestBody.create(contentTypeOf(input.filename), input.file));
            }
            body = multipart.build();
        }
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        return new RequestCall(request);
    }

    /**
     * The part's type follows the file name, so images, sounds and videos are labelled as such.
     */
    private static MediaType contentTypeOf(String filename) {
        // The guess looks only at the name's extension: "a.jpg" gives image/jpeg, while an unknown
        // or missing extension gives null, which falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(filename);
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    /**
     * One file part: the form field name, the file name told to the server, and the local file
     * whose bytes are sent.
     */
    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
