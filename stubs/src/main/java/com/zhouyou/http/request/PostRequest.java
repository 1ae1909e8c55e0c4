// Stands in for EasyHttp's PostRequest (com.zhouyou.http, not served): params and json entries
// are sent as one JSON body.
package com.zhouyou.http.request;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url, true);
    }
}
