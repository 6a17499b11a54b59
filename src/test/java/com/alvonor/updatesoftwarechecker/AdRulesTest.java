/*
 * Robolectric tests of the app's ad rules: ad-free mode, a failing banner, the splash's timed
 * exit, consent leading to an interstitial load, and what back does on inner screens. Before each
 * test the terms flag is set in AppPref, then screens are launched and the main looper is advanced
 * by hand. Some tests read or reset static state shared across screens, such as the AdConstant
 * counters and MainActivity's static admob_interstitial field. The consent test swaps the UMP and
 * interstitial classes for the shadows declared at the end.
 */
package com.alvonor.updatesoftwarechecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.alvonor.updatesoftwarechecker.Activity.AndroidOsActivity;
import com.alvonor.updatesoftwarechecker.Activity.MainActivity;
import com.alvonor.updatesoftwarechecker.Activity.SplashActivity;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * The Robolectric application. It is the context for every AppPref write and every Intent
     * built here.
     */
    private Application app;

    @Before
    public void acceptTerms() {
        app = RuntimeEnvironment.getApplication();
        // Set before any screen launches, so each launch in these tests starts with the terms
        // already accepted.
        AppPref.setIsTermsAccept(app, true);
    }

    @Test
    public void adFreeHidesTheAdAreasAndRequestsNothing() {
        // Written before the launch, so the home screen is created in ad-free mode.
        AppPref.setIsAdfree(app, true);
        Activity home = Launcher.launchApp();
        assertEquals(View.GONE, home.findViewById(R.id.frmMainBannerView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.frmShimmer).getVisibility());
        // No child in the banner frame means no AdView was ever added, and so no banner was
        // requested.
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.bannerView)).getChildCount());
    }

    @Test
    public void aFailedBannerLoadHidesItsContainer() {
        Activity home = Launcher.launchApp();
        // Runs the queued main-thread work so the banner's load callback fires. The test expects
        // the load to fail, hiding the outer frame while the AdView stays attached.
        ShadowLooper.idleMainLooper();
        assertTrue(((FrameLayout) home.findViewById(R.id.bannerView)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, home.findViewById(R.id.frmMainBannerView).getVisibility());
    }

    @Test
    public void theSplashLeavesOnceAfterItsFallbackDelay() {
        // Both modes go through the same timing checks. The fallback delay does not depend on the
        // ad-free flag.
        for (boolean adFree : new boolean[]{true, false}) {
            AppPref.setIsAdfree(app, adFree);
            Activity splash = Launcher.start(new Intent(app, SplashActivity.class));
            // Worked timing: at 2900 ms nothing has started. After 200 ms more (3100 ms in total)
            // MainActivity has started. After a further 15 s there is still no second start, so
            // the splash leaves exactly once.
            ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }

    /**
     * instrumentedPackages lets Robolectric apply the shadows to classes in these library
     * packages. Without it, the real UMP and interstitial code would run.
     */
    @Test
    @Config(shadows = {FormConsent.class, CountedInterstitial.class},
            instrumentedPackages = {"com.google.android.ump", "com.google.android.gms.ads.interstitial"})
    public void consentGivenOnTheFormLoadsOneInterstitial() {
        Launcher.start(new Intent(app, SplashActivity.class));
        ShadowLooper.idleMainLooper();
        // The form flips consent to OBTAINED. The counting shadow never calls back, so exactly one
        // load call is all that can be seen.
        assertEquals(1, CountedInterstitial.loads);
    }

    @Test
    public void backOnAnInnerScreenLeavesThroughBackPressedAd() {
        Launcher.launchApp();
        Activity screen = Launcher.start(new Intent(app, AndroidOsActivity.class));
        // AdConstant.adShown is static and carries over between tests, so the check is against the
        // value read just before the press.
        int shown = AdConstant.adShown;
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // With no loaded interstitial, back finishes the screen at once and still bumps the shown
        // counter by one.
        assertEquals(shown + 1, AdConstant.adShown);
    }

    @Test
    public void aLoadedInterstitialIsOfferedOnEveryOtherBackPress() throws Exception {
        Launcher.launchApp();
        FakeInterstitial ad = new FakeInterstitial();
        // The static field is set through reflection with a null target, so the fake becomes the
        // interstitial the inner screens treat as loaded.
        Field loaded = MainActivity.class.getDeclaredField("admob_interstitial");
        loaded.setAccessible(true);
        loaded.set(null, ad);
        // Resetting the counter fixes where the every-other-press alternation starts.
        AdConstant.adShown = 0;

        Activity first = Launcher.start(new Intent(app, AndroidOsActivity.class));
        first.onBackPressed();
        // First press: the fake records the activity it was shown on, the screen stays open, and
        // adCount becomes 1.
        assertEquals(first, ad.shownOn);
        assertFalse(first.isFinishing());
        assertEquals(1, AdConstant.adCount);

        // Cleared so the next check only sees a show call made by the second press.
        ad.shownOn = null;
        Activity second = Launcher.start(new Intent(app, AndroidOsActivity.class));
        second.onBackPressed();
        // Second press: nothing is shown, the screen finishes, and the loaded ad is still held in
        // the static field.
        assertNull(ad.shownOn);
        assertTrue(second.isFinishing());
        assertNotNull(loaded.get(null));
    }

    /** Consent is required, and the form's user gives it. */
    @Implements(UserMessagingPlatform.class)
    public static class FormConsent {
        /**
         * Static, so the value set by the form survives into later getConsentStatus calls. It
         * starts at REQUIRED so the app has to show the form.
         */
        private static int status = ConsentInformation.ConsentStatus.REQUIRED;

        @Implementation
        protected static ConsentInformation getConsentInformation(Context context) {
            // Each call returns a fresh object that reports a successful info update straight away
            // and says a form is available. Its status is read from the shared static field.
            return new ConsentInformation() {
                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                     OnConsentInfoUpdateSuccessListener onSuccess,
                                                     OnConsentInfoUpdateFailureListener onFailure) {
                    onSuccess.onConsentInfoUpdateSuccess();
                }

                @Override
                public boolean isConsentFormAvailable() {
                    return true;
                }

                @Override
                public int getConsentStatus() {
                    return status;
                }
            };
        }

        @Implementation
        protected static void loadConsentForm(Context context, UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
                                              UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
            // The loaded form's show call sets consent to OBTAINED before reporting dismissal with
            // a null error. That order makes the app's status check after dismissal see consent as
            // given.
            onSuccess.onConsentFormLoadSuccess((activity, dismissed) -> {
                status = ConsentInformation.ConsentStatus.OBTAINED;
                dismissed.onConsentFormDismissed(null);
            });
        }
    }

    @Implements(InterstitialAd.class)
    public static class CountedInterstitial {
        /**
         * Counts load calls. The callback is never invoked, so no interstitial ever finishes
         * loading under this shadow.
         */
        private static int loads;

        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
            loads++;
        }
    }

    /**
     * A hand-made loaded ad. show only records the target activity, and the full-screen callback
     * is dropped, so no dismissal event ever follows.
     */
    private static class FakeInterstitial extends InterstitialAd {
        Activity shownOn;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }
    }
}
