// Stand-in for the ad SDK's load error; the ad stand-ins never fail, so none is made.
package com.google.android.gms.ads;

public final class LoadAdError {
}
