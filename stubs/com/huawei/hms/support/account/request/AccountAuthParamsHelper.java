// Stand-in for Huawei's sign-in parameter builder: not rebuilt; the stand-in sign-in ignores
// the parameters, so this only hands them back.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    public AccountAuthParamsHelper setIdToken() {
        return this;
    }

    public AccountAuthParams createParams() {
        return params;
    }
}
