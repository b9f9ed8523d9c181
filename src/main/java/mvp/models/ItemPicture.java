/*
 * Holds one item picture's id, file URL and file name. Moshi fills them from the annotated keys,
 * and the setters let callers replace or clear each value on the same object.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One picture attached to an item. The edit screen clears url, name and id of a removed picture but
 * keeps the entry, so slots keep their positions.
 */
public class ItemPicture implements Serializable {

    @Json(name = "item_picture_id")
    private String itemPictureId;
    @Json(name = "file_url")
    private String fileUrl;
    @Json(name = "file_name")
    private String fileName;

    public String getItemPictureId() {
        return itemPictureId;
    }

    public void setItemPictureId(String itemPictureId) {
        this.itemPictureId = itemPictureId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * The file name has a setter but no getter in this class.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
