// Stand-in for an obfuscated ad-SDK reward parcel; no ad network here, so it carries nothing.
package com.google.android.gms.internal.ads;

public class zzasq {
}
