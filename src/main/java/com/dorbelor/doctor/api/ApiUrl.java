/*
 * Collects the server endpoint addresses used by the app's network calls as string constants.
 * Every constant other than BASE_URL and FOOT_URL is BASE_URL followed by a fixed path, so the
 * host and port are set in one place. Each field is a static final String built only from
 * literals, which makes it a compile-time constant that Java copies into calling classes, so a
 * changed value takes effect only once those callers are rebuilt.
 */
package com.dorbelor.doctor.api;

public class ApiUrl {
    /**
     * Shared scheme, host and port prefix with no trailing slash, so each path appended below must
     * begin with one.
     */
    public static final String BASE_URL = "https://203.0.113.10:8105";
    /**
     * Not built on BASE_URL: it targets a page on another host whose route sits after '#', and it
     * ends in '?' so callers append query parameters directly.
     */
    public static final String FOOT_URL = "http://www.news-site.example/#/m/newsDetail?";
    /**
     * Paths with and without the /admin prefix are mixed across groups, so a new constant must
     * copy the exact server path rather than assume a prefix.
     */
    public static final String CONFIG_LIST = BASE_URL + "/admin/config/list";
    public static final String USER_LOGIN = BASE_URL + "/login";
    /**
     * Holds the same string as SMS_SEND further down, so both constants reach one endpoint.
     */
    public static final String USER_SEND_SMS = BASE_URL + "/sendSMS";//发送短信

    /**
     * Together with SICK_INFO, SICK_OPERATING, SICK_LIST and SICK_DEL, this sits under
     * /admin/medicalrecord and differs only in the final segment.
     */
    public static final String MEDICAL_RECORD = BASE_URL + "/admin/medicalrecord/medicalRecord";
    public static final String JOIN_CATEGORY_LIST = BASE_URL + "/admin/joinAction/categoryList";
    public static final String JOIN_TASK_LIST = BASE_URL + "/admin/task/list";
    public static final String JOIN_TASK_INFO = BASE_URL + "/admin/task/info";
    public static final String JOIN_TASK_OPERATION = BASE_URL + "/admin/task/operating";
    public static final String JOIN_SUGGEST_ADD = BASE_URL + "/admin/suggest/add";//提交建议
    public static final String SUGGEST_LIST = BASE_URL + "/admin/suggest/list";//建议列表
    public static final String HISTORY_ACTIVITY_LIST = BASE_URL + "/actions/footprint";
    public static final String HISTORY_ACTIVITY_REGION = BASE_URL + "/admin/history/activityRegion";
    public static final String SICK_INFO = BASE_URL + "/admin/medicalrecord/info"; //病例详情
    public static final String SICK_OPERATING = BASE_URL + "/admin/medicalrecord/operating"; //病例新增或更新
    public static final String SICK_LIST = BASE_URL + "/admin/medicalrecord/list"; //病例列表
    /**
     * Despite the SICK_ prefix, this resolves to the addressbook path under /admin/usersInfo.
     */
    public static final String SICK_ACTIVITY_REGION = BASE_URL + "/admin/usersInfo/addressbook";
    public static final String SICK_DEL = BASE_URL + "/admin/medicalrecord/del"; //病例删除
    public static final String EXAM_SCORE = BASE_URL + "/admin/getscore";
    public static final String ACTION_CANCEL = BASE_URL + "/admin/actions/cancel"; //活动取消

    //用户
    public static final String UPDATE_INFO = BASE_URL + "/userInfo/update";//更新
    public static final String UPDATE_INFO_ADD = BASE_URL + "/userInfo/add";//新增
    public static final String UPLOAD_IMAGES = BASE_URL + "/userInfo/upload/images";//上传图片
    public static final String UPLOAD_IMAGES_HEADPIC = BASE_URL + "/admin/usersInfo/updateHeadPic";//上传头像
    public static final String USER_INFO = BASE_URL + "/userInfo/queryAll";//个人信息
    public static final String USER_JOIN_VOLUNTEER = BASE_URL + "/admin/usersInfo/joinVolunteer";//成为志愿者

    /**
     * The password and phone change paths have no /admin prefix, unlike most usersInfo constants
     * in this block.
     */
    public static final String USER_UPDATE_PASSWORD = BASE_URL + "/changePwd";//修改密码
    public static final String USER_UPDATE_PHONE = BASE_URL + "/usersInfo/updatePhone";//修改手机号

    public static final String USER_OTHER = BASE_URL + "/admin/usersInfo/other";
    public static final String USER_UPDATE_LANGUAGE = BASE_URL + "/admin/usersInfo/languagekill";//我的语言技能
    public static final String USER_SKILL = BASE_URL + "/admin/usersInfo/otherskill";//我的专长
    public static final String USER_SKILL_DEL = BASE_URL + "/admin/usersInfo/skilldelte";
    public static final String USER_DELEDUCATION = BASE_URL + "/admin/usersInfo/delEducation";//删除我的学历信息
    public static final String USER_DELWORKHISTPRY = BASE_URL + "/admin/usersInfo/delWorkhistory";//删除工作经历
    public static final String USER_INFO_BYID = BASE_URL + "/usersInfoById";//按ID查询用户信息
    public static final String USER_REFEREE_UPDATE = BASE_URL + "/referee/update";//推荐人
    /**
     * Work and education history add and update paths are top-level, while their delete paths
     * above sit under /admin/usersInfo.
     */
    public static final String USER_WORKHISTPRY_ADD = BASE_URL + "/workHistory/add";
    public static final String USER_WORKHISTPRY_UPDATE = BASE_URL + "/workHistory/update";
    public static final String USER_EDUCATION_UPDATE = BASE_URL + "/educationalHistory/update";
    public static final String USER_EDUCATION_ADD = BASE_URL + "/educationalHistory/add";
    public static final String USER_REFEREE_ADD = BASE_URL + "/referee/add";
    public static final String USER_MEDAL_DETAIL = BASE_URL + "/admin/usersInfo/medal";
    public static final String USER_MEDA_LIST = BASE_URL + "/admin/usersInfo/medalList";
    public static final String USER_UPDATE_MEDAL = BASE_URL + "/admin/usersInfo/updateMedal";


    /**
     * STATIONLIST and WORKSTATIONLIST hold identical strings, so either name reaches the same list
     * endpoint; STATION_LIST below is a different path ending in myList.
     */
    public static final String STATIONLIST = BASE_URL + "/admin/workstation/list";
    public static final String WORKSTATIONLIST = BASE_URL + "/admin/workstation/list";
    public static final String WORKSTATIONLADD = BASE_URL + "/admin/workstation/add";
    /**
     * Despite its name, this resolves to the task add path on the same /admin/task base as
     * JOIN_TASK_LIST and JOIN_TASK_OPERATION.
     */
    public static final String ACTIONFOLLOW_ADD = BASE_URL + "/admin/task/add";

    public static final String STATUSLIS = BASE_URL + "/admin/volunteer/statusList";
    public static final String STATUSVDEPART = BASE_URL + "/admin/volunteer/statusVdepartment";
    public static final String OPERATING = BASE_URL + "/admin/volunteer/operating";
    /**
     * Resolves to the /ssoLogin path at the root, not to a path under /admin.
     */
    public static final String USER_EXAM = BASE_URL + "/ssoLogin";
    public static final String VOLUNTEE_CANCLE = BASE_URL + "/admin/volunteer/cancel";
    public static final String VOLUNTEERLIST = BASE_URL + "/admin/volunteer/list";
    public static final String REVIEWLIST = BASE_URL + "/admin/volunteer/reviewList";
    public static final String MYSPACE_INFO = BASE_URL + "/admin/workstation/info";//个人工作站
    public static final String MYSPACE_REPORT = BASE_URL + "/admin/workstation/report";//上报
    public static final String STATION_LIST = BASE_URL + "/admin/workstation/myList";//个人工作站列表

    public static final String JOIN_ACTION_CANCEL = BASE_URL + "/admin/joinAction/cancel";
    public static final String JOIN_ACTION_MYLIST = BASE_URL + "/admin/joinAction/myList";
    public static final String JOIN_ACTION_VOLUNTEERLIST = BASE_URL + "/admin/joinAction/volunteerList";
    public static final String JOIN_ACTION_HISTORY = BASE_URL + "/admin/joinAction/history";
    public static final String JOIN_ACTION_REPORT = BASE_URL + "/admin/joinAction/report";
    /**
     * Despite the JOIN_ACTION_ prefix, this resolves to /admin/volunteer/info rather than the
     * /admin/joinAction base of its neighbours.
     */
    public static final String JOIN_ACTION_DETAIL = BASE_URL + "/admin/volunteer/info";//志愿者详情
    public static final String JOIN_ACTION_JOIN = BASE_URL + "/admin/joinAction/join";
    public static final String JOIN_ACTION_LIST = BASE_URL + "/admin/joinAction/actionList";

    public static final String UPLOADSIGNATUREPICTURES = BASE_URL + "/app/uploadSignaturePictures";//更新签名图片
    public static final String YINSIAGREEMENTHTML = BASE_URL + "/yinsiAgreementHtml";//隐私协议
    public static final String USERAGREEMENTHTML = BASE_URL + "/userAgreementHtml";//用户协议
    public static final String USER_UPDATEPICS = BASE_URL + "/usersInfo/updatePics";//上传账号头像
    public static final String ACTION_INFO = BASE_URL + "/admin/actions/info";
    public static final String ACTION_OPERATING = BASE_URL + "/admin/actions/operating";
    public static final String ACTION_STATUSLIST = BASE_URL + "/admin/actions/statusList";
    /**
     * Grouped with the actions constants but resolves under /admin/volunteer.
     */
    public static final String ACTION_STATE = BASE_URL + "/admin/volunteer/action";
    public static final String APP_INDEX = BASE_URL + "/app/index";//（活动）主页
    public static final String ISQIAN = BASE_URL + "/app/isQian";
    /**
     * Same string as USER_SEND_SMS; both must change together if the route moves.
     */
    public static final String SMS_SEND = BASE_URL + "/sendSMS";//短信获取验证码


    /**
     * List paths for this group use /admin/examIchapter, /admin/examCourse and
     * /admin/examIchapterItem, while the paper path below is top-level under /train.
     */
    public static final String LEARN_EXAMADAPTER_LIST = BASE_URL + "/admin/examIchapter/list";//考试分类
    public static final String LEARN_EXAMCOURSE_LIST = BASE_URL + "/admin/examCourse/list";
    public static final String LEARN_EXAMADAPTER_ITEM_LIST = BASE_URL + "/admin/examIchapterItem/list";
    public static final String LEARN_TRAIN_PAGER = BASE_URL + "/train/setPaper";

}
