/*
 * Holds one condition record decoded by Moshi, with each snake_case JSON key bound to a field
 * through its @Json name and exposed through plain getters and setters. The modifier and
 * modification-date fields are typed Object instead of String, so their runtime type depends on
 * the JSON value received.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class AllCondition {

    @Json(name = "condition_id")
    private String conditionId;

    @Json(name = "account_id")
    private String accountId;

    @Json(name = "condition_name")
    private String conditionName;

    @Json(name = "condition_status")
    private String conditionStatus;

    @Json(name = "added_by_user")
    private String addedByUser;

    /**
     * Typed Object, so a JSON string arrives as String, a number as Double, null as null and an
     * object as a Map. Check the type before casting.
     */
    @Json(name = "modified_by_user")
    private Object modifiedByUser;

    @Json(name = "date_added")
    private String dateAdded;

    /**
     * This field has the same Object typing, so a null or string modification date both decode
     * without failing.
     */
    @Json(name = "date_modified")
    private Object dateModified;

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(String conditionStatus) {
        this.conditionStatus = conditionStatus;
    }

    public String getAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(String addedByUser) {
        this.addedByUser = addedByUser;
    }

    /**
     * The caller receives whatever type Moshi produced. A direct String cast throws
     * ClassCastException when the key held a number.
     */
    public Object getModifiedByUser() {
        return modifiedByUser;
    }

    public void setModifiedByUser(Object modifiedByUser) {
        this.modifiedByUser = modifiedByUser;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public Object getDateModified() {
        return dateModified;
    }

    public void setDateModified(Object dateModified) {
        this.dateModified = dateModified;
    }
}
