// Stand-in for the startobj http library's request.
package com.startobj.util.http;

import java.util.HashMap;

public class SORequestParams {
    String url;
    HashMap<String, String> params;

    public SORequestParams(String url, HashMap<String, String> params) {
        this.url = url;
        this.params = params;
    }
}
