package com.tallavan.nhpdss.activity;

import java.util.regex.Pattern;

/**
 * Password rule of the sign-up and change-password forms: at least 8 characters with no spaces,
 * holding a digit, a lower-case letter, an upper-case letter and a special character.
 */
public class PasswordValidator {

    private static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9\\s])\\S{8,}$");

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }
}
