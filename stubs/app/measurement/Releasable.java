// Stand-in for GMS measurement's scheduler check that services release through.
package app.measurement;

public interface Releasable {
    void release();
}
