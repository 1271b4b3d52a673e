// Stand-in for kotlinx's FlowCollector (one-argument emit).
package store;

public interface DataCollector {
    Object emit(DataEvent event);
}
