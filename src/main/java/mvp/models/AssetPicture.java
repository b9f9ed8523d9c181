/*
 * Maps one asset picture's id, URL and file name. Unlike the reply-only models it has setters, so
 * a screen can change an entry in place.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One picture attached to an asset. The edit screen clears url, name and id of a removed picture but
 * keeps the entry, so slots keep their positions.
 */
public class AssetPicture implements Serializable {

    @Json(name = "checkout_item_pictures_id")
    private String checkoutItemPicturesId;
    @Json(name = "file_url")
    private String fileUrl;
    /**
     * fileName has a setter but no getter, so it is written but never read through this class.
     */
    @Json(name = "file_name")
    private String fileName;

    public String getCheckoutItemPicturesId() {
        return checkoutItemPicturesId;
    }

    public void setCheckoutItemPicturesId(String checkoutItemPicturesId) {
        this.checkoutItemPicturesId = checkoutItemPicturesId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
