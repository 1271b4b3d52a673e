/*
 * Ad listener for banner ads whose integer type, fixed at construction, selects the log output.
 * Only load success and load failure do anything. Type 1 logs under the "Mc Activity" tag and type
 * 5 under the "Ms Activity" tag. Types 2, 3 and 4, and any unlisted value, are handled silently by
 * the same switch shape in both methods. No banner state is kept between callbacks, so one
 * instance can be shared by banners of the same type.
 */
package ads.callback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import android.util.Log;

public final class BannerAdListener extends AdListener {
    /**
     * Only the values 1 and 5 change behaviour; any other value produces no output.
     */
    public final int adType;

    public BannerAdListener(int i5) {
        this.adType = i5;
    }

    private final void animateBanner() {
    }

    private final void attachBanner() {
    }

    private final void cleanupBanner() {
    }

    private final void clearBannerState() {
    }

    private final void closeBanner() {
    }

    private final void collapseBanner() {
    }

    private final void detachBanner() {
    }

    private final void dismissBanner() {
    }

    private final void expandBanner() {
    }

    private final void hideAdFrame() {
    }

    private final void hideBanner() {
    }

    private final void layoutBanner() {
    }

    private final void logBannerEvent() {
    }

    private final void measureBanner() {
    }

    private final void onBannerHidden() {
    }

    private final void onBannerShown() {
    }

    private final void onBannerTap() {
    }

    private final void onPauseAd() {
    }

    private final void onResumeAd() {
    }

    private final void openBanner() {
    }

    private final void pauseAd() {
    }

    private final void prepareBanner() {
    }

    private final void recordLoadError(LoadAdError failure) {
    }

    private final void recordShowError(LoadAdError failure) {
    }

    private final void refreshBanner() {
    }

    private final void releaseBannerFailure(LoadAdError failure) {
    }

    private final void releaseResources() {
    }

    private final void reloadBanner() {
    }

    private final void reportFailure(LoadAdError failure) {
    }

    private final void resumeAd() {
    }

    private final void restoreBannerState() {
    }

    private final void saveBannerState() {
    }

    private final void showAdFrame() {
    }

    private final void showBanner() {
    }

    private final void startBannerTimer() {
    }

    private final void stopBannerTimer() {
    }

    private final void trackImpression(LoadAdError failure) {
    }

    private final void updateBanner() {
    }

    /**
     * The opened, clicked, closed and impression events do nothing.
     */
    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        // The failure is not included in the log text. For example, adType 5 logs "Banner
        // onAdFailedToLoad " under "Ms Activity", and adType 3 returns at once.
        switch (this.adType) {
            case 1:
                Log.d("Mc Activity", "Banner onAdFailedToLoad ");
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                Log.d("Ms Activity", "Banner onAdFailedToLoad ");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded() {
        // The same mapping as on failure, so a banner of type 1 logs both its outcomes under "Mc
        // Activity" and other types stay silent.
        switch (this.adType) {
            case 1:
                Log.d("Mc Activity", "Banner onAdLoaded ");
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                Log.d("Ms Activity", "Banner onAdLoaded ");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdImpression() {
    }
}
