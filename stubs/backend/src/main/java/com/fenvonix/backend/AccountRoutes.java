package com.fenvonix.backend;

import static com.fenvonix.backend.Store.i;
import static com.fenvonix.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;

/** Accounts: log in, verification codes, passwords, mobile changes, user info, cancel. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.on("app/login/login", AccountRoutes::login);
        s.on("app/login/openLogin", r -> {
            // third-party sign-in: an open id that no account is bound to gets the 403 form the app reads
            String openId = r.any("code", "access_token");
            if (openId == null) throw ApiError.missing("code");
            JsonObject u = r.store.all("users").stream().filter(x -> s(x, "openid").equals(openId)).findFirst().orElse(null);
            if (u == null) {
                JsonObject msg = new JsonObject();
                msg.addProperty("openid", openId);
                throw new ApiError(403, msg.toString());
            }
            return loginView(r.store, u, i(u, "school_id"), false);
        });
        s.on("app/login/sendVcode", r -> {
            String mobile = r.str("mobile");
            if (mobile == null && r.integer("user_id", 0) != 0) mobile = s(r.user(), "mobile");
            if (mobile == null) throw ApiError.missing("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            r.store.codes.put(mobile, code);
            // the stand-in sends no SMS: the code goes to its console (stdout)
            System.out.println("backend stand-in: verification code for " + mobile + ": " + code);
            return new JsonObject();
        });
        s.on("app/Login/checkCodeForSetPassword", r -> {
            checkCode(r, r.need("mobile"), r.need("vcode"));
            return new JsonObject();
        });
        s.on("app/login/setPassword", r -> {
            String mobile = r.need("mobile");
            checkCode(r, mobile, r.need("vcode"));
            String password = decode(r.need("password"));
            JsonObject u = byMobile(r.store, mobile);
            if (r.integer("type", 2) == 1) {
                if (u != null) throw new ApiError(400, "该手机号已注册");
                u = new JsonObject();
                u.addProperty("mobile", mobile);
                u.addProperty("teacher_name", "教师" + mobile.substring(7));
                u.addProperty("nickname", "教师" + mobile.substring(7));
                u.addProperty("openid", r.str("open_id") == null ? "" : r.str("open_id"));
                // not certified (status 0) until its certification is submitted
                u.addProperty("status", 0);
                u.addProperty("cer_status", 0);
                r.store.insert("users", u);
            } else if (u == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            u.addProperty("password", password);
            u.addProperty("login_mode", 0);
            return new JsonObject();
        });
        s.on("app/login/register", r -> {
            String mobile = r.need("mobile");
            checkCode(r, mobile, r.need("vcode"));
            JsonObject u = byMobile(r.store, mobile);
            if (u == null) throw new ApiError(400, "该手机号未注册");
            u.addProperty("password", decode(r.need("password")));
            u.addProperty("login_mode", 0);
            return new JsonObject();
        });
        s.on("app/login/changeMobile", r -> {
            JsonObject u = r.user();
            String mobile = r.need("mobile");
            checkCode(r, mobile, r.need("vcode"));
            if (byMobile(r.store, mobile) != null) throw new ApiError(400, "该手机号已被使用");
            u.addProperty("mobile", mobile);
            return new JsonObject();
        });
        s.on("app/login/changeNewMobile", AccountRoutes::changeNewMobile);
        s.on("app/user/userCancel", r -> {
            JsonObject u = r.user();
            checkCode(r, s(u, "mobile"), r.need("vcode"));
            r.store.delete("users", i(u, "teacher_id"));
            return new JsonObject();
        });
        // schools, faculties, majors and grades
        s.on("app/v4.ActivityIndex/showMoreSchool", r -> HomeRoutes.views(r.store.where("schools", x -> Store.like(x, r.str("school_name"), "school_name")), "school_name", "school_id"));
        s.on("app/CourseSpace/getFaculty", AccountRoutes::faculties);
        s.on("app/personal/getFaculty", r -> Store.paged(faculties(r), r));
        s.on("app/CourseSpace/getMajor", AccountRoutes::majors);
        s.on("app/personal/getMajor", r -> Store.paged(majors(r), r));
        s.on("app/CourseSpace/getGradList", r -> Store.batch(r.store.where("school_classes", c -> Store.eq(c, "faculty_id", r.str("faculty_id")))
                .stream().map(c -> c.get("grade")).distinct().sorted((a, b) -> b.getAsString().compareTo(a.getAsString())).toList()));
        // the teachers of a school found by name and staff code, and one of them in full
        s.on("app/personal/getInfoSearch", r -> {
            int school = schoolOf(r);
            String name = r.need("name");
            return r.store.where("users", u -> i(u, "school_id") == school && s(u, "teacher_name").equals(name)
                    && (r.str("code") == null || s(u, "teacher_code").equals(r.str("code")))).stream().map(u -> person(r.store, u)).toList();
        });
        s.on("app/personal/getInfoDetails", r -> person(r.store, r.store.need("users", r.needInt("id"))));
        // the statistics service: page views and behaviour are kept as sent
        BackendServer.Handler log = r -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("body", new String(r.body, StandardCharsets.UTF_8));
            entry.addProperty("time", MineRoutes.now());
            r.store.insert("statistics", entry);
            return new JsonObject();
        };
        s.on("api/1i/actionLog/scd", log);
        s.on("api/1i/multiCollectBehavioralData", log);
        s.on("app/user/getAppUserInfo", r -> userInfo(r.store, r.user()));
        s.on("app/user/updateUserInfo", r -> {
            JsonObject u = r.user();
            String name = r.any("name", "nickname", "teacher_name");
            if (name == null) throw ApiError.missing("name");
            u.addProperty("teacher_name", name);
            u.addProperty("nickname", name);
            return MineRoutes.finishTask(r.store, u, 0);
        });
    }

    /** The school the request names (school_id), else the signed-in teacher's. */
    private static int schoolOf(Req r) {
        int id = r.integer("school_id", 0);
        return id != 0 ? i(r.store.need("schools", id), "school_id") : i(r.user(), "school_id");
    }

    private static java.util.List<JsonObject> faculties(Req r) {
        int school = schoolOf(r);
        return HomeRoutes.views(r.store.where("faculties", f -> i(f, "school_id") == school && Store.like(f, r.str("keyword"), "faculty_name")),
                "faculty_id", "faculty_name", "school_id");
    }

    private static java.util.List<JsonObject> majors(Req r) {
        return HomeRoutes.views(r.store.where("majors", m -> Store.eq(m, "faculty_id", r.str("faculty_id")) && Store.like(m, r.str("keyword"), "major_name")),
                "id", "major_name", "faculty_name");
    }

    /** A teacher of the school as the search-by-name screens read it (SearchUserInfoItemBean / SearchUserDetailsBean). */
    private static JsonObject person(Store store, JsonObject u) {
        JsonObject v = Store.view(u, "id=teacher_id", "name=teacher_name", "code=teacher_code", "mobile", "faculty_id", "major_id", "major_name",
                "email", "school_id", "sex");
        JsonObject f = store.byId("faculties", i(u, "faculty_id"));
        v.addProperty("faculty_name", f == null ? "" : s(f, "faculty_name"));
        v.addProperty("school_name", schoolName(store, i(u, "school_id")));
        v.addProperty("class_name", "");
        v.addProperty("choose", false);
        return v;
    }

    private static Object login(Req r) {
        String mobile = r.need("mobile");
        if (r.integer("role_type", 1) != 1) throw new ApiError(400, "请使用教师账号登录");
        JsonObject u = byMobile(r.store, mobile);
        if (u == null) throw new ApiError(400, "该手机号未注册");
        String vcode = r.str("vcode");
        if (vcode != null) {
            checkCode(r, mobile, vcode);
        } else if (!decode(r.need("password")).equals(s(u, "password"))) {
            throw new ApiError(400, "账号或密码错误");
        }
        int schoolId = r.integer("school_id", 0);
        JsonArray schools = u.getAsJsonArray("schools");
        if (schoolId != 0) {
            boolean member = schools == null ? i(u, "school_id") == schoolId : schools.contains(new com.google.gson.JsonPrimitive(schoolId));
            if (!member) throw new ApiError(400, "该账号不属于所选院校");
            u.addProperty("school_id", schoolId);
        }
        boolean pick = schoolId == 0 && schools != null && schools.size() > 1;
        return loginView(r.store, u, i(u, "school_id"), pick);
    }

    /** The account as the login reply reads it (UserLoginInfoBean); school_info when a school must be picked. */
    static JsonObject loginView(Store store, JsonObject u, int schoolId, boolean pickSchool) {
        JsonObject v = Store.view(u, "teacher_id", "status", "teacher_name", "link_id", "mobile", "sex", "img",
                "faculty_id", "teacher_code", "openid", "points_num=user_points");
        v.addProperty("school_id", schoolId);
        v.addProperty("school_name", schoolName(store, schoolId));
        JsonObject faculty = store.byId("faculties", i(u, "faculty_id"));
        v.addProperty("faculty_name", faculty == null ? "" : s(faculty, "faculty_name"));
        v.addProperty("class_id", 0);
        v.addProperty("student_switch", 0);
        v.addProperty("points_title", "积分");
        if (pickSchool) {
            JsonArray list = new JsonArray();
            u.getAsJsonArray("schools").forEach(id -> {
                JsonObject item = new JsonObject();
                item.addProperty("school_id", id.getAsInt());
                item.addProperty("school_name", schoolName(store, id.getAsInt()));
                list.add(item);
            });
            v.add("school_info", list);
        }
        return v;
    }

    /** The account as the user-info reply reads it (UserInfoBean). */
    static JsonObject userInfo(Store store, JsonObject u) {
        JsonObject v = Store.view(u, "teacher_id", "teacher_name", "nickname", "img", "teacher_code", "school_id",
                "status", "cer_status", "mobile", "sex", "is_student_prepay", "user_points", "task_points",
                "surplus_subsidy", "login_mode", "link_id");
        v.addProperty("school_name", schoolName(store, i(u, "school_id")));
        v.addProperty("class_id", 0);
        int uid = i(u, "teacher_id");
        v.addProperty("goods_coupon", store.where("coupons", c -> i(c, "user_id") == uid && i(c, "status") == 0).size());
        return v;
    }

    private static Object changeNewMobile(Req r) {
        switch (r.integer("type", 0)) {
            case 1 -> { // does an account use this mobile?
                JsonObject u = byMobile(r.store, r.need("mobile"));
                if (u == null) throw new ApiError(400, "该手机号未注册");
                return Store.result(i(u, "teacher_id"));
            }
            case 2 -> { // the account's owner proves who they are: school, name and staff code
                JsonObject u = byMobile(r.store, r.need("mobile"));
                if (u == null) throw new ApiError(400, "该手机号未注册");
                if (i(u, "school_id") != r.needInt("school_id") || !s(u, "teacher_name").equals(r.need("name"))
                        || !s(u, "teacher_code").equals(r.need("code"))) {
                    throw new ApiError(400, "身份信息不匹配");
                }
                return Store.result(i(u, "teacher_id"));
            }
            case 3 -> { // moves the account to the new mobile
                JsonObject u = r.store.need("users", r.needInt("user_id"));
                String mobile = r.need("change_mobile");
                checkCode(r, mobile, r.need("send_code"));
                if (byMobile(r.store, mobile) != null) throw new ApiError(400, "该手机号已被使用");
                u.addProperty("mobile", mobile);
                return new JsonObject();
            }
            default -> throw ApiError.missing("type");
        }
    }

    static JsonObject byMobile(Store store, String mobile) {
        return store.all("users").stream().filter(u -> s(u, "mobile").equals(mobile)).findFirst().orElse(null);
    }

    static String schoolName(Store store, int schoolId) {
        JsonObject school = store.byId("schools", schoolId);
        return school == null ? "" : s(school, "school_name");
    }

    private static void checkCode(Req r, String mobile, String code) {
        String sent = r.store.codes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new ApiError(400, "验证码错误");
        r.store.codes.remove(mobile);
    }

    /** The app sends passwords Base64-encoded. */
    private static String decode(String b64) {
        try {
            return new String(Base64.getDecoder().decode(b64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "密码格式错误");
        }
    }
}
