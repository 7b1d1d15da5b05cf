/*
 * Registers the feed, ranking, article, follow, like, comment and complaint routes over Store.
 * Lists come newest first, 10 to a page, and a comment page with no rows replies with code -4.
 * Each user rates an article once: likes maps the user's id to 1 for a like or 2 for a dislike. A
 * comment keeps a set of likers instead. The first view of an article by a user adds a view and
 * credits 1 through Store.credit. A top-level comment has yid 0 and belongs to article zid, while
 * a reply carries its parent's id as yid. membrack picks other users' comments on the user's
 * articles, or their replies to the user's comments.
 */
package backend;

import static backend.BackendServer.auth;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;
import static backend.BackendServer.open;
import static backend.Store.first;
import static backend.Store.mes;
import static backend.Store.newestFirst;
import static backend.Store.page;
import static backend.Store.where;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Stands in for the app's backend: home feed and ranking, information posts, follows, likes, comments, replies, complaints. */
final class Information {
    private Information() {}

    static void routes() {
        open("/index/indextext", (r, u) -> ok("", m("banner", Store.banners,
                "express", newestFirst(Store.articles).stream().limit(5).map(Information::article).collect(Collectors.toList()),
                "information", newestFirst(Store.articles).stream().limit(5).map(Information::article).collect(Collectors.toList()),
                "brand_list", where(Store.brands, b -> b.status == 1).stream().map(b -> m("id", b.id, "name", b.name, "logo", b.logo)).collect(Collectors.toList()))));
        open("/index/rank", (r, u) -> ok("", m("assets", Store.users.stream().sorted(Comparator.comparingDouble((Store.User o) -> -o.assets)).limit(10)
                        .map(o -> m("name", o.name, "assets", Store.fmt(o.assets))).collect(Collectors.toList()))));
        open("/information/index", (r, u) -> {
            List<Store.Article> all = newestFirst(Store.articles);
            return ok("暂无资讯", m("pagenum", all.size(), "reg", page(all, r, 10).stream().map(Information::article).collect(Collectors.toList())));
        });
        auth("/information/atten", (r, u) -> {
            Store.Article a = article(r.integer("zid", 0));
            if (a == null) return fail(-1, "资讯不存在");
            return ok("", m("type", following(u.id, author(r, a)) ? 1 : 2, "like", a.likes.getOrDefault(u.id, 0), "views", a.viewers.contains(u.id) ? 1 : 0));
        });
        auth("/information/messfave", (r, u) -> {
            Store.Article a = article(r.integer("zid", 0));
            if (a == null) return fail(-1, "资讯不存在");
            int to = author(r, a);
            if (to == u.id) return fail(-1, "不能关注自己");
            if (!following(u.id, to)) {
                Store.Follow f = new Store.Follow();
                f.from = u.id;
                f.to = to;
                Store.follows.add(f);
            }
            return ok("关注成功", null);
        });
        auth("/information/messmore", (r, u) -> {
            Store.Article a = article(r.integer("zid", 0));
            if (a == null) return fail(-1, "资讯不存在");
            if (r.get("text") != null) {
                Store.comment(a.id, 0, u.id, r.get("text"));
                return ok("评论成功", null);
            }
            if (a.likes.containsKey(u.id)) return fail(-1, "您已经评价过了");
            a.likes.put(u.id, r.integer("server", 1) == 2 ? 2 : 1);
            return ok(a.likes.get(u.id) == 1 ? "点赞成功" : "已踩", m("userlike", String.valueOf(count(a, 1)), "nolike", String.valueOf(count(a, 2))));
        });
        auth("/information/userfoot", (r, u) -> like(u, r.integer("pid", 0)));
        auth("/information/usercontlike", (r, u) -> like(u, r.integer("yid", 0)));
        auth("/information/userviews", (r, u) -> {
            Store.Article a = article(r.integer("zid", 0));
            if (a == null) return fail(-1, "资讯不存在");
            if (!a.viewers.add(u.id)) return fail(0, "");
            a.views++;
            Store.credit(u, 1, 1, "阅读奖励");
            return ok("阅读奖励 +1 XAD", null);
        });
        open("/information/content", (r, u) -> {
            int zid = r.integer("zid", 0);
            return comments(r, u, where(Store.comments, c -> c.zid == zid && c.yid == 0));
        });
        open("/information/usercontent", (r, u) -> {
            int conid = r.integer("conid", 0);
            return comments(r, u, where(Store.comments, c -> c.yid == conid));
        });
        auth("/information/usercontmsg", (r, u) -> {
            Store.Comment parent = comment(r.integer("yid", 0));
            if (parent == null) return fail(-1, "评论不存在");
            Store.comment(parent.zid, parent.id, u.id, r.get("cont"));
            return ok("回复成功", null);
        });
        auth("/information/msgcont", (r, u) -> mine(r, c -> c.uid == u.id));
        auth("/information/membrack", (r, u) -> mine(r, c -> c.uid != u.id && (ownerOf(c.yid == 0 ? article(c.zid) : null) == u.id
                || (c.yid != 0 && comment(c.yid) != null && comment(c.yid).uid == u.id))));
        auth("/user/submitcomplain", (r, u) -> {
            Store.complaints.add(m("uid", u.id, "type", r.get("type"), "type2id", r.get("type2id"), "complain_id", r.get("complain_id"), "time", Store.now()));
            return ok("投诉成功", null);
        });
    }

    private static Map<String, Object> article(Store.Article a) {
        return m("id", String.valueOf(a.id), "uid", String.valueOf(a.uid), "title", a.title, "content", a.content, "showtime", Store.showtime(a.created),
                "img", a.img, "like", String.valueOf(count(a, 1)), "nolike", String.valueOf(count(a, 2)), "views", a.views, "create_date", a.created,
                "author", a.author, "source", a.source, "is_recommend", String.valueOf(a.recommend), "mes", mes(a.uid));
    }

    private static Store.Article article(int id) { return first(Store.articles, a -> a.id == id); }

    private static Store.Comment comment(int id) { return first(Store.comments, c -> c.id == id); }

    private static int ownerOf(Store.Article a) { return a == null ? 0 : a.uid; }

    private static int count(Store.Article a, int kind) { return (int) a.likes.values().stream().filter(v -> v == kind).count(); }

    private static int author(BackendServer.Req r, Store.Article a) { return r.integer("author_id", a.uid); }

    private static boolean following(int from, int to) { return first(Store.follows, f -> f.from == from && f.to == to) != null; }

    private static Object like(Store.User u, int id) {
        Store.Comment c = comment(id);
        if (c == null) return fail(-1, "评论不存在");
        if (!c.likers.add(u.id)) return fail(-1, "您已经点过赞了");
        return ok("点赞成功", m("userlike", c.likers.size()));
    }

    /** A page of comments or replies; -4 once past the last row. */
    private static Object comments(BackendServer.Req r, Store.User u, List<Store.Comment> all) {
        List<Store.Comment> rows = page(newestFirst(all), r, 10);
        if (rows.isEmpty()) return fail(-4, "没有更多评论了");
        return ok("", m("reg", rows.stream().map(c -> m("id", c.id, "zid", String.valueOf(c.zid), "uid", String.valueOf(c.uid), "content", c.content,
                "like", String.valueOf(c.likers.size()), "laudstatus", u != null && c.likers.contains(u.id) ? 1 : 2,
                "create_date", c.created, "mes", mes(c.uid))).collect(Collectors.toList())));
    }

    private static Object mine(BackendServer.Req r, Predicate<Store.Comment> test) {
        List<Store.Comment> all = newestFirst(where(Store.comments, test));
        List<Store.Comment> rows = page(all, r, 10);
        if (rows.isEmpty()) return fail(-4, "暂无评论");
        return ok("", m("count", String.valueOf(all.size()), "content", rows.stream().map(c -> {
            Store.Article a = article(c.zid);
            return m("id", c.id, "zid", String.valueOf(c.zid), "uid", String.valueOf(c.uid), "content", c.content, "create_date", c.created, "mes", mes(c.uid),
                    "act", m("title", a.title, "content", a.content, "img", a.img, "views", a.views, "like", String.valueOf(count(a, 1)),
                            "nolike", String.valueOf(count(a, 2)), "source", a.source, "author", String.valueOf(a.author), "create_date", a.created, "mes", mes(a.uid)));
        }).collect(Collectors.toList())));
    }
}
