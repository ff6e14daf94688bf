// Stand-in for the app's backend server (the real one cannot be had here); used by tests and the start command.
// Shop application and profile, business status, real name, licence, auto-accept, feedback, staff, printer, reviews.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static backend.MerchantBackend.*;

final class StoreApis {
    private StoreApis() {}

    /** The Store data (shop profile plus today's figures, balance and bound card). */
    static JSONObject view(MerchantBackend b, JSONObject s) {
        String sid = s.getString("storeId");
        JSONObject acc = b.accountOfStore(sid), card = WalletApis.defaultCard(b, sid);
        double[] now = OrderApis.sales(b, sid, today(), today()), before = OrderApis.sales(b, sid, dayOffset(-1), dayOffset(-1));
        String status = str(s, "businessStatus");
        JSONObject v = (JSONObject) out(s);
        v.put("address", str(s, "storeAddress") + str(s, "doorNo"));
        v.put("servicePhone", str(b.config(), "servicePhone"));
        v.put("bankId", card == null ? "" : card.getString("bankId"));
        v.put("bankAccount", card == null ? "" : card.getString("account"));
        v.put("storeBalance", money(s.getDoubleValue("balance")));
        v.put("payPwdSet", acc != null && !str(acc, "payPwd").isEmpty());
        v.put("businessStatusName", status.equals("STATUS_OPEN") ? "营业中" : status.equals("STATUS_STOP") ? "休息中" : "已关闭");
        v.put("statusTipName", status.equals("STATUS_OPEN") ? "营业时间 " + str(s, "businessTime") : "店铺暂停营业");
        v.put("business", status.equals("STATUS_OPEN"));
        v.put("nowOrderCount", String.valueOf((int) now[0]));
        v.put("nowTurnover", money(now[1]));
        v.put("dayBeforeOrderCount", String.valueOf((int) before[0]));
        v.put("dayBeforeTurnover", money(before[1]));
        return v;
    }

    static JSONObject staffView(JSONObject st, JSONObject store) {
        JSONObject v = (JSONObject) out(st);
        v.put("shopName", str(store, "storeName"));
        v.put("shopAvatar", str(store, "logoCover"));
        v.put("shopAddress", str(store, "storeAddress") + str(store, "doorNo"));
        v.put("shopOwner", str(store, "managerName"));
        v.put("shopPhoneNum", str(store, "phoneNum"));
        return v;
    }

    static void install(MerchantBackend b) {
        b.on("getStoreDetailInfo", r -> view(b, r.store()));

        b.on("addStoreInfo", r -> {
            String sid = r.acc.getString("storeId");
            if (!r.s("id").isEmpty() && !r.s("id").equals(sid)) throw fail("店铺不存在");
            JSONObject s = sid == null || sid.isEmpty() ? null : b.find("stores", "storeId", sid);
            String name = r.need("storeName", "请输入店铺名称"), address = r.need("address", "请选择店铺地址");
            String contacts = r.need("contacts", "请输入联系人"), phone = r.need("phoneNum", "请输入联系电话");
            List<String> logo = r.filesStarting("Logo_"), lic = r.filesStarting("License_");
            if (s == null) {
                if (logo.isEmpty()) throw fail("请上传店铺logo");
                if (r.filesStarting("RealName_Head_").isEmpty() || r.filesStarting("RealName_Back_").isEmpty()) throw fail("请上传身份证正反面照片");
                if (lic.isEmpty()) throw fail("请上传营业执照");
                s = obj("storeId", b.id("S"), "storeName", "", "storeAddress", "", "doorNo", "", "introduce", "",
                        "introduceImages", new JSONArray(), "managerName", "", "phoneNum", "", "lng", "", "lat", "", "notice", "",
                        "businessStatus", "STATUS_OPEN", "businessTime", "08:00~21:00", "logoCover", "", "storeCover", "",
                        "frontIdCardImage", "", "backIdCardImage", "", "licenseImages", new JSONArray(), "explain", "",
                        "autoAccept", false, "balance", 0, "_pickNo", 0);
                s.put("qrCodeUrl", "http://127.0.0.1:" + b.port + "/pages/store-" + s.getString("storeId") + ".html");
                b.t("stores").add(s);
                r.acc.put("storeId", s.getString("storeId"));
            }
            s.put("storeName", name); s.put("storeAddress", address); s.put("managerName", contacts); s.put("phoneNum", phone);
            for (String[] k : new String[][]{{"detailAddress", "doorNo"}, {"description", "introduce"}, {"lng", "lng"}, {"lat", "lat"}})
                if (r.has(k[0])) s.put(k[1], r.s(k[0]));
            if (!logo.isEmpty()) s.put("logoCover", logo.get(0));
            if (!r.filesStarting("RealName_Head_").isEmpty()) s.put("frontIdCardImage", r.filesStarting("RealName_Head_").get(0));
            if (!r.filesStarting("RealName_Back_").isEmpty()) s.put("backIdCardImage", r.filesStarting("RealName_Back_").get(0));
            s.getJSONArray("introduceImages").addAll(r.filesStarting("Introduce_"));
            s.getJSONArray("licenseImages").addAll(lic);
            return ok("店铺信息已提交", view(b, s));
        });

        // the multipart profile edit and the status / openTime form share this path
        b.on("editStoreInfo", r -> {
            JSONObject s = r.store();
            boolean edited = false;
            if (r.has("status")) {
                String st = r.s("status");
                if (!st.equals("STATUS_OPEN") && !st.equals("STATUS_STOP")) throw fail("营业状态不正确");
                s.put("businessStatus", st); edited = true;
            }
            if (r.has("openTime")) {
                String t = r.s("openTime").replace(" ", "");
                if (!t.matches("\\d{2}:\\d{2}~\\d{2}:\\d{2}")) throw fail("营业时间格式不正确");
                s.put("businessTime", t); edited = true;
            }
            if (r.has("name")) { s.put("storeName", r.need("name", "请输入店铺名称")); edited = true; }
            if (r.has("notice")) { s.put("notice", r.s("notice")); edited = true; }
            if (r.has("introduce")) { s.put("introduce", r.s("introduce")); edited = true; }
            if (r.has("address")) { s.put("storeAddress", r.s("address")); edited = true; }
            for (String k : new String[]{"lng", "lat"}) if (r.has(k)) { s.put(k, r.s(k)); edited = true; }
            if (r.has("detailAddress")) { s.put("doorNo", r.s("detailAddress")); edited = true; }
            Set<String> del = csv(r.s("delImageIds"));
            if (!del.isEmpty()) { dropImages(s.getJSONArray("introduceImages"), del); edited = true; }
            if (!r.filesStarting("Logo_").isEmpty()) { s.put("logoCover", r.filesStarting("Logo_").get(0)); edited = true; }
            if (!r.filesStarting("Head_").isEmpty()) { s.put("storeCover", r.filesStarting("Head_").get(0)); edited = true; }
            if (!r.filesStarting("Introduce_").isEmpty()) { s.getJSONArray("introduceImages").addAll(r.filesStarting("Introduce_")); edited = true; }
            // phoneNum is also a common parameter (the account's phone): only a different value, or a call
            // carrying nothing else, is a change of the shop phone
            String phone = r.s("phoneNum");
            if (!phone.isEmpty() && (!edited || !phone.equals(r.acc.getString("phone")))) s.put("phoneNum", phone);
            return ok("修改成功", view(b, s));
        });

        b.on("storeRealName", r -> {
            JSONObject s = r.store();
            List<String> front = r.filesStarting("AUTH_FRONT"), back = r.filesStarting("AUTH_BACK");
            if (front.isEmpty() || back.isEmpty()) throw fail("请上传身份证正反面照片");
            s.put("frontIdCardImage", front.get(0));
            s.put("backIdCardImage", back.get(0));
            return ok("实名认证已提交", view(b, s));
        });

        b.on("editStoreLicense", r -> {
            JSONObject s = r.store();
            Set<String> del = csv(r.s("delImageIds"));
            if (del.isEmpty() && r.files.isEmpty()) throw fail("请选择营业执照图片");
            dropImages(s.getJSONArray("licenseImages"), del);
            for (String[] f : r.files) s.getJSONArray("licenseImages").add(f[1]);
            return msg("营业执照已更新");
        });

        b.on("autoAcceptOrder", r -> {
            JSONObject s = r.store();
            boolean on = Boolean.parseBoolean(r.need("status", "缺少参数status"));
            s.put("autoAccept", on);
            return msg(on ? "已开启自动接单" : "已关闭自动接单");
        });

        b.on("storeFeedback", r -> {
            String content = r.need("content", "请输入反馈内容");
            List<String> pics = new ArrayList<>();
            for (String[] f : r.files) pics.add(f[1]);
            b.t("feedback").add(obj("id", b.id("F"), "userId", r.s("userId"), "phone", r.acc.getString("phone"),
                    "feedbackType", r.s("feedbackType"), "content", content, "images", pics, "createTime", now()));
            return msg("感谢您的反馈");
        });

        // ---- staff (couriers)
        b.on("getCourierList", r -> {
            JSONObject s = r.store();
            int type = r.i("type", 0);
            JSONArray l = new JSONArray();
            for (JSONObject c : b.rows("couriers", s.getString("storeId")))
                if (type == 0 || (type == 1 && c.getBooleanValue("isStock")) || (type == 2 && c.getBooleanValue("isSend")))
                    l.add(staffView(c, s));
            return l;
        });
        b.on("editCourier", r -> {
            String sid = r.sid();
            String name = r.need("name", "请输入员工姓名"), phone = r.need("phoneNum", "请输入员工手机号");
            if (!phone.matches(AccountApis.PHONE)) throw fail("手机号格式不正确");
            boolean stock = Boolean.parseBoolean(r.s("isStock")), send = Boolean.parseBoolean(r.s("isSend"));
            if (!stock && !send) throw fail("请至少选择一个岗位");
            JSONObject c = r.s("id").isEmpty() ? null : b.find("couriers", "id", r.s("id"));
            if (!r.s("id").isEmpty() && (c == null || !sid.equals(c.getString("storeId")))) throw fail("员工不存在");
            for (JSONObject o : b.rows("couriers", sid))
                if (o != c && phone.equals(o.getString("phoneNum"))) throw fail("该手机号已是本店员工");
            if (c == null) b.t("couriers").add(c = obj("id", b.id("K"), "storeId", sid, "coverUrl", ""));
            c.put("name", name); c.put("phoneNum", phone); c.put("isStock", stock); c.put("isSend", send);
            if (!r.files.isEmpty()) c.put("coverUrl", r.files.get(0)[1]);
            return msg(r.s("id").isEmpty() ? "员工已添加" : "员工信息已保存");
        });
        b.on("delCourier", r -> {
            JSONObject c = b.find("couriers", "id", r.need("id", "缺少员工id"));
            if (c == null || !r.sid().equals(c.getString("storeId"))) throw fail("员工不存在");
            b.t("couriers").remove(c);
            return msg("员工已删除");
        });

        // ---- cloud printer (one per store)
        b.on("getPrinterInfo", r -> {
            JSONObject p = b.find("printers", "storeId", r.sid());
            return p != null ? p : ok("未绑定打印机", obj("id", "", "name", "", "machineCode", "", "storeId", r.sid()));
        });
        b.on("addPrinter", r -> {
            String sid = r.sid();
            if (b.find("printers", "storeId", sid) != null) throw fail("已绑定打印机，请更换");
            b.t("printers").add(obj("id", b.id("P"), "storeId", sid, "name", "云打印机",
                    "machineCode", r.need("machineCode", "缺少终端号"), "_machineKey", r.need("machineKey", "缺少密钥")));
            return msg("打印机绑定成功");
        });
        b.on("changePrinter", r -> {
            JSONObject p = printer(b, r);
            p.put("machineCode", r.need("machineCode", "缺少终端号"));
            p.put("_machineKey", r.need("machineKey", "缺少密钥"));
            return msg("打印机已更换");
        });
        b.on("updatePrinter", r -> {
            printer(b, r).put("name", r.need("name", "请输入打印机名称"));
            return msg("打印机名称已修改");
        });
        b.on("delPrinter", r -> {
            b.t("printers").remove(printer(b, r));
            return msg("打印机已删除");
        });

        // ---- reviews
        b.on("storeGetCommodityJudgeAll", r -> {
            String sid = r.sid(), isReply = r.s("isReply"), level = r.s("judgeLevel"), isComment = r.s("isComment");
            String start = r.s("startTime"), end = r.s("endTime"), key = r.s("key");
            // a period picked on the review screen comes as endTime alone (its first day) and runs to today
            if (start.isEmpty()) { start = end; end = ""; }
            List<JSONObject> all = b.rows("comments", sid), l = new ArrayList<>();
            double sum = 0;
            for (JSONObject c : all) {
                double star = c.getDoubleValue("starLevel");
                sum += star;
                String day = str(c, "judgeTime").length() >= 10 ? str(c, "judgeTime").substring(0, 10) : "";
                if (isReply.equals("0") && !str(c, "judgeReply").isEmpty() || isReply.equals("1") && str(c, "judgeReply").isEmpty()) continue;
                if (level.equals("praise") && star < 3 || level.equals("medium") && (star < 2 || star >= 3) || level.equals("bad") && star >= 2) continue;
                if (isComment.equals("1") && str(c, "comment").isEmpty() || isComment.equals("0") && !str(c, "comment").isEmpty()) continue;
                if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                if (!key.isEmpty() && !(str(c, "comment") + str(c, "userName") + str(c, "orderDetail")).contains(key)) continue;
                l.add(c);
            }
            l.sort(Comparator.comparing((JSONObject c) -> str(c, "judgeTime")).reversed());
            JSONObject pg = page(l, r);
            pg.put("storeScore", all.isEmpty() ? 5.0 : Math.round(sum / all.size() * 10) / 10.0);
            pg.put("judgeCount", String.valueOf(all.size()));
            return pg;
        });
        b.on("storeEditReplyJudge", r -> {
            JSONObject c = b.find("comments", "judgeId", r.need("judgeId", "缺少评价id"));
            if (c == null || !r.sid().equals(c.getString("storeId"))) throw fail("评价不存在");
            c.put("judgeReply", r.need("judgeReply", "请输入回复内容"));
            c.put("judgeReplyTime", now());
            return msg("回复成功");
        });
    }

    static JSONObject printer(MerchantBackend b, Req r) {
        JSONObject p = b.find("printers", "id", r.need("printId", "缺少打印机id"));
        if (p == null || !r.sid().equals(p.getString("storeId"))) throw fail("打印机不存在");
        return p;
    }
}
