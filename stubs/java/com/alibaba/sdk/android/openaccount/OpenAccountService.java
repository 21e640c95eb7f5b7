// Stand-in for the OpenAccount account service and its session: holds the signed-in account that LoginBusiness sets.
package com.alibaba.sdk.android.openaccount;

import java.util.HashMap;
import java.util.Map;

public class OpenAccountService {
    private final Session session = new Session();

    public Session getSession() {
        return session;
    }

    public static class Session {
        private volatile String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        /** Signed in: {"openaccount_other_info": {}} (no mobile location code is known); signed out: null. */
        public Map<String, Object> getOtherInfo() {
            if (account == null) {
                return null;
            }
            Map<String, Object> info = new HashMap<>();
            info.put("openaccount_other_info", new HashMap<String, Object>());
            return info;
        }
    }
}
