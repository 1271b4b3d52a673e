// Stand-in for a logger type named only as a constructor parameter.
package logging;

public interface LogSink {
}
