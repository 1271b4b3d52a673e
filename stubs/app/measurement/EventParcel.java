// Stand-in for GMS measurement's screen info parcel (no member is used).
package app.measurement;

public class EventParcel {
}
