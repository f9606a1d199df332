// Stub server (stands in for the driving-school web service): the methods ServiceClient calls. Each
// answers {"code":"0","body":...} or {"code":"1","body":"message"} in one return element.
package stubserver;

import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ServiceMethods {
    private final Store store;
    /** Verification codes by upper-cased account: {code, issued millis, verified}. */
    private final Map<String, Object[]> codes = new HashMap<String, Object[]>();
    private final SecureRandom random = new SecureRandom();

    ServiceMethods(Store store) {
        this.store = store;
    }

    String issuedCode(String account) {
        Object[] c = codes.get(account.toUpperCase(Locale.ROOT));
        return c == null ? null : (String) c[0];
    }

    JsonObject call(StubServer.Req r) {
        if (!"jxglpt".equals(r.p("serviceName")) || !Store.md5("YOUR_APP_KEY").equalsIgnoreCase(r.p("key"))) {
            throw new StubServer.Fault("Client", "Invalid serviceName or key");
        }
        switch (r.method) {
            case "coachLogin": return coachLogin(r);
            case "schoolLogin": return schoolLogin(r);
            case "stuLogin": return stuLogin(r);
            case "getMySchInfoBySfzhm": return student(r.p("sfzhm"));
            case "getCoachInfo": return coachInfo(r);
            case "getMyCoachInfos": return myCoaches(r);
            case "getPlanTimes": return planTimes(r);
            case "savePlanInfo": return savePlan(r);
            case "updatePlanInfo": return updatePlan(r);
            case "fbPlanInfo": return publishPlan(r);
            case "deletePlanInfo": return deletePlan(r);
            case "getMyPlanInfos": return myPlans(r);
            case "getCoaPlanInfos": return coachPlansForStudent(r);
            case "saveReserveInfo": return saveReserve(r);
            case "getMyReserveInfo": return myReserves(r);
            case "getReserveInfos": return planReserves(r);
            case "confirmReserveStatus": return confirmReserve(r);
            case "saveMyEvaluationInfo": return saveEvaluation(r);
            case "uploadSuggestInfo": return saveSuggestion(r);
            // to a coach (type "2") by ID number, or to a school (type "1") by its jxbh
            case "getMySuggestInfos":
                return suggestions(r, store.find("schools", "jxbh", r.p("user")) != null ? "1" : "2", r.p("user"));
            case "getMySchSuggestInfos": return suggestions(r, "1", r.p("jxbh"));
            case "getMyStudentInfos": return coachStudents(r);
            case "getMyTongji": return coachStats(r);
            case "getMySchInfo": return schoolInfo(r);
            case "getMySchPanel": return schoolPanel(r);
            case "getMySchCars": return schoolCars(r);
            case "getStuInfoByCarNum": return carScores(r);
            case "getMySchCoachs": return schoolCoaches(r);
            case "getMyFinancialStatement": return finance(r);
            case "getMyRecruitStudents": return recruits(r);
            case "getMySchThroughRate": return throughRate(r);
            case "findUserTelIsExist": return findUserTel(r);
            case "sendRandCode": return sendCode(r);
            case "checkRand": return checkCode(r);
            case "savePwd": return savePwd(r);
            case "saveAppImei": return saveImei(r);
            default: throw new StubServer.Fault("Client", "Unknown method " + r.method);
        }
    }

    // ---- replies and rows

    private static JsonObject ok(Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        if (body instanceof JsonElement) {
            o.add("body", (JsonElement) body);
        } else {
            o.addProperty("body", body.toString());
        }
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("body", message);
        return o;
    }

    /** The page asked for (isPage "1", 1-based currentPage), or every row. */
    private static JsonArray page(StubServer.Req r, List<JsonObject> rows) {
        int from = 0, to = rows.size();
        if ("1".equals(r.p("isPage"))) {
            int size = Math.max(1, r.i("pageSize"));
            from = Math.min(rows.size(), (Math.max(1, r.i("currentPage")) - 1) * size);
            to = Math.min(rows.size(), from + size);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            out.add(row);
        }
        return out;
    }

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A copy without the fields that stay on the server. */
    private static JsonObject out(JsonObject rec, String... hidden) {
        JsonObject o = rec.deepCopy();
        for (String h : hidden) {
            o.remove(h);
        }
        return o;
    }

    private JsonObject coachOut(JsonObject coach) {
        JsonObject o = out(coach, "pwd", "timeIds", "jxbh");
        JsonObject school = store.find("schools", "jxbh", s(coach, "jxbh"));
        o.addProperty("ciSchool", s(coach, "jxbh"));
        o.addProperty("ciSchoolName", s(school, "jxmc"));
        o.addProperty("ciSchoolShortName", s(school, "dsShortName"));
        return o;
    }

    private JsonObject studentOut(JsonObject stu) {
        JsonObject school = store.find("schools", "jxbh", s(stu, "jxbh"));
        return row("id", s(stu, "id"), "sfzmhm", s(stu, "sfzmhm"), "uuid", s(stu, "id"), "xm", s(stu, "xm"),
                "lxdh", s(stu, "lxdh"), "jxmc", s(school, "jxmc"), "jxbh", s(stu, "jxbh"), "cx", s(stu, "cx"),
                "zp", s(stu, "zp"));
    }

    private static boolean passwordMatches(JsonObject user, String hashed) {
        return Store.md5(s(user, "pwd")).equalsIgnoreCase(hashed);
    }

    private static boolean inRange(String date, String start, String end) {
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static String rate(int passed, int failed) {
        return passed + failed == 0 ? "0%" : String.format(Locale.ROOT, "%.1f%%", passed * 100.0 / (passed + failed));
    }

    private List<JsonObject> studentsOfCoach(JsonObject coach) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject stu : store.all("students")) {
            if (Store.list(stu, "coaches").contains(s(coach, "id"))) {
                out.add(stu);
            }
        }
        return out;
    }

    private List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : store.all(table)) {
            if (value.equalsIgnoreCase(s(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Newest first by the date field, then by id. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, final String dateField) {
        List<JsonObject> out = new ArrayList<JsonObject>(rows);
        Collections.sort(out, (a, b) -> {
            int c = s(b, dateField).compareTo(s(a, dateField));
            return c != 0 ? c : Long.compare(Long.parseLong(s(b, "id")), Long.parseLong(s(a, "id")));
        });
        return out;
    }

    // ---- logins and profiles

    private JsonObject coachLogin(StubServer.Req r) {
        JsonObject coach = store.find("coaches", "ciIdentifyNum", r.p("sfzhm"));
        if (coach == null) return fail("该教练不存在");
        if (!passwordMatches(coach, r.p("pwd"))) return fail("密码错误");
        return ok(coachOut(coach));
    }

    private JsonObject schoolLogin(StubServer.Req r) {
        JsonObject school = store.find("schools", "loginCode", r.p("loginCode"));
        if (school == null) return fail("该驾校账号不存在");
        if (!passwordMatches(school, r.p("pwd"))) return fail("密码错误");
        return ok(row("jxbh", s(school, "jxbh")));
    }

    private JsonObject stuLogin(StubServer.Req r) {
        JsonObject stu = store.find("students", "sfzmhm", r.p("sfzhm"));
        if (stu == null) return fail("该学员不存在");
        if (!passwordMatches(stu, r.p("pwd"))) return fail("密码错误");
        return ok(studentOut(stu));
    }

    private JsonObject student(String sfzhm) {
        JsonObject stu = store.find("students", "sfzmhm", sfzhm);
        return stu == null ? fail("该学员不存在") : ok(studentOut(stu));
    }

    private JsonObject coachInfo(StubServer.Req r) {
        JsonObject coach = store.find("coaches", "ciIdentifyNum", r.p("sfzhm"));
        return coach == null ? fail("该教练不存在") : ok(coachOut(coach));
    }

    private JsonObject myCoaches(StubServer.Req r) {
        String id = "";
        for (String name : new String[] {"sfzhm", "identifyNum", "userName", "user"}) {
            id = id.isEmpty() ? r.p(name) : id;
        }
        JsonObject stu = store.find("students", "sfzmhm", id);
        if (stu == null) return fail("该学员不存在");
        JsonArray out = new JsonArray();
        for (String coachId : Store.list(stu, "coaches")) {
            JsonObject coach = store.find("coaches", "id", coachId);
            if (coach != null) out.add(coachOut(coach));
        }
        return ok(out);
    }

    // ---- plans and reservations

    private JsonObject slot(JsonObject coach, String timeId) {
        return Store.list(coach, "timeIds").contains(timeId) ? store.find("slots", "id", timeId) : null;
    }

    private JsonObject planTimes(StubServer.Req r) {
        JsonObject coach = store.find("coaches", "ciIdentifyNum", r.p("userName"));
        if (coach == null) return fail("该教练不存在");
        JsonArray out = new JsonArray();
        for (String id : Store.list(coach, "timeIds")) {
            JsonObject slot = store.find("slots", "id", id);
            if (slot != null) out.add(row("id", id, "time", s(slot, "time")));
        }
        return ok(out);
    }

    /** Checks and copies the editable plan fields; a message when one is wrong. */
    private String setPlanFields(JsonObject plan, JsonObject coach, StubServer.Req r) {
        JsonObject slot = slot(coach, String.valueOf(r.i("timeId")));
        if (slot == null) return "该时间段不存在";
        int num = r.i("num");
        if (num < 1) return "人数须大于0";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            f.parse(r.p("taskTime"));
        } catch (ParseException e) {
            return "日期格式错误";
        }
        if (r.p("title").isEmpty()) return "标题不能为空";
        if (!"2".equals(r.p("km")) && !"3".equals(r.p("km"))) return "科目须为科目二或科目三";
        for (JsonObject other : where("plans", "user", s(coach, "ciIdentifyNum"))) {
            if (!s(other, "id").equals(s(plan, "id")) && s(other, "taskTime").equals(r.p("taskTime")) && s(other, "timeId").equals(s(slot, "id"))) {
                return "该时间段已有计划";
            }
        }
        for (String name : new String[] {"title", "content", "isPay", "tel", "isOpen", "taskTime", "km"}) {
            plan.addProperty(name, r.p(name));
        }
        plan.addProperty("timeId", s(slot, "id"));
        plan.addProperty("times", s(slot, "time"));
        plan.addProperty("num", String.valueOf(num));
        return null;
    }

    private JsonObject savePlan(StubServer.Req r) {
        JsonObject coach = store.find("coaches", "ciIdentifyNum", r.p("user"));
        if (coach == null) return fail("该教练不存在");
        JsonObject plan = row("user", s(coach, "ciIdentifyNum"), "userName", s(coach, "ciName"),
                "state", r.p("state").isEmpty() ? "0" : r.p("state"), "type", r.p("type"), "isTrain", r.p("isTrain"),
                "crDate", Store.now(), "pj", "0");
        String error = setPlanFields(plan, coach, r);
        if (error != null) return fail(error);
        store.insert("plans", plan);
        return ok("保存成功");
    }

    private JsonObject updatePlan(StubServer.Req r) {
        JsonObject plan = store.find("plans", "id", String.valueOf(r.i("id")));
        if (plan == null) return fail("该计划不存在");
        JsonObject probe = plan.deepCopy();
        String error = setPlanFields(probe, store.find("coaches", "ciIdentifyNum", s(plan, "user")), r);
        if (error != null) return fail(error);
        for (Map.Entry<String, JsonElement> f : probe.entrySet()) {
            plan.add(f.getKey(), f.getValue());
        }
        return ok("修改成功");
    }

    private JsonObject publishPlan(StubServer.Req r) {
        JsonObject plan = store.find("plans", "id", String.valueOf(r.i("id")));
        if (plan == null) return fail("该计划不存在");
        if ("1".equals(s(plan, "state"))) return fail("该计划已发布");
        plan.addProperty("state", "1");
        return ok("发布成功");
    }

    private JsonObject deletePlan(StubServer.Req r) {
        JsonObject plan = store.find("plans", "id", String.valueOf(r.i("id")));
        if (plan == null) return fail("该计划不存在");
        for (JsonObject res : where("reservations", "taskId", s(plan, "id"))) {
            store.remove("reservations", res);
        }
        store.remove("plans", plan);
        return ok("删除成功");
    }

    /** Reservations of a plan that still count: pending ("0") or accepted ("1"), not refused ("2"). */
    private List<JsonObject> liveReservations(JsonObject plan) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject res : where("reservations", "taskId", s(plan, "id"))) {
            if (!"2".equals(s(res, "status"))) out.add(res);
        }
        return out;
    }

    private JsonObject myPlans(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String day = r.p("taskTime");
        for (JsonObject plan : newestFirst(where("plans", "user", r.p("userName")), "taskTime")) {
            boolean reserved = !liveReservations(plan).isEmpty();
            if (reserved == "1".equals(r.p("status")) && s(plan, "taskTime").startsWith(day)) {
                rows.add(plan);
            }
        }
        return ok(page(r, rows));
    }

    private JsonObject coachPlansForStudent(StubServer.Req r) {
        JsonObject stu = store.find("students", "sfzmhm", r.p("account"));
        if (stu == null) return fail("该学员不存在");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject plan : store.all("plans")) {
            JsonObject coach = store.find("coaches", "ciIdentifyNum", s(plan, "user"));
            if ("1".equals(s(plan, "state")) && coach != null && Store.list(stu, "coaches").contains(s(coach, "id"))
                    && (r.p("taskTime").isEmpty() || r.p("taskTime").equals(s(plan, "taskTime")))
                    && (!"1".equals(r.p("isOpen")) || "1".equals(s(plan, "isOpen")))
                    && (!"1".equals(r.p("isPay")) || "1".equals(s(plan, "isPay")))
                    && (!"1".equals(r.p("isTrain")) || "1".equals(s(plan, "isTrain")))) {
                // A trainee sees the places still free: the capacity less the live reservations.
                JsonObject o = plan.deepCopy();
                o.addProperty("num", String.valueOf(Math.max(0, Integer.parseInt(s(plan, "num")) - liveReservations(plan).size())));
                rows.add(o);
            }
        }
        return ok(page(r, rows));
    }

    private JsonObject saveReserve(StubServer.Req r) {
        JsonObject plan = store.find("plans", "id", String.valueOf(r.i("taskId")));
        if (plan == null || !"1".equals(s(plan, "state"))) return fail("该计划不存在或未发布");
        JsonObject stu = store.find("students", "sfzmhm", r.p("user"));
        if (stu == null) return fail("该学员不存在");
        JsonObject coach = store.find("coaches", "ciIdentifyNum", s(plan, "user"));
        if (!Store.list(stu, "coaches").contains(s(coach, "id"))) return fail("只能预约自己教练的计划");
        List<JsonObject> live = liveReservations(plan);
        for (JsonObject res : live) {
            if (r.p("user").equalsIgnoreCase(s(res, "user"))) return fail("您已预约过该计划");
        }
        if (live.size() >= Integer.parseInt(s(plan, "num"))) return fail("该计划预约人数已满");
        store.insert("reservations", row("taskId", s(plan, "id"), "user", s(stu, "sfzmhm"), "userType", r.p("userType"),
                "userName", r.p("userName"), "userTel", r.p("userTel"), "timeId", s(plan, "timeId"),
                "reserveTime", s(plan, "taskTime"), "status", "0", "reason", "", "pj", "0", "crDate", Store.now()));
        return ok("预约成功，请等待教练确认");
    }

    private JsonObject myReserves(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject res : newestFirst(where("reservations", "user", r.p("user")), "reserveTime")) {
            boolean accepted = "1".equals(s(res, "status"));
            JsonObject plan = store.find("plans", "id", s(res, "taskId"));
            if (plan != null && accepted == "1".equals(r.p("status"))) {
                JsonObject o = plan.deepCopy();
                o.addProperty("id", s(res, "id"));
                o.addProperty("pj", s(res, "pj"));
                o.addProperty("status", s(res, "status"));
                o.addProperty("reason", s(res, "reason"));
                out.add(o);
            }
        }
        return ok(out);
    }

    private JsonObject planReserves(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject res : where("reservations", "taskId", r.p("taskId"))) {
            if (r.p("status").equals(s(res, "status"))) out.add(out(res, "pj", "crDate"));
        }
        return ok(out);
    }

    private JsonObject confirmReserve(StubServer.Req r) {
        JsonObject res = store.find("reservations", "id", r.p("reserveId"));
        if (res == null) return fail("该预约不存在");
        if (!"0".equals(s(res, "status"))) return fail("该预约已处理");
        if (r.p("reason").isEmpty()) return fail("请填写原因");
        res.addProperty("status", "1".equals(r.p("status")) ? "1" : "2");
        res.addProperty("reason", r.p("reason"));
        return ok("1".equals(r.p("status")) ? "已同意该预约" : "已拒绝该预约");
    }

    // ---- evaluations and suggestions

    private JsonObject saveEvaluation(StubServer.Req r) {
        JsonObject res = store.find("reservations", "id", String.valueOf(r.i("planId")));
        if (res == null || !r.p("stuId").equalsIgnoreCase(s(res, "user"))) return fail("该预约不存在");
        if (!"1".equals(s(res, "status"))) return fail("该预约未被同意，不能评价");
        if (!"0".equals(s(res, "pj"))) return fail("您已评价过");
        float score;
        try {
            score = Float.parseFloat(r.p("score"));
        } catch (NumberFormatException e) {
            return fail("评分格式错误");
        }
        if (score < 0 || score > 5) return fail("评分须在0到5之间");
        store.insert("evaluations", row("reserveId", s(res, "id"), "user", r.p("user"), "userName", r.p("userName"),
                "userType", r.p("userType"), "stuId", r.p("stuId"), "score", r.p("score"),
                "content", r.p("content"), "crDate", Store.now()));
        res.addProperty("pj", "1");
        return ok("评价成功");
    }

    private JsonObject saveSuggestion(StubServer.Req r) {
        if (r.p("content").isEmpty()) return fail("内容不能为空");
        boolean toCoach = "2".equals(r.p("type"));
        if (toCoach ? store.find("coaches", "ciIdentifyNum", r.p("user")) == null
                : !"1".equals(r.p("type")) || store.find("schools", "jxbh", r.p("user")) == null) {
            return fail(toCoach ? "该教练不存在" : "该驾校不存在");
        }
        JsonObject o = row("crDate", Store.now());
        for (String name : new String[] {"title", "content", "source", "tel", "type", "user", "fromUser", "fromUserName"}) {
            o.addProperty(name, r.p(name));
        }
        store.insert("suggestions", o);
        return ok("提交成功");
    }

    private JsonObject suggestions(StubServer.Req r, String type, String user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject o : newestFirst(where("suggestions", "user", user), "crDate")) {
            if (type.equals(s(o, "type"))) rows.add(o);
        }
        return ok(page(r, rows));
    }

    // ---- coach statistics

    private JsonObject coachStudents(StubServer.Req r) {
        JsonObject coach = store.find("coaches", "ciIdentifyNum", r.p("user"));
        if (coach == null) return fail("该教练不存在");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject stu : studentsOfCoach(coach)) {
            rows.add(studentOut(stu));
        }
        return ok(page(r, rows));
    }

    /** Exams of the students, in the date range and subject when given, newest first. */
    private List<JsonObject> exams(List<JsonObject> students, String start, String end, String km) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject stu : students) {
            for (JsonObject exam : where("exams", "sfzhm", s(stu, "sfzmhm"))) {
                if (inRange(s(exam, "ksrq"), start, end) && (km.isEmpty() || km.equals(s(exam, "kskm")))) {
                    out.add(exam);
                }
            }
        }
        return newestFirst(out, "ksrq");
    }

    private static int count(List<JsonObject> exams, String kszt) {
        return where(exams, "kszt", kszt).size();
    }

    private static List<JsonObject> where(List<JsonObject> rows, String field, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject row : rows) {
            if (value.equals(s(row, field))) out.add(row);
        }
        return out;
    }

    private JsonObject coachStats(StubServer.Req r) {
        JsonObject coach = store.find("coaches", "ciIdentifyNum", r.p("user"));
        if (coach == null) return fail("该教练不存在");
        List<JsonObject> exams = exams(studentsOfCoach(coach), r.p("startTime"), r.p("endTime"), r.p("km"));
        int passed = count(exams, "1"), failed = count(exams, "2");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject exam : exams) {
            JsonObject stu = store.find("students", "sfzmhm", s(exam, "sfzhm"));
            rows.add(row("BTGRS", String.valueOf(failed), "TGRS", String.valueOf(passed), "TGL", rate(passed, failed),
                    "XM", s(stu, "xm"), "KSRQ", s(exam, "ksrq"), "KSCJ", s(exam, "kscj"), "KSZT", s(exam, "kszt")));
        }
        return ok(page(r, rows));
    }

    // ---- school manager

    private JsonObject schoolInfo(StubServer.Req r) {
        JsonObject school = store.find("schools", "jxbh", r.p("jxbh"));
        if (school == null) return fail("该驾校不存在");
        return ok(row("jxmc", s(school, "jxmc"), "xkzh", s(school, "xkzh"), "xkzyxq", s(school, "xkzyxq"),
                "dh", s(school, "dh"), "lxr", s(school, "lxr"), "jxdz", s(school, "jxdz"), "pxjb", s(school, "pxjb"),
                "jgzrs", String.valueOf(where("coaches", "jxbh", s(school, "jxbh")).size()),
                "xlczmj", s(school, "xlczmj")));
    }

    private JsonObject schoolPanel(StubServer.Req r) {
        JsonObject school = store.find("schools", "jxbh", r.p("jxbh"));
        if (school == null) return fail("该驾校不存在");
        // A date is "due" when it has passed or falls within the next 30 days.
        String limit = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 86400000L));
        Map<String, String> dueFields = new LinkedHashMap<String, String>();
        dueFields.put("syxCount", "syxrq");
        dueFields.put("bxCount", "bxrq");
        dueFields.put("njCount", "njrq");
        dueFields.put("ewCount", "ewrq");
        dueFields.put("yyjList", "yyjrq");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> f : dueFields.entrySet()) {
            int n = 0;
            for (JsonObject car : where("cars", "jxbh", s(school, "jxbh"))) {
                if (!s(car, f.getValue()).isEmpty() && s(car, f.getValue()).compareTo(limit) <= 0) n++;
            }
            o.addProperty(f.getKey(), n);
        }
        List<JsonObject> enrolled = new ArrayList<JsonObject>(where("students", "jxbh", s(school, "jxbh")));
        enrolled.addAll(where("signups", "school", s(school, "innerNum")));
        o.addProperty("toDayCount", where(enrolled, "bmrq", Store.today()).size());
        o.addProperty("totalCount", enrolled.size());
        return ok(o);
    }

    private JsonObject schoolCars(StubServer.Req r) {
        JsonObject school = store.find("schools", "jxbh", r.p("jxbh"));
        if (school == null) return fail("该驾校不存在");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject car : where("cars", "jxbh", s(school, "jxbh"))) {
            if (s(car, "carNum").toUpperCase(Locale.ROOT).contains(r.p("carNum").toUpperCase(Locale.ROOT))) {
                rows.add(row("id", s(car, "id"), "carNum", s(car, "carNum"), "pxcx", s(car, "pxcx"),
                        "yxrq", s(car, "yxrq"), "jxmc", s(school, "jxmc"), "dqbh", s(school, "dqbh"),
                        "dqmc", s(school, "dqmc")));
            }
        }
        return ok(page(r, rows));
    }

    private JsonObject carScores(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject exam : newestFirst(where("exams", "carNum", r.p("carNum")), "ksrq")) {
            JsonObject stu = store.find("students", "sfzmhm", s(exam, "sfzhm"));
            JsonObject school = store.find("schools", "jxbh", s(stu, "jxbh"));
            rows.add(row("id", s(exam, "id"), "ykrq", s(exam, "ykrq"), "ksrq", s(exam, "ksrq"),
                    "kszt", s(exam, "kszt"), "kscj", s(exam, "kscj"), "kscs", s(exam, "kscs"), "kskm", s(exam, "kskm"),
                    "kscx", s(stu, "cx"), "xm", s(stu, "xm"), "uuid", s(stu, "id"), "sfzhm", s(stu, "sfzmhm"),
                    "sfzlx", "A", "jxbh", s(school, "jxbh"), "jxmc", s(school, "jxmc"), "dqbh", s(school, "dqbh"),
                    "dqmc", s(school, "dqmc"), "qxbh", s(school, "qxbh"), "qxmc", s(school, "qxmc")));
        }
        return ok(page(r, rows));
    }

    private JsonObject schoolCoaches(StubServer.Req r) {
        JsonObject school = store.find("schools", "jxbh", r.p("jxbh"));
        if (school == null) return fail("该驾校不存在");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject coach : where("coaches", "jxbh", s(school, "jxbh"))) {
            rows.add(coachOut(coach));
        }
        return ok(page(r, rows));
    }

    private JsonObject finance(StubServer.Req r) {
        List<JsonObject> charges = new ArrayList<JsonObject>();
        long total = 0;
        for (JsonObject c : newestFirst(where("charges", "jxbh", r.p("jxbh")), "date")) {
            if ((r.p("chargeType").isEmpty() || r.p("chargeType").equals(s(c, "chargeType")))
                    && inRange(s(c, "date"), r.p("startTime"), r.p("endTime"))) {
                charges.add(c);
                total += Long.parseLong(s(c, "fy"));
            }
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject c : charges) {
            JsonObject stu = store.find("students", "sfzmhm", s(c, "sfzhm"));
            rows.add(row("XM", s(stu, "xm"), "SFZHM", s(c, "sfzhm"), "PHONE", s(stu, "lxdh"), "FY", s(c, "fy"),
                    "ZFY", String.valueOf(total), "ZRS", String.valueOf(charges.size())));
        }
        return ok(page(r, rows));
    }

    private JsonObject recruits(StubServer.Req r) {
        Map<String, long[]> byPoint = new LinkedHashMap<String, long[]>();
        int total = 0;
        for (JsonObject stu : where("students", "jxbh", r.p("jxbh"))) {
            if (inRange(s(stu, "bmrq"), r.p("startTime"), r.p("endTime"))
                    && (r.p("source").isEmpty() || r.p("source").equals(s(stu, "source")))) {
                long[] sum = byPoint.computeIfAbsent(s(stu, "bmd"), k -> new long[2]);
                sum[0]++;
                sum[1] += Long.parseLong(s(stu, "bmfy"));
                total++;
            }
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Map.Entry<String, long[]> e : byPoint.entrySet()) {
            rows.add(row("BMD", e.getKey(), "BMRS", String.valueOf(e.getValue()[0]),
                    "BMFY", String.valueOf(e.getValue()[1]), "ZRS", String.valueOf(total)));
        }
        return ok(page(r, rows));
    }

    private JsonObject throughRate(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject coach : where("coaches", "jxbh", r.p("jxbh"))) {
            if (!r.p("jlbh").isEmpty() && !r.p("jlbh").equals(s(coach, "id")) && !r.p("jlbh").equalsIgnoreCase(s(coach, "ciIdentifyNum"))) {
                continue;
            }
            List<JsonObject> students = studentsOfCoach(coach);
            List<JsonObject> exams = exams(students, r.p("startTime"), r.p("endTime"), r.p("km"));
            int examined = 0;
            for (JsonObject stu : students) {
                if (!where(exams, "sfzhm", s(stu, "sfzmhm")).isEmpty()) examined++;
            }
            JsonObject last = exams.isEmpty() ? new JsonObject() : exams.get(0);
            int passed = count(exams, "1"), failed = count(exams, "2");
            rows.add(row("XM", s(coach, "ciName"), "WCJRS", String.valueOf(students.size() - examined),
                    "TGRS", String.valueOf(passed), "BTGRS", String.valueOf(failed), "TGL", rate(passed, failed),
                    "KSRQ", s(last, "ksrq"), "KSCJ", s(last, "kscj"), "KSZT", s(last, "kszt")));
        }
        return ok(page(r, rows));
    }

    // ---- forgotten password

    /** The student ("1") or coach ("2") with that ID-card number, or null. */
    private JsonObject user(String type, String account) {
        return "1".equals(type) ? store.find("students", "sfzmhm", account)
                : "2".equals(type) ? store.find("coaches", "ciIdentifyNum", account) : null;
    }

    private static String phone(JsonObject user) {
        return user.has("sfzmhm") ? s(user, "lxdh") : s(user, "ciMobile");
    }

    private JsonObject findUserTel(StubServer.Req r) {
        JsonObject user = user(r.p("type"), r.p("userName"));
        if (user == null) return fail("该用户不存在");
        if (phone(user).length() < 3) return fail("该用户未登记手机号码");
        return ok(phone(user));
    }

    private JsonObject sendCode(StubServer.Req r) {
        JsonObject user = user("1", r.p("userName"));
        user = user != null ? user : user("2", r.p("userName"));
        if (user == null) return fail("该用户不存在");
        if (!phone(user).equals(r.p("tel"))) return fail("手机号码与账号不符");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(r.p("userName").toUpperCase(Locale.ROOT), new Object[] {code, System.currentTimeMillis(), false});
        System.out.println("[SMS to " + r.p("tel") + "] 您的验证码是 " + code + "，10分钟内有效。");
        return ok("验证码已发送");
    }

    /** The account's code entry when it matches and is under ten minutes old. */
    private Object[] validCode(String account, String code) {
        Object[] c = codes.get(account.toUpperCase(Locale.ROOT));
        boolean valid = c != null && c[0].equals(code) && System.currentTimeMillis() - (Long) c[1] < 600000L;
        return valid ? c : null;
    }

    private JsonObject checkCode(StubServer.Req r) {
        Object[] c = validCode(r.p("userName"), r.p("randCode"));
        if (c == null) return fail("验证码错误或已过期");
        c[2] = true;
        return ok("验证成功");
    }

    private JsonObject savePwd(StubServer.Req r) {
        Object[] c = codes.get(r.p("userName").toUpperCase(Locale.ROOT));
        if (c == null || !(Boolean) c[2] && validCode(r.p("userName"), r.p("randCode")) == null) {
            return fail("请先完成手机验证");
        }
        JsonObject user = user(r.p("type"), r.p("userName"));
        if (user == null) return fail("该用户不存在");
        if (r.p("pwd").isEmpty()) return fail("密码不能为空");
        user.addProperty("pwd", r.p("pwd"));
        codes.remove(r.p("userName").toUpperCase(Locale.ROOT));
        return ok("密码修改成功");
    }

    private JsonObject saveImei(StubServer.Req r) {
        if (r.p("imei").isEmpty()) return fail("imei不能为空");
        JsonObject o = null;
        for (JsonObject old : where("imeis", "userName", r.p("userName"))) {
            if (r.p("type").equals(s(old, "type"))) o = old;
        }
        if (o == null) {
            o = row("userName", r.p("userName"), "type", r.p("type"));
            store.insert("imeis", o);
        }
        o.addProperty("imei", r.p("imei"));
        return ok("ok");
    }
}
