// Stand-in for the Umeng update SDK's UpdateStatus: the codes passed to
// UmengUpdateListener.onUpdateReturned (the app treats 0 as "has update").
package com.umeng.update;

public final class UpdateStatus {
    public static final int Yes = 0;
    public static final int No = 1;

    private UpdateStatus() {
    }
}
