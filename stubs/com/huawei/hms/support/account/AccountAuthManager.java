// Stand-in for Huawei's account sign-in entry point: not rebuilt; sign-in succeeds at once.
// A test sets failSignIn to make both the silent and the interactive sign-in fail.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    /** Set by tests: sign-in then fails with an ApiException. */
    public static boolean failSignIn = false;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    /** The answer to the sign-in screen: fails when the switch is set or no data came back. */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (failSignIn || data == null) {
            return Task.failed(new ApiException(1));
        }
        return Task.done(new AuthAccount());
    }
}
