/*
 * Registers the account routes on the open and auth route tables of BackendServer, each a lambda
 * that reads request params through Req and changes the shared in-memory Store. An SMS code is six
 * random digits kept under the key phone plus "/" plus type and printed to standard output.
 * Registration, password reset, binding and the isbind check all test that code. Third-party login
 * and binding look for a user whose binds map holds the given unionid under the login type. An
 * inviter code that matches another user's mycode, ignoring case, credits that user through
 * Store.credit, and /index/version compares version_num with LATEST_VERSION.
 */
package backend;

import static backend.BackendServer.auth;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.open;
import static backend.Store.byPhone;
import static backend.Store.first;
import static backend.Store.profile;

import java.time.LocalDate;
import java.util.Random;

/** Stands in for the app's backend: accounts, profile, third-party binding, real-name levels, daily reward, version. */
final class Accounts {
    private static final Random RANDOM = new Random();
    static final int LATEST_VERSION = 23;

    private Accounts() {}

    static void routes() {
        open("/index/code", (r, u) -> {
            String phone = r.get("mumber"), type = r.get("type");
            if (phone == null || !phone.matches("1\\d{10}")) return fail(-1, "手机号格式不正确");
            if ("1".equals(type) && byPhone(phone) != null) return fail(-1, "该手机号已注册");
            if ("4".equals(type) && byPhone(phone) == null) return fail(-1, "该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Store.codes.put(phone + "/" + type, code);
            Store.lastCode.put(phone, code);
            System.out.println("[backend] SMS code " + code + " to " + phone + " (type " + type + ")");
            return ok("验证码已发送", null);
        });
        open("/index/register", (r, u) -> {
            String phone = r.get("mumber");
            if (!code(phone, "1", r.get("code"))) return fail(-1, "验证码错误");
            if (byPhone(phone) != null) return fail(-1, "该手机号已注册");
            Store.User user = Store.newUser(phone, r.get("password"), r.get("username"));
            invited(user, r.get("inviter"));
            return ok("注册成功", m("token", user.token));
        });
        open("/index/login", (r, u) -> login(r));
        open("/index/resetpasswd", (r, u) -> {
            Store.User user = byPhone(r.get("phone"));
            if (!code(r.get("phone"), "4", r.get("code"))) return fail(-1, "验证码错误");
            if (user == null) return fail(-1, "该手机号未注册");
            user.password = r.get("new_password");
            return ok("修改成功", null);
        });
        open("/index/partylogin", (r, u) -> {
            Store.User user = bound(r.get("login_type"), r.get("unionid"));
            return user == null ? fail(2, "请绑定手机号") : ok("登录成功", m("token", user.token));
        });
        open("/index/binding", (r, u) -> {
            Store.User user = byPhone(r.get("mumber"));
            if (!code(r.get("mumber"), "5", r.get("code"))) return fail(-1, "验证码错误");
            if (user == null) return fail(-1, "该手机号未注册");
            user.binds.put(r.get("login_type"), r.get("unionid"));
            return ok("绑定成功", m("token", user.token));
        });
        open("/index/isbind", (r, u) -> {
            if (!code(r.get("mumber"), "5", r.get("code"))) return fail(-1, "验证码错误");
            return byPhone(r.get("mumber")) != null ? fail(-1, "该手机号已注册") : ok("验证成功", null);
        });
        open("/index/setpassword", (r, u) -> {
            if (r.get("mumber") == null || byPhone(r.get("mumber")) != null) return fail(-1, "该手机号已注册");
            Store.User user = Store.newUser(r.get("mumber"), r.get("password"), r.get("username"));
            user.sex = r.integer("sex", 1);
            if (r.get("img") != null && !r.get("img").isEmpty()) user.img = r.get("img");
            user.binds.put(r.get("login_type"), r.get("unionid"));
            invited(user, r.get("inviter"));
            return ok("注册成功", m("token", user.token));
        });
        open("/index/version", (r, u) -> {
            int update = r.integer("version_num", 0) < LATEST_VERSION ? 1 : 0;
            return ok(update == 1 ? "发现新版本" : "已是最新版本", m("version_num", "2.0.3", "status", "0", "update", update));
        });
        auth("/user/getuserinfo", (r, u) -> ok("欢迎来到太空社区", profile(u)));
        auth("/user/update", (r, u) -> {
            if (r.get("pic") != null) u.img = r.get("pic");
            if (r.get("name") != null) u.name = r.get("name");
            if (r.get("sex") != null) u.sex = r.integer("sex", u.sex);
            return ok("修改成功", m("user", m("img", u.img, "name", u.name, "phone", u.phone, "sex", String.valueOf(u.sex))));
        });
        auth("/user/isuserbind", (r, u) -> {
            Store.User other = bound(r.get("login_type"), r.get("unionid"));
            if (other != null && other != u) return fail(-1, "该账号已绑定其他用户");
            u.binds.put(r.get("login_type"), r.get("unionid"));
            return ok("绑定成功", null);
        });
        auth("/user/card", (r, u) -> {
            boolean valid = r.get("name") != null && !r.get("name").isEmpty() && r.get("id_card") != null && r.get("id_card").matches("\\d{17}[\\dXx]");
            u.cardstatus = valid ? 1 : 2;
            return valid ? ok("提交成功", null) : fail(-1, "身份信息有误");
        });
        auth("/user/tcard", (r, u) -> {
            u.tcardstatus = 1;
            return ok("提交成功，请等待审核", null);
        });
        auth("/user/thcard", (r, u) -> {
            u.thcardstatus = 1;
            return ok("提交成功，请等待审核", null);
        });
        auth("/user/idcard", (r, u) -> ok("", m("cardstatus", u.cardstatus, "tcardstatus", u.tcardstatus, "thcardstatus", u.thcardstatus)));
        auth("/user/getloginxad", (r, u) -> {
            if (LocalDate.now().equals(u.rewarded)) return fail(0, "");
            u.rewarded = LocalDate.now();
            Store.credit(u, 1, 10, "每日登录奖励");
            return ok("每日登录奖励 +10 XAD", null);
        });
    }

    private static Object login(BackendServer.Req r) {
        Store.User user = byPhone(r.get("username"));
        if (user == null || user.password == null || !user.password.equals(r.get("password"))) return fail(-1, "手机号或密码错误");
        return ok("登录成功", m("token", user.token));
    }

    /** Whether code is the one sent to phone for type. */
    private static boolean code(String phone, String type, String code) {
        String sent = Store.codes.get(phone + "/" + type);
        return sent != null && sent.equals(code);
    }

    private static Store.User bound(String type, String unionid) {
        return unionid == null ? null : first(Store.users, o -> unionid.equals(o.binds.get(type)));
    }

    private static void invited(Store.User user, String mycode) {
        Store.User inviter = mycode == null ? null : first(Store.users, o -> o.mycode.equalsIgnoreCase(mycode) && o != user);
        if (inviter == null) return;
        user.inviter = inviter.id;
        Store.credit(inviter, 1, Store.INVITE_REWARD, "邀请好友奖励");
    }
}
