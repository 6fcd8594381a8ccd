/*
 * The Builder gathers key-value pairs in insertion order and hands them to the interceptor, which
 * adds them to each request it sees. Multipart, JSON and body-less requests all take the query
 * branch, because only a FormBody is rebuilt.
 */
package com.fenvonix.teacher.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common parameters to every request: as form fields to a form POST (after the caller's
 * own fields), else to the query.
 */
public class ParamsInterceptor implements Interceptor {

    private final Map<String, String> params;

    private ParamsInterceptor(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                // addEncoded copies the caller's fields as they are already encoded, while add()
                // below encodes the common values.
                body.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
            return chain.proceed(request.newBuilder().method(request.method(), body.build()).build());
        }
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // addQueryParameter appends rather than replaces, so a key already in the URL is sent
            // twice: ?a=1 with a common a=2 gives ?a=1&a=2. Form fields repeat the same way.
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }

    public static class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder addParam(String key, String value) {
            // A repeated key replaces the earlier value but keeps its first position.
            params.put(key, value);
            return this;
        }

        public ParamsInterceptor build() {
            return new ParamsInterceptor(params);
        }
    }
}
