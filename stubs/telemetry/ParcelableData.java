// Stand-in for GMS's TelemetryData: its version, written to a parcel.
package telemetry;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableData implements Parcelable {
    public final int version;

    public ParcelableData(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the version; GMS's TelemetryData also writes its method invocations.
        dest.writeInt(version);
    }
}
