// Stands in for EasyHttp's GetRequest (com.zhouyou.http, not served): params go in the query string.
package com.zhouyou.http.request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url, false);
    }
}
