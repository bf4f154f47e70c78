// Stand-in for the Mi ad service's error; this stand-in's loads never fail.
package com.xiaomi.ad.mediation;

public class MMAdError {
}
