/*
 * Password policy settings decoded by Moshi from JSON. Each rule is one String field with a getter
 * and setter named after its snake_case key. The class only carries the values: length, flags and
 * rotation frequency all remain text, and any enforcement or parsing happens in the caller.
 * Accessors are independent single-field reads and writes.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class PasswordValidationRules {
    private String getDisplay_password_rotation_message;

    /**
     * The Java names already equal the JSON keys. The annotation still pins each key, so renaming
     * a field later will not change what JSON it reads.
     */
    @Json(name ="password_minimum_length")
    private String password_minimum_length;
    @Json(name ="password_require_upper_case")
    private String password_require_upper_case;
    @Json(name ="password_require_lower_case")
    private String password_require_lower_case;
    @Json(name ="password_require_number")
    private String password_require_number;

    /**
     * The require and allow flags are strings, not booleans. A caller decides which text counts as
     * on and must treat null, from a missing key, as its own case.
     */
    @Json(name ="password_require_special_character")
    private String password_require_special_character;
    @Json(name ="password_require_rotation")
    private String password_require_rotation;
    /**
     * The rotation frequency arrives as text. For example, "90" passed through Integer.parseInt
     * gives 90, while null or "" makes parseInt throw NumberFormatException.
     */
    @Json(name ="password_rotation_frequency")
    private String password_rotation_frequency;
    @Json(name ="password_allow_repeating_characters")
    private String password_allow_repeating_characters;
    @Json(name ="password_allow_previous_passwords")
    private String password_allow_previous_passwords;

    /**
     * Returns the raw stored text with no default. A policy missing from the JSON comes back as
     * null, not as a minimum length of 0.
     */
    public String getPassword_minimum_length() {
        return password_minimum_length;
    }

    public void setPassword_minimum_length(String password_minimum_length) {
        this.password_minimum_length = password_minimum_length;
    }

    public String getPassword_require_upper_case() {
        return password_require_upper_case;
    }

    public void setPassword_require_upper_case(String password_require_upper_case) {
        this.password_require_upper_case = password_require_upper_case;
    }

    public String getPassword_require_lower_case() {
        return password_require_lower_case;
    }

    public void setPassword_require_lower_case(String password_require_lower_case) {
        this.password_require_lower_case = password_require_lower_case;
    }

    public String getPassword_require_number() {
        return password_require_number;
    }

    public void setPassword_require_number(String password_require_number) {
        this.password_require_number = password_require_number;
    }

    public String getPassword_require_special_character() {
        return password_require_special_character;
    }

    public void setPassword_require_special_character(String password_require_special_character) {
        this.password_require_special_character = password_require_special_character;
    }

    public String getPassword_require_rotation() {
        return password_require_rotation;
    }

    public void setPassword_require_rotation(String password_require_rotation) {
        this.password_require_rotation = password_require_rotation;
    }

    public String getPassword_rotation_frequency() {
        return password_rotation_frequency;
    }

    public void setPassword_rotation_frequency(String password_rotation_frequency) {
        this.password_rotation_frequency = password_rotation_frequency;
    }

    public String getPassword_allow_repeating_characters() {
        return password_allow_repeating_characters;
    }

    public void setPassword_allow_repeating_characters(String password_allow_repeating_characters) {
        this.password_allow_repeating_characters = password_allow_repeating_characters;
    }

    public String getPassword_allow_previous_passwords() {
        return password_allow_previous_passwords;
    }

    public void setPassword_allow_previous_passwords(String password_allow_previous_passwords) {
        this.password_allow_previous_passwords = password_allow_previous_passwords;
    }
}
