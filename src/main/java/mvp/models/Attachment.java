/*
 * A write-only pair that Moshi turns into a JSON object with image_data and type keys inside a
 * request's attachments list.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One picture sent with a request: the image as base64 text and its file type (the app sends "jpg").
 */
public class Attachment implements Serializable {

    /**
     * Holds the whole image as one string, so a large picture makes the request body large.
     */
    @Json(name = "image_data")
    private String imageData;
    @Json(name = "type")
    private String type;

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
