// Stand-in for GMA's MediationAdapter marker interface.
package mediation;

public interface MediationAdapter {
}
