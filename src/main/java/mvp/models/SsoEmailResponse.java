/*
 * Moshi decodes the reply, and callers read it through the getters. The two outcomes in the class
 * comment arrive as two separate fields, ssoUrl and linkedAccounts. Either one missing from the
 * reply stays null, so a reader can test each for null to see which was sent.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to the first single-sign-on step: the page to sign in at, or the accounts to choose from when
 * the email belongs to several.
 */
public class SsoEmailResponse implements Serializable {

    @Json(name = "api_status")
    private String apiStatus;
    @Json(name = "api_message")
    private String apiMessage;
    @Json(name = "sso_url")
    private String ssoUrl;
    @Json(name = "linked_accounts")
    private List<LinkedAccount> linkedAccounts = null;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getSsoUrl() {
        return ssoUrl;
    }

    public List<LinkedAccount> getLinkedAccounts() {
        return linkedAccounts;
    }
}
