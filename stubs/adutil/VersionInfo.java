// Stand-in for GMA's VersionInfoParcel: the adapter's version number.
package adutil;

public final class VersionInfo {
    public final int version;

    public VersionInfo(int version) {
        this.version = version;
    }
}
