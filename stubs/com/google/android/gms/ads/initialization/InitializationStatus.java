// Ad stand-in: the state handed to OnInitializationCompleteListener (there are no ad networks to list).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
