// Stand-in for the OpenAccount sign-in page settings: whether the password-login and password-reset flows accept
// phone numbers from outside the home country.
package com.alibaba.sdk.android.openaccount.ui;

public class OpenAccountUIConfigs {
    public static class AccountPasswordLoginFlow {
        public static boolean supportForeignMobileNumbers;
    }

    public static class MobileResetPasswordLoginFlow {
        public static boolean supportForeignMobileNumbers;
    }
}
