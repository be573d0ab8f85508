// Part of the server replacement (stubs/server): rig registration (nhpdssapi /rig/*).
// A rig is registered in steps: registerRIG (OTP to the applicant's mobile, then a draft), applicant
// details, drilling details, documents, confirmRigReg (sent for approval). The department's review
// is not part of the app; decide(...) stands for it. Rigs live in the store's "rigs" table with the
// columns getRIGInfo returns, their files in "rigdocs".
package stubserver;

import static stubserver.StubServer.NHPDSS;
import static stubserver.StubServer.NHP_BASE;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers drive one record per rig in the store's "rigs" table through form_status values: "D"
 * while a draft can be edited, "1" after confirmRigReg or once every rejected item is corrected,
 * and "3" after an agreement upload. Changes to other values happen only through decide. Pending
 * registrations wait in "rigotp" until the OTP is used, and each handler reads and changes rows
 * while holding the store's lock. Rigs are looked up by the "id" request parameter, given either
 * in the Base64 form that encId hands out or as the plain id.
 */
public final class RigRoutes {
    private RigRoutes() {
    }

    /** Document categories (doccat) as getUserRigs names them; the first ten must be there before confirmRigReg. */
    public static final List<String> DOCS = List.of("firm_incmtax_doc", "firm_gsdareg_doc", "rig_rto_doc",
            "firm_taxcert_doc", "rig_insurance_doc", "firm_tan_doc", "appl_aadhar_doc", "rig_fitness_doc",
            "f_facing_photo", "s_facing_photo", "reg_fee_doc", "rig_gps_doc");
    static final int MAX_DOC = 1024 * 1024;

    /** Request field -> rig column, for updateApplcntDtl (stage 2) and updateRIGDrilng (stage 3). */
    private static final String[][] APPLICANT = {{"fname", "appl_fname"}, {"mname", "appl_mname"}, {"lname", "appl_lname"},
            {"adharno", "appl_aadhar"}, {"ismahappl", "is_appl_mh"}, {"applfulladd", "appl_address"}, {"state", "appl_state"},
            {"appl_statecode", "appl_statecode"}, {"dist", "appl_dist"}, {"appl_distcode", "appl_distcode"}, {"tal", "appl_tal"},
            {"appl_talcode", "appl_talcode"}, {"vill", "appl_vill"}, {"appl_villcode", "appl_villcode"}, {"pincode", "appl_pincode"},
            {"telephone", "appl_phone"}, {"email", "appl_email"}, {"firmname", "firm_name"}, {"firmregno", "firm_reg"},
            {"firmadd", "firm_address"}, {"firm_state", "firm_state"}, {"firm_statecode", "firm_statecode"}, {"firm_dist", "firm_dist"},
            {"firm_distcode", "firm_distcode"}, {"firm_tal", "firm_tal"}, {"firm_talcode", "firm_talcode"}, {"firm_vill", "firm_vill"},
            {"firm_villcode", "firm_villcode"}, {"firm_pincode", "firm_pincode"}, {"firm_telephone", "firm_phone"},
            {"firm_mobile", "firm_mobile"}, {"firm_email", "firm_email"}, {"dril_work_dist", "dril_work_dist"},
            {"agreement_dist", "agreement_dist"}, {"rig_appl_type", "rig_appl_type"}};
    private static final String[][] DRILLING = {{"rigDrill", "rig_drilling"}, {"rigRotary", "rig_rotary"},
            {"diameter", "diameter"}, {"rigPressPSI", "rig_presspsi"}, {"rigPressCFM", "rig_presscfm"}};
    /** updateRejField's keys (inside each section item) -> rig column. */
    private static final Map<String, String> CORRECTED = new LinkedHashMap<>();

    static {
        String[] pairs = {"fname", "appl_fname", "mname", "appl_mname", "lname", "appl_lname", "aadhar", "appl_aadhar",
                "ismh", "is_appl_mh", "appladdress", "appl_address", "applstate", "appl_state", "appldist", "appl_dist",
                "appltal", "appl_tal", "applvill", "appl_vill", "applpin", "appl_pincode", "applphone", "appl_phone",
                "applemail", "appl_email", "frm_name", "firm_name", "frm_reg", "firm_reg", "frmadd", "firm_address",
                "frmstate", "firm_state", "frmdist", "firm_dist", "frmtal", "firm_tal", "frmvill", "firm_vill",
                "frmpin", "firm_pincode", "frmmob", "firm_mobile", "frmemail", "firm_email", "frmphone", "firm_phone",
                "drlworkdist", "dril_work_dist", "agreementdist", "agreement_dist", "rigcfm", "rig_presscfm",
                "rigrotry", "rig_rotary", "diameter", "diameter", "rigappl_type", "rig_appl_type", "rigpsi", "rig_presspsi",
                "rigdrilling", "rig_drilling"};
        for (int i = 0; i < pairs.length; i += 2) CORRECTED.put(pairs[i], pairs[i + 1]);
    }

    public static void register(Router r, Store s) {
        r.post(NHPDSS, NHP_BASE + "/rig/registerRIG", q -> registerRig(s, q));
        r.post(NHPDSS, NHP_BASE + "/rig/getUserRigs", q -> userRigs(s, q));
        r.post(NHPDSS, NHP_BASE + "/rig/getRIGInfo", q -> rigInfo(s, q));
        r.post(NHPDSS, NHP_BASE + "/rig/getRegRIGInfo", q -> rigInfo(s, q));
        r.post(NHPDSS, NHP_BASE + "/rig/updateApplcntDtl", q -> update(s, q, APPLICANT, "Applicant details saved successfully"));
        r.post(NHPDSS, NHP_BASE + "/rig/updateRIGDrilng", q -> update(s, q, DRILLING, "Drilling rig details saved successfully"));
        r.post(NHPDSS, NHP_BASE + "/rig/uploadRIGDoc", q -> uploadDoc(s, q, false));
        r.post(NHPDSS, NHP_BASE + "/rig/updateRejDoc", q -> uploadDoc(s, q, true));
        r.post(NHPDSS, NHP_BASE + "/rig/confirmRigReg", q -> confirm(s, q));
        r.post(NHPDSS, NHP_BASE + "/rig/updateRejField", q -> updateRejected(s, q));
        r.post(NHPDSS, NHP_BASE + "/rig/uploadAgreement", q -> uploadAgreement(s, q));
    }

    /**
     * The department's decision on a rig (what its officers do outside the app): the form status
     * ("0" rejected, "2" approved, "4" agreement rejected, "5" agreement approved), the step and,
     * for a rejection, which items failed: {"ApplicantDetail": {"ApplicantName": "false", ...}, ...}.
     */
    public static void decide(Store s, String rigrto, String formStatus, String action, String approveStsJson) {
        synchronized (s) {
            Map<String, Object> rig = byRto(s, rigrto);
            if (rig == null) throw new IllegalArgumentException("no rig " + rigrto);
            rig.put("form_status", formStatus);
            rig.put("action_on_step", action);
            rig.put("approve_sts_json", approveStsJson == null ? "{}" : approveStsJson);
        }
    }

    // ---- steps ----

    /** Stage 1: without otp, sends one (otp-saved); with it, saves the draft (draft-saved). A known rig number gives draft-found. */
    private static Response registerRig(Store s, Request q) {
        String rto = q.str("rigrto"), mobile = q.str("mobile"), otp = q.str("otp");
        if (rto.isEmpty() || mobile.isEmpty()) return Response.nhp("300", List.of(), "Rig number and mobile number are required");
        synchronized (s) {
            Map<String, Object> rig = byRto(s, rto);
            if (rig != null) {
                boolean draft = "D".equals(rig.get("form_status")) && mobile.equals(rig.get("appl_mobile"));
                if (draft && !otp.isEmpty() && !s.useOtp(mobile, otp)) return Response.nhp("300", List.of(), "Invalid OTP");
                if (draft && otp.isEmpty()) s.issueOtp(mobile, "rig draft " + rto);
                return Response.nhp("200", List.of(Json.obj("rigstatus", "draft-found", "id", encId(rig), "rtono", rto,
                        "message", "Rig " + rto + " is already registered", "rigdata", List.of(summary(rig)))), "Rig already registered");
            }
            if (otp.isEmpty()) {
                s.rows("rigotp").removeIf(p -> mobile.equals(p.get("mobile")) && same(rto, p.get("rigrto")));
                Map<String, Object> p = s.insert("rigotp", Json.obj("name", q.str("name"), "mobile", mobile,
                        "email", q.str("email"), "rigrto", rto, "user_login_id", q.str("user_login_id")));
                s.issueOtp(mobile, "rig registration " + rto);
                return Response.nhp("200", List.of(Json.obj("rigstatus", "otp-saved", "id", encId(p),
                        "message", "OTP sent to " + mobile)), "OTP sent");
            }
            Map<String, Object> pending = null;
            for (Map<String, Object> p : s.rows("rigotp")) if (mobile.equals(p.get("mobile")) && same(rto, p.get("rigrto"))) pending = p;
            if (pending == null) return Response.nhp("300", List.of(), "Register the rig number first");
            if (!s.useOtp(mobile, otp)) return Response.nhp("300", List.of(), "Invalid OTP");
            s.rows("rigotp").remove(pending);
            String[] name = Store.text(pending.get("name")).trim().split("\\s+", 2);
            // The owner: the login id sent with the number or with the OTP, else the account of the mobile.
            String owner = Store.text(pending.get("user_login_id")).isEmpty() ? q.str("user_login_id") : Store.text(pending.get("user_login_id"));
            if (owner.isEmpty() && s.findUser(mobile) != null) owner = String.valueOf(s.findUser(mobile).id);
            rig = new LinkedHashMap<>();
            for (String[] f : APPLICANT) rig.put(f[1], "");
            for (String[] f : DRILLING) rig.put(f[1], "");
            rig.putAll(Json.obj("rig_rto", rto, "user_login_id", owner, "appl_fname", name[0],
                    "appl_lname", name.length > 1 ? name[1] : "", "appl_email", pending.get("email"), "appl_mobile", mobile,
                    "form_status", "D", "action_on_step", "", "approve_sts_json", "{}", "updated_approve_sts_json", "{}"));
            for (String d : DOCS) rig.put(d, "");
            s.insert("rigs", rig);
            return Response.nhp("200", List.of(Json.obj("rigstatus", "draft-saved", "rigdata", List.of(summary(rig)))),
                    "Rig saved as draft");
        }
    }

    /** The user's rigs (user_login_id and mobile), or one rig by its number and password (rigrto and password, or user_login_id and mobile). */
    private static Response userRigs(Store s, Request q) {
        synchronized (s) {
            List<Map<String, Object>> rigs = new ArrayList<>();
            String login = q.str("user_login_id"), mobile = q.str("mobile");
            Store.User u = null;
            try {
                u = s.userById(Integer.parseInt(login));
            } catch (NumberFormatException ignored) {
            }
            if (u != null && u.mobile.equals(mobile)) {
                rigs.addAll(s.find("rigs", "user_login_id", login));
            } else {
                String rto = q.param("rigrto") != null ? q.str("rigrto") : login;
                String pw = q.param("password") != null ? q.str("password") : mobile;
                Map<String, Object> rig = byRto(s, rto);
                if (rig == null || pw.isEmpty() || !pw.equals(rig.get("appl_mobile")))
                    return Response.nhp("300", List.of(), "Invalid login details");
                rigs.add(rig);
            }
            if (rigs.isEmpty()) return Response.nhp("200", List.of(), "No rig is registered yet");
            List<Object> done = new ArrayList<>(), drafts = new ArrayList<>();
            int[] n = new int[6];
            for (Map<String, Object> rig : rigs) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"form_status", "appl_mobile", "appl_fname", "appl_mname", "appl_lname",
                        "appl_email", "rig_rto", "rig_appl_type", "action_on_step", "rig_rotary"}) row.put(k, rig.get(k));
                for (String d : DOCS) row.put(d, rig.get(d));
                row.put("id", encId(rig));
                row.put("docid", rig.get("id"));
                row.put("docstatus", docsMissing(rig).isEmpty() ? "uploaded" : "pending");
                String st = Store.text(rig.get("form_status"));
                if (st.equals("D")) drafts.add(row);
                else {
                    done.add(row);
                    if (st.matches("[0-5]")) n[Integer.parseInt(st)]++;
                }
            }
            Map<String, Object> counts = Json.obj("approval-pending", n[1], "approved", n[2], "rejected", n[0],
                    "agri-pending", n[3], "agri-rejected", n[4], "agri-approved", n[5]);
            return Response.nhp("200", List.of(Json.obj("rigsData", done, "counts", counts, "rigDraftData", drafts)), "Data fetched successfully");
        }
    }

    private static Response rigInfo(Store s, Request q) {
        synchronized (s) {
            Map<String, Object> rig = rig(s, q);
            if (rig == null) return Response.nhp("300", List.of(), "Rig not found");
            Map<String, Object> row = new LinkedHashMap<>(rig);
            row.put("id", encId(rig));
            return Response.nhp("200", List.of(row), "Data fetched successfully");
        }
    }

    /** Stages 2 and 3 of a draft: the applicant's or the drilling rig's details. */
    private static Response update(Store s, Request q, String[][] fields, String message) {
        synchronized (s) {
            Map<String, Object> rig = rig(s, q);
            if (rig == null) return Response.nhp("300", List.of(), "Rig not found");
            if (!"D".equals(rig.get("form_status"))) return Response.nhp("300", List.of(), "Changes can not be done to this application now");
            for (String[] f : fields) if (q.param(f[0]) != null) rig.put(f[1], q.str(f[0]));
            return Response.nhp("200", List.of(Json.obj("rigstatus", "updated", "id", encId(rig))), message);
        }
    }

    /** A document (doccat, filename, filedata in Base64): of a draft, or one the department rejected (updateRejDoc). */
    private static Response uploadDoc(Store s, Request q, boolean rejected) {
        String cat = q.str("doccat");
        byte[] data = file(q);
        if (!DOCS.contains(cat)) return Response.nhp("300", List.of(), "Unknown document category " + cat);
        if (data == null || data.length == 0) return Response.nhp("300", List.of(), "Please select a document to upload");
        if (data.length > MAX_DOC) return Response.nhp("300", List.of(), "Document size should be less than 1 MB");
        synchronized (s) {
            Map<String, Object> rig = rig(s, q);
            if (rig == null) return Response.nhp("300", List.of(), "Rig not found");
            if (!(rejected ? "0" : "D").equals(rig.get("form_status")))
                return Response.nhp("300", List.of(), "Documents can not be changed for this application now");
            keepFile(s, rig, cat, q, data);
            if (!rejected) return Response.nhp("200", List.of(Json.obj("docstatus", "uploaded", "doccat", cat)), "Document uploaded successfully");
            return corrected(rig, Json.obj("DocumentDetail", Json.obj(cat, Json.obj("doc", q.str("filename")))));
        }
    }

    /** A complete draft goes for approval (form status 1, first step). */
    private static Response confirm(Store s, Request q) {
        synchronized (s) {
            Map<String, Object> rig = rig(s, q);
            if (rig == null) return Response.nhp("300", List.of(), "Rig not found");
            if (!"D".equals(rig.get("form_status"))) return Response.nhp("300", List.of(), "This application is already submitted");
            if (Store.text(rig.get("firm_name")).isEmpty()) return Response.nhp("300", List.of(), "Please save the applicant details first");
            if (Store.text(rig.get("rig_presspsi")).isEmpty()) return Response.nhp("300", List.of(), "Please save the drilling rig details first");
            List<String> missing = docsMissing(rig);
            if (!missing.isEmpty()) return Response.nhp("300", List.of(), "Please upload all documents: " + String.join(", ", missing) + " missing");
            rig.put("form_status", "1");
            rig.put("action_on_step", "first");
            return Response.nhp("200", List.of(Json.obj("rigstatus", "submitted", "id", encId(rig))),
                    "Rig registration submitted for approval");
        }
    }

    /** Corrections of a rejected application: {"ApplicantDetail"|"DrillDetail": {item: {field: value}, ...}}. */
    @SuppressWarnings("unchecked")
    private static Response updateRejected(Store s, Request q) {
        Object fields = q.jsonObject().get("updatefields");
        if (!(fields instanceof Map)) return Response.nhp("300", List.of(), "Nothing to update");
        synchronized (s) {
            Map<String, Object> rig = rig(s, q);
            if (rig == null) return Response.nhp("300", List.of(), "Rig not found");
            if (!"0".equals(rig.get("form_status"))) return Response.nhp("300", List.of(), "This application is not rejected");
            return corrected(rig, (Map<String, Object>) fields);
        }
    }

    /** The signed agreement of an approved rig (2, second step) or of a rejected agreement (4): then pending (3). */
    private static Response uploadAgreement(Store s, Request q) {
        byte[] data = file(q);
        if (data == null || data.length == 0) return Response.nhp("300", List.of(), "Please select the agreement to upload");
        if (data.length > MAX_DOC) return Response.nhp("300", List.of(), "Agreement size should be less than 1 MB");
        synchronized (s) {
            Map<String, Object> rig = rig(s, q);
            if (rig == null) return Response.nhp("300", List.of(), "Rig not found");
            String st = Store.text(rig.get("form_status"));
            if (!st.equals("4") && !(st.equals("2") && "second".equals(rig.get("action_on_step"))))
                return Response.nhp("300", List.of(), "The agreement can not be uploaded for this application now");
            keepFile(s, rig, "agreement", q, data);
            rig.put("form_status", "3");
            rig.put("action_on_step", "first");
            return Response.nhp("200", List.of(Json.obj("agreementstatus", "uploaded", "id", encId(rig))),
                    "Agreement uploaded successfully");
        }
    }

    // ---- helpers ----

    /**
     * Applies corrected items to the rig and marks them "true" in approve_sts_json; with nothing
     * left "false", the application goes for approval again (allupdated).
     */
    @SuppressWarnings("unchecked")
    private static Response corrected(Map<String, Object> rig, Map<String, Object> fields) {
        Object parsed = Json.parse(Store.text(rig.get("approve_sts_json")).isEmpty() ? "{}" : Store.text(rig.get("approve_sts_json")));
        Map<String, Object> sts = parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
        for (Map.Entry<String, Object> section : fields.entrySet()) {
            if (!(section.getValue() instanceof Map)) continue;
            Map<String, Object> marks = sts.get(section.getKey()) instanceof Map
                    ? (Map<String, Object>) sts.get(section.getKey()) : new LinkedHashMap<>();
            for (Map.Entry<String, Object> item : ((Map<String, Object>) section.getValue()).entrySet()) {
                if (!(item.getValue() instanceof Map)) continue;
                for (Map.Entry<String, Object> f : ((Map<String, Object>) item.getValue()).entrySet()) {
                    String col = CORRECTED.get(f.getKey());
                    if (col != null) rig.put(col, Store.text(f.getValue()));
                }
                if ("false".equals(marks.get(item.getKey()))) marks.put(item.getKey(), "true");
            }
            marks.remove("status");
            marks.put("status", marks.containsValue("false") ? "false" : "true");
            sts.put(section.getKey(), marks);
        }
        rig.put("approve_sts_json", Json.write(sts));
        rig.put("updated_approve_sts_json", Json.write(sts));
        boolean all = !Json.write(sts).contains("\"false\"");
        if (all) {
            rig.put("form_status", "1");
            rig.put("action_on_step", "first");
        }
        return Response.nhp("200", List.of(Json.obj("update-status", all ? "allupdated" : "updated", "resub-msg", all
                ? "All rejected details are updated and the application is sent for approval again"
                : "Details updated. Please update the remaining rejected details")), "Details updated successfully");
    }

    private static void keepFile(Store s, Map<String, Object> rig, String cat, Request q, byte[] data) {
        s.rows("rigdocs").removeIf(d -> d.get("rig").equals(rig.get("id")) && cat.equals(d.get("doccat")));
        s.insert("rigdocs", Json.obj("rig", rig.get("id"), "doccat", cat, "filename", q.str("filename"),
                "mimetype", q.str("mimetype"), "size", (long) data.length));
        rig.put(cat, q.str("filename"));
    }

    private static byte[] file(Request q) {
        try {
            return Base64.getMimeDecoder().decode(q.str("filedata"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static List<String> docsMissing(Map<String, Object> rig) {
        List<String> out = new ArrayList<>();
        for (String d : DOCS.subList(0, 10)) if (Store.text(rig.get(d)).isEmpty()) out.add(d);
        return out;
    }

    /** Ids go out Base64-encoded, as the rig screens decode them. */
    public static String encId(Map<String, Object> row) {
        return Base64.getEncoder().encodeToString(Store.text(row.get("id")).getBytes(StandardCharsets.UTF_8));
    }

    /** The rig of the request's id: Base64 as handed out, or decoded by the screen that sends it. */
    private static Map<String, Object> rig(Store s, Request q) {
        String id = q.str("id");
        List<Map<String, Object>> r = s.find("rigs", "id", id);
        if (r.isEmpty()) {
            String plain = AccountsRoutes.unbase64(id);
            if (plain != null) r = s.find("rigs", "id", plain.trim());
        }
        return r.isEmpty() ? null : r.get(0);
    }

    private static Map<String, Object> byRto(Store s, String rto) {
        for (Map<String, Object> rig : s.rows("rigs")) if (same(rto, rig.get("rig_rto"))) return rig;
        return null;
    }

    /** Rig numbers compare without spaces and case ("MH 02 AZ 4851" = "mh02az4851"). */
    private static boolean same(String rto, Object other) {
        return rto.replace(" ", "").equalsIgnoreCase(Store.text(other).replace(" ", ""));
    }

    private static Map<String, Object> summary(Map<String, Object> rig) {
        return Json.obj("id", encId(rig), "appl_fname", rig.get("appl_fname"), "appl_lname", rig.get("appl_lname"),
                "appl_email", rig.get("appl_email"), "appl_mobile", rig.get("appl_mobile"), "rig_rto", rig.get("rig_rto"));
    }
}
