// Stand-in for the Google Mobile Ads service (com.google.android.gms.ads.reward), which is not
// rebuilt: only what this project uses.
package com.google.android.gms.ads.reward;

/** The reward a finished video grants; nothing in this project reads its members. */
public interface RewardItem {
}
