/*
 * Supplies the app's ad unit identifiers and two ad display helpers. The identifiers come from
 * native functions in native-lib and are read once into static fields when the class initializes.
 * loadBannerAd builds an adaptive banner sized by getAdSize, then shows or hides the shimmer and
 * container views based on the ad-free preference and the load outcome. populateMedium fills a
 * native ad layout from a loaded NativeAd.
 */
package com.alvonor.updatesoftwarechecker.Utility;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.alvonor.updatesoftwarechecker.R;

public class AdConstant {


    static {
        // Static initializers run in source order, so the library must load here before the fields
        // below call the native getters; moving this block below them would fail at class
        // initialization with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
    public static String[] publisherIds = {
           strPUBLISHERID()
    };
    public static String AD_Full = strADFULL();
    public static String AD_NativeBanner= strADNATIVEBANNER();;
    public static String AD_Rewarded =strREWARDEDAD();

    public static String AD_Native =strAdNative();

    public static int adCount = 0,adLimit  = 3,adShown = 0;



    public static void loadBannerAd(Activity activity, FrameLayout frmContainer, FrameLayout frmShimmer, FrameLayout bannerContainer) {
        try {
            // Ad-free users get both the container and the shimmer hidden, and no AdView is
            // created.
            if (AppPref.getIsAdfree(activity)) {
                frmContainer.setVisibility(View.GONE);
                frmShimmer.setVisibility(View.GONE);
                return;
            }
            AdView mAdView = new AdView(activity);
            mAdView.setAdUnitId(AD_NativeBanner);
            // The banner goes into bannerContainer; frmContainer and frmShimmer are only shown or
            // hidden by the listener below.
            bannerContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Both the ad unit id and the size must be set on the AdView before loadAd is called.
            AdSize adSize = getAdSize(activity);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        frmShimmer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        Log.d("banner", "onAdFailedToLoad - " + adError.getCode());
                        // A failed load hides frmContainer; the shimmer's visibility is not
                        // changed here.
                        frmContainer.setVisibility(View.GONE);

                    }
                });
        } catch (Exception e) {
            // Any setup exception is only logged, leaving the views as they were.
            e.printStackTrace();
        }

    }

   public static  AdSize getAdSize(Context context) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp is pixels over density, truncated: a 1080 px screen at density 2.75 gives
        // 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {

        // The layout must contain these ids, and the headline, body, call-to-action and advertiser
        // views must be TextViews for the casts below.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setMediaView((MediaView) adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());


        NativeAd.Image myicon = nativeAd.getIcon();

        // A missing icon hides the icon view rather than leaving an empty image.
        if (myicon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(myicon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view is bound and filled.
        adView.setNativeAd(nativeAd);

    }
    private static native String strPUBLISHERID();

    private static native String strADFULL();

    private static native String strADNATIVEBANNER();

    private static native String strREWARDEDAD();

    private static native String strAdNative();

}
