// Stand-in for the reward that a watched Mi video grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
