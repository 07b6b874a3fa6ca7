// Stand-in for OkGo 3's AbsCallback: turns an OkHttp response into the body type and receives the results.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.function.Consumer;

public abstract class AbsCallback<T> {
    /** Runs off the main thread; reports download progress through the given consumer. */
    public abstract T convertResponse(okhttp3.Response response, Consumer<Progress> progress) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
