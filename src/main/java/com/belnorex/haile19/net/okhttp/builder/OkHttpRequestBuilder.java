/*
 * Base for chained request builders: each setter stores one value and returns the concrete
 * subclass, so calls chain without casts. A subclass's build() reads the url, tag and params
 * gathered here to make a RequestCall.
 */
package com.belnorex.haile19.net.okhttp.builder;

import com.belnorex.haile19.net.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects url, tag and parameters for one request; {@link #build()} turns them into a call.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    /**
     * Keeps insertion order, so build() sees parameters in the order they were added; a later
     * value for the same key replaces the earlier one.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return self();
    }

    /**
     * Requests share a tag so that {@code OkHttpUtils.getInstance().cancelTag(tag)} can cancel
     * them together.
     */
    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T params(Map<String, String> params) {
        // A null map is ignored; otherwise its entries are merged into the existing ones.
        if (params != null) {
            this.params.putAll(params);
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // The unchecked cast holds because each subclass names itself as T, as in PostFormBuilder
        // extends OkHttpRequestBuilder<PostFormBuilder>.
        return (T) this;
    }

    public abstract RequestCall build();
}
