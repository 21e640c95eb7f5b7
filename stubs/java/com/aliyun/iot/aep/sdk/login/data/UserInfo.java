// Stand-in for the IoT SDK's signed-in user data: nick, phone or e-mail of the account.
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {
    public String userNick;
    public String userPhone;
    public String userEmail;
}
