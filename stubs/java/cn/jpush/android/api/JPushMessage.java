// Stand-in for JPush's JPushMessage: the result of an alias request (see JPushInterface).
package cn.jpush.android.api;

public class JPushMessage {

    /**
     * Only the error code is kept. JPush's JPushMessage also carries the alias, tags and sequence
     * of the request.
     */
    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 0 when the request succeeded. */
    public int getErrorCode() {
        return errorCode;
    }
}
