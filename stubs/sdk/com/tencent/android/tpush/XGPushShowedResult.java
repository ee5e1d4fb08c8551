// Stand-in for the Tencent XG push SDK's XGPushShowedResult: a shown notification; the app reads
// nothing from it.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
