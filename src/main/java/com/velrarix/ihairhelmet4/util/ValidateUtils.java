package com.velrarix.ihairhelmet4.util;

/** Checks of what the user typed. */
public class ValidateUtils {

    public static boolean validateMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 6 to 16 letters or digits */
    public static boolean validatePassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /** the 18-character unified social credit code (or a 15-digit registration number) */
    public static boolean validateCompanyNumber(String number) {
        return number != null && number.matches("[0-9A-Z]{18}|\\d{15}");
    }

    public static boolean validateBankNumber(String number) {
        return number != null && number.matches("\\d{12,19}");
    }

    /** 2 to 10 Chinese characters */
    public static boolean validataName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5·]{2,10}");
    }

    public static boolean isContainNumber(String text) {
        return text != null && text.matches(".*\\d.*");
    }
}
