// Stand-in for Google's ads SDK (not served by the registries): banner sizes by name only.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
