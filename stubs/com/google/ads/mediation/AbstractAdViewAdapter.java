// Stand-in for GMA's AbstractAdViewAdapter, the base of the Google mediation adapters.
package com.google.ads.mediation;

import mediation.MediationAdapter;

public abstract class AbstractAdViewAdapter implements MediationAdapter {
}
