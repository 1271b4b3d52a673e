// Stand-in for the phenotype flag loader.
package app.measurement;

public interface ValueLoader {
    Object load();
}
