/*
 * Stand-in for the app's API server (the real one can't be had here): a small local replacement,
 * written from the client code alone (handler/MbookApi, MbookApiGatewayHandler, the model classes
 * they read, contants/ChartUrl, Financial3rdAgreementHandler, notice/NoticeManager).
 *
 * Start: ApiServer.start() listens on 127.0.0.1 on a free port and returns the base URL
 * ("http://127.0.0.1:<port>/"; a later start takes the same port again); stop() ends it and forgets every
 * user. The app reaches it through -Dobvarel.server=<that URL> (MbookConfig). One port serves:
 *  - the API: the last path segment, extension and a "v2_" prefix dropped, is an ApiUrls constant's
 *    name in camel or snake case, an "Api" suffix optional (saveIncomeItem.json, REPORT_OUTGO_LCAT_API);
 *    answers are HTTP 200 with the envelope {code, msg, totCnt, result}; query parameters (URL signing)
 *    are ignored;
 *  - the chart pages ChartUrl builds (report*.naver?selectYm=...): plain HTML from the same data;
 *  - the agreement status of Financial3rdAgreementHandler (.../agree/financial3rd);
 *  - the notices NoticeManager reads (.../app-notices/latest, notices/moneybookapp/<id>); addNotice()
 *    publishes one;
 *  - the terms pages ApiUrls names (.../terms/<name>.html): a page with the document's name (its text is not known).
 * User: the Cookie header's NID_AUT value (NID_SES when NID_AUT is absent); any non-empty value is a
 * user, the same value is always the same user, and it is the userId the answers carry. No such cookie:
 * code 407. Before MBOOK_USER_REGISTER_API, data calls answer 401 (registration required).
 */
package com.nhn.android.obvarel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** Default categories: lcat code + name, then its small categories (codes lcat + 001, 002, ...). */
    private static final String DEFAULT_CATS = "001식비:주식,부식,간식,외식,커피/음료,술/유흥;002주거/통신:관리비,공과금,이동통신,인터넷,월세;"
            + "003생활용품:가구/가전,주방/욕실,잡화소모;004의복/미용:의류,신발,헤어/뷰티;005건강/문화:병원비,약값,운동,도서,여행,영화/공연;"
            + "006교육/육아:학원비,교재비,육아용품;007교통/차량:대중교통,택시,주유비,주차비;008경조사/회비:경조사비,회비,선물;009세금/이자:세금,대출이자;"
            + "010용돈/기타:용돈,기타;011카드대금:카드대금;012저축/보험:예금,적금,보험;013이체/대체:;"
            + "101주수입:급여,상여금,사업소득;102부수입:이자/배당,용돈,기타;103전월이월:전월이월,시작금액;112이체/대체:계좌이체";
    private static final String REMAINDER_CAT = "103001", START_AMT_CAT = "103002", UNCAT = "999999";
    private static final Map<String, String> NAMES = table("AGC01:현금자산,AGC02:투자자산,AGC03:기타자산,AGC04:대출,AGC05:기타부채,"
            + "ATC01:현금,ATC02:자유입출금,ATC03:예금,ATC04:적금,ATC05:주식,ATC06:펀드,ATC07:보험,ATC08:부동산,ATC09:금,ATC10:기타자산,"
            + "ATC11:대출,ATC12:기타부채,CCSC000006:SC,CCKN000013:경남,CCKJ000014:광주,CCKB000001:국민,CCIB000007:기업,CCNH000011:농협,"
            + "CCDG000015:대구,CCLT000020:롯데,CCPS000016:부산,CCBC000023:비씨,CCKD000009:산업,CCSS000021:삼성,CCFS000008:상호,"
            + "CCSH000012:수협,CCSH000002:신한,CCKD000010:씨티,CCKE000003:외환,CCWR000004:우리,CCJB000017:전북,CCJJ000018:제주,"
            + "CCHN000005:하나,CCHD000022:현대,CCEC999999:기타");
    /** Exchange rates (KRW per unit; JPY per 100): the small table the rate list answers from. */
    private static final String RATES = "USD:미국 달러:1350.0,JPY:일본 엔(100):905.0,EUR:유로:1470.0,CNY:중국 위안:187.0,GBP:영국 파운드:1720.0";
    private static final String[] BUDGET_CODES = {"000", "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013", "999"};
    private static final int PAGE = 30;
    private static final Pattern MSG_AMT = Pattern.compile("(\\d{1,3}(?:,\\d{3})+|\\d+)\\s*원");
    private static final Pattern MSG_DATE = Pattern.compile("(\\d{1,2})[/.-](\\d{1,2})");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    /** The port of the first start, taken again by later starts: the app reads its server URL once. */
    private static int port;
    private static final Map<String, User> USERS = new HashMap<>();
    private static final List<Map<String, Object>> NOTICES = new ArrayList<>();

    private ApiServer() {
    }

    /** Starts the server (once) on 127.0.0.1 and a free port; returns its base URL, ending in '/'. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            // a test run that names the address beforehand (obvarel.server, as the app reads it) gets that port
            String named = System.getProperty("obvarel.server");
            if (port == 0 && named != null) {
                port = Math.max(0, java.net.URI.create(named).getPort());
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
            port = server.getAddress().getPort();
        }
        return base();
    }

    private static String base() {
        return server == null ? "" : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        USERS.clear();
        NOTICES.clear();
    }

    /** Publishes a notice: code NORMAL or UPDATE; versionCode is the update's version code (or null). */
    public static synchronized void addNotice(String code, String title, String content, boolean force, String versionCode) {
        long id = NOTICES.size() + 1;
        NOTICES.add(m("id", id, "title", title, "appNoticeCode", code, "appOsCode", "ANDROID", "appPopupDisplay", true,
                "appPopupContent", content, "appLink", base() + "notices/moneybookapp/" + id, "appUpdateForce", force,
                "appUpdateStore", false, "appUpdateVersionCode", versionCode, "appUpdateVersionName", versionCode,
                "noticeType", code, "regTime", System.currentTimeMillis()));
    }

    static final class User {
        final String id;
        boolean registered, agreed, accountEnable = true, includeCard, decimal;
        String nf = "N", naver = "N";
        int monthStartDay = 1, seq;
        final Map<Integer, Item> items = new TreeMap<>();
        final Map<Integer, Map<String, Object>> accounts = new LinkedHashMap<>(), cards = new LinkedHashMap<>(),
                fixed = new LinkedHashMap<>(), goals = new LinkedHashMap<>(), exchanges = new HashMap<>();
        final TreeMap<String, String> cats = new TreeMap<>();
        final Set<String> userCats = new HashSet<>(), posted = new HashSet<>();
        final Map<String, Map<String, Double>> budgets = new HashMap<>();
        final List<String> sns = new ArrayList<>();

        User(String id) {
            this.id = id;
            defaultCats();
        }

        void defaultCats() {
            cats.clear();
            userCats.clear();
            for (String l : DEFAULT_CATS.split(";")) {
                String lcat = l.substring(0, 3);
                String[] p = l.substring(3).split(":", -1);
                cats.put(lcat + "000", p[0]);
                String[] s = p[1].isEmpty() ? new String[0] : p[1].split(",");
                for (int i = 0; i < s.length; i++) {
                    cats.put(lcat + String.format("%03d", i + 1), s[i]);
                }
            }
        }

        String addCat(String lcat, String name, boolean user) {
            int n = 0;
            for (String c : cats.subMap(lcat + "001", lcat + "999").keySet()) {
                n = Math.max(n, Integer.parseInt(c.substring(3)));
            }
            String code = lcat + String.format("%03d", n + 1);
            cats.put(code, name);
            if (user) {
                userCats.add(code);
            }
            return code;
        }

        String catName(String code) {
            return cats.getOrDefault(code, "미분류");
        }
    }

    static final class Item {
        int no, account, card, instNo, instPeriod, exchangeNo;
        boolean income;
        String ymd, desc = "", place = "", cat = UNCAT, amtType = "cash", tags = "";
        double amt;

        boolean isCard() {
            return !income && "card".equals(amtType);
        }

        String lcat() {
            return cat.substring(0, 3);
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        String type = "application/json;charset=UTF-8", out;
        int status = 200;
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            f.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String uid = userId(ex.getRequestHeaders().getFirst("Cookie"));
            synchronized (ApiServer.class) {
                if (path.endsWith("/app-notices/latest")) {
                    Map<String, Object> n = latestNotice(f);
                    status = n == null ? 204 : 200;
                    out = n == null ? "" : GSON.toJson(n);
                } else if (path.contains("/terms/")) {
                    type = "text/html;charset=UTF-8";
                    out = html(path.substring(path.lastIndexOf('/') + 1).replace(".html", ""), new ArrayList<>());
                } else if (path.contains("/notices/")) {
                    type = "text/html;charset=UTF-8";
                    out = noticePage(path.substring(path.lastIndexOf('/') + 1));
                } else if (path.endsWith(".naver")) {
                    type = "text/html;charset=UTF-8";
                    String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 6);
                    out = uid == null ? html("로그인이 필요합니다", new ArrayList<>()) : chart(user(uid), name, f);
                } else if (uid == null) {
                    out = env(407, "login required", null);
                } else if (path.endsWith("/agree/financial3rd")) {
                    out = GSON.toJson(m("id", uid, "agree_yn", user(uid).agreed ? "Y" : "N", "child_yn", "N", "message", ""));
                } else {
                    out = api(key(path), uid, f);
                }
            }
        } catch (RuntimeException e) {
            out = env(500, String.valueOf(e), null);
        }
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 ? -1 : b.length);
        if (status != 204) {
            ex.getResponseBody().write(b);
        }
        ex.close();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> f = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    static String userId(String cookie) {
        String aut = null, ses = null;
        for (String c : cookie == null ? new String[0] : cookie.split(";")) {
            int i = c.indexOf('=');
            String k = i < 0 ? "" : c.substring(0, i).trim(), v = i < 0 ? "" : c.substring(i + 1).trim();
            if (!v.isEmpty() && k.equals("NID_AUT")) {
                aut = v;
            } else if (!v.isEmpty() && k.equals("NID_SES")) {
                ses = v;
            }
        }
        return aut != null ? aut : ses;
    }

    private static User user(String uid) {
        return USERS.computeIfAbsent(uid, User::new);
    }

    static String key(String path) {
        String s = path.substring(path.lastIndexOf('/') + 1);
        s = (s.contains(".") ? s.substring(0, s.indexOf('.')) : s).replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
        s = s.startsWith("v2") ? s.substring(2) : s;
        return s.endsWith("api") ? s.substring(0, s.length() - 3) : s;
    }

    private static String env(int code, String msg, Object result) {
        Map<String, Object> e = m("code", code, "msg", msg, "result", result);
        if (result instanceof List) {
            e.put("totCnt", ((List<?>) result).size());
        }
        return GSON.toJson(e);
    }

    private static String ok(Object result) {
        return env(200, "success", result);
    }

    // ---- API ----

    private static String api(String key, String uid, Map<String, String> f) {
        User u = user(uid);
        switch (key) {
            case "mbookusercheck":
                return ok(u.registered);
            case "mbookuserregister":
                u.registered = true;
                return ok(null);
            case "savefinancial3rdagreement":
                u.agreed = true;
                u.nf = f.containsKey("nfPersonalizedServiceConsent") ? s(f, "nfPersonalizedServiceConsent") : u.nf;
                u.naver = f.containsKey("naverPersonalizedServiceConsent") ? s(f, "naverPersonalizedServiceConsent") : u.naver;
                return ok(null);
            case "getfinancial3rdagreementoptionalprovision":
                return ok(m("129", "Y".equals(u.nf), "130", "Y".equals(u.naver)));
            case "mbookuserwithdraw":
                USERS.remove(uid);
                return ok(null);
            default:
        }
        if (!u.registered) {
            return env(401, "registration required", null);
        }
        postFixedItems(u);
        switch (key) {
            case "mbookuserconfigview":
                return ok(m("isAccountEnable", u.accountEnable, "isDecimalEnable", u.decimal, "isIncludeCardPayment", u.includeCard,
                        "monthStartDay", u.monthStartDay, "userId", u.id));
            case "mbookuserconfigsave":
                u.monthStartDay = i(f, "monthStartDay");
                u.accountEnable = b(f, "isAccountEnable");
                u.includeCard = b(f, "isIncludeCardPayment");
                u.decimal = b(f, "isDecimalEnable");
                return ok(null);
            case "saveincomeitem":
            case "saveoutgoitem":
                return env(saveItem(u, f, key.equals("saveincomeitem")) ? 200 : 500, null, null);
            case "saveincomescat":
            case "saveoutgoscat":
                return saveCat(u, f);
            case "incomecatlist":
            case "outgocatlist":
                return ok(catList(u, key.startsWith("income") ? "1" : "0"));
            case "automatch":
                return ok(m("catCode", automatch(u, "INCOME".equals(s(f, "descType")), s(f, "useDesc") + " " + s(f, "usePlace"))));
            case "monthlysmrywithitem": {
                List<Item> l = items(u, s(f, "startYmd"), s(f, "endYmd"));
                Map<String, Object> e = m("code", 200, "msg", "success", "totCnt", l.size(), "result", m("totAmtSmry",
                        smry(u, l, s(f, "endYmd")), "dailyDetails", daily(u, l, 0), "hopeGoalCnt", goalCount(u, s(f, "startYmd"), s(f, "endYmd"))));
                return GSON.toJson(e);
            }
            case "smrydailymbookitemlist": {
                List<Item> l = items(u, s(f, "startYmd"), s(f, "endYmd"));
                int page = Math.max(1, i(f, "page"));
                return GSON.toJson(m("code", 200, "msg", "success", "totCnt", l.size(), "result", daily(u, l, (page - 1) * PAGE)));
            }
            case "annualsmrywithitem":
                return ok(annual(u, s(f, "year")));
            case "search":
                return ok(search(u, s(f, "kwd"), s(f, "startYmd"), s(f, "endYmd")));
            case "taglist":
                return ok(tags(u));
            case "reportincomelcat":
            case "reportoutgolcat":
                return ok(lcatReport(u, s(f, "selectYm"), key.contains("income")));
            case "reportincomescat":
            case "reportoutgoscat":
                return ok(scatReport(u, s(f, "selectYm"), s(f, "lcatCode"), key.contains("income")));
            case "reportaccountlist":
                return ok(accountReport(u, s(f, "selectYm")));
            case "reportaccountitemlist":
                return ok(accountItems(u, s(f, "selectYm"), s(f, "accountNo")));
            case "reportassetstatuslist":
                return ok(assetStatus(u, range(u, s(f, "selectYm"))[1]));
            case "reportassetdetailedstatus":
                return ok(assetDetail(u, range(u, s(f, "endYm"))[1], s(f, "assetGroupCode"), i(f, "accountNo")));
            case "reporttotalaccumulatedassetlist":
                return ok(accumulated(u, range(u, s(f, "selectYm"))[1]));
            case "reporttotalassetdetailedstatus":
                return ok(scatDetail(u, range(u, s(f, "endYm"))[1], s(f, "scatCode")));
            case "savebudget": {
                Map<String, Double> bm = new TreeMap<>();
                f.forEach((k, v) -> {
                    if (k.startsWith("BudgetAmt")) {
                        bm.put(k.substring(9) + "000", d(f, k));
                    }
                });
                u.budgets.put(s(f, "ym"), bm);
                return ok(null);
            }
            case "viewmonthlybudget": {
                List<Object> l = new ArrayList<>();
                u.budgets.getOrDefault(s(f, "selectYm"), new TreeMap<>())
                        .forEach((c, a) -> l.add(m("catCode", c, "catName", budgetName(u, c), "catBudgetAmt", a)));
                return ok(l);
            }
            case "viewbudgetreflect":
                return ok(budgetReflect(u, s(f, "selectYm")));
            case "accountinfolist":
                return ok(accountList(u));
            case "accountinfosave":
                return env(saveAccount(u, f) ? 200 : 500, null, null);
            case "cardinfolist":
                return ok(cardList(u));
            case "cardinfosave":
                return env(saveCard(u, f) ? 200 : 500, null, null);
            case "fixeditemlist":
                return ok(fixedList(u));
            case "fixeditemsave":
                return env(saveFixed(u, f) ? 200 : 500, null, null);
            case "hopegoallist":
                return ok(goalList(u));
            case "hopegoalview":
                return ok(goal(u, u.goals.get(i(f, "hopeGoalNo"))));
            case "hopegoalsave":
                return env(saveGoal(u, f) ? 200 : 500, null, null);
            case "viewexchangeinfolist": {
                List<Object> l = new ArrayList<>();
                for (String r : RATES.split(",")) {
                    String[] p = r.split(":");
                    l.add(m("currencyCode", p[0], "hname", p[1], "standardRate", Double.parseDouble(p[2])));
                }
                return ok(l);
            }
            case "viewexchangeitem":
                return ok(u.exchanges.get(i(f, "exchangeItemNo")));
            case "readcalculate":
                return ok(calculate(u, s(f, "selectYm"), s(f, "myCardNoList"), b(f, "isHadRemainder"), false));
            case "savecalculate":
                calculate(u, s(f, "selectYm"), s(f, "myCardNoList"), b(f, "isHadRemainder"), true);
                return ok(null);
            case "quickwrite":
                return env(quickWrite(u, s(f, "items"), i(f, "postEnvType") == 6) > 0 ? 200 : 201, null, null);
            case "savemsgwithresult":
                return env(parseMsg(u, s(f, "content"), b(f, "forceParsing")) != null ? 200 : 201, null, null);
            case "saveoutgoitembyparsingmsg": {
                Item it = parseMsg(u, s(f, "sms"), true);
                return env(it != null ? 200 : 201, null, it == null ? null : row(u, it));
            }
            case "savesnsrecommend":
                u.sns.add(s(f, "snsName"));
                return ok(null);
            case "reset":
                u.items.clear();
                if ("all".equals(s(f, "type"))) {
                    u.accounts.clear();
                    u.cards.clear();
                    u.fixed.clear();
                    u.goals.clear();
                    u.exchanges.clear();
                    u.budgets.clear();
                    u.posted.clear();
                    u.defaultCats();
                }
                return ok(null);
            default:
                return env(404, "unknown api: " + key, null);
        }
    }

    // ---- items ----

    private static boolean saveItem(User u, Map<String, String> f, boolean income) {
        String req = s(f, "reqType");
        Item old = u.items.get(i(f, "itemNo"));
        if (!req.equals("C") && old == null) {
            return false;
        }
        if (!req.equals("C")) {
            u.items.remove(old.no);
            // an installment's rows go together; an update writes them again
            u.items.values().removeIf(x -> old.instNo != 0 && x.instNo == old.instNo);
        }
        if (req.equals("D")) {
            return true;
        }
        Item it = new Item();
        it.no = req.equals("U") ? old.no : ++u.seq;
        it.income = income;
        it.ymd = s(f, "itemYmd");
        it.desc = s(f, "useDesc");
        it.place = s(f, "usePlace");
        it.cat = cat(s(f, "catCode"));
        it.amt = d(f, "amt");
        it.account = i(f, "accountNo");
        it.tags = s(f, "tagNames");
        if (!income) {
            it.amtType = s(f, "amtType").isEmpty() ? "cash" : s(f, "amtType");
            it.card = it.isCard() ? i(f, "cardNo") : 0;
            it.exchangeNo = exchange(u, f);
            int period = i(f, "cardInstallmentPeriod");
            if (it.isCard() && period > 1) {
                // an installment purchase: one row a month, sharing the first row's number
                it.instNo = it.no;
                it.instPeriod = period;
                LocalDate day = ymd(it.ymd);
                double share = Math.round(it.amt * 100 / period) / 100.0;
                for (int n = 0; n < period; n++) {
                    Item p = n == 0 ? it : copy(it, ++u.seq);
                    p.ymd = fmt(day.plusMonths(n));
                    p.amt = share;
                    u.items.put(p.no, p);
                }
                return true;
            }
        }
        u.items.put(it.no, it);
        return true;
    }

    private static Item copy(Item s, int no) {
        Item c = new Item();
        c.no = no;
        c.income = s.income;
        c.desc = s.desc;
        c.place = s.place;
        c.cat = s.cat;
        c.amtType = s.amtType;
        c.account = s.account;
        c.card = s.card;
        c.tags = s.tags;
        c.instNo = s.instNo;
        c.instPeriod = s.instPeriod;
        return c;
    }

    /** exchangeReqType C makes an exchange item, U updates the given one, N (or none) drops the link. */
    private static int exchange(User u, Map<String, String> f) {
        String req = s(f, "exchangeReqType");
        if (!req.equals("C") && !req.equals("U")) {
            return 0;
        }
        int no = req.equals("U") && u.exchanges.containsKey(i(f, "exchangeItemNo")) ? i(f, "exchangeItemNo") : ++u.seq;
        u.exchanges.put(no, m("exchangeItemNo", no, "currencyCode", s(f, "currencyCode"), "originAmt", d(f, "exchangeOriginAmt"),
                "regDtm", now(), "userId", u.id));
        return no;
    }

    private static Item newItem(User u, boolean income, String ymd, String cat, double amt, String desc) {
        Item it = new Item();
        it.no = ++u.seq;
        it.income = income;
        it.ymd = ymd;
        it.cat = cat;
        it.amt = amt;
        it.desc = desc;
        u.items.put(it.no, it);
        return it;
    }

    private static String cat(String code) {
        return code.length() == 6 ? code : UNCAT;
    }

    /** Items between two days (yyyyMMdd, both included), newest first. */
    private static List<Item> items(User u, String from, String to) {
        List<Item> l = new ArrayList<>();
        for (Item it : u.items.values()) {
            if (it.ymd.compareTo(from) >= 0 && it.ymd.compareTo(to) <= 0) {
                l.add(it);
            }
        }
        l.sort(Comparator.comparing((Item it) -> it.ymd).thenComparingInt(it -> it.no).reversed());
        return l;
    }

    /** Whether an outgo counts in the outgo totals: card payments only when the user includes them. */
    private static boolean counted(User u, Item it) {
        return !it.income && (u.includeCard || !it.lcat().equals("011"));
    }

    private static Map<String, Object> row(User u, Item it) {
        return m("itemNo", it.no, "itemType", it.income ? "income" : "outgo", "itemYmd", it.ymd, "useDesc", it.desc,
                "usePlace", it.place, "lcatCode", it.lcat(), "lcatName", u.catName(it.lcat() + "000"), "scatCode", it.cat.substring(3),
                "scatName", u.catName(it.cat), "cashAmt", !it.income && !it.isCard() ? it.amt : 0.0, "cardAmt", it.isCard() ? it.amt : 0.0,
                "incomeAmt", it.income ? it.amt : 0.0, "accountNo", it.account, "cardNo", it.card, "cardInstallmentNo", it.instNo,
                "cardInstallmentPeriod", it.instPeriod, "exchangeItemNo", it.exchangeNo, "tagNames", it.tags);
    }

    // ---- summaries ----

    /** The days of a month label (yyyyMM) under the user's month start day, as the app's DateUtil counts them. */
    static String[] range(User u, String ym) {
        YearMonth m = YearMonth.parse(ym, DateTimeFormatter.ofPattern("yyyyMM"));
        return new String[] {fmt(monthStart(u.monthStartDay, m)), fmt(monthStart(u.monthStartDay, m.plusMonths(1)).minusDays(1))};
    }

    private static LocalDate monthStart(int day, YearMonth m) {
        if (day == 99) {
            return m.minusMonths(1).atEndOfMonth();
        }
        return day <= 15 ? m.atDay(Math.max(day, 1)) : m.minusMonths(1).atDay(Math.min(day, 28));
    }

    private static Map<String, Object> smry(User u, List<Item> l, String end) {
        double inc = 0, rem = 0, cash = 0, card = 0, cardPay = 0, saving = 0, transfer = 0, cashable = 0;
        for (Item it : l) {
            if (it.income) {
                inc += it.amt;
                rem += it.lcat().equals("103") && !it.cat.equals(START_AMT_CAT) ? it.amt : 0;
                continue;
            }
            cardPay += it.lcat().equals("011") ? it.amt : 0;
            if (counted(u, it)) {
                card += it.isCard() ? it.amt : 0;
                cash += it.isCard() ? 0 : it.amt;
                saving += it.lcat().equals("012") ? it.amt : 0;
                transfer += it.lcat().equals("013") ? it.amt : 0;
            }
        }
        for (Item it : u.items.values()) {
            if (it.ymd.compareTo(end) <= 0) {
                cashable += it.income ? it.amt : it.isCard() ? 0 : -it.amt;
            }
        }
        return m("balance", inc - cash - card, "cardPaymentTotAmt", cardPay, "cashableAssetAmt", cashable, "incomeTotAmt", inc,
                "incomeTotAmtWithoutRemainder", inc - rem, "outgoCardTotAmt", card, "outgoCashTotAmt", cash, "outgoTotAmt", cash + card,
                "remainderTotAmt", rem, "outgoSavingTotAmt", saving, "outgoTransferTotAmt", transfer);
    }

    /** One page of rows grouped by day; each day's sums cover the whole day. */
    private static List<Object> daily(User u, List<Item> l, int from) {
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (Item it : l.subList(Math.min(from, l.size()), Math.min(from + PAGE, l.size()))) {
            days.computeIfAbsent(it.ymd, k -> new ArrayList<>()).add(row(u, it));
        }
        List<Object> out = new ArrayList<>();
        days.forEach((day, rows) -> {
            double inc = 0, outgo = 0;
            for (Item it : l) {
                if (it.ymd.equals(day)) {
                    inc += it.income ? it.amt : 0;
                    outgo += counted(u, it) ? it.amt : 0;
                }
            }
            out.add(m("itemYmd", day, "incomeSum", inc, "outgoSum", outgo, "appItemList", rows));
        });
        return out;
    }

    private static Map<String, Object> annual(User u, String year) {
        List<Object> months = new ArrayList<>();
        for (int mo = 12; mo >= 1; mo--) {
            String ym = year + String.format("%02d", mo);
            String[] r = range(u, ym);
            Map<String, Object> s = smry(u, items(u, r[0], r[1]), r[1]);
            double inc = (Double) s.get("incomeTotAmt"), out = (Double) s.get("outgoTotAmt");
            months.add(m("selectYm", ym, "incomeTotAmt", inc, "outgoTotAmt", out, "balance", inc - out, "absoluteBalance", Math.abs(inc - out),
                    "balanceRate", inc == 0 ? 0.0 : Math.round((inc - out) * 1000 / inc) / 10.0, "cardPaymentAmt", s.get("cardPaymentTotAmt"),
                    "outgoTotCardAmt", s.get("outgoCardTotAmt"), "outgoTotCashAmt", s.get("outgoCashTotAmt")));
        }
        String from = range(u, year + "01")[0], to = range(u, year + "12")[1];
        return m("totAmtSmry", smry(u, items(u, from, to), to), "itemList", months);
    }

    private static Map<String, Object> search(User u, String kwd, String from, String to) {
        List<Object> inc = new ArrayList<>(), out = new ArrayList<>();
        String k = kwd.toLowerCase(Locale.ROOT);
        for (Item it : items(u, from, to)) {
            String text = (it.desc + " " + it.place + " " + it.tags + " " + u.catName(it.cat)).toLowerCase(Locale.ROOT);
            if (!k.isEmpty() && text.contains(k)) {
                (it.income ? inc : out).add(row(u, it));
            }
        }
        return m("incomeSearchResultCnt", inc.size(), "outgoSearchResultCnt", out.size(), "searchIncomeItemList", inc, "searchOutgoItemList", out);
    }

    private static List<Object> tags(User u) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (Item it : u.items.values()) {
            for (String t : it.tags.split(",")) {
                if (!t.trim().isEmpty()) {
                    n.merge(t.trim(), 1, Integer::sum);
                }
            }
        }
        List<Object> l = new ArrayList<>();
        n.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> l.add(m("tagName", e.getKey(), "useCnt", e.getValue())));
        return l;
    }

    // ---- categories ----

    private static List<Object> catList(User u, String prefix) {
        List<Object> l = new ArrayList<>();
        int order = 0;
        for (Map.Entry<String, String> c : u.cats.entrySet()) {
            String code = c.getKey(), lcat = code.substring(0, 3);
            if (code.startsWith(prefix)) {
                boolean large = code.endsWith("000");
                l.add(m("catCode", code, "catName", c.getValue(), "catDepth", large ? 1 : 2, "upperCatCode", large ? null : lcat + "000",
                        "isUserCat", u.userCats.contains(code), "sortOrder", ++order, "lcatCode", lcat, "lcatName", u.catName(lcat + "000"),
                        "scatCode", code.substring(3), "scatName", large ? null : c.getValue(), "userId", u.id));
            }
        }
        return l;
    }

    private static String saveCat(User u, Map<String, String> f) {
        String req = s(f, "reqType"), code = s(f, "catCode"), lcat = s(f, "lcatCode");
        String name = s(f, "catName").substring(s(f, "catName").lastIndexOf('>') + 1); // the app sends "<large>><small>"
        if (req.equals("C") && lcat.length() >= 3 && u.cats.containsKey(lcat.substring(0, 3) + "000")) {
            u.addCat(lcat.substring(0, 3), name, true);
        } else if (req.equals("U") && u.cats.containsKey(code)) {
            u.cats.put(code, name);
        } else if (req.equals("D") && u.cats.remove(code) != null) {
            u.items.values().forEach(it -> it.cat = it.cat.equals(code) ? UNCAT : it.cat);
        } else {
            return env(500, "no such category", null);
        }
        return ok(null);
    }

    /** Category from a description: the user's latest item with the same text, else a category name it contains. */
    private static String automatch(User u, boolean income, String text) {
        String t = text.trim();
        if (t.isEmpty()) {
            return null;
        }
        Item best = null;
        for (Item it : u.items.values()) {
            if (it.income == income && !it.cat.equals(UNCAT) && (t.equals((it.desc + " " + it.place).trim()) || t.equals(it.desc) || t.equals(it.place))) {
                best = it;
            }
        }
        if (best != null) {
            return best.cat;
        }
        for (Map.Entry<String, String> c : u.cats.entrySet()) {
            if (c.getKey().startsWith(income ? "1" : "0") && !c.getKey().endsWith("000")) {
                for (String word : c.getValue().split("/")) {
                    if (word.length() > 1 && t.contains(word)) {
                        return c.getKey();
                    }
                }
            }
        }
        return null;
    }

    // ---- reports ----

    private static List<Item> monthItems(User u, String ym, boolean income) {
        String[] r = range(u, ym);
        List<Item> l = new ArrayList<>();
        for (Item it : items(u, r[0], r[1])) {
            if (income ? it.income : counted(u, it)) {
                l.add(it);
            }
        }
        return l;
    }

    private static List<Object> lcatReport(User u, String ym, boolean income) {
        Map<String, double[]> g = new LinkedHashMap<>();
        double total = 0;
        for (Item it : monthItems(u, ym, income)) {
            double[] a = g.computeIfAbsent(it.lcat() + "000", k -> new double[4]);
            a[0] += it.amt;
            a[it.isCard() ? 2 : 1] += it.amt;
            a[3]++;
            total += it.amt;
        }
        Map<String, Double> budget = u.budgets.getOrDefault(ym, new HashMap<>());
        List<Object> l = new ArrayList<>();
        double sum = total;
        g.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0])).forEach(e -> {
            double[] a = e.getValue();
            Double bud = income ? null : budget.getOrDefault(e.getKey(), 0.0);
            l.add(m("catCode", e.getKey(), "catName", u.catName(e.getKey()), "catTotAmt", a[0], "catCashTotAmt", a[1], "catCardTotAmt", a[2],
                    "catItemCnt", (int) a[3], "catAmtRate", rate(a[0], sum), "catBudgetAmt", bud, "remainBudgetAmt", bud == null ? null : bud - a[0]));
        });
        return l;
    }

    private static List<Object> scatReport(User u, String ym, String lcat, boolean income) {
        List<Item> l = new ArrayList<>();
        for (Item it : monthItems(u, ym, income)) {
            if (lcat.length() >= 3 && it.lcat().equals(lcat.substring(0, 3))) {
                l.add(it);
            }
        }
        l.sort(Comparator.comparing((Item it) -> it.cat).thenComparing(it -> it.ymd, Comparator.reverseOrder()));
        List<Object> rows = new ArrayList<>();
        l.forEach(it -> rows.add(row(u, it)));
        return rows;
    }

    private static int rate(double part, double total) {
        return total == 0 ? 0 : (int) Math.round(part * 100 / total);
    }

    private static List<Object> accountReport(User u, String ym) {
        Map<String, Object[]> g = new LinkedHashMap<>();
        double total = 0;
        for (Item it : monthItems(u, ym, false)) {
            int no = it.isCard() ? it.card : it.account;
            Map<String, Object> owner = it.isCard() ? u.cards.get(no) : u.accounts.get(no);
            String type = owner == null ? (it.isCard() ? "uncat_card" : "uncat_account") : it.isCard() ? "card" : "account";
            Object[] a = g.computeIfAbsent(type + no, k -> new Object[] {owner == null ? 0 : no, type, owner, 0.0, 0});
            a[3] = (Double) a[3] + it.amt;
            a[4] = (Integer) a[4] + 1;
            total += it.amt;
        }
        List<Object> l = new ArrayList<>();
        for (Object[] a : g.values()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> o = (Map<String, Object>) a[2];
            boolean card = String.valueOf(a[1]).endsWith("card");
            l.add(m("itemNo", a[0], "itemType", a[1], "itemName", o == null ? "" : o.get(card ? "cardName" : "accountName"),
                    "itemCodeName", o == null ? null : o.get(card ? "cardCorpName" : "assetName"), "itemAmt", a[3],
                    "itemAmtRate", rate((Double) a[3], total), "itemCnt", a[4]));
        }
        return l;
    }

    private static List<Object> accountItems(User u, String ym, String accountNo) {
        List<Object> l = new ArrayList<>();
        for (Item it : monthItems(u, ym, false)) {
            int no = it.isCard() ? it.card : it.account;
            boolean known = it.isCard() ? u.cards.containsKey(no) : u.accounts.containsKey(no);
            boolean match = accountNo.equalsIgnoreCase("uncat_account") ? !it.isCard() && !known
                    : accountNo.equals("uncat_card") ? it.isCard() && !known : known && String.valueOf(no).equals(accountNo);
            if (match) {
                l.add(row(u, it));
            }
        }
        return l;
    }

    // ---- assets ----

    private static boolean debt(Map<String, Object> a) {
        return "AGC04".equals(a.get("assetGroupCode")) || "AGC05".equals(a.get("assetGroupCode"));
    }

    /** What an item does to an account: income into it, cash outgo from it, a transfer (outgo to its category) into it. */
    private static double effect(Map<String, Object> a, int no, Item it) {
        double e = 0;
        if (it.account == no && !it.isCard()) {
            e += it.income ? it.amt : -it.amt;
        }
        if (a != null && !it.income && it.cat.equals(a.get("outgoCatCode"))) {
            e += it.amt;
        }
        return a != null && debt(a) ? -e : e;
    }

    /** Balance at the end of a day; cash accounts carry their start amount as an income item. */
    private static double balance(User u, int no, String end) {
        Map<String, Object> a = u.accounts.get(no);
        double bal = a == null || "AGC01".equals(a.get("assetGroupCode")) ? 0 : (Double) a.get("startAmt");
        for (Item it : u.items.values()) {
            bal += it.ymd.compareTo(end) <= 0 ? effect(a, no, it) : 0;
        }
        return bal;
    }

    private static List<Object> assetStatus(User u, String end) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : u.accounts.values()) {
            l.add(m("assetGroupCode", a.get("assetGroupCode"), "myAccountNo", a.get("myAccountNo"), "myAccountName", a.get("accountName"),
                    "useStatus", a.get("useStatus"), "totalAmt", balance(u, (Integer) a.get("myAccountNo"), end)));
        }
        double cash = balance(u, 0, end);
        if (cash != 0) {
            l.add(m("assetGroupCode", "AGC01", "myAccountNo", 0, "myAccountName", "현금", "useStatus", "USE", "totalAmt", cash));
        }
        return l;
    }

    private static List<Object> assetDetail(User u, String end, String group, int no) {
        Map<String, Object> a = u.accounts.get(no);
        double bal = a == null || "AGC01".equals(a.get("assetGroupCode")) ? 0 : (Double) a.get("startAmt");
        List<Object> l = new ArrayList<>();
        List<Item> all = items(u, "0", end);
        for (int k = all.size() - 1; k >= 0; k--) {
            Item it = all.get(k);
            double e = effect(a, no, it);
            if (e != 0) {
                bal += e;
                Map<String, Object> d = detail(u, it, bal);
                d.put("cashAmt", it.income ? e : a != null && debt(a) ? e : -e);
                d.put("accountName", a == null ? "현금" : a.get("accountName"));
                d.put("accountType", a == null ? group : a.get("assetGroupCode"));
                l.add(0, d);
            }
        }
        return l;
    }

    private static Map<String, Object> detail(User u, Item it, double assetAmt) {
        Map<String, Object> r = row(u, it);
        Map<String, Object> card = u.cards.get(it.card);
        return m("itemNo", String.valueOf(it.no), "itemType", r.get("itemType"), "itemYmd", it.ymd, "useDesc", it.desc, "usePlace", it.place,
                "catCode", it.cat, "catName", u.catName(it.cat), "lcatCode", r.get("lcatCode"), "lcatName", r.get("lcatName"),
                "scatCode", r.get("scatCode"), "scatName", r.get("scatName"), "tagNames", it.tags, "cashAmt", r.get("cashAmt"),
                "cardAmt", r.get("cardAmt"), "incomeAmt", r.get("incomeAmt"), "assetAmt", assetAmt, "accountNo", String.valueOf(it.account),
                "cardNo", String.valueOf(it.card), "cardName", card == null ? null : card.get("cardName"));
    }

    /** Accumulated assets: what went into each saving (012) and transfer (013) category up to a day. */
    private static List<Object> accumulated(User u, String end) {
        Map<String, Double> g = new TreeMap<>();
        for (Item it : u.items.values()) {
            if (!it.income && it.ymd.compareTo(end) <= 0 && (it.lcat().equals("012") || it.lcat().equals("013"))) {
                g.merge(it.cat, it.amt, Double::sum);
            }
        }
        List<Object> l = new ArrayList<>();
        g.forEach((c, a) -> l.add(m("scatCode", c, "scatName", u.catName(c), "scatTotAmt", a)));
        return l;
    }

    private static List<Object> scatDetail(User u, String end, String scat) {
        List<Object> l = new ArrayList<>();
        List<Item> all = items(u, "0", end);
        double acc = 0;
        for (int k = all.size() - 1; k >= 0; k--) {
            Item it = all.get(k);
            if (!it.income && it.cat.equals(scat)) {
                acc += it.amt;
                l.add(0, detail(u, it, acc));
            }
        }
        return l;
    }

    // ---- budgets ----

    private static String budgetName(User u, String code) {
        return code.equals("000000") ? "예산총액" : u.catName(code);
    }

    private static Map<String, Object> budgetReflect(User u, String ym) {
        Map<String, Double> budget = u.budgets.getOrDefault(ym, new HashMap<>());
        String[] r = range(u, ym);
        List<Object> l = new ArrayList<>();
        int count = 0;
        for (String c : BUDGET_CODES) {
            String code = c + "000";
            if (!budget.containsKey(code)) {
                continue;
            }
            double out = 0;
            for (Item it : items(u, r[0], r[1])) {
                out += !it.income && (c.equals("000") ? counted(u, it) : it.lcat().equals(c)) ? it.amt : 0;
            }
            count += budget.get(code) > 0 ? 1 : 0;
            l.add(m("catCode", code, "catName", budgetName(u, code), "catBudgetAmt", budget.get(code), "catBudgetOutgoAmt", out));
        }
        return m("catBudgetCount", count, "catBudgetOutgoAmts", l);
    }

    // ---- accounts and cards ----

    private static List<Object> accountList(User u) {
        List<Object> l = new ArrayList<>();
        String today = fmt(LocalDate.now());
        for (Map<String, Object> a : u.accounts.values()) {
            Map<String, Object> c = new LinkedHashMap<>(a);
            c.put("assetStatusAmt", balance(u, (Integer) a.get("myAccountNo"), today));
            l.add(c);
        }
        return l;
    }

    private static boolean saveAccount(User u, Map<String, String> f) {
        String req = s(f, "reqType");
        Map<String, Object> a = u.accounts.get(i(f, "accountNo"));
        if (!req.equalsIgnoreCase("C") && a == null) {
            return false;
        }
        if (req.equalsIgnoreCase("D")) {
            u.accounts.remove(i(f, "accountNo"));
            u.cats.remove(a.get("outgoCatCode"));
            u.items.remove(a.get("incomeItemNo"));
            return true;
        }
        if (a == null) {
            int no = ++u.seq;
            a = m("myAccountNo", no, "outgoCatCode", u.addCat("013", s(f, "accountName"), false), "tempData", false, "regDtm", now(),
                    "userId", u.id, "incomeItemNo", 0);
            u.accounts.put(no, a);
        }
        String group = s(f, "assetGroupCode"), type = s(f, "assetTypeCode");
        a.putAll(m("accountName", s(f, "accountName"), "assetGroupCode", group, "assetGroupName", NAMES.get(group), "assetTypeCode", type,
                "assetName", NAMES.get(type), "accountInstitutionCode", s(f, "accountInstitutionCode"), "startAmt", d(f, "startAmt"),
                "startYmd", s(f, "startYmd"), "useStatus", s(f, "useStatus"), "lastUpdateDtm", now()));
        u.cats.put((String) a.get("outgoCatCode"), s(f, "accountName"));
        // a cash account's start amount is an income item on its start day (category 103002)
        u.items.remove(a.get("incomeItemNo"));
        a.put("incomeItemNo", 0);
        if ("AGC01".equals(group) && d(f, "startAmt") != 0) {
            Item it = newItem(u, true, s(f, "startYmd").isEmpty() ? fmt(LocalDate.now()) : s(f, "startYmd"), START_AMT_CAT, d(f, "startAmt"),
                    s(f, "accountName") + " 시작금액");
            it.account = (Integer) a.get("myAccountNo");
            a.put("incomeItemNo", it.no);
        }
        return true;
    }

    private static List<Object> cardList(User u) {
        return new ArrayList<>(u.cards.values());
    }

    private static boolean saveCard(User u, Map<String, String> f) {
        String req = s(f, "reqType");
        Map<String, Object> c = u.cards.get(i(f, "cardNo"));
        if (!req.equalsIgnoreCase("C") && c == null) {
            return false;
        }
        if (req.equalsIgnoreCase("D")) {
            u.cards.remove(i(f, "cardNo"));
            u.cats.remove(c.get("outgoCatCode"));
            return true;
        }
        if (c == null) {
            int no = ++u.seq;
            c = m("myCardNo", no, "outgoCatCode", u.addCat("011", s(f, "cardName"), false), "regDtm", now(), "userId", u.id);
            u.cards.put(no, c);
        }
        c.putAll(m("cardName", s(f, "cardName"), "cardCorpId", s(f, "cardCorpId"), "cardCorpName", NAMES.get(s(f, "cardCorpId")),
                "isCheckCard", b(f, "isCheckCard"), "myAccountNo", i(f, "myAccountNo"), "settlementDay", i(f, "settlementDay"),
                "useStatus", s(f, "useStatus"), "startMonthCode", i(f, "startMonthCode"), "startDay", i(f, "startDay"),
                "endMonthCode", i(f, "endMonthCode"), "endDay", i(f, "endDay"), "lastUpdateDtm", now()));
        u.cats.put((String) c.get("outgoCatCode"), s(f, "cardName"));
        return true;
    }

    /** Card month codes: 1 two months before the settlement month, 2 the month before, 3 that month; day 99 is the last day. */
    private static LocalDate cardDay(YearMonth settle, int monthCode, int day) {
        YearMonth m = settle.minusMonths(3 - monthCode);
        return m.atDay(day == 99 ? m.lengthOfMonth() : Math.max(1, Math.min(day, m.lengthOfMonth())));
    }

    /** The settlement of a month: last month's balance carried over and each chosen card's bill; saved as items on save. */
    private static List<Object> calculate(User u, String ym, String cardNos, boolean remainder, boolean save) {
        List<Object> l = new ArrayList<>();
        YearMonth month = YearMonth.parse(ym, DateTimeFormatter.ofPattern("yyyyMM"));
        String[] r = range(u, ym);
        if (remainder) {
            String prev = month.minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM"));
            String[] pr = range(u, prev);
            double bal = (Double) smry(u, items(u, pr[0], pr[1]), pr[1]).get("balance");
            l.add(m("itemType", "remainder", "itemNo", -1, "itemDesc", "전월 이월 잔액", "itemSubDesc", prev, "itemAmt", bal, "itemYmd", r[0]));
            if (save && bal != 0) {
                newItem(u, true, r[0], REMAINDER_CAT, bal, "전월 이월 잔액");
            }
        }
        for (String s : cardNos.split(",")) {
            Map<String, Object> c = s.trim().isEmpty() ? null : u.cards.get(Integer.parseInt(s.trim()));
            if (c == null) {
                continue;
            }
            int no = (Integer) c.get("myCardNo");
            String from = fmt(cardDay(month, (Integer) c.get("startMonthCode"), (Integer) c.get("startDay")));
            String to = fmt(cardDay(month, (Integer) c.get("endMonthCode"), (Integer) c.get("endDay")));
            String day = fmt(cardDay(month, 3, (Integer) c.get("settlementDay")));
            double sum = 0;
            for (Item it : items(u, from, to)) {
                sum += it.isCard() && it.card == no ? it.amt : 0;
            }
            l.add(m("itemType", "card", "itemNo", no, "itemDesc", c.get("cardName"), "itemSubDesc", from + "~" + to, "itemAmt", sum, "itemYmd", day));
            if (save && sum != 0) {
                newItem(u, false, day, (String) c.get("outgoCatCode"), sum, c.get("cardName") + " 카드대금").account = (Integer) c.get("myAccountNo");
            }
        }
        return l;
    }

    // ---- fixed items and hope goals ----

    /** Fixed amounts become items on their day of each month, from the day they were set up until today. */
    private static void postFixedItems(User u) {
        LocalDate today = LocalDate.now();
        for (Map<String, Object> fx : u.fixed.values()) {
            LocalDate from = ymd((String) fx.get("fromYmd"));
            for (YearMonth m = YearMonth.from(from); !m.isAfter(YearMonth.from(today)); m = m.plusMonths(1)) {
                LocalDate day = m.atDay(Math.min(Integer.parseInt((String) fx.get("itemDay")), m.lengthOfMonth()));
                if (day.isBefore(from) || day.isAfter(today) || !u.posted.add(fx.get("fixedItemNo") + ":" + m)) {
                    continue;
                }
                String cat = (String) fx.get("catCode");
                boolean income = cat.startsWith("1");
                for (String kind : new String[] {"cash", "card"}) {
                    double amt = (Double) fx.get(kind + "Amt");
                    if (amt != 0 && (!income || kind.equals("cash"))) {
                        Item it = newItem(u, income, fmt(day), cat, amt, (String) fx.get("useDesc"));
                        it.amtType = kind;
                        it.account = (Integer) fx.get("myAccountNo");
                        it.card = kind.equals("card") ? (Integer) fx.get("myCardNo") : 0;
                        it.tags = (String) fx.get("tagNames");
                    }
                }
            }
        }
    }

    private static List<Object> fixedList(User u) {
        List<Object> l = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Map<String, Object> fx : u.fixed.values()) {
            Map<String, Object> c = new LinkedHashMap<>(fx);
            int day = Integer.parseInt((String) fx.get("itemDay"));
            LocalDate next = YearMonth.from(today).atDay(Math.min(day, today.lengthOfMonth()));
            next = next.isAfter(today) ? next : YearMonth.from(today).plusMonths(1).atDay(Math.min(day, YearMonth.from(today).plusMonths(1).lengthOfMonth()));
            c.put("itemYmd", fmt(next));
            c.put("catName", u.catName((String) fx.get("catCode")));
            l.add(c);
        }
        return l;
    }

    private static boolean saveFixed(User u, Map<String, String> f) {
        String req = s(f, "reqType");
        Map<String, Object> fx = u.fixed.get(i(f, "fixedItemNo"));
        if (!req.equalsIgnoreCase("C") && fx == null) {
            return false;
        }
        if (req.equalsIgnoreCase("D")) {
            u.fixed.remove(i(f, "fixedItemNo"));
            return true;
        }
        if (fx == null) {
            int no = ++u.seq;
            fx = m("fixedItemNo", no, "fromYmd", fmt(LocalDate.now()), "userId", u.id);
            u.fixed.put(no, fx);
        }
        fx.putAll(m("cardAmt", d(f, "cardAmt"), "cashAmt", d(f, "cashAmt"), "catCode", cat(s(f, "catCode")),
                "itemDay", String.format("%02d", Math.max(1, i(f, "itemDay"))), "myAccountNo", i(f, "myAccountNo"), "myCardNo", i(f, "myCardNo"),
                "tagNames", s(f, "tagNames"), "useDesc", s(f, "useDesc")));
        return true;
    }

    /** A goal's achievement: the items tagged with one of its tags within its period. */
    private static Map<String, Object> goal(User u, Map<String, Object> g) {
        if (g == null) {
            return null;
        }
        Map<String, Object> c = new LinkedHashMap<>(g);
        double achv = 0;
        for (Item it : items(u, (String) g.get("goalStartYmd"), (String) g.get("goalEndYmd"))) {
            for (String t : ((String) g.get("tagNames")).split(",")) {
                if (!t.trim().isEmpty() && ("," + it.tags + ",").contains("," + t.trim() + ",")) {
                    achv += it.amt;
                    break;
                }
            }
        }
        double amt = (Double) g.get("goalAmt");
        c.put("achvAmt", achv);
        c.put("achvRate", amt == 0 ? 0.0 : Math.round(achv * 1000 / amt) / 10.0);
        return c;
    }

    private static List<Object> goalList(User u) {
        List<Object> l = new ArrayList<>();
        u.goals.values().forEach(g -> l.add(goal(u, g)));
        return l;
    }

    private static int goalCount(User u, String from, String to) {
        int n = 0;
        for (Map<String, Object> g : u.goals.values()) {
            n += ((String) g.get("goalStartYmd")).compareTo(to) <= 0 && ((String) g.get("goalEndYmd")).compareTo(from) >= 0 ? 1 : 0;
        }
        return n;
    }

    private static boolean saveGoal(User u, Map<String, String> f) {
        String req = s(f, "reqType");
        Map<String, Object> g = u.goals.get(i(f, "hopeGoalNo"));
        if (!req.equalsIgnoreCase("C") && g == null) {
            return false;
        }
        if (req.equalsIgnoreCase("D")) {
            u.goals.remove(i(f, "hopeGoalNo"));
            return true;
        }
        if (g == null) {
            int no = ++u.seq;
            g = m("hopeGoalNo", no, "regDtm", now());
            u.goals.put(no, g);
        }
        g.putAll(m("goal", s(f, "goalName"), "goalAmt", d(f, "goalAmt"), "goalStartYmd", s(f, "goalStartYmd"), "goalEndYmd", s(f, "goalEndYmd"),
                "tagNames", s(f, "tagNames")));
        return true;
    }

    // ---- messages and quick write ----

    /** A payment message: its amount ("15,000원"), day (MM/DD), kind (입금 income, 승인/카드 card, else cash) and place. */
    private static Item parseMsg(User u, String text, boolean force) {
        Matcher a = MSG_AMT.matcher(text);
        boolean income = text.contains("입금"), card = text.contains("승인") || text.contains("카드");
        if (!a.find() || !force && !income && !card && !text.contains("출금") && !text.contains("결제")) {
            return null;
        }
        Matcher d = MSG_DATE.matcher(text);
        LocalDate day = LocalDate.now();
        String place = "";
        if (d.find()) {
            try {
                day = LocalDate.of(day.getYear(), Integer.parseInt(d.group(1)), Integer.parseInt(d.group(2)));
            } catch (java.time.DateTimeException e) {
                // not a day after all: today
            }
            String rest = text.substring(d.end());
            for (String line : rest.split("\n")) {
                line = line.replaceAll("^\\s*\\d{1,2}:\\d{2}", "").trim();
                if (!line.isEmpty() && !line.contains("원")) {
                    place = line;
                    break;
                }
            }
        }
        Item it = newItem(u, income, fmt(day), UNCAT, Double.parseDouble(a.group(1).replace(",", "")), place);
        it.place = income ? "" : place;
        String c = automatch(u, income, place);
        it.cat = c == null ? UNCAT : c;
        if (!income && card) {
            it.amtType = "card";
            for (Map<String, Object> cd : u.cards.values()) {
                if (text.contains((String) cd.get("cardName")) || cd.get("cardCorpName") != null && text.contains((String) cd.get("cardCorpName"))) {
                    it.card = (Integer) cd.get("myCardNo");
                    break;
                }
            }
        }
        return it;
    }

    /** Quick write: entries split by ';', each "[MM/DD or yyyyMMdd] words amount", "수입" or a '+' amount for income. */
    private static int quickWrite(User u, String text, boolean message) {
        if (message) {
            return parseMsg(u, text, false) == null ? 0 : 1;
        }
        int n = 0;
        for (String entry : text.split(";")) {
            String day = fmt(LocalDate.now()), amt = null;
            boolean income = false;
            StringBuilder desc = new StringBuilder();
            for (String t : entry.trim().split("\\s+")) {
                String num = t.replace(",", "").replace("원", "");
                if (t.matches("\\d{8}")) {
                    day = t;
                } else if (t.matches("\\d{1,2}/\\d{1,2}")) {
                    String[] p = t.split("/");
                    day = fmt(LocalDate.of(LocalDate.now().getYear(), Integer.parseInt(p[0]), Integer.parseInt(p[1])));
                } else if (num.matches("[+-]?\\d+(\\.\\d+)?")) {
                    amt = num;
                    income |= num.startsWith("+");
                } else if (t.equals("수입")) {
                    income = true;
                } else if (!t.isEmpty()) {
                    desc.append(desc.length() > 0 ? " " : "").append(t);
                }
            }
            if (amt != null) {
                String c = automatch(u, income, desc.toString());
                newItem(u, income, day, c == null ? UNCAT : c, Math.abs(Double.parseDouble(amt)), desc.toString());
                n++;
            }
        }
        return n;
    }

    // ---- notices ----

    private static Map<String, Object> latestNotice(Map<String, String> f) {
        Map<String, Object> best = null;
        for (Map<String, Object> n : NOTICES) {
            if ((!f.containsKey("appNoticeCode") || n.get("appNoticeCode").equals(f.get("appNoticeCode")))
                    && (!f.containsKey("appUpdateForce") || n.get("appUpdateForce").toString().equals(f.get("appUpdateForce")))) {
                best = n;
            }
        }
        if (best == null) {
            return null;
        }
        Map<String, Object> c = new LinkedHashMap<>(best);
        long hours = f.containsKey("newNoticeHour") ? Long.parseLong(f.get("newNoticeHour")) : 168;
        c.put("isNew", System.currentTimeMillis() - (Long) best.get("regTime") < hours * 3_600_000L);
        return c;
    }

    private static String noticePage(String id) {
        List<Object[]> rows = new ArrayList<>();
        for (Map<String, Object> n : NOTICES) {
            if (id.equals(String.valueOf(n.get("id"))) || !id.matches("\\d+")) {
                rows.add(new Object[] {n.get("title"), n.get("appPopupContent")});
            }
        }
        return html("공지사항", rows);
    }

    // ---- chart pages ----

    /** The chart pages ChartUrl names, as tables with bars: a month's split, or the six months up to it. */
    private static String chart(User u, String name, Map<String, String> f) {
        String ym = s(f, "selectYm"), lcat = s(f, "lcatCode");
        List<Object[]> rows = new ArrayList<>();
        boolean income = name.contains("Income");
        if (name.endsWith("Trend")) {
            YearMonth m = YearMonth.parse(ym, DateTimeFormatter.ofPattern("yyyyMM"));
            for (int k = 5; k >= 0; k--) {
                String y = m.minusMonths(k).format(DateTimeFormatter.ofPattern("yyyyMM"));
                double v = 0;
                if (name.equals("reportAssetStatusTrend")) {
                    for (Object o : assetStatus(u, range(u, y)[1])) {
                        Map<?, ?> a = (Map<?, ?>) o;
                        v += ("AGC04".equals(a.get("assetGroupCode")) || "AGC05".equals(a.get("assetGroupCode")) ? -1 : 1) * (Double) a.get("totalAmt");
                    }
                } else if (name.equals("reportAccountTrend")) {
                    for (Object o : accountItems(u, y, s(f, "accountNo"))) {
                        Map<?, ?> r = (Map<?, ?>) o;
                        v += (Double) r.get("cashAmt") + (Double) r.get("cardAmt");
                    }
                } else {
                    for (Item it : monthItems(u, y, income)) {
                        v += lcat.length() < 3 || it.lcat().equals(lcat.substring(0, 3)) ? it.amt : 0;
                    }
                }
                rows.add(new Object[] {y, v});
            }
        } else if (name.endsWith("Scat")) {
            Map<String, Double> g = new LinkedHashMap<>();
            for (Object o : scatReport(u, ym, lcat, income)) {
                Map<?, ?> r = (Map<?, ?>) o;
                g.merge((String) r.get("scatName"), (Double) r.get("cashAmt") + (Double) r.get("cardAmt") + (Double) r.get("incomeAmt"), Double::sum);
            }
            g.forEach((k, v) -> rows.add(new Object[] {k, v}));
        } else if (name.endsWith("Lcat")) {
            lcatReport(u, ym, income).forEach(o -> rows.add(new Object[] {((Map<?, ?>) o).get("catName"), ((Map<?, ?>) o).get("catTotAmt")}));
        } else if (name.equals("reportAccountRate")) {
            accountReport(u, ym).forEach(o -> rows.add(new Object[] {((Map<?, ?>) o).get("itemName"), ((Map<?, ?>) o).get("itemAmt")}));
        } else if (name.equals("reportAssetStatusRate")) {
            Map<String, Double> g = new TreeMap<>();
            assetStatus(u, range(u, ym)[1]).forEach(o -> g.merge(NAMES.get(((Map<?, ?>) o).get("assetGroupCode")), (Double) ((Map<?, ?>) o).get("totalAmt"), Double::sum));
            g.forEach((k, v) -> rows.add(new Object[] {k, v}));
        } else if (name.equals("reportTotalAssetStatusRate")) {
            accumulated(u, range(u, ym)[1]).forEach(o -> rows.add(new Object[] {((Map<?, ?>) o).get("scatName"), ((Map<?, ?>) o).get("scatTotAmt")}));
        } else {
            return html("없는 페이지: " + name, rows);
        }
        return html(name + " " + ym + (f.containsKey("lcatName") ? " " + s(f, "lcatName") : ""), rows);
    }

    private static String html(String title, List<Object[]> rows) {
        double max = 0;
        for (Object[] r : rows) {
            max = r[1] instanceof Double ? Math.max(max, Math.abs((Double) r[1])) : max;
        }
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title))
                .append("</title></head><body><h3>").append(esc(title)).append("</h3><table>");
        for (Object[] r : rows) {
            String bar = r[1] instanceof Double ? "<div style=\"background:#4a90d9;height:12px;width:" + (max == 0 ? 0 : Math.round(Math.abs((Double) r[1]) * 200 / max)) + "px\"></div>" : "";
            b.append("<tr><td>").append(esc(String.valueOf(r[0]))).append("</td><td>").append(bar).append("</td><td>")
                    .append(esc(r[1] instanceof Double ? String.format("%,.0f", (Double) r[1]) : String.valueOf(r[1]))).append("</td></tr>");
        }
        return b.append("</table></body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- small helpers ----

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            map.put((String) kv[k], kv[k + 1]);
        }
        return map;
    }

    private static Map<String, String> table(String s) {
        Map<String, String> t = new HashMap<>();
        for (String kv : s.split(",")) {
            t.put(kv.substring(0, kv.indexOf(':')), kv.substring(kv.indexOf(':') + 1));
        }
        return t;
    }

    private static String s(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    private static double d(Map<String, String> f, String k) {
        return s(f, k).isEmpty() ? 0 : Double.parseDouble(s(f, k));
    }

    private static int i(Map<String, String> f, String k) {
        return s(f, k).matches("-?\\d+(\\.\\d+)?(E\\d+)?") ? (int) Double.parseDouble(s(f, k)) : 0;
    }

    private static boolean b(Map<String, String> f, String k) {
        return "true".equalsIgnoreCase(s(f, k)) || "Y".equalsIgnoreCase(s(f, k));
    }

    private static String fmt(LocalDate d) {
        return d.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static LocalDate ymd(String s) {
        return LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }
}
