// Ad stand-in: why an ad failed to load (the stand-in's loads do not fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
