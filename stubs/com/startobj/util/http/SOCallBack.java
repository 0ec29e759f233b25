// Stand-in for the startobj http library's callback types.
package com.startobj.util.http;

public class SOCallBack {

    public interface SOCommonCallBack<T> {
        void onSuccess(T result);
        void onHttpError(Throwable ex, boolean isOnCallBack);
        void onCodeError(CodeErrorException ex);
        void onFinished();
    }

    public static class CodeErrorException extends Exception {
        CodeErrorException(String message) { super(message); }
    }
}
