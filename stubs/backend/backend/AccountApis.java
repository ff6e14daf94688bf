// Stand-in for the app's backend server (the real one cannot be had here); used by tests and the start command.
// Accounts, verification codes, login/logout, passwords, bound phone, app urls and version.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import static backend.MerchantBackend.*;

final class AccountApis {
    private AccountApis() {}

    static final String PHONE = "^1\\d{10}$";

    /** The User data of login, register and getStoreInfo. */
    static JSONObject user(MerchantBackend b, JSONObject a) {
        JSONObject s = b.find("stores", "storeId", a.getString("storeId"));
        return obj("OAUTHCODE", str(a, "token"), "ALIAS", "alias_" + a.getString("managerId"),
                "balance", money(s == null ? 0 : s.getDoubleValue("balance")), "managerId", a.getString("managerId"),
                "storeType", a.getIntValue("storeType"), "servicePhone", str(b.config(), "servicePhone"),
                "storeId", str(a, "storeId"));
    }

    static JSONObject login(MerchantBackend b, JSONObject a) {
        a.put("token", UUID.randomUUID().toString().replace("-", ""));
        return user(b, a);
    }

    static JSONObject account(MerchantBackend b, String phone) {
        JSONObject a = b.find("accounts", "phone", phone);
        if (a == null) throw fail("该手机号未注册");
        return a;
    }

    static void install(MerchantBackend b) {
        b.on("api_common/ABOUTURL", false, r -> {
            String pages = "http://127.0.0.1:" + b.port + "/pages/";
            return obj("aboutUrl", pages + "about.html", "cashProtocolUrl", pages + "cash-protocol.html",
                    "questionUrl", pages + "question.html", "registerProtocolUrl", pages + "register-protocol.html");
        });
        b.on("api_common/CheckStoreAppVersion", false, r -> {
            String latest = str(b.config(), "latestVersion");
            boolean newer = compareVersions(r.s("version"), latest) < 0;
            return ok(newer ? "发现新版本" : "已是最新版本", obj("androidDownloadUrl", b.filesUrl() + "merchant-" + latest + ".apk",
                    "isUpgradeImmediately", false, "isCancelUpgrade", true, "isNewVersion", newer,
                    "updateLog", str(b.config(), "updateLog"), "version", latest));
        });
        b.on("getVerificationCode", false, r -> {
            String phone = r.need("phoneNum", "请输入手机号");
            if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
            b.codes.put(phone, String.format("%06d", b.rnd.nextInt(1_000_000)));
            b.codes.put("device:" + r.s("UNIQUENUM"), phone);
            return msg("验证码已发送");
        });
        b.on("checkVerifyCode", false, r -> {
            // A check that names no phone is for the phone this device last asked a code for.
            String phone = r.s("phoneNum");
            b.checkCode(phone != null && phone.matches(PHONE) ? phone : b.codes.get("device:" + r.s("UNIQUENUM")), r.s("verifyCode"));
            return msg("验证成功");
        });
        b.on("login", false, r -> {
            JSONObject a = account(b, r.need("phoneNum", "请输入手机号"));
            if (!r.need("password", "请输入密码").equalsIgnoreCase(a.getString("password"))) throw fail("密码错误");
            return ok("登录成功", login(b, a));
        });
        b.on("loginByMsg", false, r -> {
            String phone = r.need("phoneNum", "请输入手机号");
            JSONObject a = account(b, phone);
            b.checkCode(phone, r.s("verifyCode"));
            return ok("登录成功", login(b, a));
        });
        b.on("userRegister", false, r -> {
            String phone = r.need("phoneNum", "请输入手机号");
            if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
            if (b.find("accounts", "phone", phone) != null) throw fail("该手机号已注册，请直接登录");
            b.checkCode(phone, r.s("verifyCode"));
            JSONObject a = obj("phone", phone, "password", r.need("password", "请输入密码"), "payPwd", "",
                    "storeId", "", "managerId", b.id("M"), "storeType", 3, "wxNick", "");
            b.t("accounts").add(a);
            return ok("注册成功", login(b, a));
        });
        b.on("retrievePassword", false, r -> {
            String phone = r.need("phoneNum", "请输入手机号");
            JSONObject a = account(b, phone);
            b.checkCode(phone, r.s("verifyCode"));
            a.put("password", r.need("newPassword", "请输入新密码"));
            return msg("密码已重置");
        });
        b.on("updateLoginPassword", r -> {
            if (!r.need("oldPassword", "请输入原密码").equalsIgnoreCase(r.acc.getString("password"))) throw fail("原密码错误");
            r.acc.put("password", r.need("newPassword", "请输入新密码"));
            return msg("密码修改成功");
        });
        b.on("checkBindingPhoneNum", r -> {
            if (!r.need("passWord", "请输入密码").equalsIgnoreCase(r.acc.getString("password"))) throw fail("密码错误");
            return msg("验证成功");
        });
        b.on("updateBindingPhoneNum", r -> {
            if (!r.s("oldPhoneNum").replace(" ", "").equals(r.acc.getString("phone"))) throw fail("原手机号不正确");
            String phone = r.need("newPhoneNum", "请输入新手机号").replace(" ", "");
            if (!phone.matches(PHONE)) throw fail("手机号格式不正确");
            if (b.find("accounts", "phone", phone) != null) throw fail("该手机号已被使用");
            b.checkCode(phone, r.s("verifyCode"));
            r.acc.put("phone", phone);
            return msg("手机号已更换");
        });
        b.on("logout", r -> {
            r.acc.remove("token");
            return msg("已退出登录");
        });
        b.on("getStoreInfo", r -> user(b, r.acc));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? (int) num(x[i]) : 0, i < y.length ? (int) num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }
}
