// Stand-in for OkGo 3's StringCallback: the response body as text.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;

import java.util.function.Consumer;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response, Consumer<Progress> progress) throws Exception {
        return response.body().string();
    }
}
