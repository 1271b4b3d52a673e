// Stand-in for Firebase Remote Config's Personalization state: the analytics provider (u) and the arms logged so far (v).
package com.google.android.gms.internal.ads;

public class yu {
    public Object u;
    public Object v;
}
