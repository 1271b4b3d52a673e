// Stand-in for GMA's AdError in its parcel role: the load failure, sent on as a Bundle.
package aderror;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;

public class LoadError extends LoadAdError {
    public LoadError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public Bundle toParcel() {
        Bundle parcel = new Bundle();
        parcel.putInt("code", code);
        parcel.putString("message", message);
        parcel.putString("domain", domain);
        return parcel;
    }
}
