// Stand-in for GMS measurement's conditional-user-property parcel, a MeasurementInterface parameter type (no member is used).
package app.measurement;

public class ConditionalPropertyParcel {
}
