package backend;

import static backend.BackendServer.m;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Stands in for the app's backend: the one in-memory store behind both API host names, seeded at load. */
final class Store {
    static final class User {
        int id, sex = 1, inviter, brandstatus, audit, cardstatus, tcardstatus, thcardstatus;
        String phone, password, name, img = "/seed/avatar.png", mycode, token;
        double money, assets;
        long created = now();
        LocalDate rewarded;
        final Map<String, String> binds = new HashMap<>();
    }

    static final class Brand {
        int id, uid, type, status;
        String name, logo, descr, contact, phone, number, pic;
        long xad;
    }

    static final class Template {
        int id, price;
        String name;
    }

    static final class Activity {
        int id, uid, brand, category, status, votes, pra, template;
        String name, descr, text, pic, picTmp, h5url, line, online, actsave, actmore, actgive, voteNum;
        long start, end;
        final Set<Integer> voters = new HashSet<>(), enrolled = new HashSet<>();
    }

    static final class Article {
        int id, uid, author = 1, recommend, views;
        String title, content, img, source;
        long created = now();
        final Map<Integer, Integer> likes = new HashMap<>();
        final Set<Integer> viewers = new HashSet<>();
    }

    /** A comment on an article (yid 0) or a reply to comment yid. */
    static final class Comment {
        int id, zid, yid, uid;
        String content;
        long created = now();
        final Set<Integer> likers = new HashSet<>();
    }

    static final class Row {
        int uid, type, typeClass;
        String name, credit;
        long time = now();
    }

    static final class Order {
        String id;
        int uid;
        double points;
        boolean paid, credited;
    }

    static final class Follow {
        int from, to;
        long time = now();
    }

    static final List<User> users = new ArrayList<>();
    static final Map<String, User> tokens = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>(), lastCode = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final List<Brand> brands = new ArrayList<>();
    static final List<Template> templates = new ArrayList<>();
    static final List<Activity> activities = new ArrayList<>();
    static final List<Article> articles = new ArrayList<>();
    static final List<Comment> comments = new ArrayList<>();
    static final List<Row> rows = new ArrayList<>();
    static final List<Order> orders = new ArrayList<>();
    static final List<Follow> follows = new ArrayList<>();
    static final List<Map<String, Object>> complaints = new ArrayList<>();
    static final List<Map<String, Object>> banners = new ArrayList<>();
    static final List<String> rules = new ArrayList<>();
    static final String[] CATEGORIES = {"", "全部", "金融", "电商", "区块链", "游戏", "品牌", "区域"};
    static final int INVITE_REWARD = 20;
    private static int ids;

    static {
        User news = newUser("13800000001", null, "太空社区官方");
        User maker = newUser("13800000002", null, "星际玩家");
        news.assets = 9800;
        maker.assets = 5200;
        brand(news.id, "星链金融", 1, 50000, "专注区块链金融服务");
        brand(news.id, "宇宙电商", 1, 30000, "全球好物一站购");
        brand(maker.id, "银河社区", 2, 20000, "玩家共建的品牌社区");
        brand(maker.id, "火箭游戏", 2, 10000, "独立游戏工作室");
        template("基础活动", 0);
        template("品牌DIY", 200);
        template("全网推广", 1000);
        String[][] acts = {{"理财知识大挑战", "2"}, {"双十一好物投票", "3"}, {"区块链创意大赛", "4"}, {"电竞表演赛", "5"}, {"品牌口号征集", "6"}, {"城市跑团报名", "7"}};
        for (int i = 0; i < acts.length; i++) {
            Activity a = activity(news.id, brands.get(i % brands.size()).id, acts[i][0], "活动简介：" + acts[i][0], "每人限投一票，活动结束后公布结果", "", "", "", "", "", "", "", "", 0);
            a.category = Integer.parseInt(acts[i][1]);
            a.status = i % 2 == 0 ? 3 : 5;
            a.votes = 10 * (i + 1);
            a.pra = 3 * (i + 1);
        }
        String[] titles = {"太空社区上线啦", "XAD 奖励规则说明", "品牌入驻指南", "本周活动精选"};
        for (int i = 0; i < titles.length; i++) {
            Article a = new Article();
            a.id = ++ids;
            a.uid = i % 2 == 0 ? news.id : maker.id;
            a.title = titles[i];
            a.content = titles[i] + "：欢迎来到太空社区，在这里参与活动、发表评论并获得 XAD 奖励。";
            a.img = "/seed/info/" + a.id + ".jpg";
            a.source = i == 3 ? "社区周刊" : "原创";
            a.author = i == 3 ? 2 : 1;
            a.recommend = i == 0 ? 1 : 0;
            a.created = now() - 3600L * (titles.length - i);
            articles.add(a);
        }
        comment(articles.get(0).id, 0, maker.id, "期待更多活动！");
        banners.add(m("picture", "/seed/banner/1.jpg", "bjpicture", "/seed/banner/1bg.jpg", "url", "xadrules"));
        banners.add(m("picture", "/seed/banner/2.jpg", "bjpicture", "/seed/banner/2bg.jpg", "url", "http://www.community.example/h5/index.html"));
        rules.add("每日登录奖励10XAD\\n阅读资讯奖励1XAD\\n邀请好友注册奖励" + INVITE_REWARD + "XAD");
        rules.add("积分可按 1:10 兑换 XAD\\nXAD 可转给其他手机号用户");
    }

    private Store() {}

    static long now() { return System.currentTimeMillis() / 1000; }

    static String fmt(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    static User newUser(String phone, String password, String name) {
        User u = new User();
        u.id = 1000 + users.size() + 1;
        u.phone = phone;
        u.password = password;
        u.name = name == null || name.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : name;
        u.mycode = Integer.toString(u.id * 7919, 36).toUpperCase();
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.add(u);
        tokens.put(u.token, u);
        return u;
    }

    static User byPhone(String phone) { return first(users, u -> u.phone.equals(phone)); }

    static User byId(int id) { return first(users, u -> u.id == id); }

    static <T> T first(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    static <T> List<T> where(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** The rows of page {@code page} (1-based) of {@code pagesize}. */
    static <T> List<T> page(List<T> all, BackendServer.Req r, int size) {
        int pagesize = Math.max(1, r.integer("pagesize", size)), from = (Math.max(1, r.integer("page", 1)) - 1) * pagesize;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pagesize));
    }

    /** Moves points (type 2) or XAD (type 1) and writes the ledger row. */
    static void credit(User u, int type, double amount, String name) {
        if (type == 1) u.assets += amount; else u.money += amount;
        Row row = new Row();
        row.uid = u.id;
        row.type = type;
        row.typeClass = amount >= 0 ? 1 : 2;
        row.credit = fmt(Math.abs(amount));
        row.name = name;
        rows.add(row);
    }

    static Map<String, Object> profile(User u) {
        return m("id", u.id, "username", u.name, "phone", u.phone, "img", u.img, "sex", u.sex,
                "money", fmt(u.money), "assets", fmt(u.assets),
                "fans", where(follows, f -> f.to == u.id).size(), "attention", where(follows, f -> f.from == u.id).size(),
                "invite_number", where(users, o -> o.inviter == u.id).size(), "mycode", u.mycode,
                "url", "https://www.invite-host.example/h5/?code=" + u.mycode, "url_img", "/seed/invite/" + u.id + ".png",
                "brandstatus", u.brandstatus, "audit", u.audit,
                "weixin", u.binds.containsKey("1") ? 1 : 0, "weibo", u.binds.containsKey("2") ? 1 : 0, "qq", u.binds.containsKey("3") ? 1 : 0);
    }

    static Map<String, Object> mes(int uid) {
        User u = byId(uid);
        return u == null ? m("name", "", "img", "") : m("name", u.name, "img", u.img);
    }

    static String upload(String filename, byte[] content) {
        int dot = filename.lastIndexOf('.');
        String path = "/upload/" + (++ids) + (dot < 0 ? "" : filename.substring(dot));
        files.put(path, content);
        return path;
    }

    static Brand brand(int uid, String name, int type, long xad, String descr) {
        Brand b = new Brand();
        b.id = ++ids;
        b.uid = uid;
        b.name = name;
        b.type = type;
        b.xad = xad;
        b.descr = descr;
        b.logo = "/seed/brand/" + b.id + ".png";
        b.status = 1;
        brands.add(b);
        return b;
    }

    static void template(String name, int price) {
        Template t = new Template();
        t.id = ++ids;
        t.name = name;
        t.price = price;
        templates.add(t);
    }

    static Activity activity(int uid, int brand, String name, String descr, String text, String pic, String picTmp, String h5url,
            String line, String online, String actsave, String actmore, String actgive, int template) {
        Activity a = new Activity();
        a.id = ++ids;
        a.uid = uid;
        a.brand = brand;
        a.name = name;
        a.descr = descr;
        a.text = text;
        a.pic = pic == null || pic.isEmpty() ? "/seed/act/" + a.id + ".jpg" : pic;
        a.picTmp = picTmp == null || picTmp.isEmpty() ? a.pic : picTmp;
        a.h5url = h5url == null || h5url.isEmpty() ? "https://www.community.example/h5/" : h5url;
        a.line = line;
        a.online = online;
        a.actsave = actsave;
        a.actmore = actmore;
        a.actgive = actgive;
        a.template = template;
        a.start = now();
        a.end = now() + 7 * 24 * 3600;
        a.status = 1;
        activities.add(a);
        return a;
    }

    static Comment comment(int zid, int yid, int uid, String content) {
        Comment c = new Comment();
        c.id = ++ids;
        c.zid = zid;
        c.yid = yid;
        c.uid = uid;
        c.content = content == null ? "" : content;
        comments.add(c);
        return c;
    }

    static Order order(String id) { return first(orders, o -> o.id.equals(id)); }

    static void approve() {
        for (User u : users) {
            if (u.tcardstatus == 1) u.tcardstatus = 2;
            if (u.thcardstatus == 1) u.thcardstatus = 2;
        }
        for (Brand b : brands) {
            if (b.status != 0) continue;
            b.status = 1;
            User owner = byId(b.uid);
            if (owner != null) owner.audit = 1;
        }
        for (Activity a : activities) if (a.status == 1) a.status = 3;
    }

    static String showtime(long seconds) { return new SimpleDateFormat("MM-dd HH:mm").format(new Date(seconds * 1000)); }
}
