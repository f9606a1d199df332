// Stub server (stands in for the driving-school web service): the methods WebServiceApi calls. Each
// answers one text return element, or one return element per row with the row's fields inside.
package stubserver;

import static stubserver.Store.s;

import com.google.gson.JsonObject;
import com.pelteno.dtmos.DesCipher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class AppMethods {
    private static final List<String> CAR_TYPES =
            java.util.Arrays.asList("C1", "C2", "A1", "A2", "A3", "B1", "B2", "C3", "C4", "C5");
    private final StubServer server;
    private final Store store;

    AppMethods(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    Object call(StubServer.Req r) {
        switch (r.method) {
            case "uploadMoreTrainRecordForAndroid": return uploadTrainRecords(r);
            case "activation": return activation(r);
            case "studentLogin": return studentLogin(r);
            case "getStuInfoForAndroid": return studentInfo(r);
            // Name chosen here for TrainInfoLoader, whose method name the app doesn't give.
            case "getTrainInfoForAndroid": return trainInfo(r);
            case "progress": return progress(r);
            case "isUsePhone": return usePhone(r);
            case "isUpdateAppAndQue": return update(r);
            case "queryCoaInfoList": return ranked(r, coachRows(store.all("coaches")));
            case "querySchInfoList": return ranked(r, schoolRows());
            case "queryCoaInfosByStuId": return coachRows(coachesOf(store.find("students", "id", r.p("stuId"))));
            case "queryStuAndCoachsByStuId": return coachesToRate(r);
            case "getStuAndSchool": return schoolToRate(r);
            case "saveComCoach": return rateCoach(r);
            // Name chosen here for WebServiceApi.submitSchoolEvaluation, which no caller names yet.
            case "saveComSchool": return rateSchool(r);
            case "uploadUserSuggest": return appSuggestion(r);
            case "uploadStudentSignForAndroid": return signUp(r);
            // Name chosen here for the school list of a county (DriverSchoolLoader), which no client method names.
            case "querySchInfosByCountyId": return countySchools(r);
            default: throw new StubServer.Fault("Client", "Unknown method " + r.method);
        }
    }

    private static Map<String, String> fields(String... kv) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** "studentId,begin,end,minutes;" rows, 3DES-encrypted by the app; upserted by (student, begin). */
    private String uploadTrainRecords(StubServer.Req r) {
        String plain;
        try {
            plain = DesCipher.decrypt(r.p("trainRecord"));
        } catch (Exception e) {
            return "false";
        }
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : plain.split(";")) {
            if (line.trim().isEmpty()) continue;
            String[] f = line.split(",", -1);
            if (f.length != 4 || store.find("students", "id", f[0].trim()) == null || !f[3].trim().matches("\\d+")) {
                return "false";
            }
            rows.add(f);
        }
        for (String[] f : rows) {
            JsonObject rec = null;
            for (JsonObject old : store.all("trainRecords")) {
                if (s(old, "studentId").equals(f[0].trim()) && s(old, "beginTime").equals(f[1].trim())) rec = old;
            }
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("studentId", f[0].trim());
                rec.addProperty("beginTime", f[1].trim());
                rec.addProperty("minutes", "0");
                store.insert("trainRecords", rec);
            }
            if (Integer.parseInt(f[3].trim()) >= Integer.parseInt(s(rec, "minutes"))) {
                rec.addProperty("endTime", f[2].trim());
                rec.addProperty("minutes", f[3].trim());
            }
        }
        return "true";
    }

    private String activation(StubServer.Req r) {
        JsonObject stu = store.find("students", "id", r.p("stuId"));
        if (stu == null) return "4";
        if (stu.has("activated") && stu.get("activated").getAsBoolean()) return "3";
        JsonObject card = store.find("cards", "serial", r.p("serial"));
        if (card == null || !s(card, "pwd").equals(r.p("strpwd"))) return "2";
        if (!s(card, "stuId").isEmpty()) return "1";
        card.addProperty("stuId", s(stu, "id"));
        stu.addProperty("activated", true);
        return "0";
    }

    private String studentLogin(StubServer.Req r) {
        JsonObject stu = store.find("students", "sfzmhm", r.p("identifyNum"));
        if (stu == null) return "1";
        return s(stu, "pwd").equals(r.p("password")) ? s(stu, "id") : "2";
    }

    private List<Map<String, String>> studentInfo(StubServer.Req r) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        JsonObject stu = store.find("students", "sfzmhm", r.p("identifyNum"));
        if (stu != null) {
            JsonObject school = store.find("schools", "jxbh", s(stu, "jxbh"));
            rows.add(fields("innerNum", s(stu, "id"), "name", s(stu, "xm"), "identifyTypeName", "身份证",
                    "identifyNum", s(stu, "sfzmhm"), "telephone", s(stu, "lxdh"), "siCarType", s(stu, "cx"),
                    "siSchoolName", s(school, "jxmc"), "schoolId", s(stu, "jxbh")));
        }
        return rows;
    }

    /** The student's uploaded records, each with its subject (1-3) and kind (理论, 模拟 or 实操; uploads are 1 理论). */
    private List<Map<String, String>> trainInfo(StubServer.Req r) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (JsonObject rec : store.all("trainRecords")) {
            if (!r.p("stuId").isEmpty() && s(rec, "studentId").equals(r.p("stuId"))) {
                rows.add(fields("starttime", s(rec, "beginTime"), "endtime", s(rec, "endTime"),
                        "totaltime", s(rec, "minutes"), "subject", rec.has("subject") ? s(rec, "subject") : "1",
                        "subjectname", rec.has("subjectname") ? s(rec, "subjectname") : "理论"));
            }
        }
        return rows;
    }

    /** "trained;required" in minutes; trained is the sum of the uploaded records. */
    private String progress(StubServer.Req r) {
        JsonObject stu = store.find("students", "sfzmhm", r.p("identifyNum"));
        if (stu == null) return "error";
        int minutes = 0;
        for (JsonObject rec : store.all("trainRecords")) {
            if (s(rec, "studentId").equals(s(stu, "id"))) minutes += Integer.parseInt(s(rec, "minutes"));
        }
        return minutes + ";" + s(store.app, "requiredMinutes");
    }

    /** "0;now" lets an activated student train (now starts the session); "4" asks for activation. */
    private String usePhone(StubServer.Req r) {
        JsonObject stu = store.find("students", "id", r.p("stuInnerNum"));
        if (stu == null) return "error";
        boolean activated = stu.has("activated") && stu.get("activated").getAsBoolean();
        return activated ? "0;" + Store.now() : "4;";
    }

    /** "0" when app and question bank are current, else the download URL of the update package. */
    private String update(StubServer.Req r) {
        if (r.p("appVersion").isEmpty()) throw new StubServer.Fault("Client", "appVersion is required");
        boolean newer = compareVersions(s(store.app, "version"), r.p("appVersion")) > 0
                || r.i("dbVersion") < Integer.parseInt(s(store.app, "dbVersion"));
        return newer ? server.siteUrl() + "/download/" + s(store.app, "apk") : "0";
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- ratings

    /** The mean of the option values ("item-option-value,...") of one answer list, or -1 if malformed. */
    private static double mean(String answers) {
        double sum = 0;
        int n = 0;
        for (String a : answers.split(",")) {
            if (a.trim().isEmpty()) continue;
            String[] p = a.trim().split("-");
            if (p.length != 3) return -1;
            try {
                sum += Double.parseDouble(p[2]);
            } catch (NumberFormatException e) {
                return -1;
            }
            n++;
        }
        return n == 0 ? -1 : sum / n;
    }

    /** The average of the given field over the evaluations, "0" when there are none. */
    private static String level(List<JsonObject> evals, String field) {
        if (evals.isEmpty()) return "0";
        double sum = 0;
        for (JsonObject e : evals) {
            sum += Double.parseDouble(s(e, field));
        }
        return String.format(Locale.ROOT, "%.1f", sum / evals.size());
    }

    private List<JsonObject> evaluations(String table, String key, String id) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject e : store.all(table)) {
            if (s(e, key).equals(id)) out.add(e);
        }
        return out;
    }

    private List<JsonObject> coachesOf(JsonObject stu) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : Store.list(stu, "coaches")) {
            JsonObject coach = store.find("coaches", "id", id);
            if (coach != null) out.add(coach);
        }
        return out;
    }

    private List<Map<String, String>> coachRows(List<JsonObject> coaches) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (JsonObject coach : coaches) {
            List<JsonObject> evals = evaluations("coachEvaluations", "coachId", s(coach, "id"));
            JsonObject school = store.find("schools", "jxbh", s(coach, "jxbh"));
            rows.add(fields("name", s(coach, "ciName"), "id", s(coach, "id"),
                    "schoolShortName", s(school, "dsShortName"), "mobile", s(coach, "ciMobile"),
                    "permitCarType", s(coach, "ciPermitCarType"), "sex", s(coach, "ciSex"),
                    "starlevelQuality", level(evals, "quality"), "starlevelService", level(evals, "service"),
                    "photo", s(coach, "ciPhoto"), "scoreCount", String.valueOf(evals.size()), "score", level(evals, "score")));
        }
        return rows;
    }

    private List<Map<String, String>> schoolRows() {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (JsonObject school : store.all("schools")) {
            List<JsonObject> evals = evaluations("schoolEvaluations", "schoolId", s(school, "jxbh"));
            rows.add(fields("name", s(school, "jxmc"), "id", s(school, "jxbh"), "address", s(school, "jxdz"),
                    "phone", s(school, "dh"), "starlevelQuality", level(evals, "quality"),
                    "starlevelService", level(evals, "service"), "starlevelTrain", level(evals, "train"),
                    "scoreCount", String.valueOf(evals.size()), "score", level(evals, "score")));
        }
        return rows;
    }

    /** Order "1" by number of evaluations, "2" by score, both highest first; then the page asked for. */
    private static List<Map<String, String>> ranked(StubServer.Req r, List<Map<String, String>> rows) {
        final String key = "2".equals(r.p("order")) ? "score" : "scoreCount";
        Collections.sort(rows, Comparator.comparingDouble((Map<String, String> m) -> -Double.parseDouble(m.get(key))));
        int size = Math.max(1, r.i("pageSize"));
        int from = Math.min(rows.size(), (Math.max(1, r.i("currentPage")) - 1) * size);
        return new ArrayList<Map<String, String>>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private List<Map<String, String>> coachesToRate(StubServer.Req r) {
        JsonObject stu = store.find("students", "id", r.p("stuId"));
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (JsonObject coach : coachesOf(stu)) {
            JsonObject mine = null;
            for (JsonObject e : evaluations("coachEvaluations", "coachId", s(coach, "id"))) {
                if (s(e, "stuId").equals(s(stu, "id"))) mine = e;
            }
            rows.add(fields("coachId", s(coach, "id"), "coachName", s(coach, "ciName"),
                    "isAppraise", mine == null ? "0" : "1",
                    "starlevelQuality", mine == null ? "0" : s(mine, "quality"),
                    "starlevelService", mine == null ? "0" : s(mine, "service")));
        }
        return rows;
    }

    private List<Map<String, String>> schoolToRate(StubServer.Req r) {
        JsonObject stu = store.find("students", "id", r.p("stuId"));
        JsonObject school = stu == null ? null : store.find("schools", "jxbh", s(stu, "jxbh"));
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        if (school != null) {
            JsonObject mine = null;
            for (JsonObject e : evaluations("schoolEvaluations", "schoolId", s(school, "jxbh"))) {
                if (s(e, "stuId").equals(s(stu, "id"))) mine = e;
            }
            rows.add(fields("schoolId", s(school, "jxbh"), "schName", s(school, "jxmc"),
                    "isAppraise", mine == null ? "0" : "1",
                    "starlevelQuality", mine == null ? "0" : s(mine, "quality"),
                    "starlevelService", mine == null ? "0" : s(mine, "service"),
                    "starlevelTrain", mine == null ? "0" : s(mine, "train")));
        }
        return rows;
    }

    private String rateCoach(StubServer.Req r) {
        JsonObject stu = store.find("students", "id", r.p("stuId"));
        if (stu == null || !Store.list(stu, "coaches").contains(r.p("coachId"))) return "false";
        for (JsonObject e : evaluations("coachEvaluations", "coachId", r.p("coachId"))) {
            if (s(e, "stuId").equals(s(stu, "id"))) return "false";
        }
        double q = mean(r.p("qualitys")), sv = mean(r.p("services"));
        if (q < 0 || sv < 0) return "false";
        JsonObject e = new JsonObject();
        e.addProperty("coachId", r.p("coachId"));
        e.addProperty("stuId", s(stu, "id"));
        e.addProperty("qualitys", r.p("qualitys"));
        e.addProperty("services", r.p("services"));
        e.addProperty("quality", String.format(Locale.ROOT, "%.1f", q));
        e.addProperty("service", String.format(Locale.ROOT, "%.1f", sv));
        e.addProperty("score", String.format(Locale.ROOT, "%.1f", (q + sv) / 2));
        e.addProperty("crDate", Store.now());
        store.insert("coachEvaluations", e);
        return "true";
    }

    private String rateSchool(StubServer.Req r) {
        JsonObject stu = store.find("students", "id", r.p("stuId"));
        if (stu == null || !s(stu, "jxbh").equals(r.p("schoolId"))) return "false";
        for (JsonObject e : evaluations("schoolEvaluations", "schoolId", r.p("schoolId"))) {
            if (s(e, "stuId").equals(s(stu, "id"))) return "false";
        }
        double q = mean(r.p("qualitys")), sv = mean(r.p("services")), t = mean(r.p("trains"));
        if (q < 0 || sv < 0 || t < 0) return "false";
        JsonObject e = new JsonObject();
        e.addProperty("schoolId", r.p("schoolId"));
        e.addProperty("stuId", s(stu, "id"));
        e.addProperty("quality", String.format(Locale.ROOT, "%.1f", q));
        e.addProperty("service", String.format(Locale.ROOT, "%.1f", sv));
        e.addProperty("train", String.format(Locale.ROOT, "%.1f", t));
        e.addProperty("score", String.format(Locale.ROOT, "%.1f", (q + sv + t) / 3));
        e.addProperty("crDate", Store.now());
        store.insert("schoolEvaluations", e);
        return "true";
    }

    private String appSuggestion(StubServer.Req r) {
        if (r.p("suggest").isEmpty()) return "false";
        JsonObject o = new JsonObject();
        o.addProperty("suggest", r.p("suggest"));
        o.addProperty("crDate", Store.now());
        store.insert("appSuggestions", o);
        return "true";
    }

    /** The schools of the county (qxbh) asked for, as the enrolment screen lists them. */
    private List<Map<String, String>> countySchools(StubServer.Req r) {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (JsonObject school : store.all("schools")) {
            if (!r.p("countyId").isEmpty() && r.p("countyId").equals(s(school, "qxbh"))) {
                rows.add(fields("dsName", s(school, "jxmc"), "countyId", s(school, "qxbh"), "countyName", s(school, "qxmc"),
                        "dsShortName", s(school, "dsShortName"), "telephone", s(school, "dh"), "address", s(school, "jxdz"),
                        "areaCode", s(school, "areaCode"), "trainLevel", s(school, "trainLevel"), "innerNum", s(school, "innerNum")));
            }
        }
        return rows;
    }

    /** "0" stored, "1" rejected (unknown school or bad field), "2" already a student or signed up. */
    private String signUp(StubServer.Req r) {
        JsonObject school = store.find("schools", "innerNum", r.p("school"));
        if (school == null || r.p("name").isEmpty() || r.p("phone").isEmpty()
                || !CAR_TYPES.contains(r.p("siCarType")) || !r.p("identifyNum").matches("\\d{15}|\\d{17}[\\dxX]")
                || !"男".equals(r.p("sex")) && !"女".equals(r.p("sex"))) {
            return "1";
        }
        if (store.find("students", "sfzmhm", r.p("identifyNum")) != null
                || store.find("signups", "identifyNum", r.p("identifyNum")) != null) {
            return "2";
        }
        JsonObject o = new JsonObject();
        for (String name : new String[] {"name", "sex", "identifyNum", "birthday", "siCarType", "address", "phone", "school"}) {
            o.addProperty(name, r.p(name));
        }
        o.addProperty("bmrq", Store.today());
        store.insert("signups", o);
        return "0";
    }
}
