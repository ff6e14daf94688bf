// Stand-in for the app's backend server (the real one cannot be had here); used by tests and the start command.
// Orders: list, stock up, accept, cancel, confirm, refunds, pickup-shop detail and hand-over, group-buy progress,
// statistics, and customer orders added by tests (addOrder). Rows of network / in-store orders carry
// the older status keys their buttons follow (STATUS_PAYED, STATUS_DELIVERY, REFUNDING, STATUS_END).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static backend.MerchantBackend.*;

/**
 * Serves order endpoints from in-memory JSON rows: install registers one handler per request name,
 * and each handler reads or changes the order rows of the caller's store through the shared
 * helpers. finish credits the order total to the store balance once, guarded by the _credited
 * flag, which an accepted refund clears while taking the amount back. addOrder parses items as
 * id*quantity entries and holds group-buy orders in STORE_ORDER_GROUPING until joined orders plus
 * the goods' virtual count reach minStartCnt, then releases them all. Statistics compare a date
 * range with the equally long range just before it, hourly when the range is a single day.
 */
final class OrderApis {
    private OrderApis() {}

    static final Map<String, String> STATUS = new LinkedHashMap<>();
    static {
        String[] s = {"STORE_ORDER_RECEIPT", "进行中", "STORE_ORDER_PAYED", "待备货", "STORE_ORDER_PAYEDING", "备货中",
                "STORE_ORDER_GROUPING", "拼团中", "STORE_ORDER_REPLENISH", "待补货", "STORE_ORDER_READY", "备货完成",
                "STORE_ORDER_CONFIRM_RECEIPT", "送货中", "STORE_ORDER_END", "已完成", "STORE_ORDER_URGE", "催单",
                "STORE_ORDER_REFUNDING", "退款中"};
        for (int i = 0; i < s.length; i += 2) STATUS.put(s[i], s[i + 1]);
    }
    static final List<String> TO_PREPARE = Arrays.asList("STORE_ORDER_PAYED", "STORE_ORDER_PAYEDING", "STORE_ORDER_REPLENISH", "STORE_ORDER_RECEIPT");

    /** In-store, network and dine-in order rows read these older status keys (their buttons follow them). */
    static final Map<String, String> ROW_STATUS = new HashMap<>();
    static {
        for (String k : TO_PREPARE) ROW_STATUS.put(k, "STATUS_PAYED");
        ROW_STATUS.put("STORE_ORDER_READY", "STATUS_DELIVERY");
        ROW_STATUS.put("STORE_ORDER_CONFIRM_RECEIPT", "STATUS_DELIVERY");
        ROW_STATUS.put("STORE_ORDER_REFUNDING", "REFUNDING");
        ROW_STATUS.put("STORE_ORDER_END", "STATUS_END");
    }

    static String st(JSONObject o) { return str(o, "status"); }

    static double total(JSONObject o) {
        double t = 0;
        for (Object i : o.getJSONArray("commodityList")) t += num(((JSONObject) i).get("price")) * num(((JSONObject) i).get("quantity"));
        return t;
    }

    static int quantity(JSONObject o) {
        int n = 0;
        for (Object i : o.getJSONArray("commodityList")) n += (int) num(((JSONObject) i).get("quantity"));
        return n;
    }

    /** Paid, not cancelled or refunded, group complete: counts for turnover and statistics. */
    static boolean valid(JSONObject o) {
        return !o.getBooleanValue("_canceled") && !o.getBooleanValue("_refunded") && !st(o).equals("STORE_ORDER_GROUPING");
    }

    static String statusName(JSONObject o) {
        String n = o.getString("_statusName");
        return n != null ? n : STATUS.getOrDefault(st(o), st(o));
    }

    static String day(JSONObject o, String key) { String t = str(o, key); return t.length() >= 10 ? t.substring(0, 10) : t; }

    static double[] sales(MerchantBackend b, String sid, String from, String to) {
        double[] r = new double[2];
        for (JSONObject o : b.rows("orders", sid)) {
            String d = day(o, "orderTime");
            if (valid(o) && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) { r[0]++; r[1] += total(o); }
        }
        return r;
    }

    /** An Order as the list shows it. */
    static JSONObject view(MerchantBackend b, JSONObject o) {
        JSONObject v = (JSONObject) out(o), shop = b.find("shops", "shopId", o.getString("shopId"));
        for (String k : new String[]{"shopName", "shopAddress", "shopContacts", "contactsPhoneNum"}) v.put(k, shop == null ? "" : str(shop, k));
        int same = 0;
        for (JSONObject x : b.rows("orders", o.getString("storeId")))
            if (shop != null && o.getString("shopId").equals(x.getString("shopId")) && st(x).equals(st(o))) same++;
        v.put("orderCountInfo", shop == null ? "" : "该站点共" + same + "单");
        v.put("sumPrice", money(total(o)));
        v.put("commodityCount", quantity(o));
        v.put("statusName", statusName(o));
        if (o.getIntValue("orderType") != 2) v.put("status", ROW_STATUS.getOrDefault(st(o), st(o)));
        v.put("groupDetailId", o.getString("orderId"));
        for (String k : new String[]{"shopId", "courierInfo", "reminderInfo", "bagInfo", "orderRemark", "avatar", "userCover", "refundId", "userName", "userPhoneNum", "number"})
            v.putIfAbsent(k, "");
        v.putIfAbsent("bagStatus", 0);
        return v;
    }

    /** A Value: one customer's part of a pickup-shop order. */
    static JSONObject value(MerchantBackend b, JSONObject o) {
        JSONObject shop = b.find("shops", "shopId", o.getString("shopId")), store = b.find("stores", "storeId", o.getString("storeId"));
        return obj("commodityList", out(o.getJSONArray("commodityList")), "groupDetailId", o.getString("orderId"),
                "shopName", shop == null ? "" : str(shop, "shopName"), "storeName", store == null ? "" : str(store, "storeName"),
                "phoneNum", str(o, "userPhoneNum"), "no", str(o, "orderNo"), "number", str(o, "number"),
                "status", st(o), "statusName", statusName(o), "userName", str(o, "userName"));
    }

    static JSONObject order(MerchantBackend b, Req r, String key, String param) {
        JSONObject o = b.find("orders", key, r.need(param, "缺少参数" + param));
        if (o == null || !r.sid().equals(o.getString("storeId"))) throw fail("订单不存在");
        return o;
    }

    static void finish(MerchantBackend b, JSONObject o) {
        o.put("status", "STORE_ORDER_END");
        o.put("finishTime", now());
        if (!o.getBooleanValue("_credited")) {
            JSONObject s = b.find("stores", "storeId", o.getString("storeId"));
            s.put("balance", s.getDoubleValue("balance") + total(o));
            o.put("_credited", true);
        }
    }

    static String newStatus(MerchantBackend b, String storeId) {
        JSONObject s = b.find("stores", "storeId", storeId), acc = b.accountOfStore(storeId);
        if (!s.getBooleanValue("autoAccept")) return "STORE_ORDER_PAYED";
        return acc != null && acc.getIntValue("storeType") == 2 ? "STORE_ORDER_PAYEDING" : "STORE_ORDER_RECEIPT";
    }

    static boolean isGroupGoods(JSONObject g) { return !str(g, "groupPrice").isEmpty() && num(g.get("minStartCnt")) > 0; }

    /** Orders (not cancelled or refunded) that contain the goods. */
    static List<JSONObject> joined(MerchantBackend b, JSONObject g) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : b.rows("orders", g.getString("storeId"))) {
            if (o.getBooleanValue("_canceled") || o.getBooleanValue("_refunded")) continue;
            for (Object i : o.getJSONArray("commodityList"))
                if (g.getString("commodityId").equals(((JSONObject) i).getString("_commodityId"))) { l.add(o); break; }
        }
        return l;
    }

    static JSONObject addOrder(MerchantBackend b, String storeId, String shopId, String userName, String userPhone, String items) {
        JSONObject store = b.find("stores", "storeId", storeId);
        if (store == null) throw fail("店铺不存在: " + storeId);
        if (shopId != null && !shopId.isEmpty() && b.find("shops", "shopId", shopId) == null) throw fail("自提点不存在: " + shopId);
        JSONArray list = new JSONArray();
        List<JSONObject> groups = new ArrayList<>();
        for (String it : csv(items)) {
            String[] p = it.split("\\*");
            JSONObject g = b.find("goods", "commodityId", p[0].trim());
            if (g == null || !storeId.equals(g.getString("storeId"))) throw fail("商品不存在: " + p[0]);
            int qty = p.length > 1 ? (int) num(p[1]) : 1;
            if (qty < 1) throw fail("数量不正确: " + it);
            JSONArray specs = g.getJSONArray("specList");
            JSONObject spec = specs == null || specs.isEmpty() ? null : specs.getJSONObject(0);
            double price = isGroupGoods(g) ? num(g.get("groupPrice")) : spec != null ? num(spec.get("price")) : g.getDoubleValue("price");
            if (isGroupGoods(g)) groups.add(g);
            list.add(obj("_commodityId", g.getString("commodityId"), "commodityName", g.getString("commodityName"),
                    "cover", str(g, "cover"), "price", money(price), "quantity", String.valueOf(qty),
                    "commoditySpec", spec == null ? "" : str(spec, "name")));
        }
        if (list.isEmpty()) throw fail("请选择商品");
        int pick = store.getIntValue("_pickNo") + 1;
        store.put("_pickNo", pick);
        String id = b.id("O");
        JSONObject o = obj("orderId", id, "orderNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id.substring(1),
                "storeId", storeId, "shopId", shopId == null ? "" : shopId, "orderType", shopId == null || shopId.isEmpty() ? 1 : 2,
                "status", groups.isEmpty() ? newStatus(b, storeId) : "STORE_ORDER_GROUPING", "orderTime", now(),
                "userName", userName == null ? "顾客" : userName, "userPhoneNum", userPhone == null ? "" : userPhone,
                "number", String.format("%03d", pick), "commodityList", list);
        b.t("orders").add(o);
        for (JSONObject g : groups) {   // enough participants: the whole group goes to stock-up
            List<JSONObject> js = joined(b, g);
            if (js.size() + g.getIntValue("_virtualCnt") >= num(g.get("minStartCnt")))
                for (JSONObject x : js) if (st(x).equals("STORE_ORDER_GROUPING")) x.put("status", newStatus(b, storeId));
        }
        return view(b, o);
    }

    static void install(MerchantBackend b) {
        b.on("getStoreOrderList", r -> {
            String status = r.s("status"), start = r.s("startTime"), end = r.s("endTime"), key = r.s("keyword");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : b.rows("orders", r.sid())) {
                String s = st(o), d = day(o, "orderTime");
                boolean hit = status.isEmpty() || status.equals(s)
                        || status.equals("STORE_ORDER_HISTORY") && s.equals("STORE_ORDER_END")
                        || status.equals("STORE_ORDER_URGE") && !str(o, "reminderInfo").isEmpty() && !s.equals("STORE_ORDER_END");
                if (!hit || !start.isEmpty() && d.compareTo(start) < 0 || !end.isEmpty() && d.compareTo(end) > 0) continue;
                if (!key.isEmpty() && !JSONArray.toJSONString(view(b, o)).contains(key)) continue;
                l.add(view(b, o));
            }
            l.sort(Comparator.comparing((JSONObject o) -> str(o, "orderTime")).reversed());
            return page(l, r);
        });

        b.on("updateStoreOrderStatus", r -> {
            JSONObject o = order(b, r, "orderId", "groupDetailId");
            String to = r.s("status").isEmpty() ? "STORE_ORDER_READY" : r.s("status");
            if (!STATUS.containsKey(to) || to.equals("STORE_ORDER_URGE") || to.equals("STORE_ORDER_REFUNDING")) throw fail("订单状态不正确");
            if (st(o).equals("STORE_ORDER_END") || st(o).equals("STORE_ORDER_REFUNDING")) throw fail("当前订单状态不能修改");
            if (to.equals("STORE_ORDER_END")) finish(b, o); else o.put("status", to);
            return ok("订单状态已更新", value(b, o));
        });
        b.on("storeOrderPrepareFinish", r -> {
            JSONObject o = order(b, r, "orderId", "orderId");
            if (!TO_PREPARE.contains(st(o))) throw fail("当前订单状态不能完成备货");
            o.put("status", "STORE_ORDER_READY");
            return msg("备货完成");
        });
        b.on("storeCancelOrder", r -> {
            JSONObject o = order(b, r, "orderId", "orderId");
            if (Arrays.asList("STORE_ORDER_END", "STORE_ORDER_REFUNDING", "STORE_ORDER_CONFIRM_RECEIPT").contains(st(o)))
                throw fail("当前订单状态不能取消");
            o.put("status", "STORE_ORDER_END");
            o.put("_statusName", "已取消");
            o.put("_canceled", true);
            return msg("订单已取消");
        });
        b.on("storeConfirmReceipt", r -> {
            JSONObject o = order(b, r, "orderId", "orderId");
            if (!Arrays.asList("STORE_ORDER_READY", "STORE_ORDER_CONFIRM_RECEIPT", "STORE_ORDER_RECEIPT").contains(st(o)))
                throw fail("当前订单状态不能确认收货");
            finish(b, o);
            return msg("已确认收货");
        });
        b.on("acceptRefundOrder", r -> {
            JSONObject o = order(b, r, "refundId", "refundId");
            if (!st(o).equals("STORE_ORDER_REFUNDING")) throw fail("该退款申请已处理");
            o.put("status", "STORE_ORDER_END");
            o.put("_statusName", "已退款");
            o.put("_refunded", true);
            if (o.getBooleanValue("_credited")) {
                JSONObject s = r.store();
                s.put("balance", s.getDoubleValue("balance") - total(o));
                o.put("_credited", false);
            }
            return msg("已同意退款");
        });
        b.on("refuseRefundOrder", r -> {
            JSONObject o = order(b, r, "refundId", "refundId");
            if (!st(o).equals("STORE_ORDER_REFUNDING")) throw fail("该退款申请已处理");
            o.put("status", o.getString("_prevStatus") == null ? "STORE_ORDER_PAYED" : o.getString("_prevStatus"));
            return msg("已拒绝退款");
        });

        b.on("getGroupOrderDetail", r -> {
            String shopId = r.need("shopId", "缺少自提点id"), want = r.s("storeStatus");
            JSONObject shop = b.find("shops", "shopId", shopId);
            if (shop == null) throw fail("自提点不存在");
            boolean history = want.equals("STORE_ORDER_END") || want.equals("STORE_ORDER_HISTORY");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : b.rows("orders", r.sid()))
                if (shopId.equals(o.getString("shopId")) && !st(o).equals("STORE_ORDER_GROUPING") && history == st(o).equals("STORE_ORDER_END"))
                    l.add(o);
            l.sort(Comparator.comparing(o -> str(o, "number")));
            JSONArray values = new JSONArray();
            for (JSONObject o : l) values.add(value(b, o));
            JSONObject d = (JSONObject) out(shop);
            d.put("orderCount", String.valueOf(values.size()));
            d.put("pageCount", 1);
            d.put("pagerNum", 1);
            d.put("values", values);
            return d;
        });
        b.on("groupOrderDelivery", r -> {
            String shopId = r.need("shopId", "缺少自提点id");
            int n = 0;
            for (JSONObject o : b.rows("orders", r.sid()))
                if (shopId.equals(o.getString("shopId")) && st(o).equals("STORE_ORDER_READY")) { o.put("status", "STORE_ORDER_CONFIRM_RECEIPT"); n++; }
            if (n == 0) throw fail("该站点没有备货完成的订单");
            return msg("已交付送货，共" + n + "单");
        });

        b.on("getStoreWaitGroupCommodityList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject g : b.rows("goods", r.sid())) {
                if (!isGroupGoods(g)) continue;
                List<JSONObject> js = joined(b, g);
                double income = 0;
                for (JSONObject o : js)
                    for (Object x : o.getJSONArray("commodityList"))
                        if (g.getString("commodityId").equals(((JSONObject) x).getString("_commodityId")))
                            income += num(((JSONObject) x).get("price")) * num(((JSONObject) x).get("quantity"));
                int min = (int) num(g.get("minStartCnt")), virt = g.getIntValue("_virtualCnt");
                l.add(obj("id", g.getString("commodityId"), "commodityName", g.getString("commodityName"), "imgUrl", str(g, "cover"),
                        "price", num(g.get("groupPrice")), "minStartCnt", min, "joinCnt", js.size(), "virtualCnt", virt,
                        "startDate", str(g, "startTime"), "endDate", str(g, "endTime"), "expectIncome", Math.round(income * 100) / 100.0,
                        "status", js.size() + virt >= min ? 1 : 0));
            }
            return page(l, r);
        });

        b.on("getStoreOrderStatisticsInfo", r -> {
            String sid = r.sid();
            LocalDate from = date(r.s("startTime")), to = date(r.s("endTime"));
            if (to.isBefore(from)) throw fail("结束日期不能早于开始日期");
            long days = Math.min(366, ChronoUnit.DAYS.between(from, to) + 1);
            LocalDate pFrom = from.minusDays(days), pTo = from.minusDays(1);
            boolean count = r.i("type", 0) == 1;
            double[] cur = sales(b, sid, from.toString(), to.toString()), prev = sales(b, sid, pFrom.toString(), pTo.toString());
            return obj("nowOrderCount", String.valueOf((int) cur[0]), "nowOrderSumPrice", money(cur[1]),
                    "historyOrderCount", String.valueOf((int) prev[0]), "historyOrderSumPrice", money(prev[1]), "updateTime", now(),
                    "values", Arrays.asList(series(b, sid, from, days, count, "本期"), series(b, sid, pFrom, days, count, "上期")));
        });

        b.on("getCommodityStatisticsInfo", r -> {
            String from = r.s("startTime"), to = r.s("endTime");
            Map<String, double[]> agg = new LinkedHashMap<>();   // name -> {count, amount, unit price}
            for (JSONObject o : b.rows("orders", r.sid())) {
                String d = day(o, "orderTime");
                if (!valid(o) || !from.isEmpty() && d.compareTo(from) < 0 || !to.isEmpty() && d.compareTo(to) > 0) continue;
                for (Object x : o.getJSONArray("commodityList")) {
                    JSONObject i = (JSONObject) x;
                    double[] a = agg.computeIfAbsent(i.getString("commodityName"), k -> new double[3]);
                    a[0] += num(i.get("quantity"));
                    a[1] += num(i.get("quantity")) * num(i.get("price"));
                    a[2] = num(i.get("price"));
                }
            }
            List<Map.Entry<String, double[]>> es = new ArrayList<>(agg.entrySet());
            int idx = r.s("orderData").equals("quantity") ? 0 : 1;
            es.sort(Comparator.comparingDouble(e -> e.getValue()[idx]));
            if (!r.s("orderType").equals("asc")) Collections.reverse(es);
            List<JSONObject> l = new ArrayList<>();
            for (Map.Entry<String, double[]> e : es)
                l.add(obj("commodityName", e.getKey(), "price", money(e.getValue()[2]), "salePrice", money(e.getValue()[1]),
                        "saleCount", String.valueOf((int) e.getValue()[0])));
            return page(l, r);
        });
    }

    static LocalDate date(String s) {
        try { return s.isEmpty() ? LocalDate.now() : LocalDate.parse(s.substring(0, 10)); }
        catch (Exception e) { throw fail("日期格式不正确: " + s); }
    }

    /** One chart line: per hour for a single day, else per day. */
    static JSONArray series(MerchantBackend b, String sid, LocalDate from, long days, boolean count, String name) {
        int n = days == 1 ? 24 : (int) days;
        double[] v = new double[n];
        for (JSONObject o : b.rows("orders", sid)) {
            if (!valid(o)) continue;
            LocalDate d = LocalDate.parse(day(o, "orderTime"));
            long off = ChronoUnit.DAYS.between(from, d);
            if (off < 0 || off >= days) continue;
            int i = days == 1 ? Integer.parseInt(str(o, "orderTime").substring(11, 13)) : (int) off;
            v[i] += count ? 1 : total(o);
        }
        JSONArray a = new JSONArray();
        for (int i = 0; i < n; i++)
            a.add(obj("name", name, "label", days == 1 ? String.format("%02d:00", i) : from.plusDays(i).toString().substring(5),
                    "value", Math.round(v[i] * 100) / 100.0, "text", count ? String.valueOf((int) v[i]) : money(v[i]), "time", (double) i));
        return a;
    }
}
