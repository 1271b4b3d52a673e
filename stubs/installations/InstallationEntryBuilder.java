// Stand-in for the builder of Firebase Installations' PersistedInstallationEntry.
package installations;

public final class InstallationEntryBuilder {
    public String fid;
    public String authToken;
    public String refreshToken;
    public String fisError;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    int status;

    public InstallationEntryBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public InstallationEntry build() {
        return new InstallationEntry(this);
    }
}
