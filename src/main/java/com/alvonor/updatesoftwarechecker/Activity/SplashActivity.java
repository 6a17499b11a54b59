/*
 * Shows the splash and decides when to leave for MainActivity or AppDisclosure. For users who are
 * not ad-free it starts a 12 second fallback timer and the consent flow, which then loads an
 * interstitial whose dismissal moves on; ad-free users get only a 3 second timer. The Ad_Show flag
 * coordinates these paths: the timer and retry runnables navigate only while it is true. Showing
 * the consent form, showing the ad, leaving through GoToMainScreen and onDestroy each clear it.
 */
package com.alvonor.updatesoftwarechecker.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.alvonor.updatesoftwarechecker.R;
import com.alvonor.updatesoftwarechecker.Utility.AdConstant;
import com.alvonor.updatesoftwarechecker.Utility.AppPref;

import java.lang.ref.WeakReference;

public class SplashActivity extends AppCompatActivity {
    SplashActivity splash_activity;
    private WeakReference<SplashActivity> splash_activityWeakReference;
    private InterstitialAd interstitialAd;
    private Context context;
    boolean Ad_Show = true;
    /**
     * Static and read by MainActivity's back-press rating logic; reset whenever a splash instance
     * is constructed.
     */
    public static boolean isRated = false;
    private ConsentForm consentForm;

    /**
     * Each new splash resets the rating flag and the ad count that MainActivity's BackScreen
     * compares against adLimit.
     */
    public SplashActivity() {
        isRated = false;
        AdConstant.adCount = 0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature has to be requested before setContentView().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        this.context = this;
        this.splash_activity = this;
        this.splash_activityWeakReference = new WeakReference<>(this.splash_activity);
        if (!AppPref.getIsAdfree(this.context)) {
            // Fallback after 12000 ms in case consent or the ad stalls; it does nothing if Ad_Show
            // is false when it fires.
            new Handler().postDelayed(new GoToMainRunnable(), 12000);
            requestConsent();
        } else {
            new Handler().postDelayed(new GoToMainRunnable(), 3000);
        }
    }

    ConsentInformation consentInformation;

    public void requestConsent() {
        // Marks the user as not under the age of consent. The no-form case and an update error
        // both still go on to afterConsent, so the ad load is tried in every outcome.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, () -> {
            if (consentInformation.isConsentFormAvailable()) {
                loadForm();
            } else {
                Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTEE");
                afterConsent();
            }
        }, e -> {
            Log.d("CONSENT", "onConsentInfoUpdateFailure: errorr  " + e);
            afterConsent();
        });
    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(this, consentForm -> {
            SplashActivity.this.consentForm = consentForm;
            // While the form is up, Ad_Show is false so the fallback timer cannot leave from under
            // it.
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                Ad_Show = false;
                consentForm.show(SplashActivity.this, e -> {
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                        Log.d("CONSENT", "onConsentFormDismissed: consent");
                        afterConsent();
                        return;
                    }
                    Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");
                    // Any other dismissal loads the form again. Once status is no longer
                    // REQUIRED, that reload goes on to afterConsent().
                    loadForm();
                });
            } else {
                afterConsent();
                Log.d("CONSENT", "onConsentFormDismissed: not consent");
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError e) {
                Log.d("CONSENT", "onConsentFormDismissed: not error" + e);
                afterConsent();
            }
        });
    }

    /**
     * Sets Ad_Show back to true so the ad callback may show. If the 12 second timer already fired
     * while the form was open, it found Ad_Show false and did nothing, so from then on only the ad
     * callbacks or the retry runnable can leave.
     */
    public void afterConsent() {
        // Nothing is left to do once the splash has left or is leaving.
        if (isFinishing())
            return;
        AdRequest adRequest = new AdRequest.Builder().build();
        Ad_Show = true;
        InterstitialAd.load(SplashActivity.this, AdConstant.AD_Full, adRequest, new AdMobCallClass());
    }

    @Override
    protected void onDestroy() {
        // A timer still pending, e.g. after back was pressed, must not leave from here.
        Ad_Show = false;
        super.onDestroy();
    }

    /**
     * Clears Ad_Show first so any pending timer or retry does nothing, then finishes so back does
     * not return to the splash. Ad dismissal calls it without checking the flag.
     */
    private void GoToMainScreen() {
        this.Ad_Show = false;
        if (AppPref.IsTermsAccept(this)) {
            // Users who have not accepted the terms see AppDisclosure first.
            startActivity(new Intent(SplashActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            startActivity(new Intent(SplashActivity.this, AppDisclosure.class));
        }
        finish();
    }

    class GoToMainRunnable implements Runnable {
        public void run() {
            if (SplashActivity.this.Ad_Show) {
                SplashActivity.this.GoToMainScreen();
            }
        }
    }

    /**
     * Shows the ad only if Ad_Show is still true, meaning nothing has navigated and no form is
     * open, and clears the flag so a timer firing during the ad cannot leave. Dismissal or a show
     * failure leaves through GoToMainScreen; if Ad_Show was already false, the ad is kept but
     * never shown.
     */
    class AdMobCallClass extends InterstitialAdLoadCallback {
        public void onAdLoaded(InterstitialAd interstitialAd) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    SplashActivity.this.GoToMainScreen();
                }

                public void onAdDismissedFullScreenContent() {
                    SplashActivity.this.GoToMainScreen();
                }
            };
            SplashActivity.this.interstitialAd = interstitialAd;
            SplashActivity.this.interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            if (SplashActivity.this.interstitialAd != null && SplashActivity.this.Ad_Show) {
                SplashActivity.this.Ad_Show = false;
                try {
                    SplashActivity.this.interstitialAd.show(SplashActivity.this);
                } catch (Exception e) {
                    SplashActivity.this.GoToMainScreen();
                }
            }
        }

        /**
         * A failed load waits 3000 ms and then leaves only if Ad_Show is still true.
         */
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            new Handler().postDelayed(new RetryMainRunnable(), 3000);
        }

        class RetryMainRunnable implements Runnable {
            public void run() {
                if (SplashActivity.this.Ad_Show) {
                    SplashActivity.this.GoToMainScreen();
                }
            }
        }
    }
}
