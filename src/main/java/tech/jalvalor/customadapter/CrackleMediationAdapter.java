/*
 * Bridges Google Mobile Ads mediation requests to an ad network SDK for six formats: app-open,
 * banner, interstitial, native, rewarded and rewarded-interstitial. Each load method parses the
 * JSON server parameters into a ServerParams, builds the matching SDK ad object and wires its
 * listener to the mediation callbacks. It then applies the floor price and the country, and calls
 * loadAd last. For full-screen formats, the callback that onSuccess returns is stored in a
 * per-format field, and show, click, impression, dismiss and reward events are forwarded only once
 * that field is set. SDK errors are rewrapped as AdError with DOMAIN_NAME as their domain.
 */
package tech.jalvalor.customadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.AdErrorInfo;
import sdk.BannerSize;
import sdk.SdkInitializer;

import ads.AppOpenAd;
import ads.BannerAdView;
import ads.InterstitialAd;
import ads.NativeAdLoader;
import ads.RewardedAd;
import ads.RewardedInterstitialAd;

import internal.SdkHelper;

import listeners.AdLoadListener;
import listeners.FullScreenAdListener;

/**
 * Keep stops code shrinking from removing or renaming the class, so its runtime name keeps
 * matching MEDIATION_ADAPTER_CLASS_NAME.
 */
@Keep
public class CrackleMediationAdapter extends Adapter {
    /**
     * Equals the package plus the simple name of this class; it must be edited together with any
     * move or rename.
     */
    public static final String MEDIATION_ADAPTER_CLASS_NAME = "tech.jalvalor.customadapter.CrackleMediationAdapter";
    /**
     * Used as the domain of every AdError this adapter reports, so errors from this network can be
     * told apart from others.
     */
    public static final String DOMAIN_NAME = "crackle";
    /**
     * Assigned in the interstitial onAdLoaded from the value onSuccess returns; it stays null
     * until then, and a later successful interstitial load on this adapter replaces it.
     */
    private MediationInterstitialAdCallback interstitialListener;
    /**
     * Same life cycle as interstitialListener, but for app-open ads.
     */
    private MediationAppOpenAdCallback appOpenAdListener;
    /**
     * Same life cycle for rewarded ads; the reward listener in loadRewardedAd also reads it.
     */
    private MediationRewardedAdCallback rewardedListener;
    /**
     * Kept apart from rewardedListener so a rewarded-interstitial load never replaces the rewarded
     * callback, even though both have the same type.
     */
    private MediationRewardedAdCallback rewardedInterstitialListener;
    /**
     * Held in a field so the forNativeAd lambda can pass the loader to registerNativeAd; each
     * native load replaces it.
     */
    private NativeAdLoader crackleAdLoader;

    /**
     * Initializes the Crackle SDK.
     */
    public static void crackleInitialize(Context context) {
        // The integration type is set before initialize so it is already in place when the SDK
        // starts; the empty completion lambda means callers get no signal when start-up ends.
        SdkHelper.INSTANCE.setIntegrationType("3");
        SdkInitializer.INSTANCE.initialize(context, () -> {
        });
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCallback, List<MediationConfiguration> mediationConfigurations) {
        // Nothing is initialized here.
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        String sdkVersion = "1.0.0";
        // The dot is escaped because split takes a regex; "1.0.0" splits into three parts and
        // yields 1.0.0.
        String[] splits = sdkVersion.split("\\.");

        // With fewer than three parts the method reports 0.0.0 rather than indexing past the
        // array.
        if (splits.length >= 3) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]);
            return new VersionInfo(major, minor, micro);
        }

        return new VersionInfo(0, 0, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        String versionString = "1.0.0.1";
        String[] splits = versionString.split("\\.");

        if (splits.length >= 4) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3]);
            return new VersionInfo(major, minor, micro);
        }

        return new VersionInfo(0, 0, 0);
    }

    @Override
    public void loadAppOpenAd(MediationAppOpenAdConfiguration adConfiguration, MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> callback) {
        Context context = adConfiguration.getContext();
        // getServerParams never returns null; bad or missing input gives an empty ad unit id, an
        // empty country and a floor of "0".
        ServerParams serverParams = getServerParams(adConfiguration.getServerParameters());

        AppOpenAd appOpenAd = new AppOpenAd(context, serverParams.getAdUnitId());
        appOpenAd.setAdListener(new FullScreenAdListener() {
            @Override
            public void onAdFailedToLoad(AdErrorInfo adError) {
                // A load failure goes to the load callback, because appOpenAdListener is still
                // null before onSuccess.
                callback.onFailure(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
            }

            @Override
            public void onAdFailedToShow(AdErrorInfo adError) {
                // This null check drops events that arrive before onAdLoaded has stored the
                // callback.
                if (appOpenAdListener != null) {
                    appOpenAdListener.onAdFailedToShow(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
                }
            }

            @Override
            public void onAdClicked() {
                if (appOpenAdListener != null) {
                    appOpenAdListener.reportAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (appOpenAdListener != null) {
                    appOpenAdListener.onAdClosed();
                }
            }

            @Override
            public void onAdDisplayed() {
                if (appOpenAdListener != null) {
                    // Display reports open and impression together; no separate impression event
                    // from the SDK is used.
                    appOpenAdListener.onAdOpened();
                    appOpenAdListener.reportAdImpression();
                }
            }

            @Override
            public void onAdLoaded() {
                // onSuccess returns the callback for later events. The show lambda casts the
                // context to Activity, so showing needs an Activity context or the cast throws.
                appOpenAdListener = callback.onSuccess(showContext -> appOpenAd.showAd((Activity) showContext));
            }
        });

        // The floor price arrives as an integer in hundredths
        try {
            // Dividing by 100.0 keeps the fraction: an "fp" of "150" gives a floor of 1.5, where
            // integer division would give 1.
            appOpenAd.setFloorPrice(Integer.parseInt(serverParams.getFloorPrice()) / 100.0);
        } catch (Exception e) {
            // Any parse failure, for example "1.5", "" or a value too large for an int, leaves a
            // floor of 0.
            appOpenAd.setFloorPrice(0);
        }

        // The country is set on the shared SdkHelper, not on this ad, before loadAd; the most
        // recent call from any format wins.
        SdkHelper.INSTANCE.setCountry(context, serverParams.getCountry());

        // loadAd comes last so the listener, floor and country are all in place before the request
        // starts.
        appOpenAd.loadAd();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        Context context = adConfiguration.getContext();
        ServerParams serverParams = getServerParams(adConfiguration.getServerParameters());

        BannerAdView bannerAd = new BannerAdView(context);

        // The four standard sizes map one to one; any other size falls through to the dp-based
        // choice below.
        AdSize adSize = adConfiguration.getAdSize();
        // These compare sizes, so a size built separately matches the constant of the same size.
        if (adSize.equals(AdSize.BANNER)) {
            bannerAd.setAdSize(BannerSize.Banner.INSTANCE);
        } else if (adSize.equals(AdSize.LARGE_BANNER)) {
            bannerAd.setAdSize(BannerSize.LargeBanner.INSTANCE);
        } else if (adSize.equals(AdSize.LEADERBOARD)) {
            bannerAd.setAdSize(BannerSize.Leaderboard.INSTANCE);
        } else if (adSize.equals(AdSize.MEDIUM_RECTANGLE)) {
            bannerAd.setAdSize(BannerSize.MediumRectangle.INSTANCE);
        } else {
            int widthDp;
            int heightDp;
            // Sizes with positive dp dimensions are used as given; sizes whose width or height is
            // not positive are resolved to pixels for this context.
            if (adSize.getWidth() > 0 && adSize.getHeight() > 0) {
                widthDp = adSize.getWidth();
                heightDp = adSize.getHeight();
            } else {
                int widthPx = adSize.getWidthInPixels(context);
                int heightPx = adSize.getHeightInPixels(context);
                if (widthPx <= 0 || heightPx <= 0) {
                    // A size that still resolves to zero or fewer pixels fails the load with code
                    // 3 before any SDK call is made.
                    callback.onFailure(new AdError(3, "AdSize not supported", DOMAIN_NAME));
                    return;
                }

                float density = context.getResources().getDisplayMetrics().density;
                // The negated test also rejects NaN, which a plain density <= 0 check would let
                // through.
                if (!(density > 0)) {
                    callback.onFailure(new AdError(0, "Internal error", DOMAIN_NAME));
                    return;
                }

                // Rounding up stops the dp size from shrinking: 1081 px at density 3.0 is 360.33,
                // which becomes 361 dp.
                widthDp = (int) Math.ceil(widthPx / density);
                heightDp = (int) Math.ceil(heightPx / density);
            }

            // The order of the checks matters. 360x90 becomes Banner, 300x250 fails the first test
            // and becomes MediumRectangle, and 320x250 matches the first test and becomes Banner.
            if (widthDp >= 320 && heightDp >= 50) {
                bannerAd.setAdSize(BannerSize.Banner.INSTANCE);
            } else if (widthDp >= 300 && heightDp >= 250) {
                bannerAd.setAdSize(BannerSize.MediumRectangle.INSTANCE);
            } else {
                // Anything smaller than both thresholds, such as 250x40, is passed through as a
                // custom size.
                bannerAd.setAdSize(new BannerSize.Custom(widthDp, heightDp));
            }
        }

        bannerAd.setAdListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // A one-element array lets the anonymous listener update the time. It starts at
                // load time, so a detach within 200 ms of loading also skips destroy.
                long[] lastAttachedTime = {System.currentTimeMillis()};
                bannerAd.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        lastAttachedTime[0] = System.currentTimeMillis();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Destroy only if the view stayed attached longer than 200 ms
                        long currentTime = System.currentTimeMillis();
                        // With an attach at 1000 ms and a detach at 1150 ms, the gap is 150, so
                        // the view is kept; a detach at 1300 ms would destroy it.
                        if (currentTime - lastAttachedTime[0] > 200) {
                            bannerAd.destroy();
                        }
                    }
                });
                // The view is supplied lazily through a method reference; the listener above is
                // registered first, so detaches after success are already watched.
                callback.onSuccess(bannerAd::getView);
            }

            @Override
            public void onAdFailedToLoad(AdErrorInfo adError) {
                callback.onFailure(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
            }
        });
        // Unlike the full-screen formats, the banner takes its ad unit id through a setter, which
        // must run before loadAd.
        bannerAd.setAdUnitId(serverParams.getAdUnitId());

        try {
            // Same hundredths rule as the other formats: "250" gives 2.5, and unparsable text
            // gives 0.
            bannerAd.setFloorPrice(Integer.parseInt(serverParams.getFloorPrice()) / 100.0);
        } catch (Exception e) {
            bannerAd.setFloorPrice(0);
        }

        SdkHelper.INSTANCE.setCountry(context, serverParams.getCountry());

        bannerAd.loadAd();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration adConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        Context context = adConfiguration.getContext();
        ServerParams serverParams = getServerParams(adConfiguration.getServerParameters());

        InterstitialAd interstitialAd = new InterstitialAd(context, serverParams.getAdUnitId());
        interstitialAd.setAdListener(new FullScreenAdListener() {
            @Override
            public void onAdFailedToLoad(AdErrorInfo adError) {
                // Load errors use the load callback, because interstitialListener is only set on
                // success.
                callback.onFailure(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
            }

            @Override
            public void onAdFailedToShow(AdErrorInfo adError) {
                // Events that arrive before the callback is stored are dropped here and in the
                // other event handlers.
                if (interstitialListener != null) {
                    interstitialListener.onAdFailedToShow(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
                }
            }

            @Override
            public void onAdClicked() {
                if (interstitialListener != null) {
                    interstitialListener.reportAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                }
            }

            @Override
            public void onAdDisplayed() {
                if (interstitialListener != null) {
                    interstitialListener.onAdOpened();
                    interstitialListener.reportAdImpression();
                }
            }

            @Override
            public void onAdLoaded() {
                // The returned callback becomes interstitialListener; the show context must be an
                // Activity for the cast to succeed.
                interstitialListener = callback.onSuccess(showContext -> interstitialAd.showAd((Activity) showContext));
            }
        });

        try {
            interstitialAd.setFloorPrice(Integer.parseInt(serverParams.getFloorPrice()) / 100.0);
        } catch (Exception e) {
            interstitialAd.setFloorPrice(0);
        }

        SdkHelper.INSTANCE.setCountry(context, serverParams.getCountry());

        interstitialAd.loadAd();
    }

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration adConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        Context context = adConfiguration.getContext();
        ServerParams serverParams = getServerParams(adConfiguration.getServerParameters());

        // Unlike the other formats, the native path sets the country before the loader is built;
        // it is still set before loadAd.
        SdkHelper.INSTANCE.setCountry(context, serverParams.getCountry());

        // The lambda reads crackleAdLoader when an ad arrives, which is after build has assigned
        // the field.
        crackleAdLoader = new NativeAdLoader.Builder(context, serverParams.getAdUnitId())
                .forNativeAd(nativeAd -> {
                    // The ad is registered with the loader before success is reported to
                    // mediation.
                    SdkHelper.INSTANCE.registerNativeAd(crackleAdLoader, nativeAd);
                    // Success is reported with an anonymous UnifiedNativeAdMapper that overrides
                    // nothing; the returned native callback is not kept.
                    callback.onSuccess(new UnifiedNativeAdMapper() {
                    });
                    return null;
                })
                .withAdListener(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(AdErrorInfo adError) {
                        callback.onFailure(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
                    }
                }).build();

        try {
            // Same hundredths parse as the other formats, applied after the loader is built and
            // before loadAd.
            crackleAdLoader.setFloorPrice(Integer.parseInt(serverParams.getFloorPrice()) / 100.0);
        } catch (Exception e) {
            crackleAdLoader.setFloorPrice(0);
        }

        crackleAdLoader.loadAd();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        Context context = adConfiguration.getContext();
        ServerParams serverParams = getServerParams(adConfiguration.getServerParameters());

        // The ad object is captured by the show lambda and by the reward listener, so both act on
        // this same instance.
        RewardedAd rewardedAd = new RewardedAd(context, serverParams.getAdUnitId());
        rewardedAd.setAdListener(new FullScreenAdListener() {
            @Override
            public void onAdFailedToLoad(AdErrorInfo adError) {
                callback.onFailure(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
            }

            @Override
            public void onAdFailedToShow(AdErrorInfo adError) {
                if (rewardedListener != null) {
                    rewardedListener.onAdFailedToShow(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
                }
            }

            @Override
            public void onAdClicked() {
                if (rewardedListener != null) {
                    rewardedListener.reportAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (rewardedListener != null) {
                    rewardedListener.onAdClosed();
                }
            }

            @Override
            public void onAdDisplayed() {
                if (rewardedListener != null) {
                    rewardedListener.onAdOpened();
                    rewardedListener.reportAdImpression();
                }
            }

            @Override
            public void onAdLoaded() {
                // Stored so the display, click, dismiss and reward handlers can forward to it; it
                // is null until this runs.
                rewardedListener = callback.onSuccess(showContext -> rewardedAd.showAd((Activity) showContext));
            }
        });
        // When the SDK grants a reward, the adapter reports video completion first and then the
        // earned reward; both are skipped if no callback is stored yet.
        rewardedAd.setRewardListener(reward -> {
            if (rewardedListener != null) {
                rewardedListener.onVideoComplete();

                // The RewardItem reads the amount and type from the SDK reward object on each
                // call.
                rewardedListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return reward.getAmount();
                    }

                    @Override
                    public String getType() {
                        return reward.getType();
                    }
                });
            }
        });

        try {
            rewardedAd.setFloorPrice(Integer.parseInt(serverParams.getFloorPrice()) / 100.0);
        } catch (Exception e) {
            rewardedAd.setFloorPrice(0);
        }

        SdkHelper.INSTANCE.setCountry(context, serverParams.getCountry());

        rewardedAd.loadAd();
    }

    @Override
    public void loadRewardedInterstitialAd(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        Context context = adConfiguration.getContext();
        ServerParams serverParams = getServerParams(adConfiguration.getServerParameters());

        // Built and wired the same way as the rewarded ad, but its events go to
        // rewardedInterstitialListener.
        RewardedInterstitialAd rewardedInterstitialAd = new RewardedInterstitialAd(context, serverParams.getAdUnitId());
        rewardedInterstitialAd.setAdListener(new FullScreenAdListener() {
            @Override
            public void onAdFailedToLoad(AdErrorInfo adError) {
                callback.onFailure(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
            }

            @Override
            public void onAdFailedToShow(AdErrorInfo adError) {
                if (rewardedInterstitialListener != null) {
                    rewardedInterstitialListener.onAdFailedToShow(new AdError(adError.getCode(), adError.getMessage(), DOMAIN_NAME));
                }
            }

            @Override
            public void onAdClicked() {
                if (rewardedInterstitialListener != null) {
                    rewardedInterstitialListener.reportAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (rewardedInterstitialListener != null) {
                    rewardedInterstitialListener.onAdClosed();
                }
            }

            @Override
            public void onAdDisplayed() {
                if (rewardedInterstitialListener != null) {
                    rewardedInterstitialListener.onAdOpened();
                    rewardedInterstitialListener.reportAdImpression();
                }
            }

            @Override
            public void onAdLoaded() {
                // Assigning the separate field keeps a rewarded ad that is already loaded wired to
                // its own callback.
                rewardedInterstitialListener = callback.onSuccess(showContext -> rewardedInterstitialAd.showAd((Activity) showContext));
            }
        });
        // Reports video completion and then the reward, and only once onAdLoaded has stored the
        // callback.
        rewardedInterstitialAd.setRewardListener(reward -> {
            if (rewardedInterstitialListener != null) {
                rewardedInterstitialListener.onVideoComplete();

                rewardedInterstitialListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return reward.getAmount();
                    }

                    @Override
                    public String getType() {
                        return reward.getType();
                    }
                });
            }
        });

        try {
            // "fp" text of "75" gives a floor of 0.75; unparsable text falls back to 0 below.
            rewardedInterstitialAd.setFloorPrice(Integer.parseInt(serverParams.getFloorPrice()) / 100.0);
        } catch (Exception e) {
            rewardedInterstitialAd.setFloorPrice(0);
        }

        SdkHelper.INSTANCE.setCountry(context, serverParams.getCountry());

        rewardedInterstitialAd.loadAd();
    }

    /**
     * Reads the JSON string under the "parameter" key. For example, {"ad_unit_id":"u1","fp":"250"}
     * gives ad unit "u1", an empty country and floor text "250". A missing, empty or malformed
     * string gives the defaults.
     */
    private ServerParams getServerParams(Bundle serverParameters) {
        String serverParamsStr = serverParameters.getString("parameter");
        if (serverParamsStr != null && !serverParamsStr.isEmpty()) {
            try {
                // optString turns a non-string value into its text, so "fp":250 becomes "250"; a
                // number such as 2.5 becomes "2.5", which the integer floor parse then rejects.
                JSONObject serverParams = new JSONObject(serverParamsStr);
                return new ServerParams(
                        serverParams.optString("ad_unit_id", ""),
                        serverParams.optString("country", ""),
                        serverParams.optString("fp", "0")
                );
            } catch (JSONException ignored) {
            }
        }
        // Reached both when the string is absent or empty and when the JSON fails to parse.
        return new ServerParams();
    }

    /**
     * An immutable holder; all three values are strings, and the floor stays as text until each
     * load method parses it.
     */
    public static class ServerParams {
        public final String adUnitId;
        public final String country;
        public final String floorPrice;

        public ServerParams(String adUnitId, String country, String floorPrice) {
            this.adUnitId = adUnitId;
            this.country = country;
            this.floorPrice = floorPrice;
        }

        /**
         * These defaults match the optString fallbacks, so missing JSON and missing keys give the
         * same result.
         */
        public ServerParams() {
            this.adUnitId = "";
            this.country = "";
            this.floorPrice = "0";
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public String getCountry() {
            return country;
        }

        public String getFloorPrice() {
            return floorPrice;
        }
    }
}
