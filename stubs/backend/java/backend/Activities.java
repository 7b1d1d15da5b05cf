/*
 * Registers the activity and brand routes over Store. Activity lists keep one status, VOTING or
 * STARTED, and a category (type 1 or below means all), newest first, 10 to a page. Brand lists
 * show only brands with status 1 and page them 40 at a time. A vote or an enrolment adds the
 * user's id to a set, so a second try fails, and raises votes or pra. Submitting a brand removes
 * the user's earlier brand and adds a new one with status 0. Creating an activity needs a template
 * whose price the user's assets cover. The price is then debited through Store.credit and added to
 * the xad of the brand that a.brand names.
 */
package backend;

import static backend.BackendServer.auth;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.open;
import static backend.Store.first;
import static backend.Store.newestFirst;
import static backend.Store.page;
import static backend.Store.where;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Stands in for the app's backend: activities (lists, details, votes, enrolment, creation) and brands. */
final class Activities {
    static final int VOTING = 3, STARTED = 5;

    private Activities() {}

    static void routes() {
        open("/index/indextype", (r, u) -> ok("暂无活动", m("data_act", listed(r.integer("acttype", 1) == 2 ? VOTING : STARTED, r.integer("type", 1))
                .stream().map(a -> m("id", a.id, "name", a.name, "pic", a.pic)).collect(Collectors.toList()))));
        open("/activity/acttext", (r, u) -> cards(r, listed(VOTING, r.integer("type", 1))));
        open("/activity/sacttext", (r, u) -> cards(r, listed(STARTED, r.integer("type", 1))));
        open("/activity/act", (r, u) -> cards(r, listed(VOTING, 1)));
        open("/activity/sact", (r, u) -> cards(r, listed(STARTED, 1)));
        auth("/worldcup/share", (r, u) -> ok("", m("url_img", "/seed/worldcup/share.png")));
        auth("/activity/getdetails", (r, u) -> {
            Store.Activity a = activity(r);
            if (a == null) return fail(-1, "活动不存在");
            Store.Brand b = brand(a.brand);
            return ok("", m("id", a.id, "name", a.name, "descr", a.descr, "text", a.text, "user", b == null ? "" : b.name,
                    "pic", a.pic, "pic_tmp", a.picTmp, "h5url", a.h5url, "votes", a.votes, "pra", a.pra, "status", a.status,
                    "start_time", a.start, "end_time", a.end,
                    "other", m("vote", a.voters.contains(u.id) ? 1 : 0, "enroll", a.enrolled.contains(u.id) ? 1 : 0)));
        });
        auth("/activity/activityenroll", (r, u) -> {
            Store.Activity a = activity(r);
            if (a == null) return fail(-1, "活动不存在");
            boolean vote = r.integer("type", 1) == 1;
            if (!(vote ? a.voters : a.enrolled).add(u.id)) return fail(-1, vote ? "您已投过票" : "您已报名");
            if (vote) a.votes++; else a.pra++;
            return ok(vote ? "投票成功" : "报名成功", m("votes", a.votes, "pra", a.pra));
        });
        auth("/activity/getline", (r, u) -> {
            Store.Activity a = activity(r);
            return a == null ? fail(-1, "活动不存在") : ok("", m("status", a.status));
        });
        auth("/activity/myactivity", (r, u) -> {
            List<Store.Activity> mine = newestFirst(where(Store.activities, a -> a.uid == u.id));
            return ok("暂无活动", m("count", mine.size(), "list", page(mine, r, 10).stream().map(a -> m("id", a.id, "name", a.name,
                    "descr", a.descr, "votes", a.votes, "pra", a.pra, "status", a.status, "uid", a.uid, "logo", a.pic)).collect(Collectors.toList())));
        });
        auth("/user/useract", (r, u) -> ok("暂无活动", m("list", where(Store.activities, a -> a.voters.contains(u.id) || a.enrolled.contains(u.id))
                .stream().map(Activities::card).collect(Collectors.toList()))));
        auth("/activity/brand", (r, u) -> {
            Store.Brand mine = mine(u);
            return ok("", m("type", mine == null ? 0 : mine.type, "brand_id", mine == null ? 0 : mine.id, "status", mine == null ? 0 : mine.status,
                    "alone", beans(where(Store.brands, b -> b.status == 1 && b.type == 1)),
                    "community", beans(where(Store.brands, b -> b.status == 1 && b.type != 1))));
        });
        BackendServer.Api more = (r, u) -> {
            Store.Brand mine = mine(u);
            List<Store.Brand> approved = where(Store.brands, b -> b.status == 1);
            return ok("暂无品牌", m("type", mine == null ? 0 : mine.type, "brand_id", mine == null ? 0 : mine.id,
                    "count", approved.size(), "list", beans(page(approved, r, 40))));
        };
        auth("/activity/more", more);
        auth("/activity/onmore", more);
        open("/user/getbrandlist", (r, u) -> {
            List<Store.Brand> approved = where(Store.brands, b -> b.status == 1);
            return ok("暂无品牌", m("count", approved.size(), "list", beans(page(approved, r, 40))));
        });
        open("/user/branddetail", (r, u) -> {
            Store.Brand b = brand(r.integer("brand_id", 0));
            return b == null ? fail(-1, "品牌不存在")
                    : ok("", m("id", b.id, "logo", b.logo, "name", b.name, "descr", b.descr, "type", b.type, "xad", String.valueOf(b.xad)));
        });
        auth("/user/brands", (r, u) -> {
            Store.Brand old = mine(u);
            if (old != null) Store.brands.remove(old);
            Store.Brand b = Store.brand(u.id, r.get("brandsname"), r.integer("brandstatus", 1), 0, r.get("descr"));
            b.status = 0;
            b.contact = r.get("name");
            b.phone = r.get("phone");
            b.number = r.get("number");
            b.pic = r.get("pic");
            if (r.get("logo") != null) b.logo = r.get("logo");
            u.brandstatus = b.type;
            u.audit = 0;
            return ok("提交成功", null);
        });
        auth("/activity/select", (r, u) -> ok("", m("total", (long) u.assets,
                "list", Store.templates.stream().map(t -> m("id", t.id, "name", t.name, "price", t.price)).collect(Collectors.toList()))));
        auth("/activity/upload", (r, u) -> r.get("param") == null ? fail(-1, "请选择图片") : ok("上传成功", m("url", r.get("param"))));
        auth("/activity/addact", (r, u) -> {
            Store.Template t = first(Store.templates, o -> o.id == r.integer("activity_type", 0));
            if (t == null) return fail(-1, "请选择活动模板");
            if (u.assets < t.price) return fail(-1, "XAD余额不足");
            Store.Activity a = Store.activity(u.id, r.integer("type", 0), r.get("name"), r.get("descr"), r.get("text"), r.get("pic"),
                    r.get("pic_tmp"), r.get("h5url"), r.get("line"), r.get("online"), r.get("actsave"), r.get("actmore"), r.get("actgive"), t.id);
            a.start = (long) r.num("start_date", a.start);
            a.end = (long) r.num("end_date", a.end);
            a.voteNum = r.get("vote_num");
            if (t.price > 0) Store.credit(u, 1, -t.price, "创建活动：" + a.name);
            Store.Brand b = brand(a.brand);
            if (b != null) b.xad += t.price;
            return ok("创建成功", null);
        });
    }

    /** Activities in a status, of category type (1 = all). */
    private static List<Store.Activity> listed(int status, int type) {
        return newestFirst(where(Store.activities, a -> a.status == status && (type <= 1 || a.category == type)));
    }

    private static Object cards(BackendServer.Req r, List<Store.Activity> all) {
        return ok("暂无活动", m("page_count", all.size(), "list", page(all, r, 10).stream().map(Activities::card).collect(Collectors.toList())));
    }

    private static Map<String, Object> card(Store.Activity a) {
        Store.Brand b = brand(a.brand);
        return m("id", a.id, "name", a.name, "type", Store.CATEGORIES[Math.max(0, Math.min(a.category, 7))], "descr", a.descr,
                "votes", a.votes, "pra", a.pra, "user", b == null ? "" : b.name, "pic", a.pic, "pic_tmp", a.picTmp,
                "activity_end", Math.max(0, a.end - Store.now()));
    }

    private static List<Map<String, Object>> beans(List<Store.Brand> list) {
        return list.stream().map(b -> m("id", b.id, "name", b.name, "logo", b.logo)).collect(Collectors.toList());
    }

    private static Store.Activity activity(BackendServer.Req r) {
        int id = r.integer("activity_id", 0);
        return first(Store.activities, a -> a.id == id);
    }

    private static Store.Brand brand(int id) { return first(Store.brands, b -> b.id == id); }

    private static Store.Brand mine(Store.User u) { return first(Store.brands, b -> b.uid == u.id); }
}
