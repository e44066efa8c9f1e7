// Stand-in for the chat service's client (RongCloud IM): the connect callback and its error codes.
package io.rong.imlib;

public class RongIMClient {

    public interface ConnectCallback {
        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    /** No error is ever reported by this stand-in. */
    public enum ErrorCode {
    }
}
