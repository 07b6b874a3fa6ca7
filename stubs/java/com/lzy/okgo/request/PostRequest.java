// Stand-in for OkGo 3's PostRequest: builds the OkHttp request, runs it off the main thread and delivers the
// callbacks on the main thread. Params go as a form body, as multipart when a file is among them, and as JSON
// after upJson; common headers go on every request.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private final boolean get;
    private final HttpParams params = new HttpParams();
    private Object tag;
    private String json;

    public PostRequest(String url) {
        this(url, false);
    }

    PostRequest(String url, boolean get) {
        this.url = url;
        this.get = get;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(HttpParams p) {
        params.urlParams.putAll(p.urlParams);
        params.fileParams.putAll(p.fileParams);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public void execute(AbsCallback<T> callback) {
        OkGo go = OkGo.getInstance();
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        Request.Builder requestBuilder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : go.commonHeaders.headers.entrySet()) requestBuilder.header(h.getKey(), h.getValue());
        if (get) {
            for (Map.Entry<String, String> p : params.urlParams.entrySet()) urlBuilder.addQueryParameter(p.getKey(), p.getValue());
        } else if (json != null) {
            requestBuilder.post(RequestBody.create(MediaType.get("application/json;charset=utf-8"), json));
        } else if (params.fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.urlParams.entrySet()) form.add(p.getKey(), p.getValue());
            requestBuilder.post(form.build());
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.urlParams.entrySet()) multipart.addFormDataPart(p.getKey(), p.getValue());
            for (Map.Entry<String, File> p : params.fileParams.entrySet()) {
                File file = p.getValue();
                // Every file part is sent as application/octet-stream in this stub. OkGo guesses
                // the type from the file name and falls back to that type only when it cannot
                // tell.
                multipart.addFormDataPart(p.getKey(), file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
            }
            requestBuilder.post(multipart.build());
        }
        Call call = go.client.newCall(requestBuilder.url(urlBuilder.build()).build());
        synchronized (go.calls) {
            go.calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(c, true, () -> callback.onError(new Response<>(null, e.toString())));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response r) {
                try (r) {
                    if (!r.isSuccessful()) throw new IOException(r.code() + " " + r.message());
                    T body = callback.convertResponse(r, p -> deliver(c, false, () -> callback.downloadProgress(p)));
                    deliver(c, true, () -> callback.onSuccess(new Response<>(body, r.message())));
                } catch (Exception e) {
                    onFailure(c, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    /** Runs the callback on the main thread unless the call was cancelled; the last one forgets the call. */
    private static void deliver(Call call, boolean last, Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (last) {
                synchronized (OkGo.getInstance().calls) {
                    OkGo.getInstance().calls.remove(call);
                }
            }
            if (!call.isCanceled()) r.run();
        });
    }
}
