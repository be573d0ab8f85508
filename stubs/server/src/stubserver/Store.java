// Part of the server replacement (stubs/server): the server's in-memory data.
// Masters come from seed.json (one table per top-level key); users, OTPs, tokens and whatever the
// app uploads are added while it runs. Routes synchronize on the store when they touch it.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Store {

    /** An account known to both APIs (nhpdssapi and the well API share their users). */
    public static final class User {
        public int id;
        /** "outer-user" (signs up in the app) or "office-user" (created by the department). */
        public String usertype = "outer-user";
        public String fname = "", lname = "", username = "", mobile = "", email = "";
        /** Plain text; the app sends it Base64-encoded to some endpoints and plain to others. */
        public String password = "";
        public String designation = "", department = "";
        public String district = "", taluk = "", gp = "", village = "";
        /** Device id the account is bound to by the well API login ("" = none). */
        public String uuid = "";
        public String ofcName = "", ofcEmail = "", ofcContact = "", ofcState = "", ofcAddress = "", ofcDist = "", ofcTal = "";
        /** District codes whose government rigs an office user may geotag ("Rig Field Info"). */
        public List<String> rigFieldDistricts = new ArrayList<>();
        public boolean active = true;

        public String name() {
            String n = (fname + " " + lname).trim();
            return n.isEmpty() ? username : n;
        }
    }

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 101;

    Store() {
        reset();
    }

    /** Forgets users, OTPs, tokens, uploads and the request log, and reloads the masters. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        tables.clear();
        ids.clear();
        users.clear();
        otps.clear();
        tokens.clear();
        requests.clear();
        Object seed = Json.parse(readSeed());
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed).entrySet()) {
            if (!(e.getValue() instanceof List)) continue;
            List<Map<String, Object>> rows = rows(e.getKey());
            for (Object o : (List<?>) e.getValue()) if (o instanceof Map) rows.add((Map<String, Object>) o);
        }
    }

    private static String readSeed() {
        try {
            String p = System.getProperty("stubserver.seed");
            if (p != null) return Files.readString(Paths.get(p));
            try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
                Path f = d.resolve("stubs/server/seed.json");
                if (Files.isRegularFile(f)) return Files.readString(f);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dstubserver.seed=PATH)");
    }

    // ---- tables (masters from seed.json, and records the app uploads) ----

    /** The live rows of a table (created empty if new). Synchronize on the store while using it. */
    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Adds a row, giving it the next "id" of its table if it has none; returns the row. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) row.put("id", (long) nextId(table));
        rows(table).add(row);
        return row;
    }

    /** Rows whose field equals value (compared as text). */
    public synchronized List<Map<String, Object>> find(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) if (text(r.get(field)).equals(text(value))) out.add(r);
        return out;
    }

    public synchronized int nextId(String table) {
        int max = 0;
        for (Map<String, Object> r : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(text(r.get("id"))));
            } catch (NumberFormatException ignored) {
            }
        }
        int next = Math.max(max, ids.getOrDefault(table, 0)) + 1;
        ids.put(table, next);
        return next;
    }

    /** A value as text: null is "", whole numbers lose their ".0". */
    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    // ---- users ----

    public synchronized User addUser(User u) {
        u.id = nextUserId++;
        users.add(u);
        StubServer.log("user " + u.id + " registered (" + u.usertype + ", mobile " + u.mobile + ", email " + u.email + ")");
        return u;
    }

    /** The user whose mobile, email or username equals login (email and username ignore case). */
    public synchronized User findUser(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        String l = login.trim();
        for (User u : users) {
            if (l.equals(u.mobile) || l.equalsIgnoreCase(u.email) || l.equalsIgnoreCase(u.username)) return u;
        }
        return null;
    }

    public synchronized User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    // ---- OTPs ----

    /** Issues a fresh 6-digit OTP for the mobile number and writes it to the log. */
    public synchronized String issueOtp(String mobile, String purpose) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        StubServer.log("OTP " + otp + " issued to " + mobile + (purpose == null || purpose.isEmpty() ? "" : " (" + purpose + ")"));
        return otp;
    }

    /** Sends the pending OTP again (a new one if none is pending) and writes it to the log. */
    public synchronized String resendOtp(String mobile) {
        String otp = otps.get(mobile);
        if (otp == null) return issueOtp(mobile, "resend");
        StubServer.log("OTP " + otp + " resent to " + mobile);
        return otp;
    }

    /** True if otp is the one pending for mobile; a matching OTP is used up. */
    public synchronized boolean useOtp(String mobile, String otp) {
        if (otp == null || !Objects.equals(otps.get(mobile), otp.trim())) return false;
        otps.remove(mobile);
        return true;
    }

    /** The OTP pending for the mobile number, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    // ---- tokens ----

    /** Issues a bearer token for a subject (a User, or the name of an API client). */
    public synchronized String issueToken(Object subject) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), subject);
        return sb.toString();
    }

    /** What a token was issued to, or null if the server never issued it. */
    public synchronized Object tokenSubject(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The user of a bearer token, or null. */
    public synchronized User tokenUser(String token) {
        Object s = tokenSubject(token);
        return s instanceof User ? (User) s : null;
    }

    // ---- request log ----

    synchronized void record(Request r) {
        requests.add(r);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request whose URL contains part, or null. */
    public synchronized Request lastRequest(String part) {
        for (int k = requests.size() - 1; k >= 0; k--) if (requests.get(k).url().contains(part)) return requests.get(k);
        return null;
    }
}
