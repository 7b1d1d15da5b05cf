/*
 * Validation aliases. All three phone methods use ValidateUtils.isPhoneNumber, and both password
 * methods use ValidateUtils.isPasswordValid, so each group accepts exactly the same input.
 */
package com.android.librarys.base.utils;

public class ActivityStack {

    public static boolean isMobileNumber(String phone) {
        return ValidateUtils.isPhoneNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return ValidateUtils.isPhoneNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return ValidateUtils.isPhoneNumber(phone);
    }

    public static boolean isPassword(String password) {
        return ValidateUtils.isPasswordValid(password);
    }

    public static boolean isValidPassword(String password) {
        return ValidateUtils.isPasswordValid(password);
    }
}
