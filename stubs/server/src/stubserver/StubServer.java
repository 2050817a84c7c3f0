// Stand-in for the app's server: answers every endpoint the app calls from an in-memory store seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StubServer extends Base {
    static final String[][] STRS = {{"departments", "departmentState"}, {"careerName", "careerNameState"}, {"grade", "gradeState"},
            {"workingLife", "workinglifeState"}, {"academicDegree", "academicDegreeState"},
            {"academicQualifications", "academicQualificationsState"}, {"maritalStatus", "maritalState"}};
    static final String[] AREA = {"province", "city", "county"};

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, System.getProperty("seed", "stubs/server/seed.json"));
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stub server at " + start(Integer.getInteger("port", 8105)).url());
    }

    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes the next request to the path fail with an error status (tests' faults). */
    public void failNext(String path) {
        failing.add(path);
    }

    /** Stores a copy of row id of the table with these fields changed, as the admin side would (tests' data); returns its id. */
    public int addCopy(String table, int id, String changes) {
        JsonObject o = need(table, id).deepCopy();
        o.remove("createdAt");
        JsonParser.parseString(changes).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return i(add(table, o), "id");
    }

    StubServer(int port, String seed) throws IOException {
        super(port, seed);
        // account
        on(this::sms, "/sendSMS");
        on(this::login, "/login");
        on(this::password, "/changePwd");
        on(this::phone, "/usersInfo/updatePhone");
        on(r -> "true".equals(s(me(r), "signed")) ? "0" : "1", "/app/isQian");
        on(this::sign, "/app/uploadSignaturePictures");
        on(this::upload, "/userInfo/upload/images");
        on(r -> files(r.path.substring(7)), "/files/");
        on(this::index, "/app/index");
        on(r -> {
            JsonObject c = db.getAsJsonObject("config").deepCopy();
            c.addProperty("fastdfsPath", base + "/files/");
            return c;
        }, "/admin/config/list");
        on(r -> html("隐私政策", "<p>本应用仅为提供志愿医生服务收集您的手机号、个人资料和上传的图片，不会向第三方提供。</p>"), "/yinsiAgreementHtml");
        on(r -> html("用户协议", "<p>使用本应用即表示您同意如实填写资料，并遵守志愿医生行动的各项规定。</p>"), "/userAgreementHtml");
        // profile
        on(this::queryAll, "/userInfo/queryAll");
        on(r -> {
            JsonObject o = profile(user(s(r.p, "userId")));
            if (o == null) throw new Refusal("用户不存在");
            o.addProperty("maritalStatus", s(o, "maritalStatusStr"));
            o.addProperty("headPic", url(s(o, "headPic")));
            return o;
        }, "/usersInfoById");
        on(r -> {
            copy(me(r), r);
            return r.path.endsWith("add") ? "保存成功" : "修改成功";
        }, "/userInfo/add", "/userInfo/update", "/usersInfo/updatePics", "/admin/usersInfo/updateHeadPic");
        on(r -> {
            JsonObject u = me(r);
            if (!u.has("name")) throw new Refusal("请先补全个人基本信息");
            u.addProperty("applied", true);
            return "申请成功，请等待审核";
        }, "/admin/usersInfo/joinVolunteer");
        on(r -> saved("educations", r, r.path.endsWith("update"), "保存成功"), "/educationalHistory/add", "/educationalHistory/update");
        on(r -> saved("works", r, r.path.endsWith("update"), "保存成功"), "/workHistory/add", "/workHistory/update");
        on(r -> saved("skills", r, i(r.p, "status") == 2, "添加成功"), "/admin/usersInfo/otherskill");
        on(r -> remove("educations", r), "/admin/usersInfo/delEducation");
        on(r -> remove("works", r), "/admin/usersInfo/delWorkhistory");
        on(r -> {
            String id = uid(r);
            JsonObject o = r.path.endsWith("update") ? own("referees", r) : get("referees", "userId", id);
            copy(o == null ? add("referees", new JsonObject()) : o, r).addProperty("userId", id);
            return "保存成功";
        }, "/referee/add", "/referee/update");
        on(r -> page(r, mine("medals", uid(r)), this::medal), "/admin/usersInfo/medalList");
        on(r -> medal(need("medals", s(r.p, "id"))), "/admin/usersInfo/medal");
        on(r -> {
            String id = uid(r);
            return page(r, where("users", u -> u.has("name") && i(u, "level") > 1 && !s(u, "userId").equals(id)
                    && kw(r, u, "name", "hospitalName")), this::member);
        }, "/admin/usersInfo/addressbook");
        // volunteer actions
        on(r -> {
            JsonObject u = me(r);
            return page(r, where("actions", a -> i(a, "approvalStatus") == 2 && kw(r, a, "activityTitle")), a -> action(a, u));
        }, "/admin/joinAction/actionList");
        on(r -> action(need("actions", s(r.p, "id")), me(r)), "/admin/volunteer/info");
        on(this::join, "/admin/joinAction/join");
        on(r -> {
            JsonObject j = joinOf(s(r.p, "vid"), uid(r));
            if (j == null) throw new Refusal("您未报名该行动");
            del("joins", j);
            return "撤销成功";
        }, "/admin/joinAction/cancel");
        on(r -> {
            JsonObject u = me(r);
            return page(r, where("actions", a -> {
                JsonObject j = joinOf(s(a, "id"), s(u, "userId"));
                return j != null && s(j, "status").equals(s(r.p, "status"));
            }), a -> action(a, u));
        }, "/admin/joinAction/myList");
        on(this::launch, "/admin/volunteer/operating");
        on(r -> {
            JsonObject u = me(r);
            String st = s(r.p, "approvalStatus");
            return page(r, where("actions", a -> s(a, "userId").equals(s(u, "userId"))
                    && (st.isEmpty() || s(a, "approvalStatus").equals(st))), a -> action(a, u));
        }, "/admin/volunteer/statusList", "/admin/volunteer/list");
        on(r -> {
            JsonObject u = me(r);
            return page(r, where("actions", a -> s(a, "userId").equals(s(u, "userId")) && i(a, "approvalStatus") == 2), a -> {
                JsonObject o = action(a, u);
                o.addProperty("status", expired(a) ? 1 : 0);
                return o;
            });
        }, "/admin/volunteer/reviewList");
        on(r -> remove("actions", r), "/admin/volunteer/cancel");
        on(this::applicants, "/admin/volunteer/statusVdepartment");
        on(r -> {
            need("joins", s(r.p, "id")).addProperty("status", i(r.p, "type"));
            return "操作成功";
        }, "/admin/volunteer/action");
        on(this::volunteerList, "/admin/joinAction/volunteerList");
        // service records, suggestions, tasks
        on(r -> {
            need("actions", s(r.p, "vid"));
            save("reports", r, false).addProperty("status", 1);
            return "保存成功";
        }, "/admin/joinAction/report");
        on(r -> {
            String id = uid(r);
            return page(r, where("actions", a -> kw(r, a, "activityTitle") && !reports(id, s(a, "id")).isEmpty()), a -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", i(a, "id"));
                o.addProperty("activityTitle", s(a, "activityTitle"));
                o.add("infolist", list(reports(id, s(a, "id")), this::report));
                return o;
            });
        }, "/admin/joinAction/categoryList");
        on(r -> page(r, reports(uid(r), s(r.p, "vid")), this::report), "/admin/joinAction/history");
        on(r -> saved("suggests", r, false, "保存成功"), "/admin/suggest/add");
        on(r -> page(r, where("suggests", o -> s(o, "userId").equals(uid(r)) && kw(r, o, "problem", "suggest")), this::named), "/admin/suggest/list");
        on(r -> {
            JsonObject o = save("tasks", r, false);
            o.addProperty("datetime", secs(s(r.p, "datetime")));
            o.addProperty("status", 1);
            return "保存成功";
        }, "/admin/task/add");
        on(r -> {
            String id = uid(r), no = s(me(r), "id");
            return page(r, where("tasks", t -> (s(t, "userId").equals(id) || s(t, "principal").matches(".*\"uid\":\"?" + no + "\\b.*"))
                    && kw(r, t, "problem", "program")), this::task);
        }, "/admin/task/list");
        on(r -> task(need("tasks", s(r.p, "id"))), "/admin/task/info");
        on(r -> {
            need("tasks", s(r.p, "id")).addProperty("status", i(r.p, "status"));
            return "操作成功";
        }, "/admin/task/operating");
        // personal work declarations
        on(r -> {
            JsonObject o = save("declarations", r, i(r.p, "type") == 2);
            o.add("datalist", array(o.remove("data")));
            o.addProperty("status", 1);
            return i(r.p, "type") == 2 ? "编辑成功" : "上报成功";
        }, "/admin/actions/operating");
        on(r -> page(r, where("declarations", o -> s(o, "userId").equals(uid(r)) && s(o, "status").equals(s(r.p, "status"))), o -> {
            JsonObject v = declaration(o);
            v.addProperty("address", s(v, "province") + s(v, "city") + s(v, "county") + s(o, "address"));
            v.addProperty("createdAt", fmt(i(o, "createdAt")));
            return v;
        }), "/admin/actions/statusList");
        on(r -> declaration(need("declarations", s(r.p, "id"))), "/admin/actions/info");
        on(r -> remove("declarations", r), "/admin/actions/cancel");
        on(this::region, "/admin/history/activityRegion");
        on(r -> where("footprints", f -> s(f, "type").equals(s(r.p, "type")) && (i(f, "type") == 1 || s(f, "userId").equals(uid(r)))), "/actions/footprint");
        // workstations
        on(r -> {
            JsonObject o = save("workstations", r, false);
            o.addProperty("type", i(r.p, "type"));
            o.addProperty("status", 1);
            return "保存成功";
        }, "/admin/workstation/add");
        on(r -> page(r, where("workstations", w -> s(w, "userId").equals(uid(r)) && s(w, "status").equals(s(r.p, "status"))), this::named), "/admin/workstation/list");
        on(r -> {
            JsonObject u = me(r);
            return page(r, where("workstations", w -> i(w, "status") == 2
                    && (s(w, "userId").equals(s(u, "userId")) || s(w, "pUid").equals(s(u, "id")))), this::named);
        }, "/admin/workstation/myList");
        on(r -> {
            JsonObject w = need("workstations", s(r.p, "id")), v = named(w);
            List<JsonObject> l = where("wsreports", x -> s(x, "wid").equals(s(w, "id")));
            v.addProperty("createtdate", fmt(i(w, "createdAt")));
            v.addProperty("numbers", l.size());
            v.add("info", list(l, x -> x));
            return v;
        }, "/admin/workstation/info");
        on(r -> {
            need("workstations", s(r.p, "wid"));
            JsonObject o = copy(new JsonObject(), r);
            o.add("datetime", o.remove("createdAt"));
            o.addProperty("userId", uid(r));
            add("wsreports", o);
            return "提交成功";
        }, "/admin/workstation/report");
        // case records
        on(r -> saved("sicks", r, i(r.p, "type") == 2, "保存成功"), "/admin/medicalrecord/operating");
        on(r -> page(r, where("sicks", o -> s(o, "userId").equals(uid(r)) && kw(r, o, "name", "chiefComplaint")), o -> {
            JsonObject v = o.deepCopy();
            v.addProperty("age", age(o));
            v.addProperty("datetime", fmt(i(o, "createdAt")));
            return v;
        }), "/admin/medicalrecord/list");
        on(r -> {
            JsonObject v = need("sicks", s(r.p, "id")).deepCopy();
            v.add("reportlist", urls(s(v, "report")));
            v.add("imageslist", urls(s(v, "images")));
            return v;
        }, "/admin/medicalrecord/info");
        on(r -> remove("sicks", r), "/admin/medicalrecord/del");
        // learning
        on(this::courses, "/admin/examCourse/list");
        on(r -> {
            String id = uid(r);
            return list(where("chapters", c -> s(c, "courseId").equals(s(r.p, "courseId"))), c -> {
                JsonObject v = c.deepCopy();
                v.addProperty("ichapterCover", url(s(c, "ichapterCover")));
                where("progress", p -> s(p, "userId").equals(id) && s(p, "paper").equals(s(c, "id"))).forEach(p -> v.add("schedule", p.get("schedule")));
                return v;
            });
        }, "/admin/examIchapter/list");
        on(r -> list(where("slides", x -> s(x, "ichapterId").equals(s(r.p, "ichapterId"))), x -> {
            JsonObject v = x.deepCopy();
            v.addProperty("image", url(s(x, "image")));
            return v;
        }), "/admin/examIchapterItem/list");
        on(r -> {
            String id = uid(r);
            JsonObject p = where("progress", x -> s(x, "userId").equals(id) && s(x, "paper").equals(s(r.p, "paper"))).stream().findFirst()
                    .orElseGet(() -> add("progress", new JsonObject()));
            copy(p, r).addProperty("userId", id);
            return "ok";
        }, "/train/setPaper");
        on(r -> base + "/exam?userId=" + uid(r), "/ssoLogin");
        on(this::exam, "/exam");
        on(r -> {
            JsonObject u = me(r);
            return list(mine("scores", s(u, "userId")), x -> {
                JsonObject v = x.deepCopy();
                for (String k : new String[]{"name", "englishName"}) v.addProperty(k, s(u, k));
                v.addProperty("account", s(u, "phone"));
                v.addProperty("headPic", url(s(u, "headPic")));
                return v;
            });
        }, "/admin/getscore");
    }

    Object sms(Req r) {
        String phone = s(r.p, "phoneNumber");
        if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式有误");
        String code = codes.computeIfAbsent(phone, k -> String.format("%06d", new Random().nextInt(1000000)));
        System.out.println("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    Object login(Req r) {
        String phone = s(r.p, "phoneNumber"), id;
        JsonObject u = get("users", "phone", phone);
        if (r.p.has("code")) {
            if (!s(r.p, "code").equals(codes.get(phone))) throw new Refusal("验证码错误");
            if (u == null) {
                u = add("users", new JsonObject());
                u.addProperty("userId", "u" + s(u, "id"));
                u.addProperty("phone", phone);
                u.addProperty("level", 1);
            }
        } else if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(s(r.p, "password"))) {
            throw new Refusal("手机号或密码错误");
        }
        JsonObject o = stats(new JsonObject(), u);
        for (String k : new String[]{"name", "level", "hospitalName", "vNumber", "doctorCertificate"}) if (u.has(k)) o.add(k, u.get(k));
        for (String k : new String[]{"token", "userId", "yunaccid", "yuntoken"}) o.addProperty(k, s(u, "userId"));
        o.addProperty("phoneNumber", s(u, "phone"));
        o.addProperty("password", s(u, "password"));
        o.addProperty("headPic", url(s(u, "headPic")));
        return o;
    }

    Object password(Req r) {
        JsonObject u = me(r);
        if (r.p.has("oldPassWord") && !s(r.p, "oldPassWord").equals(s(u, "password"))) throw new Refusal("原密码错误");
        if (r.p.has("code") && !s(r.p, "code").equals(codes.get(s(u, "phone")))) throw new Refusal("验证码错误");
        if (s(r.p, "password").isEmpty()) throw new Refusal("请输入密码");
        u.addProperty("password", s(r.p, "password"));
        return "设置密码成功";
    }

    Object phone(Req r) {
        JsonObject u = me(r);
        String phone = s(r.p, "phone");
        if (!s(r.p, "code").equals(codes.get(phone))) throw new Refusal("验证码错误");
        if (get("users", "phone", phone) != null) throw new Refusal("该手机号已注册");
        u.addProperty("phone", phone);
        return "修改成功";
    }

    Object sign(Req r) {
        JsonObject u = me(r), img = (JsonObject) upload(r);
        u.addProperty("signed", true);
        u.addProperty("signature", s(img, "image"));
        return "签名成功";
    }

    Object upload(Req r) {
        me(r);
        if (r.files.isEmpty()) throw new Refusal("请选择文件");
        String k = r.files.keySet().iterator().next(), n = r.names.get(k);
        String name = "up" + (++seq) + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : ".png");
        files.put(name, r.files.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("image", name);
        o.addProperty("url", url(name));
        return o;
    }

    /** An uploaded file, else a small generated PNG for an image that seed.json names, else not found. */
    Raw files(String name) throws IOException {
        byte[] b = files.get(name);
        if (b == null && seeded.contains(name)) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 160; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, name.hashCode() | (y < 20 ? 0 : 0x808080));
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            b = o.toByteArray();
        }
        return new Raw(name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream", b);
    }

    Object index(Req r) {
        JsonObject u = me(r), o = new JsonObject(), info = new JsonObject();
        info.addProperty("activity", "" + where("actions", a -> i(a, "approvalStatus") == 2 && !expired(a)).size());
        info.addProperty("review", "" + where("joins", j -> i(j, "status") == 1
                && s(get("actions", "id", s(j, "vid")), "userId").equals(s(u, "userId"))).size());
        info.addProperty("level", s(u, "level"));
        o.add("info", info);
        o.add("list", list(all("banners"), b -> {
            JsonObject v = b.deepCopy();
            v.addProperty("images", url(s(b, "images")));
            v.addProperty("url", base + s(b, "url"));
            return v;
        }));
        return o;
    }

    Object remove(String c, Req r) {
        del(c, own(c, r));
        return "删除成功";
    }

    JsonObject stats(JsonObject o, JsonObject u) {
        String id = s(u, "userId");
        List<JsonObject> reports = mine("reports", id), decls = mine("declarations", id);
        o.addProperty("action", where("joins", j -> s(j, "userId").equals(id) && i(j, "status") == 2).size());
        o.addProperty("services", reports.size() + decls.size());
        o.addProperty("diagnosis", sum(reports, "diagnosisNumbers") + sum(decls, "diagnosisNumbers"));
        o.addProperty("guide", sum(decls, "guideNumbers"));
        o.addProperty("suggest", mine("suggests", id).size());
        o.addProperty("medal", mine("medals", id).size());
        return o;
    }

    static int sum(List<JsonObject> l, String k) {
        return l.stream().mapToInt(o -> i(o, k)).sum();
    }

    static int age(JsonObject o) {
        return o.has("birthday") ? (int) ((now() - i(o, "birthday")) / 31557600) : 0;
    }

    JsonObject strs(JsonObject o) {
        JsonObject v = o.deepCopy();
        for (String[] k : STRS) if (o.has(k[0])) v.addProperty(k[0] + "Str", cfg(k[1], s(o, k[0])));
        return v;
    }

    /** UserInfo.UserInfoBean of a user, null until the user has filled in the profile. */
    JsonObject profile(JsonObject u) {
        if (u == null || !u.has("name")) return null;
        JsonObject o = stats(strs(u), u);
        o.remove("password");
        o.remove("smsCode");
        o.addProperty("age", age(u));
        return o;
    }

    Object queryAll(Req r) {
        JsonObject u = me(r), o = new JsonObject(), ref = get("referees", "userId", s(u, "userId"));
        o.add("userInfo", profile(u));
        o.add("userCertificate", pick(u, "doctorCertificate", "doctorQualificationCertificate", "doctorCertificateOfPractice"));
        o.add("userData", pick(u, "oneInchPhoto", "positivePhotoIdCard", "reversePhotoIdCard"));
        o.add("referee", ref == null ? null : strs(ref));
        o.add("educationalHistorieList", list(mine("educations", s(u, "userId")), this::strs));
        o.add("workHistorieList", list(mine("works", s(u, "userId")), this::strs));
        return o;
    }

    static JsonObject pick(JsonObject u, String... keys) {
        JsonObject o = new JsonObject();
        o.add("userId", u.get("userId"));
        for (String k : keys) if (u.has(k)) o.add(k, u.get(k));
        return o;
    }

    /** A user as shown in member lists: recruited, applicants, doctors, the address book. */
    JsonObject member(JsonObject u) {
        JsonObject o = pick(u, "id", "name", "hospitalName", "careerName", "departments", "sex", "contactWay");
        o.addProperty("uid", i(u, "id"));
        o.addProperty("age", age(u));
        o.addProperty("headPic", url(s(u, "headPic")));
        o.addProperty("token", s(u, "userId"));
        o.addProperty("accid", s(u, "userId").toLowerCase());
        return o;
    }

    JsonObject medal(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.addProperty("photo", url(s(m, "photo")));
        return v;
    }

    boolean expired(JsonObject a) {
        return secs(s(a, "expiryTime")) < now();
    }

    JsonObject joinOf(String vid, String uid) {
        for (JsonObject j : all("joins")) if (s(j, "vid").equals(vid) && s(j, "userId").equals(uid)) return j;
        return null;
    }

    /** An action with the names, counts, members and the caller's own status (0/1/2 joined, 3 not joined, 4 closed). */
    JsonObject action(JsonObject a, JsonObject me) {
        JsonObject o = a.deepCopy();
        for (String k : AREA) {
            o.addProperty(k, area(a, k + "Id"));
            o.addProperty("s" + k, area(a, "s" + k + "Id"));
        }
        o.addProperty("startTime", secs(s(a, "goingTime")));
        o.addProperty("endTime", secs(s(a, "comebackTime")));
        List<JsonObject> joins = where("joins", j -> s(j, "vid").equals(s(a, "id")));
        JsonArray recruited = new JsonArray();
        for (JsonObject j : joins) if (i(j, "status") == 2) recruited.add(member(user(s(j, "userId"))));
        int numbers = 0;
        for (JsonElement e : o.getAsJsonArray("vdepartment")) {
            JsonObject d = e.getAsJsonObject();
            int n = 0;
            for (JsonElement m : recruited) if (s(m.getAsJsonObject(), "departments").equals(s(d, "did"))) n++;
            numbers += i(d, "numbers");
            d.addProperty("name", cfg("departmentState", s(d, "did")));
            d.addProperty("joinNumbers", n);
            d.add("deid", d.get("did"));
            d.addProperty("dename", s(d, "name"));
        }
        for (JsonElement e : o.getAsJsonArray("vhospital")) e.getAsJsonObject().addProperty("vhname", s(e.getAsJsonObject(), "name"));
        o.add("recruited", recruited);
        o.addProperty("joinNumber", recruited.size());
        o.addProperty("total", joins.size());
        o.addProperty("unreviewed", (int) joins.stream().filter(j -> i(j, "status") == 1).count());
        o.addProperty("activityNumber", numbers);
        JsonObject mine = joinOf(s(a, "id"), s(me, "userId"));
        o.addProperty("status", mine != null ? i(mine, "status") : expired(a) ? 4 : 3);
        return o;
    }

    Object join(Req r) {
        JsonObject u = me(r), a = need("actions", s(r.p, "vid")), j = joinOf(s(a, "id"), s(u, "userId"));
        if (i(u, "level") < 2) throw new Refusal("请先申请成为志愿医生");
        if (expired(a)) throw new Refusal("报名已截止");
        if (j != null && i(j, "status") > 0) throw new Refusal("您已报名该行动");
        if (j != null) del("joins", j);
        j = add("joins", new JsonObject());
        j.add("vid", a.get("id"));
        j.addProperty("userId", s(u, "userId"));
        j.addProperty("status", 1);
        return "报名成功，请等待审核";
    }

    Object launch(Req r) {
        JsonObject u = me(r);
        if (i(u, "level") < 3) throw new Refusal("B级及以上医生才能发起行动");
        JsonObject a = copy(i(r.p, "actionType") == 2 ? own("actions", r) : add("actions", new JsonObject()), r);
        a.addProperty("userId", s(u, "userId"));
        a.addProperty("approvalStatus", 1);
        JsonArray hospitals = new JsonArray(), departments = new JsonArray();
        for (JsonElement e : array(a.remove("hospJson"))) {
            JsonObject h = e.getAsJsonObject(), v = new JsonObject();
            v.addProperty("vhid", ++seq);
            v.addProperty("name", s(h, "name"));
            for (String k : AREA) {
                v.addProperty(k + "Id", i(h, k + "Id"));
                v.addProperty(k + "Name", s(h, k + "Name"));
            }
            hospitals.add(v);
        }
        String[] did = s(r.p, "did").split(","), numbers = s(r.p, "numbers").split(",");
        a.remove("did");
        a.remove("numbers");
        for (int k = 0; k < did.length; k++) {
            JsonObject d = new JsonObject();
            d.addProperty("did", n(did[k]));
            d.addProperty("numbers", k < numbers.length ? n(numbers[k]) : 0);
            departments.add(d);
        }
        a.add("vhospital", hospitals);
        a.add("vdepartment", departments);
        a.add("infolist", array(a.remove("info")));
        return "保存成功";
    }

    Object applicants(Req r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject j : where("joins", j -> s(j, "vid").equals(s(r.p, "vid")) && s(j, "status").equals(s(r.p, "type")))) {
            JsonObject m = member(user(s(j, "userId")));
            m.add("id", j.get("id"));
            m.add("status", j.get("status"));
            groups.computeIfAbsent(cfg("departmentState", s(m, "departments")), k -> new JsonArray()).add(m);
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, info) -> {
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.add("info", info);
            out.add(g);
        });
        return out;
    }

    Object volunteerList(Req r) {
        JsonObject u = me(r);
        return list(where("actions", a -> i(a, "approvalStatus") == 2 && (s(a, "userId").equals(s(u, "userId"))
                || i(joinOf(s(a, "id"), s(u, "userId")), "status") == 2)), a -> {
            JsonObject o = action(a, u);
            o.add("vid", a.get("id"));
            o.add("vname", a.get("activityTitle"));
            o.add("hospital", o.get("vhospital"));
            o.add("department", o.get("vdepartment"));
            o.add("doctors", o.get("recruited"));
            return o;
        });
    }

    List<JsonObject> reports(String uid, String vid) {
        return where("reports", o -> s(o, "userId").equals(uid) && s(o, "vid").equals(vid));
    }

    JsonObject report(JsonObject o) {
        JsonObject v = named(o);
        v.addProperty("createdAt", fmt(i(o, "createdAt")));
        return v;
    }

    /** A record naming an action and one of its hospitals (vid, vhid), with their names added. */
    JsonObject named(JsonObject o) {
        JsonObject v = o.deepCopy(), a = get("actions", "id", s(o, "vid")), h = new JsonObject();
        if (a != null) for (JsonElement e : a.getAsJsonArray("vhospital")) if (s(e.getAsJsonObject(), "vhid").equals(s(o, "vhid"))) h = e.getAsJsonObject();
        v.addProperty("vname", s(a, "activityTitle"));
        v.addProperty("vhname", s(h, "name"));
        v.addProperty("hospitalName", s(h, "name"));
        for (String k : AREA) v.addProperty(k, s(h, k + "Name"));
        return v;
    }

    JsonObject task(JsonObject t) {
        JsonObject v = named(t);
        v.addProperty("vdename", cfg("departmentState", s(t, "vdeid")));
        v.add("principallist", array(t.get("principal")));
        v.addProperty("uid", i(user(s(t, "userId")), "id"));
        return v;
    }

    JsonObject declaration(JsonObject o) {
        JsonObject v = o.deepCopy();
        for (String k : AREA) v.addProperty(k, area(o, k + "Id"));
        v.addProperty("nextDename", cfg("departmentState", s(o, "nextDeid")));
        v.add("photolist", urls(s(o, "photo")));
        return v;
    }

    Object region(Req r) {
        String id = uid(r), province = s(r.p, "provinceId");
        boolean personal = s(r.p, "type").equals("2");
        return page(r, where(personal ? "declarations" : "reports", o -> s(o, "userId").equals(id)
                && (province.isEmpty() || province.equals(s(personal ? o : get("actions", "id", s(o, "vid")), "provinceId")))), o -> {
            JsonObject v = o.deepCopy();
            v.addProperty("county", area(personal ? o : get("actions", "id", s(o, "vid")), "countyId"));
            v.addProperty("datetime", fmt(i(o, "createdAt")));
            return v;
        });
    }

    Object courses(Req r) {
        String id = uid(r);
        return page(r, all("courses"), c -> {
            JsonObject v = c.deepCopy();
            List<JsonObject> scores = where("scores", x -> s(x, "userId").equals(id) && s(x, "courseId").equals(s(c, "id")));
            v.addProperty("courseCover", url(s(c, "courseCover")));
            v.addProperty("maxScore", "" + scores.stream().mapToInt(x -> i(x, "score")).max().orElse(0));
            v.addProperty("lastScore", scores.isEmpty() ? "0" : s(scores.get(scores.size() - 1), "score"));
            return v;
        });
    }

    /** The exam page that /ssoLogin points to; posting it scores the answers and stores the score. */
    Object exam(Req r) {
        String id = uid(r);
        JsonArray qs = col("questions");
        StringBuilder b = new StringBuilder();
        if (r.method.equals("POST")) {
            JsonObject c = need("courses", s(r.p, "courseId")), o = add("scores", new JsonObject());
            int ok = 0;
            for (int k = 0; k < qs.size(); k++) if (s(r.p, "q" + k).equals(s(qs.get(k).getAsJsonObject(), "answer"))) ok++;
            o.addProperty("userId", id);
            o.add("courseId", c.get("id"));
            o.add("title", c.get("courseName"));
            o.addProperty("score", ok * 100 / qs.size());
            o.addProperty("passScore", 60);
            o.addProperty("totalScore", 100);
            o.addProperty("correct", ok);
            o.addProperty("reportDate", now());
            return html("考试成绩", "<p>" + s(c, "courseName") + "：" + s(o, "score") + " 分</p>");
        }
        b.append("<form method=\"post\"><input type=\"hidden\" name=\"userId\" value=\"").append(id).append("\"><select name=\"courseId\">");
        for (JsonObject c : all("courses")) b.append("<option value=\"").append(s(c, "id")).append("\">").append(s(c, "courseName")).append("</option>");
        b.append("</select>");
        for (int k = 0; k < qs.size(); k++) {
            JsonObject q = qs.get(k).getAsJsonObject();
            b.append("<p>").append(k + 1).append(". ").append(s(q, "q")).append("</p>");
            JsonArray options = q.getAsJsonArray("options");
            for (int m = 0; m < options.size(); m++) {
                b.append("<label><input type=\"radio\" name=\"q").append(k).append("\" value=\"").append(m).append("\">")
                        .append(options.get(m).getAsString()).append("</label><br>");
            }
        }
        return html("在线考试", b.append("<p><button>提交</button></p></form>"));
    }
}
