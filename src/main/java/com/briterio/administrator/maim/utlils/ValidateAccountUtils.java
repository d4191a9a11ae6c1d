/*
 * Static account checks: isEmpty accepts null, but the other three call String.matches, which must
 * fit the whole string and throws on null.
 */
package com.briterio.administrator.maim.utlils;

/**
 * 账号校验
 */
public class ValidateAccountUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    //11位，1开头，第二位3-9
    public static boolean isMobileNO(String str) {
        return str.matches("1[3-9]\\d{9}");
    }

    //name@domain.tld
    public static boolean isEmail(String str) {
        return str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
    }

    //字母开头，字母、数字或下划线，共4-16位
    public static boolean isuname(String str) {
        // For example, "abc" is too short and fails, while "user01" passes.
        return str.matches("[A-Za-z]\\w{3,15}");
    }
}
