// Stand-in for GMS measurement's user-attribute parcel, a MeasurementInterface parameter type (no member is used).
package app.measurement;

public class UserPropertyParcel {
}
