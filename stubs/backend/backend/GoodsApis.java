// Stand-in for the app's backend server (the real one cannot be had here); used by tests and the start command.
// Goods and categories: goods page, detail, add/edit, shelf status, unlimited stock, sell times, delete,
// categories, stock-up list.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.*;

import static backend.MerchantBackend.*;

final class GoodsApis {
    private GoodsApis() {}

    static final String[][] LABELS = {{"全部", "ALL"}, {"在售", "SELLING"}, {"已下架", "NO_SELLING"}};

    static JSONObject goods(MerchantBackend b, Req r, String id) {
        JSONObject g = b.find("goods", "commodityId", id);
        if (g == null || !r.sid().equals(g.getString("storeId"))) throw fail("商品不存在");
        return g;
    }

    static List<JSONObject> goodsList(MerchantBackend b, Req r, String ids) {
        List<JSONObject> l = new ArrayList<>();
        for (String id : csv(ids)) l.add(goods(b, r, id));
        if (l.isEmpty()) throw fail("请选择商品");
        return l;
    }

    /** A Goods item: category name and monthly sales computed. */
    static JSONObject view(MerchantBackend b, JSONObject g) {
        JSONObject v = (JSONObject) out(g), c = b.find("categories", "categoryId", g.getString("categoryId"));
        v.put("categoryName", c == null ? "" : str(c, "categoryName"));
        String since = LocalDate.now().minusDays(30).toString();
        int sold = 0;
        for (JSONObject o : OrderApis.joined(b, g)) {
            if (!OrderApis.valid(o) || OrderApis.day(o, "orderTime").compareTo(since) < 0) continue;
            for (Object i : o.getJSONArray("commodityList"))
                if (g.getString("commodityId").equals(((JSONObject) i).getString("_commodityId"))) sold += (int) num(((JSONObject) i).get("quantity"));
        }
        v.put("monthSell", String.valueOf(sold));
        return v;
    }

    static boolean typeMatches(JSONObject g, String type) {
        return type.isEmpty() || type.equals("ALL") || type.equals(str(g, "status"));
    }

    static JSONArray jsonList(String text) {
        if (text == null || text.trim().isEmpty() || text.trim().equals("null")) return new JSONArray();
        try { return JSON.parseArray(text); } catch (Exception e) { throw fail("数据格式不正确: " + text); }
    }

    static void install(MerchantBackend b) {
        b.on("getStoreCommodity", r -> {
            String sid = r.sid(), type = r.s("type"), key = r.s("key"), cid = r.s("categoryId");
            List<JSONObject> cats = b.rows("categories", sid), all = b.rows("goods", sid);
            // the page's first answer (no category asked for) starts at the first category with goods under the label
            if (cid.isEmpty() && key.isEmpty() && !cats.isEmpty()) {
                cid = cats.get(0).getString("categoryId");
                for (JSONObject c : cats)
                    if (all.stream().anyMatch(g -> typeMatches(g, type) && c.getString("categoryId").equals(g.getString("categoryId")))) {
                        cid = c.getString("categoryId");
                        break;
                    }
            }
            JSONArray goods = new JSONArray(), categories = new JSONArray(), labels = new JSONArray();
            for (JSONObject g : all)
                if (typeMatches(g, type) && (key.isEmpty() ? cid.equals(g.getString("categoryId")) : str(g, "commodityName").contains(key)))
                    goods.add(view(b, g));
            for (JSONObject c : cats) {
                int n = 0;
                for (JSONObject g : all) if (typeMatches(g, type) && c.getString("categoryId").equals(g.getString("categoryId"))) n++;
                JSONObject v = (JSONObject) out(c);
                v.put("commodityCount", n);
                categories.add(v);
            }
            for (String[] l : LABELS) {
                int n = 0;
                for (JSONObject g : all) if (typeMatches(g, l[1])) n++;
                labels.add(obj("title", l[0], "count", String.valueOf(n), "type", l[1], "level", 0,
                        "selected", l[1].equals(type.isEmpty() ? "ALL" : type)));
            }
            return obj("categoryList", categories, "commodityList", goods, "labels", labels, "pageCount", 1, "pagerNum", 1);
        });

        b.on("storeGetCommodityInfo", r -> view(b, goods(b, r, r.need("commodityId", "缺少商品id"))));

        b.on("editCommodity", r -> {
            String sid = r.sid(), id = r.s("id");
            JSONObject old = id.isEmpty() ? null : goods(b, r, id);
            JSONObject g = old != null ? JSON.parseObject(old.toJSONString()) : obj("commodityId", b.id("G"), "storeId", sid,
                    "status", "SELLING", "auditStatus", "", "isDiscount", false, "integral", 0, "isMultiple", false, "shopId", "",
                    "detailUrl", "", "description", "", "saleTime", "00:00 ~ 23:59", "inventory", "", "groupPrice", "", "costPrice", "",
                    "limitCnt", "", "minStartCnt", "", "startTime", "", "endTime", "", "imageList", new JSONArray(), "detailImgList", new JSONArray());
            g.put("commodityName", r.need("name", "请输入商品名称"));
            JSONObject cat = b.find("categories", "categoryId", r.need("categoryId", "请选择商品分类"));
            if (cat == null || !sid.equals(cat.getString("storeId"))) throw fail("商品分类不存在");
            g.put("categoryId", cat.getString("categoryId"));
            for (String k : new String[]{"description", "saleTime", "inventory", "limitCnt", "costPrice", "groupPrice", "minStartCnt", "startTime", "endTime"})
                if (r.has(k)) g.put(k, r.s(k));
            if (r.has("specStr")) g.put("specList", jsonList(r.p.get("specStr")));
            if (r.has("attributes")) g.put("attributeList", jsonList(r.p.get("attributes")));
            if (r.has("detailList")) g.put("detailList", jsonList(r.p.get("detailList")));
            for (String k : new String[]{"specList", "attributeList", "detailList"}) if (g.get(k) == null) g.put(k, new JSONArray());
            for (Object s : g.getJSONArray("specList"))
                if (str((JSONObject) s, "id").isEmpty()) ((JSONObject) s).put("id", b.id("SP"));
            Set<String> del = csv(r.s("delImageIds"));
            dropImages(g.getJSONArray("imageList"), del);
            dropImages(g.getJSONArray("detailImgList"), del);
            for (String[] f : r.files) g.getJSONArray(f[0].startsWith("detail_") ? "detailImgList" : "imageList").add(f[1]);
            if (g.getJSONArray("imageList").isEmpty()) throw fail("请上传商品图片");
            JSONArray specs = g.getJSONArray("specList");
            if (specs.isEmpty() && str(g, "groupPrice").isEmpty()) throw fail("请添加商品规格");
            double price = Double.MAX_VALUE;
            int stock = 0;
            for (Object s : specs) { price = Math.min(price, num(((JSONObject) s).get("price"))); stock += (int) num(((JSONObject) s).get("minQuantity")); }
            if (specs.isEmpty()) price = num(g.get("groupPrice"));
            if (!r.has("inventory") && !specs.isEmpty()) g.put("inventory", String.valueOf(stock));
            g.put("price", price);
            g.put("beforePrice", price);
            g.put("cover", g.getJSONArray("imageList").getString(0));
            g.put("coverId", imgId(g.getString("cover")));
            JSONArray table = b.t("goods");
            if (old != null) table.set(table.indexOf(old), g); else table.add(g);
            return msg(old == null ? "商品添加成功" : "商品修改成功");
        });

        b.on("updateCommodityStatus", r -> setStatus(goodsList(b, r, r.s("commodityId")), r.s("status")));
        b.on("updateCommodityStatusBatch", r -> setStatus(goodsList(b, r, r.s("commodityIds")), r.s("status")));

        b.on("setInfiniteInventory", r -> {
            JSONObject g = goods(b, r, r.need("commodityId", "缺少商品id"));
            g.put("inventory", "99999");
            for (Object s : g.getJSONArray("specList")) {
                JSONObject spec = (JSONObject) s;
                spec.put("autoSupply", true);
                spec.put("minQuantity", str(spec, "maxQuantity").isEmpty() ? "99999" : spec.getString("maxQuantity"));
            }
            return msg("已设置为无限库存");
        });

        b.on("setSellTimeBatch", r -> {
            Set<String> slots = csv(r.need("sellTimes", "请设置可售时间"));
            List<String> shown = new ArrayList<>();
            for (String s : slots) {
                if (!s.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) throw fail("可售时间格式不正确: " + s);
                shown.add(s.replace("-", " ~ "));
            }
            String text = String.join(",", shown);
            for (JSONObject g : goodsList(b, r, r.s("commodityIds"))) g.put("saleTime", text);
            return msg("可售时间已设置");
        });

        b.on("delCommodityBatch", r -> {
            List<JSONObject> l = goodsList(b, r, r.has("commodityId") ? r.s("commodityId") : r.s("commodityIds"));
            b.t("goods").removeAll(l);
            return msg("已删除" + l.size() + "个商品");
        });

        b.on("getCommodityCategoryList", r -> {
            JSONArray l = new JSONArray();
            String sid = r.sid();
            for (JSONObject c : b.rows("categories", sid)) {
                int n = 0;
                for (JSONObject g : b.rows("goods", sid)) if (c.getString("categoryId").equals(g.getString("categoryId"))) n++;
                JSONObject v = (JSONObject) out(c);
                v.put("commodityCount", n);
                l.add(v);
            }
            return l;
        });

        b.on("editCommodityCategory", r -> {
            String sid = r.sid(), name = r.need("name", "请输入分类名称"), id = r.s("id");
            JSONObject c = id.isEmpty() ? null : b.find("categories", "categoryId", id);
            if (!id.isEmpty() && (c == null || !sid.equals(c.getString("storeId")))) throw fail("分类不存在");
            for (JSONObject o : b.rows("categories", sid))
                if (o != c && name.equals(o.getString("categoryName"))) throw fail("分类名称已存在");
            if (c == null) b.t("categories").add(c = obj("categoryId", b.id("C"), "storeId", sid));
            c.put("categoryName", name);
            c.put("desc", r.s("description"));
            return msg(id.isEmpty() ? "分类已添加" : "分类已修改");
        });

        b.on("delCommodityCategory", r -> {
            JSONObject c = b.find("categories", "categoryId", r.need("id", "缺少分类id"));
            if (c == null || !r.sid().equals(c.getString("storeId"))) throw fail("分类不存在");
            for (JSONObject g : b.rows("goods", r.sid()))
                if (c.getString("categoryId").equals(g.getString("categoryId"))) throw fail("该分类下还有商品，不能删除");
            b.t("categories").remove(c);
            return msg("分类已删除");
        });

        b.on("getStockCommodityList", r -> {
            Map<String, JSONObject> agg = new LinkedHashMap<>();
            for (JSONObject o : b.rows("orders", r.sid())) {
                if (!Arrays.asList("STORE_ORDER_PAYED", "STORE_ORDER_PAYEDING", "STORE_ORDER_REPLENISH").contains(OrderApis.st(o))) continue;
                for (Object x : o.getJSONArray("commodityList")) {
                    JSONObject i = (JSONObject) x;
                    JSONObject a = agg.computeIfAbsent(i.getString("commodityName") + "|" + str(i, "commoditySpec"), k -> {
                        JSONObject n = (JSONObject) out(i);
                        n.put("quantity", "0");
                        return n;
                    });
                    a.put("quantity", String.valueOf((int) (num(a.get("quantity")) + num(i.get("quantity")))));
                }
            }
            return new JSONArray(new ArrayList<>(agg.values()));
        });
    }

    static Object setStatus(List<JSONObject> l, String status) {
        if (!status.equals("SELLING") && !status.equals("NO_SELLING")) throw fail("商品状态不正确");
        for (JSONObject g : l) g.put("status", status);
        return msg(status.equals("SELLING") ? "商品已上架" : "商品已下架");
    }
}
