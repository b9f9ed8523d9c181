/*
 * Holds one notification record's sent date, type and mode as plain strings; Moshi fills them, and
 * the class only exposes getters.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One notification sent about a checkout, shown as a row on the checkout details screen.
 */
public class NotificationLog implements Serializable {

    /**
     * The date stays a raw string; any formatting happens in the caller.
     */
    @Json(name = "date_sent")
    private String dateSent;
    @Json(name = "notification_type")
    private String notificationType;
    @Json(name = "mode")
    private String mode;

    public String getDateSent() {
        return dateSent;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getMode() {
        return mode;
    }
}
