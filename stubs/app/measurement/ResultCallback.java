// Stand-in for GMS measurement's callback binder, a MeasurementInterface parameter type (no member is used).
package app.measurement;

public class ResultCallback {
}
