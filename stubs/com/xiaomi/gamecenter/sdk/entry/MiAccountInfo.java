// Stand-in for the Mi game center's signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final MiAppInfo appInfo;

    public MiAccountInfo(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public String toString() {
        return "account of " + appInfo;
    }
}
