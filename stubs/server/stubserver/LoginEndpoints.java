/*
 * Answers the app's login, MFA, multisite, account-switch, logout, forgot-password, SSO and
 * refresh-data calls from the in-memory records of State. An MFA code is only printed to standard
 * output, and a password reset is only logged, where a live service would deliver a text message
 * or an email. The SSO sign-in page signs in whoever presses its button, with no identity provider
 * asking for credentials. Pending MFA codes are kept in State keyed by user id, and SSO sign-ins
 * by page token, so a login or SSO request must run before its MFA or SSO follow-up call.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.str;
import static stubserver.StandInServer.answer;
import static stubserver.StandInServer.error;
import static stubserver.StandInServer.success;

/**
 * The login paths (plain, MFA, multisite, SSO, account switch), logout, forgot-password and
 * refresh-data, and the SSO sign-in page that plays the identity provider.
 */
final class LoginEndpoints {

    /** The status of a login whose credentials belong to several sites (LoginPresenter's). */
    static final String STATUS_MULTISITE = "loggedin_with_multisite";
    /** The status of a login that waits for its MFA code. */
    static final String STATUS_MFA = "loggedin_with_mfa_code";
    /** The status of a resend past the limit (ResendCodePresenter then disables resending). */
    static final String STATUS_RESEND_LIMIT = "disable_resend";

    private LoginEndpoints() {
    }

    static void register(StandInServer server) {
        server.open("app-login.php", LoginEndpoints::login);
        server.open("login-mfa.php", LoginEndpoints::mfaLogin);
        server.open("resend-mfa-code.php", LoginEndpoints::resendMfaCode);
        server.open("app-login-multisite.php", LoginEndpoints::multisiteLogin);
        server.open("sso-login-request.php", LoginEndpoints::ssoRequest);
        server.open("sso-login-response.php", LoginEndpoints::ssoResponse);
        server.open("forgot-password.php", LoginEndpoints::forgotPassword);
        server.secured("app-switch-accounts.php", LoginEndpoints::switchAccounts);
        server.secured("app-logout.php", LoginEndpoints::logout);
        server.secured("refresh-data.php", LoginEndpoints::refreshData);
    }

    // ---- logins ----

    private static Map<String, Object> login(StandInServer.Call call) {
        String username = call.str("username");
        String password = call.str("password");
        if (username.isEmpty() || password.isEmpty()) {
            return error("Please enter your username and password.");
        }
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> user : call.state.users) {
            if (username.equalsIgnoreCase(str(user, "username")) && !str(user, "password").isEmpty()
                    && password.equals(str(user, "password"))) {
                matches.add(user);
            }
        }
        if (matches.isEmpty()) {
            return error("The username or password you entered is incorrect.");
        }
        if (matches.size() > 1) {
            Map<String, Object> answer = answer(STATUS_MULTISITE, "Your login is linked to several sites. Please choose the site to log in to.");
            answer.put("linked_accounts", linkedAccounts(call.state, matches));
            answer.put("session_timedout", call.str("session_time_out"));
            return answer;
        }
        return signIn(call, matches.get(0), call.str("session_time_out"), true);
    }

    private static Map<String, Object> multisiteLogin(StandInServer.Call call) {
        Map<String, Object> user = State.find(call.state.users, "user_id", call.str("user_id"));
        if (user == null || !str(user, "account_id").equals(call.str("account_id"))
                || !str(user, "username").equalsIgnoreCase(call.str("username"))
                || str(user, "password").isEmpty() || !str(user, "password").equals(call.str("password"))) {
            return error("The username or password you entered is incorrect.");
        }
        return signIn(call, user, call.str("session_time_out"), true);
    }

    private static Map<String, Object> mfaLogin(StandInServer.Call call) {
        Map<String, Object> pending = call.state.pendingMfa.get(call.str("user_id"));
        if (pending == null || !str(pending, "account_id").equals(call.str("account_id"))) {
            return error("Your verification code has expired. Please log in again.");
        }
        if (!str(pending, "code").equals(call.str("mfa_code"))) {
            return error("The verification code you entered is incorrect.");
        }
        call.state.pendingMfa.remove(call.str("user_id"));
        Map<String, Object> user = State.find(call.state.users, "user_id", call.str("user_id"));
        String timeout = call.str("session_timedout").isEmpty() ? str(pending, "session_timedout") : call.str("session_timedout");
        return openSession(call, user, timeout);
    }

    private static Map<String, Object> resendMfaCode(StandInServer.Call call) {
        Map<String, Object> pending = call.state.pendingMfa.get(call.str("user_id"));
        if (pending == null || !str(pending, "account_id").equals(call.str("account_id"))) {
            return error("Your verification code has expired. Please log in again.");
        }
        int resends = Integer.parseInt(str(pending, "resends"));
        if (resends >= call.state.mfaResendLimit) {
            return answer(STATUS_RESEND_LIMIT, "You have reached the limit of code resends. Please use the last code sent or log in again.");
        }
        pending.put("resends", String.valueOf(resends + 1));
        Map<String, Object> user = State.find(call.state.users, "user_id", call.str("user_id"));
        pending.put("code", sendMfaCode(call.state, user));
        return success("A new verification code has been sent to " + maskedPhone(user) + ".");
    }

    private static Map<String, Object> switchAccounts(StandInServer.Call call) {
        Map<String, Object> current = call.user();
        Map<String, Object> target = State.find(call.state.users, "user_id", call.str("switched_user_id"));
        if (target == null || !str(target, "account_id").equals(call.str("switched_account_id"))
                || !str(target, "username").equalsIgnoreCase(str(current, "username"))) {
            return error("That account is not linked to your login.");
        }
        call.state.sessions.remove(call.session.sessionId);
        String timeout = call.str("session_timedout").isEmpty() ? call.session.timeout : call.str("session_timedout");
        return signIn(call, target, timeout, true);
    }

    private static Map<String, Object> logout(StandInServer.Call call) {
        call.state.sessions.remove(call.session.sessionId);
        return success("You have been logged out.");
    }

    /**
     * Signs a user in whose credentials were checked: a closed account is refused, an MFA user
     * gets a code and waits for it unless askMfa is off, any other user gets a session.
     */
    private static Map<String, Object> signIn(StandInServer.Call call, Map<String, Object> user, String timeout, boolean askMfa) {
        Map<String, Object> account = State.find(call.state.accounts, "account_id", str(user, "account_id"));
        if (!"1".equals(str(account, "account_status"))) {
            return answer("account_closed", "This account has been closed. Please contact your administrator.");
        }
        if (askMfa && "1".equals(str(user, "mfa_enabled"))) {
            Map<String, Object> pending = new LinkedHashMap<>();
            pending.put("account_id", str(user, "account_id"));
            pending.put("code", sendMfaCode(call.state, user));
            pending.put("resends", "0");
            pending.put("session_timedout", timeout);
            call.state.pendingMfa.put(str(user, "user_id"), pending);
            Map<String, Object> answer = answer(STATUS_MFA, "A verification code has been sent to " + maskedPhone(user) + ".");
            answer.put("user_id", str(user, "user_id"));
            answer.put("account_id", str(user, "account_id"));
            answer.put("account_type", str(account, "account_type"));
            answer.put("full_name", str(user, "full_name"));
            answer.put("session_timedout", timeout);
            return answer;
        }
        return openSession(call, user, timeout);
    }

    /** Opens a session and answers it, with the user's pending credential update as status. */
    private static Map<String, Object> openSession(StandInServer.Call call, Map<String, Object> user, String timeout) {
        Map<String, Object> account = State.find(call.state.accounts, "account_id", str(user, "account_id"));
        State.Session session = call.state.openSession(user, timeout);
        String status = str(user, "login_status").isEmpty() ? "success" : str(user, "login_status");
        String message;
        switch (status) {
            case "reset_password":
                message = "Your password must be changed. Please choose a new password.";
                break;
            case "reset_username":
                message = "Your username must be changed. Please choose a new username.";
                break;
            case "reset_username_password":
                message = "Your username and password must be changed. Please choose new ones.";
                break;
            default:
                status = "success";
                message = "You have logged in to " + str(account, "account_name") + ".";
        }
        Map<String, Object> answer = answer(status, message);
        answer.put("user_id", session.userId);
        answer.put("account_id", session.accountId);
        answer.put("account_type", str(account, "account_type"));
        answer.put("full_name", str(user, "full_name"));
        answer.put("authentication_token", session.authenticationToken);
        answer.put("session_id", session.sessionId);
        answer.put("session_timedout", timeout);
        answer.put("timezone", str(account, "timezone"));
        answer.put("default_facility_id", str(user, "default_facility_id"));
        return answer;
    }

    /** Makes an MFA code and "sends" it: the log stands in for the text message. */
    private static String sendMfaCode(State state, Map<String, Object> user) {
        String code = state.newMfaCode();
        System.out.println("[stand-in] MFA code for " + str(user, "username") + " (user " + str(user, "user_id")
                + ", to " + maskedPhone(user) + "): " + code);
        return code;
    }

    private static String maskedPhone(Map<String, Object> user) {
        String digits = str(user, "cellphone").replaceAll("[^0-9]", "");
        return digits.length() < 4 ? "your phone" : "***-***-" + digits.substring(digits.length() - 4);
    }

    /** The sites of these user records, as LinkedAccount. */
    private static List<Map<String, Object>> linkedAccounts(State state, List<Map<String, Object>> users) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> user : users) {
            Map<String, Object> account = State.find(state.accounts, "account_id", str(user, "account_id"));
            Map<String, Object> site = new LinkedHashMap<>();
            site.put("account_id", str(user, "account_id"));
            site.put("user_id", str(user, "user_id"));
            site.put("account_name", str(account, "account_name"));
            list.add(site);
        }
        return list;
    }

    /** The user records that share this user's login name (the user's own included). */
    static List<Map<String, Object>> sameLogin(State state, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> other : state.users) {
            if (!str(user, "username").isEmpty() && str(user, "username").equalsIgnoreCase(str(other, "username"))) {
                list.add(other);
            }
        }
        return list;
    }

    // ---- forgot password ----

    private static Map<String, Object> forgotPassword(StandInServer.Call call) {
        String email = call.str("email_id");
        if (email.isEmpty()) {
            return error("Please enter your email address.");
        }
        for (Map<String, Object> user : call.state.users) {
            if (email.equalsIgnoreCase(str(user, "email"))) {
                System.out.println("[stand-in] Password reset instructions sent to " + email);
                return success("Instructions to reset your password have been sent to " + email + ".");
            }
        }
        return error("We could not find an account with that email address.");
    }

    // ---- SSO ----

    /** The users who may sign in by SSO with this email: one per account with SSO on. */
    private static List<Map<String, Object>> ssoUsers(State state, String email) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> user : state.users) {
            Map<String, Object> account = State.find(state.accounts, "account_id", str(user, "account_id"));
            if (email.equalsIgnoreCase(str(user, "email")) && "1".equals(str(account, "sso_status"))
                    && "1".equals(str(account, "account_status"))) {
                list.add(user);
            }
        }
        return list;
    }

    /**
     * An email of several accounts (and no account_id chosen) is answered with those accounts
     * (linked_accounts); an email of one account, or with its account_id, with the address of the
     * sign-in page (sso_url).
     */
    private static Map<String, Object> ssoRequest(StandInServer.Call call) {
        String email = call.str("email");
        if (email.isEmpty()) {
            return error("Please enter your email address.");
        }
        List<Map<String, Object>> users = ssoUsers(call.state, email);
        if (!call.str("account_id").isEmpty()) {
            users.removeIf(user -> !call.str("account_id").equals(str(user, "account_id")));
        }
        if (users.isEmpty()) {
            return error("No account allows single sign-on for " + email + ".");
        }
        if (users.size() > 1) {
            Map<String, Object> answer = success("Your email belongs to several accounts. Please choose one.");
            answer.put("linked_accounts", linkedAccounts(call.state, users));
            return answer;
        }
        String token = call.state.token();
        Map<String, Object> signIn = new LinkedHashMap<>();
        signIn.put("email", email);
        signIn.put("account_id", str(users.get(0), "account_id"));
        call.state.ssoSignIns.put(token, signIn);
        Map<String, Object> answer = success("Please sign in with your identity provider.");
        answer.put("sso_url", call.baseUrl() + "sso/signin?token=" + token);
        return answer;
    }

    /** Signs in with the result that the sign-in page carried to the app's callback. */
    private static Map<String, Object> ssoResponse(StandInServer.Call call) {
        Map<String, Object> signIn = null;
        String token = call.str("sso_token");
        for (Map<String, Object> s : call.state.ssoSignIns.values()) {
            if (!token.isEmpty() && token.equals(str(s, "sso_token"))) {
                signIn = s;
            }
        }
        if (signIn == null || !str(signIn, "email").equalsIgnoreCase(call.str("email"))
                || !call.str("account_id").equals(str(signIn, "account_id"))) {
            return error("Your single sign-on has expired. Please try again.");
        }
        call.state.ssoSignIns.values().remove(signIn);
        Map<String, Object> user = null;
        for (Map<String, Object> u : ssoUsers(call.state, str(signIn, "email"))) {
            if (str(u, "account_id").equals(str(signIn, "account_id"))) {
                user = u;
            }
        }
        if (user == null) {
            return error("No account allows single sign-on for " + call.str("email") + ".");
        }
        // The identity provider has signed the user in: no MFA code is asked for.
        return signIn(call, user, call.str("session_timedout"), false);
    }

    /** The user an SSO sign-in (by the token of its page) signs in; null when unknown. */
    private static Map<String, Object> signInUser(State state, String pageToken) {
        Map<String, Object> signIn = state.ssoSignIns.get(pageToken);
        if (signIn != null) {
            for (Map<String, Object> user : ssoUsers(state, str(signIn, "email"))) {
                if (str(user, "account_id").equals(str(signIn, "account_id"))) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * What the sign-in page's button does: signs the user in and gives the callback address that
     * carries the result ("sso_token", "email", "account_id"), or an "error" for an unknown page.
     */
    static String completeSignIn(State state, String pageToken) {
        Map<String, Object> user = signInUser(state, pageToken);
        if (user == null) {
            return StandInServer.SSO_CALLBACK + "?error=" + enc("The sign-in was not recognised.");
        }
        String ssoToken = state.token();
        state.ssoSignIns.get(pageToken).put("sso_token", ssoToken);
        return StandInServer.SSO_CALLBACK + "?sso_token=" + ssoToken + "&email=" + enc(str(user, "email"))
                + "&account_id=" + str(user, "account_id");
    }

    /**
     * The identity provider's pages. GET sso/signin?token=T shows a plain page with a "Sign in"
     * button; its POST to sso/signin signs the account in and sends the browser (303) to the
     * address of {@link #completeSignIn}.
     */
    static void handlePage(State state, HttpExchange exchange, String name, String fields) throws IOException {
        String pageToken = StandInServer.formFields(fields).getOrDefault("token", "");
        Map<String, Object> user = signInUser(state, pageToken);
        if (!"sso/signin".equals(name)) {
            StandInServer.send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        } else if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            String location = completeSignIn(state, pageToken);
            exchange.getResponseHeaders().set("Location", location);
            StandInServer.send(exchange, 303, "text/html; charset=utf-8", page("Signing in",
                    "<p><a href=\"" + html(location) + "\">Continue to the app</a></p>"));
        } else if (user == null) {
            StandInServer.send(exchange, 404, "text/html; charset=utf-8", page("Sign-in",
                    "<p>This sign-in link is not valid. Please start again from the app.</p>"));
        } else {
            Map<String, Object> account = State.find(state.accounts, "account_id", str(user, "account_id"));
            StandInServer.send(exchange, 200, "text/html; charset=utf-8", page("Sign in",
                    "<p>Sign in to <b>" + html(str(account, "account_name")) + "</b> as " + html(str(user, "email")) + ".</p>"
                            + "<form method=\"post\" action=\"signin\">"
                            + "<input type=\"hidden\" name=\"token\" value=\"" + html(pageToken) + "\">"
                            + "<button type=\"submit\">Sign in</button></form>"));
        }
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    // ---- refresh-data ----

    /** Everything the app keeps in preferences: the account's lists and settings, the user's profile. */
    private static Map<String, Object> refreshData(StandInServer.Call call) {
        State state = call.state;
        String accountId = call.accountId();
        Map<String, Object> account = call.account();
        Map<String, Object> user = call.user();
        Map<String, Object> answer = success("All account settings have been refreshed.");

        List<Map<String, Object>> guests = new ArrayList<>();
        for (Map<String, Object> guest : State.ofAccount(state.guests, accountId)) {
            guests.add(RecordEndpoints.guestView(call, guest));
        }
        answer.put("all_guest_list", guests);
        List<Map<String, Object>> assets = new ArrayList<>();
        for (Map<String, Object> asset : State.ofAccount(state.assets, accountId)) {
            assets.add(RecordEndpoints.assetView(call, asset));
        }
        answer.put("assets_list", assets);
        List<Map<String, Object>> recipients = new ArrayList<>();
        for (Map<String, Object> recipient : State.ofAccount(state.recipients, accountId)) {
            recipients.add(RecordEndpoints.recipientView(recipient));
        }
        answer.put("all_recipient_list", recipients);
        answer.put("all_categories", State.ofAccount(state.categories, accountId));
        answer.put("all_facilities", State.ofAccount(state.facilities, accountId));
        answer.put("all_conditions", State.ofAccount(state.conditions, accountId));
        answer.put("all_shelves", State.ofAccount(state.shelves, accountId));
        answer.put("recipient_types", account.get("recipient_types"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : State.ofAccount(state.items, accountId)) {
            if (!"0".equals(str(item, "item_status"))) {
                items.add(RecordEndpoints.itemView(call, item));
            }
        }
        answer.put("items_list", items);
        List<Object> rules = new ArrayList<>();
        rules.add(account.get("password_rules"));
        answer.put("password_validation_rules", rules);

        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("user_id", str(user, "user_id"));
        profile.put("full_name", str(user, "full_name"));
        profile.put("email", str(user, "email"));
        profile.put("cellphone", str(user, "cellphone"));
        profile.put("username", str(user, "username"));
        answer.put("user_profile", profile);

        Map<String, Object> details = new LinkedHashMap<>();
        details.put("account_id", accountId);
        details.put("account_name", str(account, "account_name"));
        details.put("account_type", str(account, "account_type"));
        details.put("timezone", str(account, "timezone"));
        answer.put("account_details", details);

        answer.put("all_settings", account.get("settings"));
        Map<String, Object> codes = new LinkedHashMap<>();
        @SuppressWarnings("unchecked")
        List<Object> checkinCodes = (List<Object>) account.get("checkin_codes");
        for (int i = 0; i < checkinCodes.size() && i < 3; i++) {
            codes.put(String.valueOf(i + 1), checkinCodes.get(i));
        }
        answer.put("all_checkin_codes", codes);
        // The sites of this login, its own among them (the switch screen drops it); none when
        // the login has no other site, so that the app hides its switch row.
        List<Map<String, Object>> sites = sameLogin(state, user);
        answer.put("linked_accounts", sites.size() > 1 ? linkedAccounts(state, sites) : new ArrayList<>());

        answer.put("email_option_enabled", str(account, "email_option_enabled"));
        // "2": this user signs in by SSO only, so the app hides the user name and password rows.
        answer.put("sso_login_option", "1".equals(str(user, "sso_user")) ? "2" : str(account, "sso_login_option"));
        answer.put("sso_status", str(account, "sso_status"));
        answer.put("require_explicit_sms_opt_in", str(account, "require_explicit_sms_opt_in"));
        answer.put("singular_recipient_type_description", str(account, "singular_recipient_type_description"));
        answer.put("plural_recipient_type_description", str(account, "plural_recipient_type_description"));
        answer.put("recipient_address_description", str(account, "recipient_address_description"));
        answer.put("enable_preferred_names", str(account, "enable_preferred_names"));
        answer.put("display_password_rotation_message", str(account, "display_password_rotation_message"));
        answer.put("user_privileges", user.get("privileges"));
        answer.put("overdue_invoice", str(account, "overdue_invoice"));
        return answer;
    }
}
