/*
 * Asks for one borrower's checkouts: borrowerId picks the person and borrowerType says which kind
 * of borrower the id refers to. Moshi writes the values set through the setters as the JSON body.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * Body of the borrower-checkout-list call: the checkouts of one guest or recipient.
 */
public class BorrowerCheckoutListRequest implements Serializable {

    @Json(name = "account_id")
    private String accountId;
    @Json(name = "authentication_token")
    private String authenticationToken;
    @Json(name = "session_id")
    private String sessionId;
    @Json(name = "borrower_id")
    private String borrowerId;
    /**
     * Free text that this class does not restrict to known types, so the caller must send a value
     * the server accepts.
     */
    @Json(name = "borrower_type")
    private String borrowerType;
    @Json(name = "device_type")
    private String deviceType;
    @Json(name = "app_version")
    private String appVersion;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setBorrowerId(String borrowerId) {
        this.borrowerId = borrowerId;
    }

    public void setBorrowerType(String borrowerType) {
        this.borrowerType = borrowerType;
    }

    /**
     * The setter is named after the JSON key device_type, not the field.
     */
    public void setDevice_type(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setApp_version(String appVersion) {
        this.appVersion = appVersion;
    }
}
