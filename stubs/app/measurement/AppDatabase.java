// Stand-in for GMS measurement's database storage (no member is used).
package app.measurement;

public class AppDatabase {
}
