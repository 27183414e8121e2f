// Stand-in for JPush's NotificationMessage: an opened notification; notificationExtras is the JSON
// of the extras the server sent with it.
package cn.jpush.android.api;

public class NotificationMessage {

    /**
     * Only the extras are kept. JPush's NotificationMessage also carries the message id, title and
     * content.
     */
    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }
}
