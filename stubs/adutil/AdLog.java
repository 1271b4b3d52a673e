// Stand-in for GMA's client logger under a second name; the logging is adlog.AdLog's.
package adutil;

public class AdLog extends adlog.AdLog {
}
