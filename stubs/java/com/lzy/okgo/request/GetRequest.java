// Stand-in for OkGo 3's GetRequest: a request whose params go into the URL's query.
package com.lzy.okgo.request;

public class GetRequest<T> extends PostRequest<T> {
    public GetRequest(String url) {
        super(url, true);
    }
}
