package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.State.str;
import static stubserver.StandInServer.error;
import static stubserver.StandInServer.success;

/**
 * The paths of the More tab's records: assets and their items, guests and residents (details,
 * add, update), and the views of those records that refresh-data and the other paths answer.
 */
final class RecordEndpoints {

    private static final String NO_PERMISSION = "You do not have permission to make this change.";

    private RecordEndpoints() {
    }

    static void register(StandInServer server) {
        server.secured("asset-list.php", RecordEndpoints::assetList);
        server.secured("asset-details.php", RecordEndpoints::assetDetails);
        server.secured("add-asset.php", RecordEndpoints::addAsset);
        server.secured("update-asset.php", RecordEndpoints::updateAsset);
        server.secured("add-item.php", call -> saveItem(call, false));
        server.secured("update-item.php", call -> saveItem(call, true));
        server.secured("guest-list.php", RecordEndpoints::guestList);
        server.secured("guest-details.php", RecordEndpoints::guestDetails);
        server.secured("add-guest.php", call -> saveGuest(call, false));
        server.secured("update-guest.php", call -> saveGuest(call, true));
        server.secured("get-recipient.php", RecordEndpoints::recipientDetails);
        server.secured("add-recipient.php", call -> saveRecipient(call, false));
        server.secured("update-recipient.php", call -> saveRecipient(call, true));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> settings(StandInServer.Call call) {
        return (Map<String, Object>) call.account().get("settings");
    }

    /** Whether the user's privilege allows changes ("n" none and "r" read only do not). */
    private static boolean mayChange(StandInServer.Call call, String privilege) {
        @SuppressWarnings("unchecked")
        Map<String, Object> privileges = (Map<String, Object>) call.user().get("privileges");
        String value = str(privileges, privilege);
        return !value.isEmpty() && !"n".equalsIgnoreCase(value) && !"r".equalsIgnoreCase(value);
    }

    /** Adds the images sent and drops those named in removed_image_ids_list. */
    @SuppressWarnings("unchecked")
    private static void savePictures(StandInServer.Call call, Map<String, Object> record) {
        List<Object> pictures = (List<Object>) record.get("pictures");
        if (pictures == null) {
            pictures = new ArrayList<>();
            record.put("pictures", pictures);
        }
        List<String> removed = call.strings("removed_image_ids_list");
        pictures.removeIf(file -> removed.contains(file.toString().replaceAll("\\..*$", "")));
        pictures.addAll(StandInServer.storeAttachments(call, "attachments"));
    }

    /** The pictures of a record as {idKey, file_url, file_name}. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> pictures(StandInServer.Call call, Map<String, Object> record, String idKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Object> files = (List<Object>) record.get("pictures");
        if (files != null) {
            for (Object file : files) {
                Map<String, Object> picture = new LinkedHashMap<>();
                picture.put(idKey, file.toString().replaceAll("\\..*$", ""));
                picture.put("file_url", call.server.fileUrl(file.toString()));
                picture.put("file_name", file.toString());
                list.add(picture);
            }
        }
        return list;
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** Whether each address of a comma-separated list (as the forms send) is well formed. */
    private static boolean validEmail(String emails) {
        for (String email : emails.split(",")) {
            if (!email.trim().isEmpty() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return false;
            }
        }
        return true;
    }

    // ---- assets and items ----

    /** An asset as AllAssetList reads it: with its quantity, available quantity and category. */
    static Map<String, Object> assetView(StandInServer.Call call, Map<String, Object> asset) {
        State state = call.state;
        Map<String, Object> v = new LinkedHashMap<>(asset);
        v.remove("pictures");
        int quantity = 0;
        int available = 0;
        for (Map<String, Object> item : state.items) {
            if (str(asset, "asset_id").equals(str(item, "asset_id")) && !"0".equals(str(item, "item_status"))) {
                quantity++;
                if ("1".equals(str(item, "item_status")) && "1".equals(str(item, "item_availability"))) {
                    available++;
                }
            }
        }
        v.put("asset_quantity", String.valueOf(quantity));
        v.put("available_quantity", String.valueOf(available));
        v.put("asset_category_name", str(State.find(state.categories, "category_id", str(asset, "asset_category_id")), "category_name"));
        return v;
    }

    /** An item as ItemList and AssetItem read it. */
    static Map<String, Object> itemView(StandInServer.Call call, Map<String, Object> item) {
        State state = call.state;
        Map<String, Object> asset = State.find(state.assets, "asset_id", str(item, "asset_id"));
        Map<String, Object> v = new LinkedHashMap<>(item);
        v.remove("pictures");
        v.put("asset_name", str(asset, "asset_name"));
        v.put("asset_loan_duration", asset.get("asset_loan_duration"));
        v.put("item_condition_name", str(State.find(state.conditions, "condition_id", str(item, "item_condition_id")), "condition_name"));
        v.put("item_facility_name", str(State.find(state.facilities, "facility_id", str(item, "item_facility_id")), "facility_name"));
        v.put("occupied_quantity", "2".equals(str(item, "item_availability")) ? "1" : "0");
        v.put("item_pictures", pictures(call, item, "item_picture_id"));
        return v;
    }

    private static Map<String, Object> assetList(StandInServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> asset : State.ofAccount(call.state.assets, call.accountId())) {
            list.add(assetView(call, asset));
        }
        Map<String, Object> answer = success(list.size() + " asset(s).");
        answer.put("assets_list", list);
        return answer;
    }

    private static Map<String, Object> assetDetails(StandInServer.Call call) {
        Map<String, Object> asset = State.inAccount(call.state.assets, "asset_id", call.str("asset_id"), call.accountId());
        if (asset == null) {
            return error("This asset was not found.");
        }
        Map<String, Object> details = assetView(call, asset);
        details.put("asset_pictures", pictures(call, asset, "checkout_item_pictures_id"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : call.state.items) {
            if (str(asset, "asset_id").equals(str(item, "asset_id")) && !"0".equals(str(item, "item_status"))) {
                items.add(itemView(call, item));
            }
        }
        Map<String, Object> answer = success("");
        answer.put("asset_details", details);
        answer.put("asset_items", items);
        return answer;
    }

    /** Whether a tag number is taken in the account (by an item other than "except"). */
    private static boolean tagTaken(StandInServer.Call call, String tag, Map<String, Object> except) {
        for (Map<String, Object> item : State.ofAccount(call.state.items, call.accountId())) {
            if (item != except && tag.equalsIgnoreCase(str(item, "item_tag_number"))) {
                return true;
            }
        }
        return false;
    }

    /** The next free automatic tag number, from the account's next_tag_number on. */
    private static String nextTag(StandInServer.Call call) {
        Map<String, Object> settings = settings(call);
        long next = Long.parseLong(str(settings, "next_tag_number").isEmpty() ? "1" : str(settings, "next_tag_number"));
        while (tagTaken(call, String.valueOf(next), null)) {
            next++;
        }
        settings.put("next_tag_number", String.valueOf(next + 1));
        return String.valueOf(next);
    }

    private static String assetFieldsError(StandInServer.Call call) {
        if (call.str("asset_name").isEmpty()) {
            return "Please enter asset name.";
        }
        if (State.inAccount(call.state.categories, "category_id", call.str("asset_category_id"), call.accountId()) == null) {
            return "Please select a category.";
        }
        if (!call.str("asset_loan_duration").isEmpty() && !call.str("asset_loan_duration").matches("\\d+")) {
            return "Please enter a valid loan duration.";
        }
        return null;
    }

    private static void putAssetFields(StandInServer.Call call, Map<String, Object> asset) {
        for (String key : new String[]{"asset_name", "asset_description", "asset_category_id", "asset_loan_duration",
                "asset_manufacturer", "asset_notes", "asset_part_number", "asset_value"}) {
            asset.put(key, call.str(key));
        }
        if (call.str("asset_loan_duration").isEmpty()) {
            asset.put("asset_loan_duration", null);
        }
        asset.put("modified_by_user", call.userId());
        asset.put("date_modified", State.now());
    }

    /**
     * Makes an asset and its items: asset_quantity items in item_facility_id, tagged
     * automatically (asset_item_tag_number_type "0") or by item_tag_numbers, joined by "#&#".
     */
    private static Map<String, Object> addAsset(StandInServer.Call call) {
        if (!mayChange(call, "privilege_checkout_assets")) {
            return error(NO_PERMISSION);
        }
        String problem = assetFieldsError(call);
        if (problem != null) {
            return error(problem);
        }
        String facilityId = call.str("item_facility_id");
        if (State.inAccount(call.state.facilities, "facility_id", facilityId, call.accountId()) == null) {
            return error("Please select a facility.");
        }
        int quantity;
        try {
            quantity = call.str("asset_quantity").isEmpty() ? 1 : Integer.parseInt(call.str("asset_quantity"));
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (quantity < 1) {
            return error("Please enter a valid quantity.");
        }
        List<String> tags = new ArrayList<>();
        if ("1".equals(call.str("asset_item_tag_number_type"))) {
            Set<String> seen = new HashSet<>();
            for (String tag : call.str("item_tag_numbers").split("#&#")) {
                tag = tag.trim();
                if (tag.isEmpty()) {
                    return error("Please enter tag number.");
                }
                if (!seen.add(tag.toLowerCase())) {
                    return error("Tag numbers must be unique.");
                }
                if (tagTaken(call, tag, null)) {
                    return error("Tag number " + tag + " is already in use.");
                }
                tags.add(tag);
            }
            if (tags.size() != quantity) {
                return error("Please enter a tag number for each item.");
            }
        } else {
            for (int i = 0; i < quantity; i++) {
                tags.add(nextTag(call));
            }
        }
        Map<String, Object> asset = new LinkedHashMap<>();
        asset.put("asset_id", call.state.newId());
        asset.put("account_id", call.accountId());
        asset.put("asset_status", "1");
        asset.put("added_by_user", call.userId());
        asset.put("date_added", State.now());
        putAssetFields(call, asset);
        asset.put("pictures", new ArrayList<>());
        savePictures(call, asset);
        call.state.assets.add(asset);
        for (String tag : tags) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("item_id", call.state.newId());
            item.put("asset_id", asset.get("asset_id"));
            item.put("account_id", call.accountId());
            item.put("item_tag_number", tag);
            item.put("item_serial_number", "");
            item.put("item_status", "1");
            item.put("item_condition_id", null);
            item.put("item_facility_id", facilityId);
            item.put("item_shelf", "");
            item.put("item_notes", "");
            item.put("item_availability", "1");
            item.put("added_by_user", call.userId());
            item.put("modified_by_user", call.userId());
            item.put("date_added", State.now());
            item.put("date_modified", State.now());
            item.put("pictures", new ArrayList<>());
            call.state.items.add(item);
        }
        Map<String, Object> answer = success("The asset has been added.");
        answer.put("asset_id", asset.get("asset_id"));
        return answer;
    }

    private static Map<String, Object> updateAsset(StandInServer.Call call) {
        if (!mayChange(call, "privilege_checkout_assets")) {
            return error(NO_PERMISSION);
        }
        Map<String, Object> asset = State.inAccount(call.state.assets, "asset_id", call.str("asset_id"), call.accountId());
        if (asset == null) {
            return error("This asset was not found.");
        }
        String problem = assetFieldsError(call);
        if (problem != null) {
            return error(problem);
        }
        putAssetFields(call, asset);
        if (!call.str("asset_status").isEmpty()) {
            asset.put("asset_status", call.str("asset_status"));
        }
        savePictures(call, asset);
        return success("The asset has been updated.");
    }

    /** Adds an item to an asset, or changes one (tag, serial, facility, condition, shelf, ...). */
    private static Map<String, Object> saveItem(StandInServer.Call call, boolean update) {
        if (!mayChange(call, "privilege_checkout_assets")) {
            return error(NO_PERMISSION);
        }
        Map<String, Object> item;
        if (update) {
            item = State.inAccount(call.state.items, "item_id", call.str("item_id"), call.accountId());
            if (item == null) {
                return error("This item was not found.");
            }
        } else {
            if (State.inAccount(call.state.assets, "asset_id", call.str("asset_id"), call.accountId()) == null) {
                return error("This asset was not found.");
            }
            item = new LinkedHashMap<>();
        }
        String tag = call.str("item_tag_number");
        boolean automatic = !update && !"1".equals(call.str("item_tag_number_type"));
        if (!automatic) {
            if (tag.isEmpty()) {
                return error("Please enter tag number.");
            }
            if (tagTaken(call, tag, item)) {
                return error("Tag number " + tag + " is already in use.");
            }
        }
        if (State.inAccount(call.state.facilities, "facility_id", call.str("item_facility_id"), call.accountId()) == null) {
            return error("Please select a facility.");
        }
        if (update && "2".equals(str(item, "item_availability")) && !"2".equals(call.str("item_availability"))
                && !call.str("item_availability").isEmpty()) {
            return error("A checked-out item's availability cannot be changed.");
        }
        if (!update) {
            item.put("item_id", call.state.newId());
            item.put("asset_id", call.str("asset_id"));
            item.put("account_id", call.accountId());
            item.put("item_tag_number", automatic ? nextTag(call) : tag);
            item.put("added_by_user", call.userId());
            item.put("date_added", State.now());
            item.put("pictures", new ArrayList<>());
            call.state.items.add(item);
        } else {
            item.put("item_tag_number", tag);
        }
        item.put("item_serial_number", call.str("item_serial_number"));
        item.put("item_status", call.str("item_status").isEmpty() ? "1" : call.str("item_status"));
        item.put("item_condition_id", call.str("item_condition_id").isEmpty() ? null : call.str("item_condition_id"));
        item.put("item_facility_id", call.str("item_facility_id"));
        item.put("item_shelf", call.str("item_shelf"));
        item.put("item_notes", call.str("item_notes"));
        if (!call.str("item_availability").isEmpty()) {
            item.put("item_availability", call.str("item_availability"));
        } else if (!update) {
            item.put("item_availability", "1");
        }
        item.put("modified_by_user", call.userId());
        item.put("date_modified", State.now());
        savePictures(call, item);
        return success(update ? "The item has been updated." : "The item has been added.");
    }

    // ---- guests ----

    /** A guest as AllGuestList reads it (and, with details, GuestDetails). */
    static Map<String, Object> guestView(StandInServer.Call call, Map<String, Object> guest) {
        Map<String, Object> v = new LinkedHashMap<>(guest);
        v.remove("pictures");
        v.put("full_name", (str(guest, "first_name") + " " + str(guest, "last_name")).trim());
        v.put("cellphone_digits", digits(str(guest, "cellphone")));
        List<Map<String, Object>> pictures = pictures(call, guest, "guest_picture_id");
        v.put("file_url", pictures.isEmpty() ? "" : pictures.get(0).get("file_url"));
        return v;
    }

    private static Map<String, Object> guestList(StandInServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> guest : State.ofAccount(call.state.guests, call.accountId())) {
            list.add(guestView(call, guest));
        }
        Map<String, Object> answer = success(list.size() + " guest(s).");
        answer.put("all_guest_list", list);
        return answer;
    }

    private static Map<String, Object> guestDetails(StandInServer.Call call) {
        Map<String, Object> guest = State.inAccount(call.state.guests, "guest_id", call.str("guest_id"), call.accountId());
        if (guest == null) {
            return error("This guest was not found.");
        }
        Map<String, Object> details = guestView(call, guest);
        details.put("guest_pictures", pictures(call, guest, "guest_picture_id"));
        details.put("email_bounced_alert", "1".equals(str(guest, "email_bounced"))
                ? "Emails to " + str(guest, "email") + " bounced on " + str(guest, "email_bounced_date") + ": " + str(guest, "email_bounce_reason") : "");
        details.put("cellphone_bounced_alert", "1".equals(str(guest, "cellphone_bounced"))
                ? "Texts to " + str(guest, "cellphone") + " bounced on " + str(guest, "cellphone_bounced_date") + ": " + str(guest, "cellphone_bounce_reason") : "");
        details.put("phone_type_error", "mobile".equals(str(guest, "phone_type")) || str(guest, "cellphone").isEmpty() ? "0" : "1");
        details.put("phone_type_reason", "mobile".equals(str(guest, "phone_type")) || str(guest, "cellphone").isEmpty() ? ""
                : "This number is a " + str(guest, "phone_type") + " line and cannot receive text messages.");
        details.put("send_checkout_nonmarketing_push", "0");
        details.put("stop_checkout_nonmarketing_email", "0");
        details.put("stop_checkout_nonmarketing_text", "0");
        details.put("stop_checkout_nonmarketing_push", "0");
        Map<String, Object> answer = success("");
        answer.put("guest_details", details);
        return answer;
    }

    private static Map<String, Object> saveGuest(StandInServer.Call call, boolean update) {
        if (!mayChange(call, "privilege_checkout_guests")) {
            return error(NO_PERMISSION);
        }
        Map<String, Object> guest;
        if (update) {
            guest = State.inAccount(call.state.guests, "guest_id", call.str("guest_id"), call.accountId());
            if (guest == null) {
                return error("This guest was not found.");
            }
        } else {
            guest = new LinkedHashMap<>();
        }
        if (call.str("first_name").isEmpty()) {
            return error("Please enter your first name.");
        }
        if (call.str("last_name").isEmpty()) {
            return error("Please enter your last name.");
        }
        String email = call.str("email");
        if (!email.isEmpty() && !validEmail(email)) {
            return error("Your email address is not valid.");
        }
        if (!update) {
            guest.put("guest_id", call.state.newId());
            guest.put("account_id", call.accountId());
            guest.put("guest_status", "1");
            guest.put("phone_type", "mobile");
            guest.put("added_by_user", call.userId());
            guest.put("date_added", State.now());
            guest.put("email_bounced", "0");
            guest.put("email_bounced_date", "");
            guest.put("email_bounce_reason", "");
            guest.put("cellphone_bounced", "0");
            guest.put("cellphone_bounced_date", "");
            guest.put("cellphone_bounce_reason", "");
            guest.put("pictures", new ArrayList<>());
            call.state.guests.add(guest);
        } else {
            if (!email.equalsIgnoreCase(str(guest, "email"))) {
                guest.put("email_bounced", "0");
            }
            if (!digits(call.str("cellphone")).equals(digits(str(guest, "cellphone")))) {
                guest.put("cellphone_bounced", "0");
            }
        }
        for (String key : new String[]{"first_name", "last_name", "address", "email", "cellphone", "guest_notes",
                "send_checkout_nonmarketing_email", "send_checkout_nonmarketing_text"}) {
            guest.put(key, call.str(key));
        }
        guest.put("modified_by_user", call.userId());
        guest.put("date_modified", State.now());
        savePictures(call, guest);
        Map<String, Object> answer = success(update ? "The guest has been updated." : "The guest has been added.");
        answer.put("guest_id", guest.get("guest_id"));
        return answer;
    }

    // ---- residents (recipients) ----

    static String recipientName(StandInServer.Call call, Map<String, Object> recipient) {
        return recipientName("1".equals(str(call.account(), "enable_preferred_names")), recipient);
    }

    /** "First Last", or "Preferred Last" when the account uses preferred names and one is set. */
    static String recipientName(boolean preferredNames, Map<String, Object> recipient) {
        String first = preferredNames && !str(recipient, "preferred_first_name").isEmpty()
                ? str(recipient, "preferred_first_name") : str(recipient, "first_name");
        return (first + " " + str(recipient, "last_name")).trim();
    }

    /** A resident as AllRecipientList reads it. */
    static Map<String, Object> recipientView(Map<String, Object> recipient) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("recipient_id", str(recipient, "recipient_id"));
        v.put("full_name", (str(recipient, "first_name") + " " + str(recipient, "last_name")).trim());
        v.put("first_name", str(recipient, "first_name"));
        v.put("last_name", str(recipient, "last_name"));
        v.put("preferred_first_name", str(recipient, "preferred_first_name"));
        v.put("email", str(recipient, "email"));
        v.put("cellphone", str(recipient, "cellphone"));
        v.put("address1", str(recipient, "address1"));
        v.put("recipient_type", str(recipient, "recipient_type"));
        v.put("recipient_status", str(recipient, "recipient_status"));
        return v;
    }

    /** The notification choices a resident has (send_* and stop_*), "0" when never set. */
    private static final String[] NOTIFICATION_KEYS = {
            "send_checkout_nonmarketing_email", "send_checkout_nonmarketing_text", "send_checkout_nonmarketing_push",
            "send_track_nonmarketing_email", "send_track_nonmarketing_text", "send_track_nonmarketing_push",
            "send_connect_nonmarketing_email", "send_connect_nonmarketing_text", "send_connect_nonmarketing_push",
            "send_connect_marketing_email", "send_connect_marketing_text", "send_connect_marketing_push",
            "stop_checkout_nonmarketing_email", "stop_checkout_nonmarketing_text", "stop_checkout_nonmarketing_push",
            "stop_track_nonmarketing_email", "stop_track_nonmarketing_text", "stop_track_nonmarketing_push",
            "stop_connect_nonmarketing_email", "stop_connect_nonmarketing_text", "stop_connect_nonmarketing_push",
            "stop_connect_marketing_email", "stop_connect_marketing_text", "stop_connect_marketing_push"};

    private static Map<String, Object> recipientDetails(StandInServer.Call call) {
        Map<String, Object> recipient = State.inAccount(call.state.recipients, "recipient_id", call.str("recipient_id"), call.accountId());
        if (recipient == null) {
            return error("This resident was not found.");
        }
        Map<String, Object> details = recipientView(recipient);
        details.put("account_id", call.accountId());
        for (String key : NOTIFICATION_KEYS) {
            details.put(key, str(recipient, key).isEmpty() ? "0" : str(recipient, key));
        }
        for (String key : new String[]{"email_bounced", "cellphone_bounced"}) {
            details.put(key, str(recipient, key).isEmpty() ? "0" : str(recipient, key));
        }
        details.put("email_bounce_reason", str(recipient, "email_bounce_reason"));
        details.put("cellphone_bounce_reason", str(recipient, "cellphone_bounce_reason"));
        details.put("email_bounced_alert", "");
        details.put("cellphone_bounced_alert", "");
        Map<String, Object> answer = success("");
        answer.put("recipient_details", details);
        return answer;
    }

    private static Map<String, Object> saveRecipient(StandInServer.Call call, boolean update) {
        if (!mayChange(call, "privilege_core_recipients")) {
            return error(NO_PERMISSION);
        }
        Map<String, Object> recipient;
        if (update) {
            recipient = State.inAccount(call.state.recipients, "recipient_id", call.str("recipient_id"), call.accountId());
            if (recipient == null) {
                return error("This resident was not found.");
            }
        } else {
            recipient = new LinkedHashMap<>();
        }
        String type = str(call.account(), "account_type");
        if (call.str("first_name").isEmpty()) {
            return error("Please enter first name.");
        }
        if (call.str("last_name").isEmpty()) {
            return error("Please enter last name.");
        }
        if (call.str("address1").isEmpty() && ("apt".equals(type) || "mpc".equals(type))) {
            return error("Please enter " + str(call.account(), "recipient_address_description").toLowerCase() + ".");
        }
        String email = call.str("email");
        if (!email.isEmpty() && !validEmail(email)) {
            return error("Your email address is not valid.");
        }
        if (!update) {
            recipient.put("recipient_id", call.state.newId());
            recipient.put("account_id", call.accountId());
            call.state.recipients.add(recipient);
        }
        for (String key : new String[]{"first_name", "preferred_first_name", "last_name", "address1", "email", "cellphone",
                "recipient_type"}) {
            recipient.put(key, call.str(key));
        }
        recipient.put("recipient_status", call.str("recipient_status").isEmpty() ? "1" : call.str("recipient_status"));
        for (String key : NOTIFICATION_KEYS) {
            if (call.has(key)) {
                recipient.put(key, call.str(key));
            }
        }
        Map<String, Object> answer = success(update ? "The resident has been updated." : "The resident has been added.");
        answer.put("recipient_id", recipient.get("recipient_id"));
        return answer;
    }
}
