// Stand-in for the ads SDK, which is an outside ad service and is not rebuilt here. The
// callbacks do nothing unless the app overrides them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
