// Stand-in for GMS Preconditions under a second name; the checks are preconditions.Checks'.
package checks;

public class Checks extends preconditions.Checks {
}
