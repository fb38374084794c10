// Stand-in for Google Mobile Ads (AdRequest), written for this project: with no ad server here, a request carries nothing; the builder takes the app's network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
