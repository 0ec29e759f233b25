// Stand-in for the startobj http library: a GET that calls back on the calling thread;
// so.http.base, when set, replaces the url's scheme and host.
package com.startobj.util.http;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class SOHttpConnection {

    public static void get(Context context, SORequestParams params, SOCallBack.SOCommonCallBack<String> callBack) {
        try {
            String base = System.getProperty("so.http.base");
            String url = base == null ? params.url : base + new URL(params.url).getPath();
            for (String key : params.params.keySet()) {
                url += (url.contains("?") ? "&" : "?") + key + "=" + URLEncoder.encode(params.params.get(key), "UTF-8");
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                callBack.onCodeError(new SOCallBack.CodeErrorException(connection.getResponseMessage()));
            } else {
                callBack.onSuccess(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
            }
        } catch (Exception ex) {
            callBack.onHttpError(ex, false);
        } finally {
            callBack.onFinished();
        }
    }
}
