// Stand-in for Huawei's account sign-in service: not rebuilt; the silent sign-in succeeds unless
// AccountAuthManager.failSignIn is set, and the sign-in screen is a plain Intent with an action.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        if (AccountAuthManager.failSignIn) {
            return Task.failed(new ApiException(1));
        }
        return Task.done(new AuthAccount());
    }

    public Intent getSignInIntent() {
        return new Intent("stub.account.SIGN_IN");
    }
}
