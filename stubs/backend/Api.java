// Backend stand-in (part of it): the state, loaded from seed.json and then changed by what the app
// sends, and one handler per path the app calls. Answers are shaped like the app's beans: success,
// respMsg, object, inforList (paged by pageNo/pageSize; a page with no rows leaves it out).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Api {

    interface Handler {
        /** me is the account of the request's access_token on the paths that check it, else null. */
        JsonObject answer(BackendServer.Request r, JsonObject me);
    }

    private static final String DOCTOR = "sysUserApi/api2/doctor/";
    private static final String INQUIRY = DOCTOR + "inquirys/";
    private static final String CONCERN = "sysUserApi/api2/customer/concern/";
    private static final String COMMON = "commonApi/api2/common/";
    private static final String AREA = COMMON + "administrativeController/";
    private static final String FILES = "http://api.service.example/files/";
    private static final String[] AUDIT_LABELS = {"待审核", "已审核", "驳回"};
    private static final String[] ZZSH_LABELS = {"待审核", "审核通过", "审核未通过"};

    final Map<String, String> smsCodes = new HashMap<>();
    /** The last SMS text sent to each mobile: codes and new accounts' passwords. */
    final Map<String, String> smsLog = new HashMap<>();
    private final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> tokenPaths = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> verifiedMobiles = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    Api(JsonObject seed) {
        db = seed;
        account();
        members();
        inquiries();
        hall();
        open(DOCTOR + "queryDoctorPostTitleList", (r, me) -> list(rows("postTitles"), r));
        open(DOCTOR + "queryKsdmList", (r, me) -> list(rows("departments"), r));
        open(DOCTOR + "queryAdvisoryList", (r, me) -> list(rows("hospitals"), r));
        open(AREA + "queryProvinceList", (r, me) -> list(rows("provinces"), r));
        open(AREA + "queryCityList", (r, me) -> list(where("cities", "provinceId", r.get("provinceId")), r));
        open(AREA + "queryDistrictList", (r, me) -> list(where("districts", "cityId", r.get("cityId")), r));
        open(INQUIRY + "queryDrugUse", (r, me) -> list(rows("drugUse"), r));
        open(INQUIRY + "queryDrugDoseUnit", (r, me) -> list(rows("drugDoseUnit"), r));
        open(INQUIRY + "queryDrugFrequency", (r, me) -> list(rows("drugFrequency"), r));
        open(COMMON + "version/queryNewVersion", (r, me) -> ok("", db.get("version")));
        open(DOCTOR + "sync/querySyncVo", this::drugSync);
        open(COMMON + "file/uploadFiles", this::upload);
    }

    /** The answer for a path, or null where the path is not one the app calls. */
    JsonObject answer(String path, BackendServer.Request r) {
        Handler handler = routes.get(path);
        if (handler == null) {
            return null;
        }
        JsonObject me = null;
        if (tokenPaths.contains(path)) {
            me = first("accounts", "id", tokens.get(r.get("access_token")));
            if (me == null) {
                return fail("登录已失效，请重新登录");
            }
        }
        return handler.answer(r, me);
    }

    /** An uploaded file, or one of the seed's files in stubs/backend/files; null if there is none. */
    byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        Path path = Paths.get(BackendServer.DIR, "files", name).normalize();
        return path.startsWith(Paths.get(BackendServer.DIR, "files")) && Files.isRegularFile(path) ? Files.readAllBytes(path) : null;
    }

    String issueToken(String accountId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, accountId);
        return token;
    }

    void publishVersion(String versionCode, String remark) {
        JsonObject version = db.getAsJsonObject("version");
        version.addProperty("versionCode", versionCode);
        version.addProperty("remark", remark);
    }

    // ---- accounts: login, registration, password, profile, online status, pharmacists ----

    private void account() {
        open(DOCTOR + "loginByPassword", (r, me) -> {
            JsonObject a = first("accounts", "mobile", r.get("mobile"));
            if (a == null || str(a, "password") == null || !str(a, "password").equalsIgnoreCase(r.get("password"))) {
                return fail("手机号或密码错误");
            }
            a.addProperty("registrationid", r.get("registrationid"));
            JsonObject token = new JsonObject();
            token.addProperty("access_token", issueToken(str(a, "id")));
            token.addProperty("token_type", "bearer");
            token.addProperty("expires_in", 86400);
            token.addProperty("scope", "app");
            JsonObject o = doctorView(a);
            o.add("token", token);
            return ok("登录成功", o);
        });
        open(DOCTOR + "updateIsFirst", (r, me) -> {
            JsonObject a = first("accounts", "id", r.get("id"));
            if (a != null) {
                a.addProperty("isFirst", "1");
            }
            return a == null ? fail("用户不存在") : ok("修改成功");
        });
        open(DOCTOR + "getVerificationCode", (r, me) -> {
            String mobile = r.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            sms(mobile, "your code is " + code);
            return ok("验证码已发送");
        });
        open(DOCTOR + "registerFirst", (r, me) -> {
            JsonObject a = first("accounts", "id", r.get("id"));
            JsonObject holder = first("accounts", "mobile", r.get("mobile"));
            if (!codeMatches(r)) {
                return fail("验证码错误");
            } else if (holder != null && holder != a) {
                return fail("该手机号已注册");
            } else if (blank(r.get("name"))) {
                return fail("请输入姓名");
            }
            if (a == null) {
                String password = String.format("%06d", random.nextInt(1000000));
                a = add("accounts", "id", next(), "zzsh", "0", "isFirst", "0", "auditAuthority", "0", "onlineStatus", "0",
                        "password", md5(password));
                sms(r.get("mobile"), "your initial password is " + password);
            }
            a.addProperty("loginName", r.get("mobile"));
            smsCodes.remove(r.get("mobile"));
            update(a, r, "name", "sex", "mobile", "hospitalName", "officeId", "ksdm", "postTitle", "experienceLife", "grjj",
                    "goodAt", "province", "city", "town");
            return ok("提交成功", doctorView(a));
        });
        open(DOCTOR + "register", (r, me) -> {
            JsonObject a = first("accounts", "id", r.get("id"));
            if (a == null) {
                return fail("记录不存在");
            }
            a.addProperty("zzsh", "0");
            update(a, r, "cardicon", "cardiconBack", "cyzgbm", "zyzgzbm", "yszyzsicon", "yszyzsiconBack", "yszcicon",
                    "autographicon", "headicon", "medicine", "ltsFunction", "idCard");
            // The app hands this respMsg on to the result pages as the audit state (zzsh).
            return ok("0");
        });
        open(DOCTOR + "registerThird", (r, me) -> update(first("accounts", "id", r.get("id")), r, "referrerName"));
        open(DOCTOR + "findPasswordFirst", (r, me) -> {
            if (first("accounts", "mobile", r.get("mobile")) == null) {
                return fail("该手机号未注册");
            } else if (!codeMatches(r)) {
                return fail("验证码错误");
            }
            smsCodes.remove(r.get("mobile"));
            verifiedMobiles.add(r.get("mobile"));
            return ok("验证成功");
        });
        open(DOCTOR + "findPasswordSec", (r, me) -> {
            String password = r.get("newPassword");
            if (!verifiedMobiles.contains(r.get("mobile"))) {
                return fail("请先验证手机号");
            } else if (blank(password) || !password.equals(r.get("newPasswordSec"))) {
                return fail("两次输入的密码不一致");
            }
            verifiedMobiles.remove(r.get("mobile"));
            first("accounts", "mobile", r.get("mobile")).addProperty("password", password);
            return ok("密码修改成功");
        });
        checked(DOCTOR + "my/updateDoctor", (r, me) -> {
            JsonObject holder = first("accounts", "mobile", r.get("mobile"));
            if (holder != null && holder != me) {
                return fail("该手机号已被使用");
            }
            return update(me, r, "name", "sex", "mobile");
        });
        checked(DOCTOR + "my/viewDoctorProfession", (r, me) -> ok("", doctorView(me)));
        checked(DOCTOR + "getOnlineStatus", (r, me) -> {
            JsonObject a = r.get("id") == null ? me : first("accounts", "id", r.get("id"));
            return a == null ? fail("用户不存在") : ok(str(a, "onlineStatus"));
        });
        checked(DOCTOR + "updateOnlineStatus", (r, me) -> {
            String status = r.get("onlineStatus");
            return status == null || !status.matches("[012]") ? fail("在线状态无效") : update(me, r, "onlineStatus");
        });
        checked(DOCTOR + "queryDoctorAuditList", (r, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : rows("accounts")) {
                if ("1".equals(str(a, "auditAuthority")) && "1".equals(str(a, "zzsh"))
                        && (str(me, "officeId") == null || str(me, "officeId").equals(str(a, "officeId")))) {
                    rows.add(doctorView(a));
                }
            }
            return list(rows, r);
        });
        open("commonApi/api2/business/prescription/updateDistrAuditedPharmacistId", (r, me) -> {
            JsonObject p = first("prescriptions", "id", r.get("id"));
            JsonObject pharmacist = first("accounts", "id", r.get("distrAuditedPharmacistId"));
            JsonObject director = first("accounts", "id", r.get("adjustUserId"));
            if (p == null) {
                return fail("处方不存在");
            } else if (pharmacist == null || !"1".equals(str(pharmacist, "auditAuthority"))) {
                return fail("审方药师不存在");
            } else if (director == null || !"2".equals(str(director, "auditAuthority"))) {
                return fail("无派单权限");
            }
            return update(p, r, "distrAuditedPharmacistId", "adjustUserId");
        });
    }

    private void sms(String mobile, String text) {
        smsLog.put(mobile, text);
        System.out.println("backend: SMS to " + mobile + ": " + text);
    }

    /** A password as the app sends it: the MD5 of the text, in hex. */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean codeMatches(BackendServer.Request r) {
        String code = smsCodes.get(r.get("mobile"));
        return code != null && code.equals(r.get("vCode"));
    }

    /** An account as the beans read it: no password, labels and names joined in. */
    private JsonObject doctorView(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("password");
        o.addProperty("phone", str(a, "mobile"));
        o.addProperty("sexLabel", sexName(a));
        String zzsh = str(a, "zzsh");
        o.addProperty("zzshLabel", zzsh != null && zzsh.matches("[012]") ? ZZSH_LABELS[Integer.parseInt(zzsh)] : null);
        o.addProperty("postTitleLabel", str(first("postTitles", "value", str(a, "postTitle")), "label"));
        o.addProperty("postTitleName", str(o, "postTitleLabel"));
        o.addProperty("officeName", str(first("hospitals", "id", str(a, "officeId")), "name"));
        for (JsonObject group : rows("departments")) {
            for (JsonElement d : group.getAsJsonArray("ksdmList")) {
                if (Objects.equals(str(d.getAsJsonObject(), "ksdm"), str(a, "ksdm"))) {
                    o.addProperty("ksdmLabel", str(d.getAsJsonObject(), "ksmc"));
                    o.addProperty("ksdmName", str(d.getAsJsonObject(), "ksmc"));
                }
            }
        }
        JsonArray functions = new JsonArray();
        for (JsonObject f : rows("ltsFunctions")) {
            if (str(a, "ltsFunction") != null && str(a, "ltsFunction").contains(str(f, "value"))) {
                functions.add(f.deepCopy());
            }
        }
        o.add("ltsFunctionDictList", functions);
        return o;
    }

    // ---- members: search, follow, fans, sign records, dispensing ----

    private void members() {
        checked(DOCTOR + "hospitalCustomer/selectCustomerList", (r, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            String office = r.get("officeId");
            String name = r.get("name");
            for (JsonObject m : rows("members")) {
                if ((blank(office) || office.equals(str(m, "officeId")))
                        && (r.get("phone") == null || r.get("phone").equals(str(m, "tel")))
                        && (r.get("idCard") == null || r.get("idCard").equalsIgnoreCase(str(m, "idCard")))
                        && (name == null || str(m, "name").contains(name))) {
                    rows.add(memberView(m, str(me, "id")));
                }
            }
            return list(rows, r);
        });
        checked(CONCERN + "selectIsConcern", (r, me) -> {
            JsonObject m = first("members", "id", r.get("customerId"));
            return m == null ? fail("会员不存在") : list(one(memberView(m, doctorId(r, me))), r);
        });
        checked(CONCERN + "customerConcernByDoc", (r, me) -> {
            if (first("members", "id", r.get("customerId")) == null) {
                return fail("会员不存在");
            }
            // IfConcernCus is the doctor's current state; the call turns it over
            boolean following = "1".equals(r.get("IfConcernCus"));
            follow(doctorId(r, me), r.get("customerId"), true).addProperty("ifConcernCus", following ? "0" : "1");
            return ok(following ? "已取消关注" : "关注成功");
        });
        checked(CONCERN + "queryMyConcernListForDoc", (r, me) -> list(followed(doctorId(r, me), "ifConcernCus"), r));
        checked(CONCERN + "queryCustomerListForConcernMe", (r, me) -> list(followed(doctorId(r, me), "ifConcern"), r));
        checked(CONCERN + "isDispensaryList", (r, me) -> {
            String wanted = r.get("isDispensary") == null ? "0" : r.get("isDispensary");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : newestFirst(where("prescriptions", "doctorId", doctorId(r, me)), "createdate")) {
                if ("1".equals(str(p, "auditStatus")) && wanted.equals(str(p, "dispensary"))) {
                    rows.add(prescriptionView(p));
                }
            }
            return list(rows, r);
        });
        checked("sysUserApi/api2/business/sign/querySignRecordList", (r, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : newestFirst(where("signs", "customerId", r.get("customerId")), "signTime")) {
                JsonObject o = s.deepCopy();
                JsonObject m = first("members", "id", str(s, "customerId"));
                o.addProperty("name", str(m, "name"));
                o.addProperty("photoImgPath", str(m, "photoImgPath"));
                rows.add(o);
            }
            return list(rows, r);
        });
        checked("sysUserApi/api2/business/sign/queryRecipeListById", (r, me) -> {
            // the member's inquiries (with or without a prescription) and prescriptions written without one
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : where("inquiries", "customerId", r.get("customerId"))) {
                JsonObject o = inquiryView(q);
                o.addProperty("inquisitionImg", String.join(",", strings(q.getAsJsonArray("images"))));
                rows.add(o);
            }
            for (JsonObject p : where("prescriptions", "customerId", r.get("customerId"))) {
                if (str(p, "inquisitionId") == null) {
                    rows.add(prescriptionView(p));
                }
            }
            return list(newestFirst(rows, "createdate"), r);
        });
    }

    private String doctorId(BackendServer.Request r, JsonObject me) {
        return blank(r.get("doctorId")) ? str(me, "id") : r.get("doctorId");
    }

    /** The follow flags of a doctor and a member: ifConcern (member follows doctor), ifConcernCus (doctor follows member). */
    private JsonObject follow(String doctorId, String customerId, boolean create) {
        for (JsonObject f : where("follows", "doctorId", doctorId)) {
            if (customerId.equals(str(f, "customerId"))) {
                return f;
            }
        }
        return create ? add("follows", "doctorId", doctorId, "customerId", customerId, "ifConcern", "0", "ifConcernCus", "0") : null;
    }

    private List<JsonObject> followed(String doctorId, String flag) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : where("follows", "doctorId", doctorId)) {
            JsonObject m = first("members", "id", str(f, "customerId"));
            if ("1".equals(str(f, flag)) && m != null) {
                rows.add(memberView(m, doctorId));
            }
        }
        return rows;
    }

    private JsonObject memberView(JsonObject m, String doctorId) {
        JsonObject o = m.deepCopy();
        JsonObject f = follow(doctorId, str(m, "id"), false);
        o.addProperty("customerId", str(m, "id"));
        o.addProperty("sexName", sexName(m));
        o.addProperty("signStateName", "1".equals(str(m, "signState")) ? "已签约" : "未签约");
        o.addProperty("headicon", str(m, "photoImgPath"));
        o.addProperty("ifConcern", f == null ? "0" : str(f, "ifConcern"));
        o.addProperty("ifConcernCus", f == null ? "0" : str(f, "ifConcernCus"));
        return o;
    }

    // ---- inquiries and prescriptions ----

    private void inquiries() {
        checked(INQUIRY + "queryInquiryListById", (r, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : newestFirst(where("inquiries", "doctorId", str(me, "id")), "createdate")) {
                if (r.get("inquisitionType") == null || r.get("inquisitionType").equals(str(q, "inquisitionType"))) {
                    rows.add(inquiryView(q));
                }
            }
            return list(rows, r);
        });
        checked(INQUIRY + "queryMyInquisitionList", (r, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : newestFirst(where("inquiries", "doctorId", doctorId(r, me)), "createdate")) {
                rows.add(inquiryView(q));
            }
            return list(rows, r);
        });
        checked(INQUIRY + "queryInquiryCounts", (r, me) -> {
            JsonObject counts = new JsonObject();
            int text = 0;
            int video = 0;
            for (JsonObject q : where("inquiries", "doctorId", str(me, "id"))) {
                text += "1".equals(str(q, "inquisitionType")) ? 1 : 0;
                video += "0".equals(str(q, "inquisitionType")) ? 1 : 0;
            }
            counts.addProperty("textInquiryCount", text);
            counts.addProperty("videoInquiryCount", video);
            counts.addProperty("recipeCount", where("prescriptions", "doctorId", str(me, "id")).size());
            return ok("", counts);
        });
        checked(INQUIRY + "queryPrescriptionListById", (r, me) -> {
            // the doctor's own list; with auditAuthority "1" the pharmacist's queue (unassigned or
            // dispatched to them), with "2" the director's list of prescriptions awaiting audit
            String role = r.get("auditAuthority");
            String status = blank(r.get("auditStatus")) ? null : r.get("auditStatus");
            if (role != null && !role.equals(str(me, "auditAuthority"))) {
                return fail("无权限");
            }
            Predicate<JsonObject> mine = "1".equals(role)
                    ? p -> str(p, "distrAuditedPharmacistId") == null || str(me, "id").equals(str(p, "distrAuditedPharmacistId"))
                    : "2".equals(role) ? p -> status != null || "0".equals(str(p, "auditStatus"))
                    : p -> str(me, "id").equals(str(p, "doctorId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : newestFirst(rows("prescriptions"), "createdate")) {
                if (mine.test(p) && (status == null || status.equals(str(p, "auditStatus")))) {
                    rows.add(prescriptionView(p));
                }
            }
            return list(rows, r);
        });
        checked(INQUIRY + "savePrescriptions", (r, me) -> {
            JsonArray drugs;
            try {
                drugs = JsonParser.parseString(String.valueOf(r.get("drugList"))).getAsJsonArray();
            } catch (RuntimeException e) {
                drugs = new JsonArray();
            }
            if (drugs.size() == 0) {
                return fail("请添加药品");
            } else if (first("members", "id", r.get("customerId")) == null) {
                return fail("患者不存在");
            } else if (!blank(r.get("inquisitionId")) && first("inquiries", "id", r.get("inquisitionId")) == null) {
                return fail("问诊单不存在");
            }
            String id = next();
            String now = now();
            JsonObject p = add("prescriptions", "id", id, "prescriptionNum", "CF" + now.replaceAll("\\D", "").substring(0, 8) + id,
                    "doctorId", str(me, "id"), "creater", str(me, "id"), "createdate", now, "auditStatus", "0", "dispensary", "0");
            update(p, r, "customerId", "inquisitionId", "createId", "disease", "diagnosis", "remarks", "fewVice", "decoction", "takeWay");
            p.add("drugList", drugs);
            return ok("处方保存成功", prescriptionView(p));
        });
    }

    private JsonObject inquiryView(JsonObject q) {
        JsonObject o = withCustomer(q);
        o.remove("images");
        JsonArray images = new JsonArray();
        for (String url : strings(q.getAsJsonArray("images"))) {
            JsonObject image = new JsonObject();
            image.addProperty("url", url);
            images.add(image);
        }
        o.add("inquisitionImg", images);
        JsonObject p = first("prescriptions", "inquisitionId", str(q, "id"));
        o.addProperty("ifHasPrescription", p == null ? "0" : "1");
        o.addProperty("prescriptionId", str(p, "id"));
        o.addProperty("dcotorId", str(q, "doctorId"));
        o.addProperty("inquisitionName", "0".equals(str(q, "inquisitionType")) ? "视频问诊" : "图文问诊");
        o.addProperty("startDate", str(q, "createdate"));
        return o;
    }

    private JsonObject prescriptionView(JsonObject p) {
        JsonObject o = withCustomer(p);
        o.remove("drugList");
        String status = str(p, "auditStatus");
        o.addProperty("prescriptionId", str(p, "id"));
        o.addProperty("prescriptionDate", str(p, "createdate"));
        o.addProperty("prescriptionDoctorId", str(p, "doctorId"));
        o.addProperty("auditStatusLabel", status != null && status.matches("[012]") ? AUDIT_LABELS[Integer.parseInt(status)] : null);
        o.addProperty("ifHasPrescription", "1");
        o.addProperty("type", "1");
        return o;
    }

    /** A copy of an inquiry or prescription with its member's and doctor's names and pictures. */
    private JsonObject withCustomer(JsonObject record) {
        JsonObject o = record.deepCopy();
        JsonObject m = first("members", "id", str(record, "customerId"));
        for (String field : new String[] {"age", "address", "photoImgPath"}) {
            o.addProperty(field, str(m, field));
        }
        o.addProperty("sex", sexName(m)); // the word, as the screens these rows open show it
        o.addProperty("customerName", str(m, "name"));
        o.addProperty("headicon", str(m, "photoImgPath"));
        o.addProperty("doctorName", str(first("accounts", "id", str(record, "doctorId")), "name"));
        return o;
    }

    // ---- hall, system messages, drug sync, uploads ----

    private void hall() {
        checked("sysUserApi/api2/hall/queryAdvisoryList", (r, me) -> {
            // option "2": only the articles the doctor commented on, each with the doctor's last comment
            boolean commented = "2".equals(r.get("option"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(rows("articles"), "createdate")) {
                JsonObject o = a.deepCopy();
                JsonArray images = new JsonArray();
                for (String url : strings(a.getAsJsonArray("images"))) {
                    JsonObject image = new JsonObject();
                    image.addProperty("imgUrl", url);
                    image.addProperty("mImgUrl", url);
                    images.add(image);
                }
                o.remove("images");
                o.add("imgUrlList", images);
                List<JsonObject> comments = newestFirst(where("comments", "hallArticleId", str(a, "id")), "createdate");
                o.addProperty("commentCount", String.valueOf(comments.size()));
                JsonObject author = person(str(a, "creater"));
                o.addProperty("createrName", str(author, "name"));
                o.addProperty("photoImgPath", str(author, "photoImgPath") != null ? str(author, "photoImgPath") : str(author, "headicon"));
                for (JsonObject c : comments) {
                    if (commented && str(me, "id").equals(str(c, "creater")) && !o.has("articComment")) {
                        o.add("articComment", c.deepCopy());
                    }
                }
                if (!commented || o.has("articComment")) {
                    rows.add(o);
                }
            }
            return list(rows, r);
        });
        checked("sysUserApi/api2/hall/viewArticleCommentList", (r, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newestFirst(where("comments", "hallArticleId", r.get("id")), "createdate")) {
                JsonObject o = c.deepCopy();
                JsonObject author = person(str(c, "creater"));
                o.addProperty("createrName", str(author, "name"));
                o.addProperty("headicon", str(author, "headicon") != null ? str(author, "headicon") : str(author, "photoImgPath"));
                o.addProperty("postTileCode", str(author, "postTitle"));
                o.addProperty("postTitle", str(first("postTitles", "value", str(author, "postTitle")), "label"));
                rows.add(o);
            }
            return list(rows, r);
        });
        checked("sysUserApi/api2/hall/addComment", (r, me) -> {
            if (first("articles", "id", r.get("hallArticleId")) == null) {
                return fail("文章不存在");
            } else if (blank(r.get("commentContent"))) {
                return fail("请输入评论内容");
            }
            add("comments", "id", next(), "hallArticleId", r.get("hallArticleId"), "creater", str(me, "id"),
                    "commentContent", r.get("commentContent").trim(), "createdate", now());
            return ok("评论成功");
        });
        checked(DOCTOR + "sysNews/queryNewsList", (r, me) -> list(newestFirst(where("news", "doctorId", str(me, "id")), "createDate"), r));
        checked(DOCTOR + "sysNews/setIsRead", (r, me) -> {
            JsonObject n = first("news", "id", r.get("id"));
            if (n == null || !str(me, "id").equals(str(n, "doctorId"))) {
                return fail("消息不存在");
            }
            n.addProperty("isRead", r.get("isRead") == null ? "1" : r.get("isRead"));
            return ok("设置成功");
        });
    }

    private JsonObject person(String id) {
        JsonObject account = first("accounts", "id", id);
        return account != null ? account : first("members", "id", id);
    }

    private JsonObject drugSync(BackendServer.Request r, JsonObject me) {
        // the drug dictionary rows changed after updatedate (all of them without it)
        String since = r.get("updatedate") == null ? "" : r.get("updatedate");
        JsonObject changes = new JsonObject();
        for (String collection : new String[]{"xiTypkList", "medicineList"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : rows(collection)) {
                if (String.valueOf(str(row, "updatedate")).compareTo(since) > 0) {
                    rows.add(row.deepCopy());
                }
            }
            changes.add(collection, rows);
        }
        return ok("", changes);
    }

    private JsonObject upload(BackendServer.Request r, JsonObject me) {
        if (r.files.isEmpty()) {
            return fail("请选择文件");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (BackendServer.Upload file : r.files) {
            String name = next() + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(name, file.data);
            JsonObject o = new JsonObject();
            o.addProperty("downUrl", FILES + name);
            o.addProperty("fileName", file.fileName);
            rows.add(o);
        }
        return list(rows, r);
    }

    // ---- helpers ----

    private void open(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void checked(String path, Handler handler) {
        routes.put(path, handler);
        tokenPaths.add(path);
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("respCode", "0");
        o.addProperty("respMsg", message);
        return o;
    }

    private static JsonObject ok(String message, JsonElement object) {
        JsonObject o = ok(message);
        o.add("object", object == null ? null : object.deepCopy());
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = ok(message);
        o.addProperty("success", false);
        o.addProperty("respCode", "1");
        return o;
    }

    /**
     * One page of rows by pageNo (from 1) and pageSize; every row when no pageSize is sent. A page
     * asked for by pageNo that holds no rows has no inforList, which the paged lists read as their end.
     */
    private static JsonObject list(List<JsonObject> rows, BackendServer.Request r) {
        int size = rows.size();
        int pageSize = Math.max(1, parse(r.get("pageSize"), Math.max(size, 1)));
        int pageNo = Math.max(1, parse(r.get("pageNo"), 1));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(size, pageNo * pageSize); i++) {
            page.add(rows.get(i).deepCopy());
        }
        JsonObject o = ok("查询成功");
        o.addProperty("count", size);
        o.addProperty("pageNo", pageNo);
        o.addProperty("pageSize", pageSize);
        o.addProperty("pageCount", (size + pageSize - 1) / pageSize);
        if (page.size() > 0 || r.get("pageNo") == null) {
            o.add("inforList", page);
        }
        return o;
    }

    private static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Copies the named request fields that were sent into the record; fails where there is none. */
    private JsonObject update(JsonObject record, BackendServer.Request r, String... fields) {
        if (record == null) {
            return fail("记录不存在");
        }
        for (String field : fields) {
            if (r.get(field) != null) {
                record.addProperty(field, r.get(field));
            }
        }
        return ok("操作成功");
    }

    private List<JsonObject> rows(String collection) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(collection)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : rows(collection)) {
            if (value != null && value.equals(str(o, field))) {
                rows.add(o);
            }
        }
        return rows;
    }

    JsonObject first(String collection, String field, String value) {
        List<JsonObject> rows = where(collection, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    JsonObject add(String collection, String... fieldsAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            o.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        db.getAsJsonArray(collection).add(o);
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, field))).reversed());
        return rows;
    }

    private static List<JsonObject> one(JsonObject row) {
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : array == null ? new JsonArray() : array) {
            values.add(e.getAsString());
        }
        return values;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String sexName(JsonObject o) {
        return "1".equals(str(o, "sex")) ? "男" : "2".equals(str(o, "sex")) ? "女" : null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String next() {
        return String.valueOf(++sequence);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
