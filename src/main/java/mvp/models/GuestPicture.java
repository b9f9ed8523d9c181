/*
 * Holds one guest picture's id, file URL and file name. Moshi fills the fields from the annotated
 * keys, and the setters let callers change or clear them in place.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One picture attached to a guest. The edit screen clears url, name and id of a removed picture but
 * keeps the entry, so slots keep their positions.
 */
public class GuestPicture implements Serializable {

    @Json(name = "guest_picture_id")
    private String guestPictureId;
    @Json(name = "file_url")
    private String fileUrl;
    @Json(name = "file_name")
    private String fileName;

    public String getGuestPictureId() {
        return guestPictureId;
    }

    public void setGuestPictureId(String guestPictureId) {
        this.guestPictureId = guestPictureId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * There is no getter for the file name in this class; its value leaves the object through
     * Moshi's field binding.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
