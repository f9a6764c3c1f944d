/*
 * Builds a GET RequestCall: it parses the url, appends each parameter to the query string and
 * attaches the tag that cancelTag matches.
 */
package com.belnorex.haile19.net.okhttp.builder;

import com.belnorex.haile19.net.okhttp.request.RequestCall;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;

import java.util.Map;

/**
 * A GET request; the parameters go into the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl parsed = HttpUrl.parse(url);
        // A url that HttpUrl cannot parse, such as one without http or https, fails here with
        // IllegalArgumentException rather than at send time.
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Parameters with a null value are left out entirely. Other values are encoded first
            // and then added as already encoded, so for example {"a":1} goes out as
            // %7B%22a%22%3A1%7D.
            if (entry.getValue() != null) {
                // encoded as android.net.Uri does: OkHttp would leave JSON's braces raw
                urlBuilder.addEncodedQueryParameter(android.net.Uri.encode(entry.getKey()), android.net.Uri.encode(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(urlBuilder.build()).tag(tag).get().build();
        return new RequestCall(request);
    }
}
