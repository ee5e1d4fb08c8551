// Stand-in for the Tencent XG push SDK's XGPushClickedResult: a clicked notification; the app reads
// nothing from it.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
