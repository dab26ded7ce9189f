/*
 * Public static, non-final strings that any class can read and reassign as shared state.
 */
package com.yb.xueba;

public class Constant
{
    public static String playerId = "";
    public static String UM_KEY = "YOUR_UMENG_APP_KEY"; //友盟appKey
    public static String HP = "";

}
