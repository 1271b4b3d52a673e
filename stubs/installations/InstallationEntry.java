// Stand-in for Firebase Installations' PersistedInstallationEntry: the stored installation values.
package installations;

public final class InstallationEntry {
    // Read only to load the class.
    public static int DEFAULT_VALUE;

    public final String fid;
    public final int status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    InstallationEntry(InstallationEntryBuilder builder) {
        fid = builder.fid;
        status = builder.status;
        authToken = builder.authToken;
        refreshToken = builder.refreshToken;
        tokenCreationEpochInSecs = builder.tokenCreationEpochInSecs;
        expiresInSecs = builder.expiresInSecs;
        fisError = builder.fisError;
    }
}
