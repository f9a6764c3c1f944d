/*
 * Sends one local image as a multipart form POST with OkHttp and reports the outcome
 * asynchronously through a PostBack.
 */
package com.belnorex.haile19.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostFileUtil {

    private static final okhttp3.MediaType MEDIA_TYPE_PNG = okhttp3.MediaType.parse("image/png");
    public PostBack postBack;

    public interface PostBack{
        void postSuccess(Response response);
        void postFail();
    }

    public void uploadImg(String path,PostBack postBack){
        this.postBack=postBack;
        OkHttpClient okHttpClient=new OkHttpClient();
        MultipartBody.Builder  requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        if (file!=null){
            // The part is always named "file" and labelled image/png, whatever the file's real
            // format.
            requestBody.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        }
        MultipartBody multipartBody = requestBody.build();

        final Request request = new Request.Builder()
                .url("http://upload.example:8076/api/media/multipart")
                .post(multipartBody)
                .build();

        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so PostBack implementations must
        // switch threads before touching views. They use the method's postBack parameter, so a
        // later call that reassigns the field does not redirect this one.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG","上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
                postBack.postFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("TAG","上传照片成功：response = " +response);
                // Any HTTP status, error codes included, arrives here rather than in onFailure.
                // The receiver owns the response and should close its body.
                postBack.postSuccess(response);
            }
        });
    }
}
