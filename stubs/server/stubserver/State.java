package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The stand-in's data, held in memory: the records of the seed file (accounts, users, facilities,
 * assets, items, residents, guests, checkouts, ...) and what the endpoints add to them (sessions,
 * pending MFA codes, SSO sign-ins, stored images, contact messages). Every record is a map keyed
 * by the wire names the app reads, so an answer is mostly a copy of records. All access goes
 * through the server's lock on this object; tests that change it directly do so between calls.
 */
public class State {

    /** The server's clock zone: the app reads every date it is sent as Los Angeles time. */
    static final TimeZone SERVER_ZONE = TimeZone.getTimeZone("America/Los_Angeles");

    final List<Map<String, Object>> accounts;
    final List<Map<String, Object>> users;
    final List<Map<String, Object>> facilities;
    final List<Map<String, Object>> categories;
    final List<Map<String, Object>> conditions;
    final List<Map<String, Object>> shelves;
    final List<Map<String, Object>> recipients;
    final List<Map<String, Object>> guests;
    final List<Map<String, Object>> assets;
    final List<Map<String, Object>> items;
    final List<Map<String, Object>> checkouts;
    final List<Map<String, Object>> reservations;

    /** Open sessions by session id. */
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** MFA logins waiting for their code, by user id. */
    final Map<String, Map<String, Object>> pendingMfa = new LinkedHashMap<>();
    /** SSO sign-ins by the token of their sign-in page. */
    final Map<String, Map<String, Object>> ssoSignIns = new LinkedHashMap<>();
    /** Images sent as attachments, by file name (id and extension). */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Messages sent through contact-us.php, oldest first. */
    final List<Map<String, Object>> contactMessages = new ArrayList<>();

    /** The resends of one MFA code that are answered before resending is refused. */
    int mfaResendLimit = 3;
    private String lastMfaCode;
    private int nextId = 5000;
    private final SecureRandom random = new SecureRandom();

    /** One signed-in user of one account. */
    static final class Session {
        final String sessionId;
        final String authenticationToken;
        final String userId;
        final String accountId;
        final String timeout;
        final long expiresAt;

        Session(String sessionId, String authenticationToken, String userId, String accountId, String timeout, long expiresAt) {
            this.sessionId = sessionId;
            this.authenticationToken = authenticationToken;
            this.userId = userId;
            this.accountId = accountId;
            this.timeout = timeout;
            this.expiresAt = expiresAt;
        }
    }

    @SuppressWarnings("unchecked")
    private State(Map<String, Object> seed) {
        accounts = records(seed, "accounts");
        users = records(seed, "users");
        facilities = records(seed, "facilities");
        categories = records(seed, "categories");
        conditions = records(seed, "conditions");
        shelves = records(seed, "shelves");
        recipients = records(seed, "recipients");
        guests = records(seed, "guests");
        assets = records(seed, "assets");
        items = records(seed, "items");
        checkouts = records(seed, "checkouts");
        reservations = records(seed, "reservations");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> seed, String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        Object value = seed.get(key);
        if (value instanceof List) {
            for (Object o : (List<Object>) value) {
                list.add((Map<String, Object>) normalize(o));
            }
        }
        return list;
    }

    /**
     * Turns what Moshi read into plain records: maps keep their order, and whole numbers become
     * the strings the app's models hold ("12", not 12.0).
     */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                copy.put(e.getKey(), normalize(e.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                copy.add(normalize(o));
            }
            return copy;
        }
        if (value instanceof Double) {
            double d = (Double) value;
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return value;
    }

    /** Reads a seed file in the layout of stubs/server/seed.json. */
    public static State load(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        JsonAdapter<Map<String, Object>> adapter = new Moshi.Builder().build()
                .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
        Map<String, Object> seed = adapter.fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8));
        if (seed == null) {
            throw new IOException("The seed file is empty");
        }
        return new State(seed);
    }

    /** Reads the seed from the class path resource "seed.json". */
    public static State fromClasspath() throws IOException {
        try (InputStream in = State.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("No seed.json on the class path");
            }
            return load(in);
        }
    }

    /** Reads the seed from a file. */
    public static State fromFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return load(in);
        }
    }

    /**
     * The seed from the class path, or else from stubs/server/seed.json under the working
     * directory (the project's root).
     */
    public static State fromSeed() throws IOException {
        if (State.class.getClassLoader().getResource("seed.json") != null) {
            return fromClasspath();
        }
        return fromFile("stubs/server/seed.json");
    }

    // ---- for tests and the server's log ----

    /** The code of the last MFA login or resend, as printed to the log. */
    public synchronized String lastMfaCode() {
        return lastMfaCode;
    }

    /** Drops one session, as an expiry would: its next call is answered "session invalid". */
    public synchronized void dropSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Drops every session. */
    public synchronized void dropAllSessions() {
        sessions.clear();
    }

    /** The number of sessions held. */
    public synchronized int sessionCount() {
        return sessions.size();
    }

    /** Adds a facility to an account, as a change made on the web site would; returns its id. */
    public synchronized String addFacility(String accountId, String name) {
        Map<String, Object> facility = new LinkedHashMap<>();
        facility.put("facility_id", newId());
        facility.put("account_id", accountId);
        facility.put("facility_name", name);
        facility.put("facility_status", "1");
        facility.put("added_by_user", "");
        facility.put("modified_by_user", "");
        facility.put("date_added", now());
        facility.put("date_modified", now());
        facilities.add(facility);
        return (String) facility.get("facility_id");
    }

    /**
     * Adds a copy of a checkout under a new id (same item, borrower and dates), as more loans
     * made elsewhere would; returns its id.
     */
    @SuppressWarnings("unchecked")
    public synchronized String copyCheckout(String checkoutId) {
        Map<String, Object> copy = (Map<String, Object>) normalize(find(checkouts, "checkout_id", checkoutId));
        copy.put("checkout_id", newId());
        checkouts.add(copy);
        return (String) copy.get("checkout_id");
    }

    /**
     * Adds a copy of a resident under a new id and name, as a resident added on the web site
     * would; returns its id.
     */
    @SuppressWarnings("unchecked")
    public synchronized String copyRecipient(String recipientId, String firstName, String lastName) {
        Map<String, Object> copy = (Map<String, Object>) normalize(find(recipients, "recipient_id", recipientId));
        copy.put("recipient_id", newId());
        copy.put("first_name", firstName);
        copy.put("last_name", lastName);
        recipients.add(copy);
        return (String) copy.get("recipient_id");
    }

    /** The account record with this id (its fields may be changed, e.g. its settings). */
    public synchronized Map<String, Object> account(String accountId) {
        return find(accounts, "account_id", accountId);
    }

    /** The first user record with this user name (its fields may be changed). */
    public synchronized Map<String, Object> userByName(String username) {
        for (Map<String, Object> user : users) {
            if (username.equalsIgnoreCase(str(user, "username"))) {
                return user;
            }
        }
        return null;
    }

    /** The settings of an account (checkout_form_*, checkin_form_*, ...), changeable. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> settings(String accountId) {
        return (Map<String, Object>) account(accountId).get("settings");
    }

    /** Keeps an image as an attachment would (e.g. to name in a checkout's files); returns its file name. */
    public synchronized String addFile(byte[] data, String type) {
        return storeFile(data, type);
    }

    /** The messages received through contact-us.php. */
    public synchronized List<Map<String, Object>> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    /** A record by a field's value, e.g. an item by its tag number; null when none. */
    public synchronized Map<String, Object> record(String kind, String key, String value) {
        switch (kind) {
            case "accounts": return find(accounts, key, value);
            case "users": return find(users, key, value);
            case "facilities": return find(facilities, key, value);
            case "recipients": return find(recipients, key, value);
            case "guests": return find(guests, key, value);
            case "assets": return find(assets, key, value);
            case "items": return find(items, key, value);
            case "checkouts": return find(checkouts, key, value);
            case "reservations": return find(reservations, key, value);
            default: throw new IllegalArgumentException(kind);
        }
    }

    // ---- helpers for the endpoints ----

    static String str(Map<String, Object> record, String key) {
        if (record == null) {
            return "";
        }
        Object value = record.get(key);
        return value == null ? "" : value.toString();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> record : list) {
            if (value.equals(str(record, key))) {
                return record;
            }
        }
        return null;
    }

    /** The records of one account. */
    static List<Map<String, Object>> ofAccount(List<Map<String, Object>> list, String accountId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> record : list) {
            if (accountId.equals(str(record, "account_id"))) {
                result.add(record);
            }
        }
        return result;
    }

    /** The record with this id, when it belongs to the account; null otherwise. */
    static Map<String, Object> inAccount(List<Map<String, Object>> list, String key, String value, String accountId) {
        Map<String, Object> record = find(list, key, value);
        return record != null && accountId.equals(str(record, "account_id")) ? record : null;
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** A random token of 32 hex digits. */
    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    /** A new six-digit MFA code, remembered as the last one. */
    String newMfaCode() {
        lastMfaCode = String.format("%06d", random.nextInt(1000000));
        return lastMfaCode;
    }

    /** The time now as the app reads server times: "yyyy-MM-dd HH:mm:ss", Los Angeles time. */
    static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    static String format(Date date, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(SERVER_ZONE);
        return f.format(date);
    }

    /**
     * Opens a session for a user, kept for the stay-logged-in choice of the login screen ("12
     * Hours", "7 Days", "30 Days", "10 Years"; anything else keeps it 12 hours).
     */
    Session openSession(Map<String, Object> user, String timeout) {
        long hours = 12;
        String t = timeout == null ? "" : timeout.trim().toLowerCase();
        try {
            if (t.endsWith("hours") || t.endsWith("hour")) {
                hours = Long.parseLong(t.split(" ")[0]);
            } else if (t.endsWith("days") || t.endsWith("day")) {
                hours = 24 * Long.parseLong(t.split(" ")[0]);
            } else if (t.endsWith("years") || t.endsWith("year")) {
                hours = 24 * 365 * Long.parseLong(t.split(" ")[0]);
            }
        } catch (NumberFormatException ignored) {
            hours = 12;
        }
        Session session = new Session(token(), token(), str(user, "user_id"), str(user, "account_id"),
                timeout == null ? "" : timeout, System.currentTimeMillis() + hours * 3600_000L);
        sessions.put(session.sessionId, session);
        return session;
    }

    /** Keeps an image; returns its file name, served under files/. */
    String storeFile(byte[] data, String type) {
        String ext = type == null || type.isEmpty() ? "jpg" : type.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        String name = newId() + "." + ext;
        files.put(name, data);
        return name;
    }
}
