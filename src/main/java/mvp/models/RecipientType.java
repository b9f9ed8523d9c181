/*
 * Moshi decodes this name/value pair from the name and value keys, and callers read it only
 * through the getters; a missing key leaves its field null.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * One recipient type offered by the account, as a name/value pair for the recipient type spinner.
 */
public class RecipientType implements Serializable {

    @Json(name = "name")
    private String name;
    @Json(name = "value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
