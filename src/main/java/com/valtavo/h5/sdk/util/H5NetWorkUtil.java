/*
 * Fetches the app's privacy-policy configuration and reports a push registration id to a
 * game-service backend, each through an asynchronous GET on the startobj HTTP library. The policy
 * result is parsed into a PolicyModel and stored via H5Utils, then the caller's Handler is
 * signalled. The rid report only logs its outcome. One shared instance is reached through
 * getInstance.
 */
package com.valtavo.h5.sdk.util;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.startobj.util.http.SOCallBack;
import com.startobj.util.http.SOHttpConnection;
import com.startobj.util.http.SOJsonMapper;
import com.startobj.util.http.SORequestParams;
import com.startobj.util.log.SOLogUtil;
import com.valtavo.h5.sdk.model.PolicyModel;

import java.util.HashMap;

public class H5NetWorkUtil {

    /**
     * Lazily creates the single instance, checking twice so that only the first callers pay for
     * the class lock.
     */
    public static H5NetWorkUtil getInstance() {
        if (instance == null) {
            synchronized (H5NetWorkUtil.class) {
                if (instance == null) {
                    instance = new H5NetWorkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Shared singleton, set once by getInstance.
     */
    private static H5NetWorkUtil instance = null;

    public void obtainPolicy(Activity activity, Handler handler) {
        HashMap<String, String> params = new HashMap<>();
        // Only the app id is sent here, unlike reportJPushRid, which starts from the common
        // parameter map.
        params.put("app_id", H5Utils.getAppID());

        String url = "https://api.game-service.example/v1/privacy_policy/config";

        SORequestParams requestParams = new SORequestParams(url, params);

        SOHttpConnection.get(activity, requestParams, new SOCallBack.SOCommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    SOLogUtil.d("H5SDK_TAG", "obtainPolicy() onSuccess: " + result);
                    // The response is split into an array by SOJsonMapper; the policy JSON is read
                    // from its second element.
                    String[] resultArray = SOJsonMapper.fromJson(result);
                    if (resultArray.length != 0) {
                        H5Utils.setPolicyModel(JSON.parseObject(resultArray[1], PolicyModel.class));
                    }
                } catch (Exception e) {
                    SOLogUtil.e("H5SDK_TAG", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(Throwable ex, boolean isOnCallBack) {
                SOLogUtil.e("H5SDK_TAG", ex.getMessage());
            }

            @Override
            public void onCodeError(SOCallBack.CodeErrorException ex) {
                SOLogUtil.e("H5SDK_TAG", ex.getMessage());
            }

            @Override
            public void onFinished() {
                // Tell the caller the policy request is done, whatever its outcome
                if (handler != null) {
                    // Message code 1 carries no result, so a receiver has to read H5Utils itself
                    // to see whether a policy was stored.
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    public void reportJPushRid(Activity activity, String rid) {
        HashMap<String, String> commonParams = H5Utils.getCommonParams(activity);
        // put overwrites any same-named keys already in the common map.
        commonParams.put("app_id", H5Utils.getAppID());
        commonParams.put("accesstoken", H5Utils.getAccesstoken());
        commonParams.put("rid", rid);

        String url = "https://api.game-service.example/v1/jpush/rid";

        SORequestParams params = new SORequestParams(url, commonParams);

        // Every outcome is only logged, and the caller gets no signal when this request completes.
        SOHttpConnection.get(activity, params, new SOCallBack.SOCommonCallBack<String>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                SOLogUtil.d("H5SDK_TAG", "reportJPushRid() onSuccess: " + result);
            }

            @Override
            public void onHttpError(Throwable ex, boolean isOnCallBack) {
                SOLogUtil.d("H5SDK_TAG", "reportJPushRid() onHttpError: (" + ex.getMessage() + ")");
            }

            @Override
            public void onCodeError(SOCallBack.CodeErrorException ex) {
                SOLogUtil.d("H5SDK_TAG", "reportJPushRid() onCodeError: (" + ex.getMessage() + ")");
            }
        });
    }
}
