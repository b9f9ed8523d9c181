/*
 * Holds one picture record from a checkout response: an id, a type and a file_long string, each
 * bound to its JSON key by Moshi. It is Serializable so that CheckedInAsset, which keeps a list of
 * these, can be serialized.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class CheckoutImage implements Serializable {

    @Json(name = "checkout_picture_id")
    private String checkoutPictureId;

    @Json(name = "picture_type")
    private String pictureType;

    /**
     * Kept as the raw string from the JSON; nothing here checks or transforms it.
     */
    @Json(name = "file_long")
    private String fileLong;

    public String getCheckoutPictureId() {
        return checkoutPictureId;
    }

    public void setCheckoutPictureId(String checkoutPictureId) {
        this.checkoutPictureId = checkoutPictureId;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getFileLong() {
        return fileLong;
    }

    public void setFileLong(String fileLong) {
        this.fileLong = fileLong;
    }
}
