/*
 * Holds one shelf record decoded by Moshi: the shelf id, the account id and the shelf label, each
 * bound to its JSON key by @Json and exposed through plain getters and setters.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class AllShelf {

    @Json(name = "shelf_id")
    private String shelfId;


    @Json(name = "account_id")
    private String accountId;

    @Json(name = "shelf")
    private String shelf;

    public String getShelfId() {
        return shelfId;
    }

    public void setShelfId(String shelfId) {
        this.shelfId = shelfId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }
}
