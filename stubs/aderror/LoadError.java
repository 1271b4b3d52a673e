// Stand-in for GMA's AdError in its parcel role: code, message and domain, sent on as a Bundle.
package aderror;

import android.os.Bundle;

public class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public Bundle toParcel() {
        Bundle parcel = new Bundle();
        parcel.putInt("code", code);
        parcel.putString("message", message);
        parcel.putString("domain", domain);
        return parcel;
    }
}
