/*
 * Holds one facility record decoded from JSON by Moshi, with each field bound to the snake_case
 * key named in its @Json annotation and read or written by plain getters and setters. Every field,
 * including the modifier and both dates, is a String, so a JSON object or array under any of these
 * keys makes the decode fail.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class AllFacility {

    @Json(name = "facility_id")
    private String facilityId;

    @Json(name = "account_id")
    private String accountId;

    @Json(name = "facility_name")
    private String facilityName;

    @Json(name = "facility_status")
    private String facilityStatus;

    @Json(name = "added_by_user")
    private String addedByUser;

    /**
     * This field is typed String, while the category and condition models type the same key as
     * Object. A facility record whose modified_by_user is a JSON object therefore cannot be
     * decoded into this class.
     */
    @Json(name = "modified_by_user")
    private String modifiedByUser;

    @Json(name = "date_added")
    private String dateAdded;

    /**
     * Both dates stay as the server's text. A missing key leaves the field null, so format or
     * compare these values only after a null check.
     */
    @Json(name = "date_modified")
    private String dateModified;

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getFacilityStatus() {
        return facilityStatus;
    }

    public void setFacilityStatus(String facilityStatus) {
        this.facilityStatus = facilityStatus;
    }

    public String getAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(String addedByUser) {
        this.addedByUser = addedByUser;
    }

    public String getModifiedByUser() {
        return modifiedByUser;
    }

    public void setModifiedByUser(String modifiedByUser) {
        this.modifiedByUser = modifiedByUser;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }
}
