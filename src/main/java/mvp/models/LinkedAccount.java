/*
 * Describes one switchable account by account id, user id and name; only the selected flag can be
 * changed after parsing.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Another account or site the user can switch to. The selected flag is screen state for the
 * switch-accounts list and is not part of the reply.
 */
public class LinkedAccount implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "account_name")
    private String accountName;
    private boolean isSelected;

    public String getAccountId() {
        return accountId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
