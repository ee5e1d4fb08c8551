package io.rong.notification;

/**
 * Stand-in for the Rong Cloud IM push notice shown while the app is not connected.
 */
public class PushNotificationMessage {

    private final String objectName;
    private final String pushTitle;
    private final String pushContent;

    public PushNotificationMessage(String objectName, String pushTitle, String pushContent) {
        this.objectName = objectName;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }
}
