// Stand-in for Huawei's signed-in account: not rebuilt; the project reads nothing from it.
package com.huawei.hms.support.account.result;

public class AuthAccount {
}
