// Stand-in for the ads SDK, which is an outside ad service and is not rebuilt here. No ad is ever
// served: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
