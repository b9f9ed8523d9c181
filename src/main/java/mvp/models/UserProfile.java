/*
 * Read-only profile model that Moshi fills from the JSON keys in its annotations. It has getters
 * and no setters, so Java code cannot change it after parsing, and a key missing from the reply
 * leaves its getter returning null.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Profile of the logged-in user, part of the refresh-data reply. CHECKOUT_Utils.saveUserProfile
 * copies it into preferences, where the profile screens read "name", "email", "username" and
 * "cellphone".
 */
public class UserProfile implements Serializable {

    @Json(name = "user_id")
    private String userId;
    @Json(name = "full_name")
    private String fullName;
    @Json(name = "email")
    private String email;
    @Json(name = "cellphone")
    private String cellphone;
    /**
     * Read under the username key here, while the update requests send new_username.
     */
    @Json(name = "username")
    private String username;

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getUsername() {
        return username;
    }
}
