/*
 * Keys for saved values; MyApplication reads four of them through SPUtils at startup.
 */
package com.dorbelor.doctor.app;

public class AppConstant {

    public static final String USER_INFO_LOGIN = "user_info_login";
    public static final String USER_INFO_ALL = "user_info_all";
    public static final String YUNACCID = "yunaccid";
    public static final String YUNTOKEN = "yuntoken";
    public static final String APPLY_BOOL = "apply_bool";
}
