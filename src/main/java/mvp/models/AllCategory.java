/*
 * Holds one category record decoded by Moshi, with each snake_case JSON key bound to a field
 * through its @Json name and read or written by a plain getter and setter. Unlike the other
 * fields, the modifier and modification-date fields are typed Object, so Moshi fills them with
 * whatever JSON type arrives.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class AllCategory {

    @Json(name = "category_id")
    private String categoryId;

    @Json(name = "account_id")
    private String accountId;

    @Json(name = "category_name")
    private String categoryName;

    @Json(name = "category_status")
    private String categoryStatus;

    @Json(name = "added_by_user")
    private String addedByUser;

    /**
     * Because the type is Object, Moshi decodes a JSON string to String, a number to Double, null
     * to null and an object to a Map. Callers must check the runtime type before casting.
     */
    @Json(name = "modified_by_user")
    private Object modifiedByUser;

    @Json(name = "date_added")
    private String dateAdded;

    /**
     * This field uses the same Object typing as modifiedByUser, so both a null date and a string
     * date decode without error.
     */
    @Json(name = "date_modified")
    private Object dateModified;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryStatus() {
        return categoryStatus;
    }

    public void setCategoryStatus(String categoryStatus) {
        this.categoryStatus = categoryStatus;
    }

    public String getAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(String addedByUser) {
        this.addedByUser = addedByUser;
    }

    /**
     * Returns the raw Object. Casting it straight to String throws ClassCastException when the
     * payload held a number.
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
