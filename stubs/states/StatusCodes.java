// Stand-in for Firebase Installations' RegistrationStatus as ints: status n is stored as its index n - 1.
package states;

public final class StatusCodes {
    public static int[] values(int count) {
        int[] statuses = new int[count];
        for (int i = 0; i < count; i++) {
            statuses[i] = i + 1;
        }
        return statuses;
    }

    public static int toInt(int status) {
        return status - 1;
    }
}
