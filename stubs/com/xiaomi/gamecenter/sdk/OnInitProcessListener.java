// Stand-in for the Mi game center's init callback.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethodList, int status);

    void onMiSplashEnd();
}
