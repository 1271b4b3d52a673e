// Stand-in for GMS measurement's event parcel, a MeasurementInterface parameter type (no member is used).
package app.measurement;

public class EventData {
}
