// Ad stand-in: the reward of a shown rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    int getAmount();

    String getType();
}
