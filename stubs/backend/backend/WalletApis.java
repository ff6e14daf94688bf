// Stand-in for the app's backend server (the real one cannot be had here); used by tests and the start command.
// Wallet: balance, withdrawals to card / WeChat, records, bank cards, pay password, WeChat binding.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.MerchantBackend.*;

final class WalletApis {
    private WalletApis() {}

    static JSONObject defaultCard(MerchantBackend b, String sid) {
        List<JSONObject> cards = b.rows("cards", sid);
        for (JSONObject c : cards) if (c.getBooleanValue("isDefault")) return c;
        return cards.isEmpty() ? null : cards.get(0);
    }

    static JSONObject card(MerchantBackend b, Req r) {
        JSONObject c = b.find("cards", "bankId", r.need("bankId", "请选择银行卡"));
        if (c == null || !r.sid().equals(c.getString("storeId"))) throw fail("银行卡不存在");
        return c;
    }

    static double fee(MerchantBackend b, double amount) {
        JSONObject c = b.config();
        return Math.min(c.getDoubleValue("cashFeeMax"), Math.max(c.getDoubleValue("cashFeeMin"), amount * c.getDoubleValue("cashRate")));
    }

    /** Checks pay password and amount, takes it from the balance and writes a withdrawal record. */
    static double withdraw(MerchantBackend b, Req r, String to) {
        String pwd = str(r.acc, "payPwd");
        if (pwd.isEmpty()) throw fail("请先设置支付密码");
        if (!r.need("payPwd", "请输入支付密码").equalsIgnoreCase(pwd)) throw fail("支付密码错误");
        double amount;
        try { amount = new BigDecimal(r.need("amount", "请输入提现金额")).doubleValue(); } catch (NumberFormatException e) { throw fail("提现金额不正确"); }
        JSONObject s = r.store();
        if (amount <= 0) throw fail("提现金额必须大于0");
        if (amount > s.getDoubleValue("balance") + 1e-9) throw fail("金额超出可提现余额");
        s.put("balance", Math.round((s.getDoubleValue("balance") - amount) * 100) / 100.0);
        b.t("cash").add(obj("cashId", b.id("W"), "storeId", s.getString("storeId"), "amount", money(amount),
                "balance", money(s.getDoubleValue("balance")), "createTime", now(),
                "showText", "提现到" + to + "（手续费" + money(fee(b, amount)) + "元）", "storeName", str(s, "storeName")));
        return amount;
    }

    static void install(MerchantBackend b) {
        b.on("getCashInfo", r -> {
            JSONObject s = r.store(), c = defaultCard(b, s.getString("storeId")), cfg = b.config();
            String no = c == null ? "" : str(c, "account");
            return obj("balance", s.getDoubleValue("balance"), "setPayPwd", !str(r.acc, "payPwd").isEmpty(), "isCardBind", c != null,
                    "bankId", c == null ? "" : c.getString("bankId"), "bankCode", c == null ? "" : str(c, "bankCode"),
                    "bankName", c == null ? "" : str(c, "bank"), "bankNo", no,
                    "bankNoTail", no.length() > 4 ? no.substring(no.length() - 4) : no, "bankType", c == null ? "" : str(c, "bankCardType"),
                    "withdraw", "", "cashTips", str(cfg, "cashTips"), "cashFeeMax", cfg.getDoubleValue("cashFeeMax"),
                    "cashFeeMin", cfg.getDoubleValue("cashFeeMin"), "cashRate", cfg.getDoubleValue("cashRate"),
                    "isBindWx", !str(r.acc, "wxNick").isEmpty(), "wxAppNickName", str(r.acc, "wxNick"));
        });
        b.on("cashToBank", r -> {
            JSONObject c = card(b, r);
            double amount = withdraw(b, r, str(c, "bank") + "(" + str(c, "tailNum") + ")");
            return ok("提现申请已提交", obj("tips", "提现申请已提交，预计1-3个工作日到账", "bankInfo", str(c, "bank") + " " + str(c, "bankCardType"),
                    "bankNo", str(c, "tailNum"), "userName", str(c, "realName"), "cashAmount", money(amount)));
        });
        b.on("cashToSmall", r -> {
            if (str(r.acc, "wxNick").isEmpty()) throw fail("请先绑定微信");
            double amount = withdraw(b, r, "微信零钱");
            return ok("提现申请已提交", obj("tips", "提现申请已提交，将转入微信零钱", "bankInfo", "微信零钱", "bankNo", "",
                    "userName", str(r.acc, "wxNick"), "cashAmount", money(amount)));
        });
        b.on("getStoreCashInfoList", r -> {
            List<JSONObject> l = b.rows("cash", r.sid());
            Collections.reverse(l);   // newest first
            return page(l, r);
        });
        b.on("getBindingBankList", r -> page(b.rows("cards", r.sid()), r));
        b.on("getBindingBankInfo", r -> {
            JSONObject c = defaultCard(b, r.sid());
            if (c == null) throw fail("未绑定银行卡");
            return c;
        });
        b.on("getWxCashBankList", r -> page(new ArrayList<>(b.t("banks").toJavaList(JSONObject.class)), r));
        b.on("storeBindingBank", r -> {
            String sid = r.sid(), name = r.need("realName", "请输入持卡人姓名"), num = r.need("bankNum", "请输入银行卡号").replace(" ", "");
            String code = r.need("bankCode", "请选择银行"), idNo = r.need("idCardNum", "请输入身份证号");
            String phone = r.need("phoneNum", "请输入预留手机号");
            if (!num.matches("\\d{12,19}")) throw fail("银行卡号不正确");
            if (!idNo.matches("\\d{17}[\\dXx]")) throw fail("身份证号不正确");
            b.checkCode(phone, r.s("verifyCode"));
            for (JSONObject c : b.rows("cards", sid)) if (num.equals(c.getString("account"))) throw fail("该银行卡已绑定");
            String bank = r.s("bankName");
            for (Object o : b.t("banks")) if (code.equals(((JSONObject) o).getString("value")) && bank.isEmpty()) bank = ((JSONObject) o).getString("text");
            b.t("cards").add(obj("bankId", b.id("B"), "storeId", sid, "account", num, "bankCode", code, "bank", bank,
                    "realName", name, "idCardNum", idNo, "bankCardType", "储蓄卡", "isDefault", defaultCard(b, sid) == null,
                    "bankLogo", "", "reservePhone", phone, "validCode", "", "tailNum", num.substring(num.length() - 4),
                    "mangerId", r.acc.getString("managerId")));
            return msg("银行卡绑定成功");
        });
        b.on("unbindStoreBank", r -> {
            JSONObject c = card(b, r);
            b.t("cards").remove(c);
            JSONObject next = defaultCard(b, r.sid());
            if (c.getBooleanValue("isDefault") && next != null) next.put("isDefault", true);
            return msg("银行卡已解绑");
        });
        b.on("setDefaultBank", r -> {
            JSONObject c = card(b, r);
            for (JSONObject o : b.rows("cards", r.sid())) o.put("isDefault", o == c);
            return msg("已设为默认银行卡");
        });
        b.on("storeBankVerify", r -> {
            b.checkCode(r.s("phoneNum"), r.s("verifyCode"));
            if (!r.need("payPwd", "请输入支付密码").equalsIgnoreCase(str(r.acc, "payPwd"))) throw fail("支付密码错误");
            return msg("验证通过");
        });
        b.on("editPayPwd", r -> {
            b.checkCode(r.acc.getString("phone"), r.s("verifyCode"));
            r.acc.put("payPwd", r.need("payPwd", "请输入支付密码"));
            return msg("支付密码设置成功");
        });
        b.on("bindStoreWxApp", r -> {
            String code = r.need("code", "微信授权失败");
            r.acc.put("wxNick", "微信用户" + code.substring(Math.max(0, code.length() - 4)));
            return msg("微信绑定成功");
        });
        b.on("unbindStoreWxApp", r -> {
            if (str(r.acc, "wxNick").isEmpty()) throw fail("未绑定微信");
            r.acc.put("wxNick", "");
            return msg("微信已解绑");
        });
    }
}
