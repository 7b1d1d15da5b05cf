package backend;

import static backend.BackendServer.auth;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.Store.fmt;
import static backend.Store.newestFirst;
import static backend.Store.page;
import static backend.Store.where;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Stands in for the app's backend: points and XAD ledger, exchange, transfer, rules, follows, invitations, orders. */
final class Wallet {
    static final double POINTS_PER_YUAN = 1;

    private Wallet() {}

    static void routes() {
        auth("/user/getcreditlist", (r, u) -> {
            int type = r.integer("type", 1);
            List<Store.Row> mine = newestFirst(where(Store.rows, row -> row.uid == u.id && row.type == type));
            return ok("暂无记录", m("count", String.valueOf(mine.size()), "list", page(mine, r, 10).stream()
                    .map(row -> m("name", row.name, "time", row.time, "type_class", row.typeClass, "credit", row.credit)).collect(Collectors.toList())));
        });
        auth("/user/xadexchange", (r, u) -> {
            double num = r.num("num", 0);
            if (num <= 0 || u.money < num) return fail(-1, "积分不足");
            Store.credit(u, 2, -num, "积分兑换XAD");
            Store.credit(u, 1, num * 10, "积分兑换XAD");
            return ok("兑换成功", balances(u));
        });
        auth("/user/xadout", (r, u) -> {
            Store.User to = Store.byPhone(r.get("to"));
            double num = r.num("xad_num", 0);
            if (to == null) return fail(-1, "对方账号不存在");
            if (to == u) return fail(-1, "不能转给自己");
            if (num <= 0 || u.assets < num) return fail(-1, "XAD余额不足");
            String text = r.get("text") == null || r.get("text").isEmpty() ? "" : "（" + r.get("text") + "）";
            Store.credit(u, 1, -num, "转出给" + to.phone + text);
            Store.credit(to, 1, num, "来自" + u.phone + "的转入" + text);
            return ok("转出成功", balances(u));
        });
        auth("/user/getxadrule", (r, u) -> ok("", m("list", Store.rules.stream().map(t -> m("text", t)).collect(Collectors.toList()))));
        auth("/user/attention", (r, u) -> follows(r, where(Store.follows, f -> f.from == u.id), true, "暂无关注"));
        auth("/user/fans", (r, u) -> follows(r, where(Store.follows, f -> f.to == u.id), false, "暂无粉丝"));
        auth("/user/getinvitelist", (r, u) -> {
            List<Store.User> invited = newestFirst(where(Store.users, o -> o.inviter == u.id));
            return ok("暂无邀请", m("count", String.valueOf(invited.size()), "list", page(invited, r, 10).stream()
                    .map(o -> m("name", o.name, "img", o.img, "create_date", o.created, "XAD", String.valueOf(Store.INVITE_REWARD))).collect(Collectors.toList())));
        });
        auth("/order/pay", (r, u) -> {
            // The returned fields follow the WeChat Pay app-payment layout, but appid and
            // partnerid are fixed here and sign is the hex of a Java String hashCode, whereas
            // WeChat Pay gives a real prepay id and a sign computed with the merchant key over the
            // parameters.
            Store.Order o = order(u, r.num("price", 0) / 100);
            String nonce = Integer.toHexString(o.id.hashCode());
            return ok("", m("orderid", o.id, "sign", m("appid", "wx00community", "partnerid", "1900000001", "prepayid", "wx" + o.id,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(Store.now()),
                    "sign", Integer.toHexString((o.id + r.get("price") + nonce).hashCode()).toUpperCase())));
        });
        auth("/order/alipay", (r, u) -> {
            Store.Order o = order(u, r.num("price", 0));
            String content = "{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + r.get("price") + "\",\"subject\":\"积分充值\"}";
            // The orderString carries only app_id, method, charset, biz_content and a
            // String-hashCode sign, whereas a real Alipay app-payment string also has sign_type,
            // timestamp and version and is signed with the merchant's RSA key.
            return ok("", m("orderid", o.id, "orderString", "app_id=2021000000000001&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(content, StandardCharsets.UTF_8) + "&sign=" + Integer.toHexString(content.hashCode())));
        });
        auth("/order/verifywechat", (r, u) -> {
            Store.Order o = Store.order(String.valueOf(r.get("order_no")));
            if (o == null || o.uid != u.id) return fail(-1, "订单不存在");
            if (!o.paid) return fail(-1, "订单未支付");
            settle(u, o);
            return ok("支付成功", null);
        });
        auth("/order/checkorderstatus", (r, u) -> {
            List<Store.Order> waiting = where(Store.orders, o -> o.uid == u.id && o.paid && !o.credited);
            if ("2".equals(r.get("type"))) {
                waiting.forEach(o -> settle(u, o));
                return ok("已经收到您的处理请求，请稍后查询积分明细", null);
            }
            return waiting.isEmpty() ? fail(0, "") : ok("您有未完成的订单", null);
        });
    }

    private static Map<String, Object> balances(Store.User u) { return m("money", fmt(u.money), "assets", fmt(u.assets)); }

    private static Object follows(BackendServer.Req r, List<Store.Follow> list, boolean followed, String empty) {
        List<Store.Follow> rows = newestFirst(list);
        return ok(empty, m("pagenum", String.valueOf(rows.size()), "user", page(rows, r, 10).stream().map(f -> {
            Map<String, Object> mes = Store.mes(followed ? f.to : f.from);
            mes.put("time", m("create_date", String.valueOf(f.time)));
            return mes;
        }).collect(Collectors.toList())));
    }

    private static Store.Order order(Store.User u, double yuan) {
        Store.Order o = new Store.Order();
        o.id = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Store.orders.size() + 1);
        o.uid = u.id;
        o.points = yuan * POINTS_PER_YUAN;
        Store.orders.add(o);
        return o;
    }

    private static void settle(Store.User u, Store.Order o) {
        if (o.credited) return;
        o.credited = true;
        Store.credit(u, 2, o.points, "充值");
    }
}
