// Stand-in for GMA's MediationAdLoadCallback: told when a mediated ad fails to load.
package mediation;

import aderror.LoadError;

public interface MediationLoadCallback {
    void onMediationLoadFailed(LoadError loadError);
}
