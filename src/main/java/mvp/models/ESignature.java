/*
 * Holds one signature record from a checkout response. It has the same three JSON keys as
 * CheckoutImage plus file_name, and all values are kept as raw strings. It is Serializable so that
 * CheckedInAsset, which lists these, can be serialized whole. The accessors only read or write
 * their field.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class ESignature implements Serializable {

    @Json(name = "checkout_picture_id")
    private String checkoutPictureId;

    @Json(name = "picture_type")
    private String pictureType;

    @Json(name = "file_long")
    private String fileLong;

    /**
     * file_name is the one key this type adds over CheckoutImage. It stays null when the response
     * omits it.
     */
    @Json(name = "file_name")
    private String fileName;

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
