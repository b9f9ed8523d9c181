package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.str;
import static stubserver.StandInServer.answer;
import static stubserver.StandInServer.error;
import static stubserver.StandInServer.success;

/**
 * The paths of the More tab's account rows: the user's profile, user name and password, the
 * user name check, and contact-us.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StandInServer server) {
        server.secured("user-profile-update.php", AccountEndpoints::updateProfile);
        server.secured("username-update.php", AccountEndpoints::updateUsername);
        server.secured("username-password-update.php", AccountEndpoints::updatePassword);
        server.secured("username-availability.php", AccountEndpoints::usernameAvailability);
        server.secured("contact-us.php", AccountEndpoints::contactUs);
    }

    /** Changes the fields sent of name, email and cellphone. */
    private static Map<String, Object> updateProfile(StandInServer.Call call) {
        Map<String, Object> user = call.user();
        if (call.has("full_name") && call.str("full_name").isEmpty()) {
            return error("Please enter your name.");
        }
        if (call.has("email") && !call.str("email").isEmpty() && !call.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error("Your email address is not valid.");
        }
        for (String key : new String[]{"full_name", "email", "cellphone"}) {
            if (call.has(key)) {
                user.put(key, call.str(key));
            }
        }
        return success("Your profile has been updated.");
    }

    /** Why a user name cannot be used by this login; null when it can. */
    private static String usernameProblem(StandInServer.Call call, String username) {
        if (username.length() < 6) {
            return "Your username must be at least 6 characters long.";
        }
        List<Map<String, Object>> mine = LoginEndpoints.sameLogin(call.state, call.user());
        for (Map<String, Object> other : call.state.users) {
            if (!mine.contains(other) && username.equalsIgnoreCase(str(other, "username"))) {
                return "The username " + username + " is already taken. Please choose another one.";
            }
        }
        return null;
    }

    /** Gives the login (every site it is linked to) a new user name. */
    private static void rename(StandInServer.Call call, String username) {
        for (Map<String, Object> user : LoginEndpoints.sameLogin(call.state, call.user())) {
            user.put("username", username);
            if ("reset_username".equals(str(user, "login_status"))) {
                user.put("login_status", "success");
            } else if ("reset_username_password".equals(str(user, "login_status"))) {
                user.put("login_status", "reset_password");
            }
        }
    }

    private static Map<String, Object> updateUsername(StandInServer.Call call) {
        String username = call.str("new_username");
        if (username.isEmpty()) {
            return error("Please enter a username.");
        }
        String problem = usernameProblem(call, username);
        if (problem != null) {
            return answer("warning", problem);
        }
        rename(call, username);
        return success("Your username has been updated.");
    }

    private static Map<String, Object> usernameAvailability(StandInServer.Call call) {
        String username = call.str("username");
        String problem = usernameProblem(call, username);
        return problem == null ? success("The username " + username + " is available.") : error(problem);
    }

    /**
     * Sets a new password that follows the account's rules (and a new user name when one is
     * sent); a pending reset is then done.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> updatePassword(StandInServer.Call call) {
        Map<String, Object> user = call.user();
        String password = call.str("new_password");
        String username = call.str("new_username");
        if (password.isEmpty()) {
            return error("Please enter your new password.");
        }
        Map<String, Object> rules = (Map<String, Object>) call.account().get("password_rules");
        int minimum = Integer.parseInt(str(rules, "password_minimum_length").isEmpty() ? "1" : str(rules, "password_minimum_length"));
        if (password.length() < minimum) {
            return error("Your password must be at least " + minimum + " characters long.");
        }
        if ("1".equals(str(rules, "password_require_upper_case")) && !password.matches(".*[A-Z].*")) {
            return error("Your password must contain an upper case letter.");
        }
        if ("1".equals(str(rules, "password_require_lower_case")) && !password.matches(".*[a-z].*")) {
            return error("Your password must contain a lower case letter.");
        }
        if ("1".equals(str(rules, "password_require_number")) && !password.matches(".*[0-9].*")) {
            return error("Your password must contain a number.");
        }
        if ("1".equals(str(rules, "password_require_special_character")) && !password.matches(".*[^A-Za-z0-9].*")) {
            return error("Your password must contain a special character.");
        }
        if ("0".equals(str(rules, "password_allow_repeating_characters")) && password.matches(".*(.)\\1.*")) {
            return error("Your password must not repeat a character twice in a row.");
        }
        if ("0".equals(str(rules, "password_allow_previous_passwords")) && password.equals(str(user, "password"))) {
            return error("Your new password must differ from your current password.");
        }
        if (!username.isEmpty() && !username.equalsIgnoreCase(str(user, "username"))) {
            String problem = usernameProblem(call, username);
            if (problem != null) {
                return error(problem);
            }
            rename(call, username);
        }
        for (Map<String, Object> same : LoginEndpoints.sameLogin(call.state, user)) {
            same.put("password", password);
            if (str(same, "login_status").startsWith("reset_")) {
                same.put("login_status", "success");
            }
        }
        return success(username.isEmpty() ? "Your password has been updated." : "Your username and password have been updated.");
    }

    /** Keeps the message (the stand-in for sending it to support). */
    private static Map<String, Object> contactUs(StandInServer.Call call) {
        if (call.str("sender_message").isEmpty()) {
            return error("Please enter your message.");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("account_id", call.accountId());
        message.put("user_id", call.userId());
        message.put("sender_name", call.str("sender_name"));
        message.put("sender_email", call.str("sender_email"));
        message.put("sender_phone", call.str("sender_phone"));
        message.put("sender_message", call.str("sender_message"));
        message.put("date_sent", State.now());
        call.state.contactMessages.add(message);
        System.out.println("[stand-in] Contact message from " + call.str("sender_name") + ": " + call.str("sender_message"));
        return success("Thank you for your message. We will get back to you soon.");
    }
}
