/*
 * Regex checks for phone numbers, ID card numbers and email addresses; String.matches requires
 * each pattern to cover the whole input.
 */
package com.dorbelor.doctor.utils;

public class FormatUtil {

    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isIdCardNo(String idCardNo) {
        return idCardNo.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    public static boolean isEmail(String email) {
        return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
