/*
 * Fills a LoginParam with the account, the password turned from a char array into a String, and
 * the app's version name for the cloud login.
 */
package unnamed;

import com.huawei.netopen.homenetwork.common.utils.AppVersionUtils;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;

/**
 * Builds the cloud login request from the typed account and password.
 */
public final class LoginParamFactory {
    private LoginParamFactory() {
    }

    public static LoginParam createLoginParam(String account, char[] password) {
        LoginParam loginParam = new LoginParam();
        loginParam.setAccount(account);
        loginParam.setPassword(String.valueOf(password));
        loginParam.setAppVersion(AppVersionUtils.getVersionName());
        return loginParam;
    }
}
