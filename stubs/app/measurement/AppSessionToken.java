// Stand-in for GMS measurement's app-instance-id result, a MeasurementInterface parameter type (no member is used).
package app.measurement;

public class AppSessionToken {
}
