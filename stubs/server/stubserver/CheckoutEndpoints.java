package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.str;
import static stubserver.StandInServer.error;
import static stubserver.StandInServer.success;

/**
 * The paths of the check-out and check-in jobs, and of search and history: they answer from and
 * change the checkouts, items and reservations of the session's account.
 */
final class CheckoutEndpoints {

    private CheckoutEndpoints() {
    }

    static void register(StandInServer server) {
        server.secured("item-autocomplete.php", CheckoutEndpoints::itemAutocomplete);
        server.secured("get-borrower-reserved-items.php", CheckoutEndpoints::reservedItems);
        server.secured("checkout-asset.php", CheckoutEndpoints::checkOut);
        server.secured("checkin-asset-list.php", CheckoutEndpoints::checkInList);
        server.secured("checkin-asset.php", CheckoutEndpoints::checkIn);
        server.secured("item-lookup.php", CheckoutEndpoints::itemLookup);
        server.secured("update-checkout-asset.php", CheckoutEndpoints::updateCheckout);
        server.secured("search-checkouts.php", CheckoutEndpoints::searchCheckouts);
        server.secured("checkout-details.php", CheckoutEndpoints::checkoutDetails);
        server.secured("checkout-history.php", CheckoutEndpoints::checkoutHistory);
        server.secured("borrower-checkout-list.php", CheckoutEndpoints::borrowerCheckoutList);
    }

    /** True when the facility filter is set ("" and "all" mean every facility). */
    private static boolean filters(String facilityId) {
        return !facilityId.isEmpty() && !"all".equalsIgnoreCase(facilityId);
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase().contains(part.toLowerCase());
    }

    /** The names a borrower is found by: the shown name, and first and last name. */
    private static String borrowerText(Map<String, Object> view) {
        return str(view, "borrower_name") + " " + str(view, "first_name") + " " + str(view, "last_name");
    }

    private static boolean isOpen(Map<String, Object> checkout) {
        return str(checkout, "date_checkin").isEmpty();
    }

    // ---- check-out ----

    /** The available items whose tag number or asset name holds the typed text. */
    private static Map<String, Object> itemAutocomplete(StandInServer.Call call) {
        String query = call.str("query_string");
        String facilityId = call.str("facility_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : State.ofAccount(call.state.items, call.accountId())) {
            Map<String, Object> asset = State.find(call.state.assets, "asset_id", str(item, "asset_id"));
            if ("1".equals(str(item, "item_status")) && "1".equals(str(item, "item_availability"))
                    && "1".equals(str(asset, "asset_status"))
                    && (!filters(facilityId) || facilityId.equals(str(item, "item_facility_id")))
                    && (contains(str(item, "item_tag_number"), query) || contains(str(asset, "asset_name"), query))) {
                list.add(RecordEndpoints.itemView(call, item));
            }
        }
        Map<String, Object> answer = success(list.isEmpty() ? "No matching items found." : list.size() + " item(s) found.");
        answer.put("items_list", list);
        return answer;
    }

    /**
     * The open reservations of a borrower, in the facility asked for; an error for a borrower that
     * the account does not have.
     */
    private static Map<String, Object> reservedItems(StandInServer.Call call) {
        if (borrower(call, call.str("borrower_type"), call.str("borrower_id")) == null) {
            return error("The borrower was not found.");
        }
        String facilityId = call.str("facility_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reservation : State.ofAccount(call.state.reservations, call.accountId())) {
            Map<String, Object> item = State.find(call.state.items, "item_id", str(reservation, "item_id"));
            Map<String, Object> asset = State.find(call.state.assets, "asset_id", str(item, "asset_id"));
            if ("open".equals(str(reservation, "reservation_status"))
                    && call.str("borrower_id").equals(str(reservation, "borrower_id"))
                    && call.str("borrower_type").equalsIgnoreCase(str(reservation, "borrower_type"))
                    && (!filters(facilityId) || facilityId.equals(str(item, "item_facility_id")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("reservation_id", str(reservation, "reservation_id"));
                row.put("item_id", str(item, "item_id"));
                row.put("item_tag_number", str(item, "item_tag_number"));
                row.put("asset_id", str(asset, "asset_id"));
                row.put("asset_name", str(asset, "asset_name"));
                row.put("item_facility_id", str(item, "item_facility_id"));
                row.put("asset_loan_duration", asset.get("asset_loan_duration"));
                row.put("item_condition_id", item.get("item_condition_id"));
                list.add(row);
            }
        }
        Map<String, Object> answer = success(list.isEmpty() ? "No reserved items." : list.size() + " reserved item(s).");
        answer.put("item_list", list);
        return answer;
    }

    /** The borrower record named by a borrower id and type ("r" resident, "g" guest). */
    static Map<String, Object> borrower(StandInServer.Call call, String type, String id) {
        if ("r".equalsIgnoreCase(type)) {
            return State.inAccount(call.state.recipients, "recipient_id", id, call.accountId());
        }
        if ("g".equalsIgnoreCase(type)) {
            return State.inAccount(call.state.guests, "guest_id", id, call.accountId());
        }
        return null;
    }

    /**
     * Checks the sent items out to the borrower: each with its due date and condition (one value
     * for all or one per item), the notes, photos and signature; reserved items close their
     * reservation.
     */
    private static Map<String, Object> checkOut(StandInServer.Call call) {
        State state = call.state;
        Map<String, Object> settings = RecordEndpoints.settings(call);
        String borrowerType = call.str("borrower_type");
        Map<String, Object> borrower = borrower(call, borrowerType, call.str("borrower_id"));
        if (borrower == null) {
            return error("Please enter borrower name.");
        }
        String facilityId = call.str("checkout_facility_id");
        if (State.inAccount(state.facilities, "facility_id", facilityId, call.accountId()) == null) {
            return error("Please select a facility.");
        }
        List<Map<String, Object>> details = call.objects("item_details");
        if (details.isEmpty()) {
            return error("Please select item.");
        }
        List<String> dueDates = call.strings("date_due");
        List<String> conditionIds = call.strings("checkout_condition_id");
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> reservations = new ArrayList<>();
        List<String> dues = new ArrayList<>();
        List<String> conditions = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            Map<String, Object> detail = details.get(i);
            Map<String, Object> item = State.inAccount(state.items, "item_id", str(detail, "item_id"), call.accountId());
            if (item == null || !str(item, "asset_id").equals(str(detail, "asset_id"))) {
                return error("The selected item was not found.");
            }
            Map<String, Object> reservation = State.inAccount(state.reservations, "reservation_id", str(detail, "reservation_id"), call.accountId());
            boolean reservedForBorrower = reservation != null && "open".equals(str(reservation, "reservation_status"))
                    && str(reservation, "item_id").equals(str(item, "item_id"))
                    && str(reservation, "borrower_id").equals(call.str("borrower_id"))
                    && str(reservation, "borrower_type").equalsIgnoreCase(borrowerType);
            boolean available = "1".equals(str(item, "item_status"))
                    && ("1".equals(str(item, "item_availability")) || ("3".equals(str(item, "item_availability")) && reservedForBorrower));
            if (!available || items.contains(item)) {
                return error("Item " + str(item, "item_tag_number") + " is not available for check-out.");
            }
            String due = dueDates.isEmpty() ? "" : dueDates.get(Math.min(i, dueDates.size() - 1));
            String dueDate = parseDate(due);
            if (dueDate == null) {
                return error("Please select due date.");
            }
            String condition = conditionIds.isEmpty() ? "0" : conditionIds.get(Math.min(i, conditionIds.size() - 1));
            items.add(item);
            reservations.add(reservedForBorrower ? reservation : null);
            dues.add(dueDate);
            conditions.add(condition);
        }
        boolean anyCondition = false;
        for (String condition : conditions) {
            anyCondition |= !condition.isEmpty() && !"0".equals(condition);
        }
        if ("1".equals(str(settings, "checkout_form_condition")) && !anyCondition) {
            return error("Please select condition.");
        }
        if ("1".equals(str(settings, "checkout_form_picture")) && call.objects("attachments").isEmpty()) {
            return error("Please take a picture.");
        }
        boolean signed = "yes".equalsIgnoreCase(call.str("submit_signature")) && !call.str("checkout_signature").isEmpty();
        if ("1".equals(str(settings, "checkout_form_signature")) && !signed) {
            return error("Please sign to check-out selected item(s).");
        }

        List<String> photos = StandInServer.storeAttachments(call, "attachments");
        String signature = signed ? StandInServer.storeBase64(state, call.str("checkout_signature"), "png") : null;
        String now = State.now();
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> item = items.get(i);
            String condition = conditions.get(i);
            if (condition.isEmpty() || "0".equals(condition)) {
                condition = str(item, "item_condition_id");
            }
            Map<String, Object> checkout = new LinkedHashMap<>();
            checkout.put("checkout_id", state.newId());
            checkout.put("account_id", call.accountId());
            checkout.put("asset_id", str(item, "asset_id"));
            checkout.put("item_id", str(item, "item_id"));
            checkout.put("borrower_id", call.str("borrower_id"));
            checkout.put("borrower_type", borrowerType.toLowerCase());
            checkout.put("date_checkout", now);
            checkout.put("date_due", dues.get(i));
            checkout.put("date_checkin", "");
            checkout.put("checkout_user_id", call.userId());
            checkout.put("checkin_user_id", "");
            checkout.put("checkout_notes", call.str("checkout_notes"));
            checkout.put("checkin_notes", "");
            checkout.put("checkout_facility_id", facilityId);
            checkout.put("checkout_condition_id", condition);
            checkout.put("checkin_condition_id", "");
            checkout.put("checkin_facility_id", "");
            checkout.put("checkin_shelf_id", "");
            checkout.put("checkin_code_id", "");
            checkout.put("change_history", "");
            checkout.put("checkout_files", new ArrayList<>(photos));
            checkout.put("checkin_files", new ArrayList<>());
            checkout.put("signature_file", signature == null ? "" : signature);
            checkout.put("notification_log", notify(borrower, "Check-out receipt",
                    !"0".equals(call.str("checkout_notification")) && !"0".equals(str(settings, "checkout_notification"))));
            state.checkouts.add(checkout);
            item.put("item_availability", "2");
            item.put("item_condition_id", condition.isEmpty() ? null : condition);
            if (reservations.get(i) != null) {
                reservations.get(i).put("reservation_status", "checked_out");
            }
        }
        return success(items.size() + " item(s) checked out to " + borrowerName(call, borrowerType, borrower) + ".");
    }

    /** The receipts "sent" to a borrower: one a way the borrower takes them (email, text). */
    private static List<Map<String, Object>> notify(Map<String, Object> borrower, String type, boolean send) {
        List<Map<String, Object>> log = new ArrayList<>();
        if (!send) {
            return log;
        }
        if (!str(borrower, "email").isEmpty() && "1".equals(str(borrower, "send_checkout_nonmarketing_email"))) {
            log.add(logEntry(type, "Email"));
        }
        if (!str(borrower, "cellphone").isEmpty() && "1".equals(str(borrower, "send_checkout_nonmarketing_text"))) {
            log.add(logEntry(type, "Text"));
        }
        return log;
    }

    private static Map<String, Object> logEntry(String type, String mode) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("date_sent", State.now());
        entry.put("notification_type", type);
        entry.put("mode", mode);
        return entry;
    }

    /** A request date ("yyyy-MM-dd", or already with a time) as the server keeps it; null if none. */
    static String parseDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "MM-dd-yyyy", "MM/dd/yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            f.setTimeZone(State.SERVER_ZONE);
            try {
                Date date = f.parse(text.trim());
                return State.format(date, "yyyy-MM-dd") + " 00:00:00";
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    // ---- check-in ----

    /**
     * The items that are out: search text on borrower, asset and tag, sorted, a page of "limit"
     * rows (page number "limit_cycle"); total_checked_in_assets counts every match in all
     * facilities, the page holds those of the facility asked for.
     */
    private static Map<String, Object> checkInList(StandInServer.Call call) {
        String search = call.str("search_by");
        String facilityId = call.str("facility_id");
        List<Map<String, Object>> matches = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> checkout : State.ofAccount(call.state.checkouts, call.accountId())) {
            if (!isOpen(checkout)) {
                continue;
            }
            Map<String, Object> view = checkoutView(call, checkout);
            if (!search.isEmpty() && !contains(borrowerText(view), search) && !contains(str(view, "asset_name"), search)
                    && !contains(str(view, "item_tag_number"), search)) {
                continue;
            }
            total++;
            if (!filters(facilityId) || facilityId.equals(str(view, "item_facility_id"))) {
                matches.add(view);
            }
        }
        String sortBy = call.str("sort_by").isEmpty() ? "borrower_name" : call.str("sort_by");
        Comparator<Map<String, Object>> order = Comparator.comparing(v -> sortKey(str(v, sortBy)));
        order = order.thenComparing(v -> str(v, "checkout_id"));
        if ("DESC".equalsIgnoreCase(call.str("sort_type"))) {
            order = order.reversed();
        }
        matches.sort(order);
        int limit = number(call.str("limit"), 50);
        int page = number(call.str("limit_cycle"), 0);
        int from = Math.min(matches.size(), limit * page);
        int to = Math.min(matches.size(), from + limit);
        Map<String, Object> answer = success(total == 0 ? "No items available." : total + " item(s) checked out.");
        answer.put("total_checked_in_assets", total);
        answer.put("checked_in_assets", new ArrayList<>(matches.subList(from, to)));
        return answer;
    }

    /** Sorts numbers (tag numbers) by value and text without case. */
    private static String sortKey(String value) {
        if (value.matches("\\d{1,18}")) {
            return String.format("%018d", Long.parseLong(value));
        }
        return value.toLowerCase();
    }

    private static int number(String text, int otherwise) {
        try {
            return Math.max(0, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Checks the sent checkouts in, with facility, status code, condition, shelf, notes and photos. */
    private static Map<String, Object> checkIn(StandInServer.Call call) {
        State state = call.state;
        Map<String, Object> settings = RecordEndpoints.settings(call);
        List<String> ids = call.strings("checkout_ids");
        if (ids.isEmpty()) {
            return error("Please select an item.");
        }
        List<Map<String, Object>> checkouts = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> checkout = State.inAccount(state.checkouts, "checkout_id", id, call.accountId());
            if (checkout == null || !isOpen(checkout)) {
                return error("The selected item is not checked out.");
            }
            checkouts.add(checkout);
        }
        String facilityId = call.str("checkin_facility_id");
        if (State.inAccount(state.facilities, "facility_id", facilityId, call.accountId()) == null) {
            return error("Please select a facility.");
        }
        String codeId = call.str("checkin_code_id");
        boolean knownCode = false;
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> codes = (List<Map<String, Object>>) call.account().get("checkin_codes");
        for (Map<String, Object> code : codes) {
            knownCode |= codeId.equals(str(code, "checkin_code_id"));
        }
        if (!knownCode) {
            return error("Please select a status.");
        }
        String conditionId = call.str("checkin_condition_id");
        if (!conditionId.isEmpty() && !"0".equals(conditionId)
                && State.inAccount(state.conditions, "condition_id", conditionId, call.accountId()) == null) {
            return error("Please select condition.");
        }
        if ("1".equals(str(settings, "checkin_form_condition")) && (conditionId.isEmpty() || "0".equals(conditionId))) {
            return error("Please select condition.");
        }
        String shelfId = call.str("checkin_shelf_id");
        if ("1".equals(str(settings, "checkin_form_shelf")) && shelfId.isEmpty()) {
            return error("Please select shelf.");
        }
        if ("1".equals(str(settings, "checkin_form_picture")) && call.objects("attachments").isEmpty()) {
            return error("Please take a picture.");
        }
        shelfId = shelfId(call, shelfId);
        List<String> photos = StandInServer.storeAttachments(call, "attachments");
        String now = State.now();
        for (Map<String, Object> checkout : checkouts) {
            checkout.put("date_checkin", now);
            checkout.put("checkin_user_id", call.userId());
            checkout.put("checkin_notes", call.str("checkin_notes"));
            checkout.put("checkin_facility_id", facilityId);
            checkout.put("checkin_condition_id", "0".equals(conditionId) ? "" : conditionId);
            checkout.put("checkin_shelf_id", shelfId);
            checkout.put("checkin_code_id", codeId);
            checkout.put("checkin_files", new ArrayList<>(photos));
            Map<String, Object> borrower = borrower(call, str(checkout, "borrower_type"), str(checkout, "borrower_id"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> log = (List<Map<String, Object>>) checkout.get("notification_log");
            log.addAll(notify(borrower, "Check-in receipt",
                    !"0".equals(call.str("checkin_notification")) && !"0".equals(str(settings, "checkin_notification"))));
            Map<String, Object> item = State.find(state.items, "item_id", str(checkout, "item_id"));
            item.put("item_availability", "1");
            item.put("item_facility_id", facilityId);
            if (!conditionId.isEmpty() && !"0".equals(conditionId)) {
                item.put("item_condition_id", conditionId);
            }
            if (!shelfId.isEmpty()) {
                item.put("item_shelf", shelfId);
            }
        }
        return success(checkouts.size() + " item(s) checked in.");
    }

    /**
     * The id of the shelf sent: the app sends the text of its shelf field, a shelf's id or name
     * (ignoring case); a name the account does not have yet becomes a new shelf. "" for none.
     */
    private static String shelfId(StandInServer.Call call, String text) {
        if (text.isEmpty() || State.inAccount(call.state.shelves, "shelf_id", text, call.accountId()) != null) {
            return text;
        }
        for (Map<String, Object> shelf : State.ofAccount(call.state.shelves, call.accountId())) {
            if (text.equalsIgnoreCase(str(shelf, "shelf"))) {
                return str(shelf, "shelf_id");
            }
        }
        Map<String, Object> shelf = new LinkedHashMap<>();
        shelf.put("shelf_id", call.state.newId());
        shelf.put("account_id", call.accountId());
        shelf.put("shelf", text);
        call.state.shelves.add(shelf);
        return str(shelf, "shelf_id");
    }

    /** The open checkout of the item with the scanned tag number. */
    private static Map<String, Object> itemLookup(StandInServer.Call call) {
        String tag = call.str("scanned_data");
        Map<String, Object> item = null;
        for (Map<String, Object> i : State.ofAccount(call.state.items, call.accountId())) {
            if (tag.equalsIgnoreCase(str(i, "item_tag_number"))) {
                item = i;
            }
        }
        if (item == null) {
            return error("No item has the tag number " + tag + ".");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> checkout : State.ofAccount(call.state.checkouts, call.accountId())) {
            if (isOpen(checkout) && str(item, "item_id").equals(str(checkout, "item_id"))) {
                list.add(checkoutView(call, checkout));
            }
        }
        Map<String, Object> answer = success(list.isEmpty() ? "Item " + str(item, "item_tag_number") + " is not checked out."
                : "Item " + str(item, "item_tag_number") + " found.");
        answer.put("matched_checked_in_assets", list);
        return answer;
    }

    /** Changes an open checkout: due date, notes, condition, more photos, a new signature. */
    private static Map<String, Object> updateCheckout(StandInServer.Call call) {
        Map<String, Object> checkout = State.inAccount(call.state.checkouts, "checkout_id", call.str("checkout_id"), call.accountId());
        if (checkout == null || !isOpen(checkout)) {
            return error("This item is no longer checked out.");
        }
        String due = parseDate(call.str("date_due"));
        if (due == null) {
            return error("Please select due date.");
        }
        String conditionId = call.str("checkout_condition_id");
        if (!conditionId.isEmpty() && !"0".equals(conditionId)
                && State.inAccount(call.state.conditions, "condition_id", conditionId, call.accountId()) == null) {
            return error("Please select condition.");
        }
        List<String> changes = new ArrayList<>();
        if (!due.equals(str(checkout, "date_due"))) {
            changes.add("due date changed from " + str(checkout, "date_due").split(" ")[0] + " to " + due.split(" ")[0]);
            checkout.put("date_due", due);
        }
        if (call.has("checkout_notes") && !call.str("checkout_notes").equals(str(checkout, "checkout_notes"))) {
            changes.add("notes changed");
            checkout.put("checkout_notes", call.str("checkout_notes"));
        }
        if (!conditionId.isEmpty() && !"0".equals(conditionId) && !conditionId.equals(str(checkout, "checkout_condition_id"))) {
            changes.add("condition changed");
            checkout.put("checkout_condition_id", conditionId);
            State.find(call.state.items, "item_id", str(checkout, "item_id")).put("item_condition_id", conditionId);
        }
        List<String> photos = StandInServer.storeAttachments(call, "attachments");
        if (!photos.isEmpty()) {
            @SuppressWarnings("unchecked")
            List<Object> files = (List<Object>) checkout.get("checkout_files");
            files.addAll(photos);
            changes.add(photos.size() + " photo(s) added");
        }
        if ("yes".equalsIgnoreCase(call.str("submit_signature")) && !call.str("checkout_signature").isEmpty()) {
            String signature = StandInServer.storeBase64(call.state, call.str("checkout_signature"), "png");
            if (signature != null) {
                checkout.put("signature_file", signature);
                changes.add("signature added");
            }
        }
        if (!changes.isEmpty()) {
            String entry = State.now() + " " + str(call.user(), "full_name") + ": " + String.join(", ", changes) + ".";
            String history = str(checkout, "change_history");
            checkout.put("change_history", history.isEmpty() ? entry : history + "<br>" + entry);
        }
        return success("The checkout has been updated.");
    }

    // ---- search, details, history ----

    /**
     * Checkouts (out or returned) matching the criteria sent: asset name, borrower name, tag
     * number, condition, facility, check-out and check-in notes; search_logic_asset "1" needs all
     * of them to match, anything else any one.
     */
    private static Map<String, Object> searchCheckouts(StandInServer.Call call) {
        String[] keys = {"asset_name", "borrower_name", "item_tag_number", "condition", "facilities", "check_out_notes", "check_in_notes"};
        List<String> given = new ArrayList<>();
        for (String key : keys) {
            if (!call.str(key).isEmpty() && !("facilities".equals(key) && "all".equalsIgnoreCase(call.str(key)))) {
                given.add(key);
            }
        }
        if (given.isEmpty()) {
            return error("Please provide at least one search parameter.");
        }
        boolean all = "1".equals(call.str("search_logic_asset"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> checkout : State.ofAccount(call.state.checkouts, call.accountId())) {
            Map<String, Object> view = checkoutView(call, checkout);
            int matched = 0;
            for (String key : given) {
                String value = call.str(key);
                boolean match;
                switch (key) {
                    case "condition":
                        match = value.equals(str(checkout, "checkout_condition_id")) || value.equals(str(checkout, "checkin_condition_id"));
                        break;
                    case "facilities":
                        match = value.equals(str(view, "item_facility_id")) || value.equals(str(checkout, "checkout_facility_id"));
                        break;
                    case "check_out_notes":
                        match = contains(str(view, "checkout_notes"), value);
                        break;
                    case "check_in_notes":
                        match = contains(str(view, "checkin_notes"), value);
                        break;
                    case "borrower_name":
                        match = contains(borrowerText(view), value);
                        break;
                    default:
                        match = contains(str(view, key), value);
                }
                if (match) {
                    matched++;
                }
            }
            if (all ? matched == given.size() : matched > 0) {
                list.add(view);
            }
        }
        Map<String, Object> answer = success(list.isEmpty() ? "There are no matching items." : list.size() + " checkout(s) found.");
        answer.put("search_results", list);
        return answer;
    }

    private static Map<String, Object> checkoutDetails(StandInServer.Call call) {
        Map<String, Object> checkout = State.inAccount(call.state.checkouts, "checkout_id", call.str("checkout_id"), call.accountId());
        if (checkout == null) {
            return error("This checkout was not found.");
        }
        Map<String, Object> answer = success("");
        answer.put("checkout_details", checkoutView(call, checkout));
        return answer;
    }

    /**
     * Checkouts by status ("all", "checked_in", "checked_out") whose check-out date (date_filter
     * "checked_out") or check-in date ("checked_in") lies between start_date and end_date
     * (yyyy-MM-dd, both included), in a facility or "all".
     */
    private static Map<String, Object> checkoutHistory(StandInServer.Call call) {
        String status = call.str("checkout_status");
        String dateField = "checked_in".equals(call.str("date_filter")) ? "date_checkin" : "date_checkout";
        String start = call.str("start_date");
        String end = call.str("end_date");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
            return error("Please select valid between date");
        }
        String facilityId = call.str("facility_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> checkout : State.ofAccount(call.state.checkouts, call.accountId())) {
            if ("checked_in".equals(status) && isOpen(checkout) || "checked_out".equals(status) && !isOpen(checkout)) {
                continue;
            }
            String day = str(checkout, dateField).split(" ")[0];
            if (day.isEmpty() || (!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) {
                continue;
            }
            Map<String, Object> view = checkoutView(call, checkout);
            if (filters(facilityId) && !facilityId.equals(str(view, "item_facility_id")) && !facilityId.equals(str(checkout, "checkout_facility_id"))) {
                continue;
            }
            list.add(view);
        }
        Map<String, Object> answer = success(list.isEmpty() ? "There are no matching items." : list.size() + " checkout(s) found.");
        answer.put("checkout_history", list);
        return answer;
    }

    /** Every checkout of one borrower, newest first. */
    private static Map<String, Object> borrowerCheckoutList(StandInServer.Call call) {
        Map<String, Object> borrower = borrower(call, call.str("borrower_type"), call.str("borrower_id"));
        if (borrower == null) {
            return error("This borrower was not found.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> checkout : State.ofAccount(call.state.checkouts, call.accountId())) {
            if (call.str("borrower_id").equals(str(checkout, "borrower_id"))
                    && call.str("borrower_type").equalsIgnoreCase(str(checkout, "borrower_type"))) {
                list.add(0, checkoutView(call, checkout));
            }
        }
        Map<String, Object> answer = success(list.isEmpty() ? "No checkouts yet." : list.size() + " checkout(s).");
        answer.put("borrower_checkout_list", list);
        return answer;
    }

    // ---- the checkout as every model reads it ----

    static String borrowerName(StandInServer.Call call, String type, Map<String, Object> borrower) {
        if ("r".equalsIgnoreCase(type)) {
            return RecordEndpoints.recipientName(call, borrower);
        }
        return (str(borrower, "first_name") + " " + str(borrower, "last_name")).trim();
    }

    /**
     * One checkout with the fields of every model that shows one (CheckedInAsset,
     * MatchedCheckedInAsset, CheckoutDetails, SearchResults, CheckoutHistory,
     * BorrowerCheckoutList); images as addresses served by this server.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> checkoutView(StandInServer.Call call, Map<String, Object> checkout) {
        State state = call.state;
        Map<String, Object> item = State.find(state.items, "item_id", str(checkout, "item_id"));
        Map<String, Object> asset = State.find(state.assets, "asset_id", str(checkout, "asset_id"));
        boolean resident = "r".equalsIgnoreCase(str(checkout, "borrower_type"));
        Map<String, Object> borrower = resident
                ? State.find(state.recipients, "recipient_id", str(checkout, "borrower_id"))
                : State.find(state.guests, "guest_id", str(checkout, "borrower_id"));
        Map<String, Object> account = State.find(state.accounts, "account_id", str(checkout, "account_id"));
        String fullName = resident ? RecordEndpoints.recipientName("1".equals(str(account, "enable_preferred_names")), borrower)
                : (str(borrower, "first_name") + " " + str(borrower, "last_name")).trim();

        Map<String, Object> v = new LinkedHashMap<>();
        v.put("checkout_id", str(checkout, "checkout_id"));
        v.put("account_id", str(checkout, "account_id"));
        v.put("asset_id", str(checkout, "asset_id"));
        v.put("item_id", str(checkout, "item_id"));
        v.put("asset_name", str(asset, "asset_name"));
        v.put("item_tag_number", str(item, "item_tag_number"));
        v.put("borrower_id", str(checkout, "borrower_id"));
        v.put("borrower_type", str(checkout, "borrower_type"));
        v.put("borrower_name", fullName);
        v.put("first_name", str(borrower, "first_name"));
        v.put("last_name", str(borrower, "last_name"));
        v.put("preferred_first_name", str(borrower, "preferred_first_name"));
        // The resident fields are empty for a guest and the guest fields for a resident; a guest
        // has no unit_number at all (the lists add ", <unit>" after any name whose unit is sent).
        v.put("recipient_full_name", resident ? fullName : "");
        if (resident) {
            v.put("unit_number", str(borrower, "address1"));
        }
        v.put("address1", resident ? str(borrower, "address1") : "");
        v.put("guest_full_name", resident ? "" : fullName);
        v.put("address", resident ? "" : str(borrower, "address"));
        v.put("date_checkout", str(checkout, "date_checkout"));
        v.put("date_due", str(checkout, "date_due"));
        v.put("date_checkin", str(checkout, "date_checkin"));
        v.put("checkout_status", isOpen(checkout) ? "Checked out" : "Checked in");
        String checkoutUser = str(State.find(state.users, "user_id", str(checkout, "checkout_user_id")), "full_name");
        String checkinUser = str(State.find(state.users, "user_id", str(checkout, "checkin_user_id")), "full_name");
        v.put("checkout_user", checkoutUser);
        v.put("checked_out_by", checkoutUser);
        v.put("checkin_user", checkinUser);
        v.put("checked_in_by", checkinUser);
        v.put("checkout_notes", str(checkout, "checkout_notes"));
        v.put("checkin_notes", str(checkout, "checkin_notes"));
        v.put("item_facility_id", str(item, "item_facility_id"));
        v.put("item_facility_name", str(State.find(state.facilities, "facility_id", str(item, "item_facility_id")), "facility_name"));
        v.put("item_condition_name", str(State.find(state.conditions, "condition_id", str(item, "item_condition_id")), "condition_name"));
        v.put("condition_name", str(State.find(state.conditions, "condition_id", str(checkout, "checkout_condition_id")), "condition_name"));
        v.put("checkin_condition_name", str(State.find(state.conditions, "condition_id", str(checkout, "checkin_condition_id")), "condition_name"));
        v.put("checkin_facility_name", str(State.find(state.facilities, "facility_id", str(checkout, "checkin_facility_id")), "facility_name"));
        v.put("checkin_shelf_name", str(State.find(state.shelves, "shelf_id", str(checkout, "checkin_shelf_id")), "shelf"));
        v.put("change_history", str(checkout, "change_history"));
        v.put("checkout_images", images(call, (List<Object>) checkout.get("checkout_files"), "checkout"));
        v.put("checkin_images", images(call, (List<Object>) checkout.get("checkin_files"), "checkin"));
        List<Object> signature = new ArrayList<>();
        if (!str(checkout, "signature_file").isEmpty()) {
            List<Object> one = new ArrayList<>();
            one.add(str(checkout, "signature_file"));
            Map<String, Object> image = images(call, one, "signature").get(0);
            image.put("file_name", str(checkout, "signature_file"));
            signature.add(image);
        }
        v.put("esignature", signature);
        v.put("notification_log", checkout.get("notification_log"));
        return v;
    }

    private static List<Map<String, Object>> images(StandInServer.Call call, List<Object> files, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (files != null) {
            for (Object file : files) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("checkout_picture_id", file.toString().replaceAll("\\..*$", ""));
                image.put("picture_type", type);
                image.put("file_long", call.server.fileUrl(file.toString()));
                list.add(image);
            }
        }
        return list;
    }
}
