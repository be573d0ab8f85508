// Part of the server replacement (stubs/server): accounts. nhpdssapi login, sign-up, OTP and
// password endpoints, the well API's login, register, phone verification, password, profile and
// device-id endpoints, and the OTP service. Both APIs share the store's users.
package stubserver;

import static stubserver.StubServer.NHPDSS;
import static stubserver.StubServer.NHP_BASE;
import static stubserver.StubServer.OTP_SERVICE;
import static stubserver.StubServer.WELL_API;
import static stubserver.StubServer.WELL_BASE;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountsRoutes {
    private AccountsRoutes() {
    }

    public static void register(Router r, Store s) {
        r.post(NHPDSS, NHP_BASE + "/login/loginuser", q -> loginUser(s, q));
        r.post(NHPDSS, NHP_BASE + "/user/checkuserexist", q -> checkUserExist(s, q));
        r.post(NHPDSS, NHP_BASE + "/otp/sendOTP", q -> sendOtp(s, q));
        r.post(NHPDSS, NHP_BASE + "/otp/resendOTP", q -> resendOtp(s, q));
        r.post(NHPDSS, NHP_BASE + "/user/registeruser", q -> registerUser(s, q));
        r.post(NHPDSS, NHP_BASE + "/login/changepass", q -> changePass(s, q));
        r.post(NHPDSS, NHP_BASE + "/login/forgotpass", q -> forgotPass(s, q));

        r.post(WELL_API, WELL_BASE + "/login", q -> wellLogin(s, q));
        r.post(WELL_API, WELL_BASE + "/register", q -> wellRegister(s, q));
        r.post(WELL_API, WELL_BASE + "/verify-phone-no", q -> verifyPhone(s, q));
        r.post(WELL_API, WELL_BASE + "/update-password", q -> updatePassword(s, q));
        r.post(WELL_API, WELL_BASE + "/profile", q -> profile(s, q));
        r.post(WELL_API, WELL_BASE + "/clearuuid", q -> clearUuid(s, q));

        r.add(OTP_SERVICE, null, "/OtpService/Resource/OTP", q -> otpService(s, q));
    }

    // ---- nhpdssapi ----

    private static Response loginUser(Store s, Request q) {
        synchronized (s) {
            Store.User u = s.findUser(q.str("username"));
            if (u == null || !u.active || !u.password.equals(q.str("password"))) {
                return Response.nhp("300", List.of(), "Invalid username or password");
            }
            return Response.nhp("200", List.of(userInfo(s, u)), "Login successful");
        }
    }

    private static Response checkUserExist(Store s, Request q) {
        Store.User u = s.findUser(q.str("username"));
        Map<String, Object> body = Json.obj("status", "200", "response", List.of(),
                "user-status", u != null ? "registred" : "not-registred",
                "message", u != null ? "User already registered, please login" : "User not registered");
        return Response.json(body);
    }

    private static Response sendOtp(Store s, Request q) {
        String mobile = q.str("mobileno"), op = q.str("operation");
        if (mobile.isEmpty()) return Response.nhp("300", List.of(), "Mobile number is required");
        boolean known = s.findUser(mobile) != null;
        if (op.equals("registration") && known) return Response.nhp("300", List.of(), "Mobile number already registered");
        if (op.equals("forgot-pass") && !known) return Response.nhp("300", List.of(), "Mobile number not registered");
        s.issueOtp(mobile, op);
        return Response.nhp("200", List.of(Json.obj("otpstatus", "sent", "message", "OTP sent to " + mobile)), "OTP sent");
    }

    private static Response resendOtp(Store s, Request q) {
        String mobile = q.str("mobileno");
        if (mobile.isEmpty()) return Response.nhp("300", List.of(), "Mobile number is required");
        s.resendOtp(mobile);
        return Response.nhp("200", List.of(Json.obj("otpstatus", "resend", "message", "OTP resent to " + mobile)), "OTP resent");
    }

    private static Response registerUser(Store s, Request q) {
        String mobile = q.str("mobileno"), email = q.str("email");
        String password = unbase64(q.str("password")), confirm = unbase64(q.str("confrmpassword"));
        String[] name = q.str("username").split("~", 2);
        synchronized (s) {
            if (mobile.isEmpty() || email.isEmpty() || password == null || password.isEmpty())
                return Response.nhp("300", List.of(), "Name, mobile number, email and password are required");
            if (!password.equals(confirm)) return Response.nhp("300", List.of(), "Password and confirm password do not match");
            if (s.findUser(mobile) != null || s.findUser(email) != null)
                return Response.nhp("300", List.of(), "User already registered");
            if (!s.useOtp(mobile, q.str("otp"))) return Response.nhp("300", List.of(), "Invalid OTP");
            Store.User u = new Store.User();
            u.fname = name[0].trim();
            u.lname = name.length > 1 ? name[1].trim() : "";
            u.username = mobile;
            u.mobile = mobile;
            u.email = email;
            u.password = password;
            u.designation = "NA";
            s.addUser(u);
            return Response.nhp("200", List.of(userInfo(s, u)), "User registered successfully");
        }
    }

    private static Response changePass(Store s, Request q) {
        synchronized (s) {
            Store.User u = userByEncodedId(s, q.str("ulIDEncr"));
            if (u == null) return Response.nhp("300", List.of(), "User not found");
            if (!u.password.equals(unbase64(q.str("ulOldPassword")))) return Response.nhp("300", List.of(), "Old password is incorrect");
            String pw = unbase64(q.str("ulNewPassword"));
            if (pw == null || pw.isEmpty()) return Response.nhp("300", List.of(), "New password is required");
            u.password = pw;
            return Response.nhp("200", List.of(), "Password changed successfully");
        }
    }

    /** Resets a password after an OTP sent with operation "forgot-pass": mobileno, otp, password and confrmpassword (Base64). */
    private static Response forgotPass(Store s, Request q) {
        String mobile = q.str("mobileno");
        String pw = unbase64(q.str("password")), confirm = unbase64(q.str("confrmpassword"));
        synchronized (s) {
            Store.User u = s.findUser(mobile);
            if (u == null) return Response.nhp("300", List.of(), "Mobile number not registered");
            if (pw == null || pw.isEmpty() || !pw.equals(confirm)) return Response.nhp("300", List.of(), "Password and confirm password do not match");
            if (!s.useOtp(mobile, q.str("otp"))) return Response.nhp("300", List.of(), "Invalid OTP");
            u.password = pw;
            return Response.nhp("200", List.of(), "Password reset successfully");
        }
    }

    /** The user object nhpdssapi returns on login and sign-up (read by DBHelper.addONEUser). */
    public static Map<String, Object> userInfo(Store s, Store.User u) {
        Map<String, Object> role = role(s, u);
        Map<String, Object> m = Json.obj("ul_is_deleted", u.active ? 0 : 1, "rolename", role.get("name"),
                "usertype", u.usertype, "userLoginID", String.valueOf(u.id), "ul_status", u.active ? "A" : "I",
                "role_status", "A", "role_is_deleted", "0", "username", u.username,
                "permission", role.getOrDefault("modules", Json.obj()));
        if (u.usertype.equalsIgnoreCase("office-user")) {
            m.putAll(Json.obj("ofc_name", u.ofcName, "ofc_email", u.ofcEmail, "ofc_contact", u.ofcContact,
                    "ofc_state", u.ofcState, "ofc_address", u.ofcAddress, "ofc_dist", u.ofcDist, "ofc_tal", u.ofcTal));
            Map<String, Object> dists = new LinkedHashMap<>();
            List<String> codes = new ArrayList<>(u.rigFieldDistricts);
            if (codes.isEmpty() && !u.ofcDist.isEmpty()) codes.add(u.ofcDist);
            for (String code : codes) {
                for (Map<String, Object> d : s.find("locations", "code", code)) {
                    if (!"district".equals(d.get("type"))) continue;
                    dists.put(String.valueOf(dists.size() + 1), Store.text(d.get("division")) + "~" + d.get("name") + "-" + code);
                }
            }
            m.put("user-div-dist-module", Json.obj("Rig Field Info", dists));
        } else {
            m.putAll(Json.obj("fname", u.fname, "lname", u.lname, "email", u.email, "mobile", u.mobile,
                    "designation", u.designation));
        }
        return m;
    }

    /** The seed role of the user's type ({} if none). */
    static Map<String, Object> role(Store s, Store.User u) {
        List<Map<String, Object>> r = s.find("roles", "usertype", u.usertype);
        return r.isEmpty() ? new LinkedHashMap<>() : r.get(0);
    }

    /** True if the user's role holds the well-API permission (e.g. "m-clearuuid"). */
    static boolean hasPermission(Store s, Store.User u, String permission) {
        Object p = role(s, u).get("permissions");
        return p instanceof List && ((List<?>) p).contains(permission);
    }

    private static Store.User userByEncodedId(Store s, String b64) {
        try {
            return s.userById(Integer.parseInt(unbase64(b64).trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Decodes the app's Base64 (android.util.Base64.DEFAULT, newlines stripped); null if malformed. */
    static String unbase64(String b64) {
        try {
            return new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- well API ----

    private static Response wellLogin(Store s, Request q) {
        String device = q.str("uuid");
        synchronized (s) {
            Store.User u = s.findUser(q.str("email"));
            if (u == null || !u.active || u.password.isEmpty() || !u.password.equals(q.str("password")))
                return Response.well(200, false, List.of(), "Invalid email or password", "Invalid email or password");
            if (!u.uuid.isEmpty() && !device.isEmpty() && !u.uuid.equals(device))
                return Response.well(200, false, List.of(), "This account is in use on another device. Ask the office to clear its device id.");
            if (u.uuid.isEmpty()) u.uuid = device;
            String token = s.issueToken(u);
            return Response.well(200, true, List.of(Json.obj("id", u.id, "name", u.name(), "email", u.email,
                    "phone_no", u.mobile, "token", token)), "Login successful");
        }
    }

    private static Response wellRegister(Store s, Request q) {
        String name = q.str("name"), email = q.str("email"), phone = q.str("phone_no");
        synchronized (s) {
            List<String> errors = new ArrayList<>();
            if (name.isEmpty()) errors.add("The name field is required.");
            if (email.isEmpty()) errors.add("The email field is required.");
            if (phone.isEmpty()) errors.add("The phone no field is required.");
            if (!email.isEmpty() && s.findUser(email) != null) errors.add("The email has already been taken.");
            if (!phone.isEmpty() && s.findUser(phone) != null) errors.add("The phone no has already been taken.");
            if (!errors.isEmpty()) return Response.well(200, false, List.of(), "Registration failed", errors.toArray(new String[0]));
            Store.User u = new Store.User();
            u.fname = name;
            u.username = email;
            u.email = email;
            u.mobile = phone;
            u.designation = q.str("designation");
            u.department = q.str("department");
            u.district = q.str("district");
            u.taluk = q.str("taluk");
            u.gp = q.str("g_p");
            u.village = q.str("village");
            u.uuid = q.str("uuid");
            s.addUser(u);
            s.issueOtp(phone, "well registration");
            return Response.well(200, true, List.of(Json.obj("id", u.id, "name", u.name(), "email", u.email,
                    "phone_no", u.mobile)), "Registered successfully. OTP sent to " + phone);
        }
    }

    private static Response verifyPhone(Store s, Request q) {
        String phone = q.str("phone_no");
        Store.User u = s.findUser(phone);
        if (u == null || !phone.equals(u.mobile))
            return Response.well(200, false, List.of(), "Phone number is not registered", "Phone number is not registered");
        s.issueOtp(phone, "forgot password");
        return Response.well(200, true, List.of(Json.obj("name", u.name(), "id", u.id)), "OTP sent to " + phone);
    }

    private static Response updatePassword(Store s, Request q) {
        String pw = q.param("password"), confirm = q.param("c_password");
        synchronized (s) {
            Store.User u;
            try {
                u = s.userById(Integer.parseInt(q.pathAfter(WELL_BASE + "/update-password")));
            } catch (NumberFormatException e) {
                u = null;
            }
            if (u == null) return Response.well(200, false, List.of(), "User not found", "User not found");
            if (pw == null || pw.isEmpty()) return Response.well(200, false, List.of(), "Password not updated", "The password field is required.");
            if (!pw.equals(confirm)) return Response.well(200, false, List.of(), "Password not updated", "The c password and password must match.");
            u.password = pw;
            if (!q.str("uuid").isEmpty()) u.uuid = q.str("uuid");
            return Response.well(200, true, List.of(), "Password updated successfully");
        }
    }

    private static Response profile(Store s, Request q) {
        Store.User u = s.tokenUser(q.bearer());
        if (u == null) return Response.well(401, false, List.of(), "Unauthenticated.");
        synchronized (s) {
            Map<String, Object> role = role(s, u);
            List<Object> perms = new ArrayList<>();
            Object names = role.get("permissions");
            if (names instanceof List) {
                for (Object n : (List<?>) names) {
                    for (Map<String, Object> p : s.find("permissions", "name", n)) {
                        perms.add(Json.obj("id", perms.size() + 1, "permission_id", p.get("id"), "role_id", role.get("id"),
                                "name", n, "guard_name", "api", "created_at", "2024-04-01 00:00:00", "updated_at", "2024-04-01 00:00:00"));
                    }
                }
            }
            return Response.well(200, true, List.of(Json.obj("id", u.id, "name", u.name(), "email", u.email,
                    "phone_no", u.mobile, "role_name", role.get("name"), "account_name", role.get("account_name"),
                    "customer_care", role.get("customer_care"), "role_permissions", perms)), "Profile");
        }
    }

    private static Response clearUuid(Store s, Request q) {
        Store.User me = s.tokenUser(q.bearer());
        if (me == null) return Response.well(401, false, List.of(), "Unauthenticated.");
        synchronized (s) {
            if (!hasPermission(s, me, "m-clearuuid")) return Response.well(403, false, List.of(), "You are not allowed to clear device ids");
            Store.User u = s.findUser(q.str("email"));
            if (u == null) return Response.well(200, false, List.of(), "User not found", "User not found");
            u.uuid = "";
            return Response.well(200, true, List.of(Json.obj("id", u.id, "name", u.name(), "email", u.email)),
                    "Device id cleared for " + u.email);
        }
    }

    // ---- OTP service ----

    /** Sends an OTP to the number in mobileno, mobile or phone_no (the app's resend posts none; then it goes to no number). */
    private static Response otpService(Store s, Request q) {
        String mobile = q.str("mobileno");
        if (mobile.isEmpty()) mobile = q.str("mobile");
        if (mobile.isEmpty()) mobile = q.str("phone_no");
        s.issueOtp(mobile, "OTP service");
        return Response.text(200, "OTP sent");
    }
}
