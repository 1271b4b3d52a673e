// Stand-in for GMA's MediationInterstitialListener marker interface.
package mediation;

public interface InterstitialListener {
}
