// Stand-in for the mediation SDK's reward value.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
