/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, choosing
 * the network by comparing adType with three network names that init reads from the "montana"
 * shared preferences. All state is static and shared: setAdType and init must run first, then
 * loadAd or loadAdLogged builds an ad for a placement, and showAd, showAdNow and showPendingAd
 * display it, either at once or after a TimedMessageActivity screen whose OK result arrives
 * through onAdActivityResult. Shown and click counts are stored per day in the same preferences,
 * under keys made of a prefix, today's date with its dashes removed, and a placement id.
 * shouldShowAd keeps a separate visit counter per placement to space ads out.
 */
package com.Tortadex.Gothicimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every field and method is static, so one set of loaded ads, activities and settings is shared by
 * all callers in the process.
 */
public class AdManager {

    /**
     * Placement id of the latest show request, set by showAd and showAdNow.
     */
    public static String shownPlacementId;
    /**
     * Placement id of the latest load, set by both loadAd and loadAdLogged.
     */
    public static String lastPlacementId;
    /**
     * Activity that made the last load call; showAd compares its class name with the caller's, and
     * the listeners use it to reopen preferences and to show Unity ads.
     */
    private static Activity currentActivity;
    /**
     * Reassigned by most methods and listeners; showPendingAd and the callbacks use whichever
     * instance was stored last, so some earlier call must have set it.
     */
    private static SharedPreferences prefs;

    // Facebook

    private static InterstitialAd fbInterstitial;
    /**
     * Built by loadAd and shown by its own onAdLoaded; fbInterstitial, built by loadAdLogged,
     * instead waits for showPendingAd.
     */
    private static InterstitialAd fbInterstitialAlt;

    /**
     * Placement of the last loadAd call; listeners read this field when a click happens, so a
     * later loadAd changes which placement gets the credit.
     */
    public static String placementId;
    /**
     * Parsed from appId by loadAd and cleared by isAdReady.
     */
    public static String unityPlacement = "";
    /**
     * Placement of the last loadAdLogged call, credited by its AdMob and Facebook click handlers.
     */
    public static String texturePlacementId;

    // AdMob

    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Built by loadAd, whose onAdLoaded goes straight to showAdNow; adMobInterstitial is the one
     * built by loadAdLogged.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitialAlt;
    /**
     * Rebuilt on every AdMob load.
     */
    private static AdRequest adRequest;

    /**
     * Lower-cased network name from setAdType; each method compares it with adMobType, fbType and
     * unityType, in that order, and takes the fallback branch when none match.
     */
    private static String adType;
    /**
     * The network names are read once by init; because adType is lower-cased and equals is
     * case-sensitive, a stored name must itself be lower case to match.
     */
    private static String fbType;
    /**
     * Default used when reading "souls", so a missing "souls" value makes init parse this string
     * instead.
     */
    private static String doneDefault;
    private static String adMobType;
    private static String unityType;
    /**
     * Activity passed to showAd; it starts the timed screen and receives its result.
     */
    private static Activity activeActivity;
    private static String unusedTag;
    /**
     * Request code for TimedMessageActivity; onAdActivityResult reacts to this code and no other.
     */
    private static int activityRequestCode;
    /**
     * Application context stored by showAd; isAdReady and showPendingAd use it for toasts.
     */
    private static Context appContext;
    /**
     * Set true by showAdNow and false by showAd; showPendingAd uses it to choose the objects from
     * loadAd or the ones from loadAdLogged.
     */
    private static boolean showingNow;

    /**
     * Activity from the last load call, used for toasts and as the Intent context in showAdNow.
     */
    private static Context toastContext;
    /**
     * Text appended to error messages in logs and toasts.
     */
    private static String streakData;

    /**
     * Number of load calls since init reset it; isAdReady answers false while it is zero.
     */
    private static int loadCount;

    /**
     * Game id and placement parsed from a Unity appId; the Alt pair comes from loadAdLogged, the
     * other from loadAd.
     */
    public static String unityGameId = "";
    public static String unityGameIdAlt = "";
    public static String unityPlacementAlt = "";
    /**
     * Set to "" by init; used as the preference default and as the replacement for separator.
     */
    private static String emptyString;
    /**
     * Set to "-" by init and stripped from the java.sql.Date text, so yyyy-mm-dd becomes yyyymmdd
     * inside counter keys.
     */
    private static String separator;

    /**
     * Lower-cases the name so callers may pass it in any case; a null argument throws.
     */
    public static void setAdType(String adType) {
        AdManager.adType = adType.toLowerCase();
    }

    /**
     * Loads settings once: the body runs while fbType is null, and getString with a non-null
     * default leaves fbType non-null afterwards, so later calls change nothing.
     */
    public static void init(Activity activity) {

        // Init ad types (fb, admob, unity) and settings

        if (fbType==null) {
            prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);
            emptyString = "";
            loadCount = 0;

            streakData = prefs.getString("strike", emptyString);
            doneDefault = prefs.getString("done", emptyString);

            fbType = prefs.getString("endurance", emptyString);
            adMobType = prefs.getString("kelly", emptyString);
            unityType = prefs.getString("poles", emptyString);
            // Integer.parseInt throws NumberFormatException when the value isn't an integer,
            // including an empty string; init doesn't catch it, and separator is then left unset.
            activityRequestCode = Integer.parseInt(prefs.getString("souls", doneDefault));
            separator = "-";
        }
    }

    // Returns today's shown count for a placement

    public static long getShownCount(Activity activity, String placementId) {

        String key = "sitikantha" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + placementId;
        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // Returns today's click count for a placement

    public static long getClickCount(Activity activity, String placementId) {

        String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + placementId;
        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // Counts a visit to the placement and decides whether an ad should show

    public static Boolean shouldShowAd(Activity activity, String placementId, Long firstShow, Long afterEvery, Long maxPerDay) {

        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit(); 
        String key = "unveils" + placementId;
        Long visits = prefs.getLong(key, 0);
        visits = visits + 1;  // Increment times that we've visited this placement
        editor.putLong(key, visits);
        editor.apply();

        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);
        // Daily cap count comes from the "tooth" key per placement, which holds no date, unlike
        // the dated shown counters.
        Long dailyCount = prefs.getLong("tooth" + placementId, 0);
        // Visits counted past the first show; the modulo below is 0 every afterEvery visits.
        Long reached = visits - firstShow - 1;
        if ((visits > firstShow) && ((reached % afterEvery) == 0) && (dailyCount < maxPerDay)) {
                return true;
            } else {
                return false;
            }

    }

    /**
     * Builds an ad that displays as soon as it loads. appId is the AdMob ad unit, the Facebook
     * placement, or "gameId#placement" for Unity. AdMob goes through showAdNow, which counts the
     * show and may first open the timed screen for interval ms; Facebook calls show() directly
     * without counting; Unity shows from onUnityAdsReady. Any exception is caught, printed and
     * optionally toasted.
     */
    public static void loadAd(String appId, Activity activity, Long interval, String placementId) {
        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;

            toastContext = activity;
            AdManager.placementId = placementId;
            AdManager.lastPlacementId = placementId;
            AdManager.unusedTag = unusedTag;

            // Any positive loadCount lets isAdReady go on to check the loaded objects.
            loadCount = loadCount + 1;

            // A null adType throws here, and the catch below handles it.
            if (adType.equals(adMobType)) {

                adMobInterstitialAlt = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitialAlt.setAdUnitId(appId);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitialAlt.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // destroyAd sets this field to null, so a late load callback after that
                        // does nothing.
                        if(adMobInterstitialAlt != null) {
                            // Uses currentActivity, the activity of the most recent load, which a
                            // later load may have replaced.
                            showAdNow(currentActivity, interval, placementId);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                        System.out.println(error + streakData);
                        // The "traffic" flag gates every toast in this class.
                        if (prefs.getBoolean("traffic", false) == true) {
                            Toast.makeText(toastContext, error + streakData, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Counted as a click: raises today's counter for the current placementId and
                    // for the placement named by the "assign" preference, then stores both with
                    // one apply.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        // Increase click count

                        String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.placementId;
                        Long clickCount = prefs.getLong(key, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(key, clickCount);


                        // Second counter keyed by the placement id stored under "assign", so
                        // clicks on every placement are also added up there.
                        String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                        Long clickCountAssign = prefs.getLong(keyAssign, 0);
                        clickCountAssign = clickCountAssign + 1;
                        editor.putLong(keyAssign, clickCountAssign);

                        editor.apply();

                        // Reopens prefs from currentActivity so the shared field follows the
                        // latest loading activity.
                        prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                });

                adMobInterstitialAlt.loadAd(adRequest);

            } else if (adType.equals(fbType)) {

                fbInterstitialAlt = new InterstitialAd(activity, appId);

                fbInterstitialAlt.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("traffic", false) == true) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitialAlt != null) {
                            // Shown straight away, skipping the shown counters that the AdMob path
                            // raises in showAdNow.
                            fbInterstitialAlt.show();
                        }
                    }

                    // Same double click count as the AdMob handler above.
                    @Override
                    public void onAdClicked(Ad ad) {

                        // Increase click count

                        SharedPreferences.Editor editor = prefs.edit();

                        String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.placementId;
                        Long clickCount = prefs.getLong(key, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(key, clickCount);

                        String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                        Long clickCountAssign = prefs.getLong(keyAssign, 0);
                        clickCountAssign = clickCountAssign + 1;
                        editor.putLong(keyAssign, clickCountAssign);

                        editor.apply();

                        prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) { }
                });
                fbInterstitialAlt.loadAd();
            } else if (adType.equals(unityType)) {

                // Exactly two parts are needed: "123#video" gives game id "123" and placement
                // "video", while "123" or "a#b#c" reach the else branch and toast "bother".
                String[] adIds = appId.split("#");
                unityGameId = "";
                unityPlacement = "";

                if (adIds.length == 2) {
                    unityGameId = adIds[0];
                    unityPlacement = adIds[1];

                    // When the placement is already ready, nothing is initialized or shown by this
                    // call.
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The ready callback fires for any placement of the game; only
                                // this load's placement is shown.
                                if (placementId.equals(unityPlacement)) {
                                    UnityAds.show(currentActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // Handle the ad closing, check the FinishState parameter for completion statuses.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    // Increase click count

                                    SharedPreferences.Editor editor = prefs.edit();

                                    String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.placementId;
                                    Long clickCount = prefs.getLong(key, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(key, clickCount);

                                    String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                                    Long clickCountAssign = prefs.getLong(keyAssign, 0);
                                    clickCountAssign = clickCountAssign + 1;
                                    editor.putLong(keyAssign, clickCountAssign);

                                    editor.apply();

                                    prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                                }

                                else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    // Increase click count

                                    SharedPreferences.Editor editor = prefs.edit();

                                    String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.placementId;
                                    Long clickCount = prefs.getLong(key, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(key, clickCount);

                                    String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                                    Long clickCountAssign = prefs.getLong(keyAssign, 0);
                                    clickCountAssign = clickCountAssign + 1;
                                    editor.putLong(keyAssign, clickCountAssign);

                                    editor.apply();

                                    prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                // Log the error.
                                System.out.println(message);
                                if (prefs.getBoolean("traffic", false) == true) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("traffic", false));
                    }
                } else {
                    // Reached when appId doesn't split into exactly two parts.
                    if (prefs.getBoolean("traffic", false) == true) {
                        Toast.makeText(toastContext, prefs.getString("bother", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }


        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("traffic", false) == true) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    
    /**
     * Loads without showing: the ad waits in adMobInterstitial, fbInterstitial or
     * unityPlacementAlt until showAd leads to showPendingAd. AdMob and Facebook clicks credit
     * texturePlacementId, while the Unity listeners credit AdManager.placementId.
     */
    public static void loadAdLogged(String appId, Activity activity, String texturePlacementId) {

        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;

            toastContext = activity;
            AdManager.unusedTag = unusedTag;
            AdManager.texturePlacementId = texturePlacementId;
            lastPlacementId = texturePlacementId;

            loadCount = loadCount + 1;

            if (adType.equals(adMobType)) {

                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(appId);
                adRequest = new AdRequest.Builder().build();

                adMobInterstitial.setAdListener(new AdListener() {

                    // Nothing happens on load; callers poll isAdReady.
                    @Override
                    public void onAdLoaded() { }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                        // Logs under the "gandharva" tag, whereas loadAd prints to standard
                        // output.
                        Log.e("gandharva", error + streakData);
                        if (prefs.getBoolean("traffic", false) == true) {
                            Toast.makeText(toastContext, error + streakData, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        // Increase click count

                        String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.texturePlacementId;
                        Long clickCount = prefs.getLong(key, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(key, clickCount);

                        String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                        Long clickCountAssign = prefs.getLong(keyAssign, 0);
                        clickCountAssign = clickCountAssign + 1;
                        editor.putLong(keyAssign, clickCountAssign);

                        editor.apply();

                        prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                });

                adMobInterstitial.loadAd(adRequest);

            } else if (adType.equals(fbType)) {

                fbInterstitial = new InterstitialAd(activity, appId);

                fbInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("gandharva", adError.getErrorMessage() + streakData);
                        if (prefs.getBoolean("traffic", false) == true) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Loading alone doesn't show the ad here; showPendingAd does that.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        // Increase click count

                        SharedPreferences.Editor editor = prefs.edit();

                        String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.texturePlacementId;
                        Long clickCount = prefs.getLong(key, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(key, clickCount);

                        String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                        Long clickCountAssign = prefs.getLong(keyAssign, 0);
                        clickCountAssign = clickCountAssign + 1;
                        editor.putLong(keyAssign, clickCountAssign);

                        editor.apply();

                        prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) { }
                });
                fbInterstitial.loadAd();

            } else if (adType.equals(unityType)) {

                String[] adIds = appId.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";

                if (adIds.length == 2) {

                    unityGameIdAlt = adIds[0];
                    unityPlacementAlt = adIds[1];

                    // When the placement is already ready, Unity is not initialized again and
                    // isAdReady can report true at once.
                    if (!UnityAds.isReady(unityPlacementAlt)) {
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {

                            // No show on ready; showPendingAd shows unityPlacementAlt when
                            // showingNow is false.
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // Handle the ad closing, check the FinishState parameter for completion statuses.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    // Increase click count

                                    SharedPreferences.Editor editor = prefs.edit();

                                    // Credits AdManager.placementId, the field set by loadAd, not
                                    // texturePlacementId.
                                    String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.placementId;
                                    Long clickCount = prefs.getLong(key, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(key, clickCount);

                                    String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                                    Long clickCountAssign = prefs.getLong(keyAssign, 0);
                                    clickCountAssign = clickCountAssign + 1;
                                    editor.putLong(keyAssign, clickCountAssign);

                                    editor.apply();

                                    prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                                }

                                else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    // Increase click count

                                    SharedPreferences.Editor editor = prefs.edit();

                                    String key = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + AdManager.placementId;
                                    Long clickCount = prefs.getLong(key, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(key, clickCount);

                                    String keyAssign = "bomber" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                                    Long clickCountAssign = prefs.getLong(keyAssign, 0);
                                    clickCountAssign = clickCountAssign + 1;
                                    editor.putLong(keyAssign, clickCountAssign);

                                    editor.apply();

                                    prefs =  currentActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                // Log the error.
                                System.out.println(message);
                                if (prefs.getBoolean("traffic", false) == true) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("traffic", false));
                    }

                }
            } else {
                if (prefs.getBoolean("traffic", false) == true) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("montana", Context.MODE_PRIVATE).getString("bother", emptyString), Toast.LENGTH_LONG).show();
                }
            }


        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("gandharva", e.getMessage() + streakData);
            if (prefs.getBoolean("traffic", false) == true) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * False when no load ran, when either activity is null, when the two activities differ by
     * class name, or when the network reports the ad as not loaded; any exception also gives
     * false.
     */
    public static boolean isAdReady(Activity activity) {

        if (currentActivity == null) return false;

        if (activity == null) return false;

        prefs = activity.getSharedPreferences("montana", Context.MODE_PRIVATE);

        // Compares getLocalClassName only, so a new instance of the same activity class still
        // passes.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try {
            if (loadCount == 0) return false;
            else {
                if (adType.equals(adMobType)) {
                    if (adMobInterstitial == null) {
                        return false;
                    } else {
                        return adMobInterstitial.isLoaded();
                    }
                } else if (adType.equals(fbType)) {

                    if (fbInterstitial == null) {
                        return false;
                    } else {
                        return fbInterstitial.isAdLoaded();
                    }

                } else if (adType.equals(unityType)) {
                    // Clears the loadAd Unity fields; the answer depends only on the loadAdLogged
                    // placement.
                    unityGameId = "";
                    unityPlacement = "";

                    return UnityAds.isReady(unityPlacementAlt);

                } else {
                    if (prefs.getBoolean("traffic", false) == true) {
                        Toast.makeText(appContext, prefs.getString("bother", emptyString), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            }

        } catch (Exception e) {
            Log.e("gandharva", e.getMessage() + streakData);
            if (prefs.getBoolean("traffic", false) == true) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Counts and then shows the loadAdLogged ad, either at once or after the timed screen.
     * currentActivity must already be set by a load call; otherwise the class-name check throws
     * and the catch returns quietly.
     */
    public static void showAd(Activity activity, long interval, String placementId) {

        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);

        // False makes showPendingAd pick the objects built by loadAdLogged.
        showingNow = false;
        try {
            activeActivity = activity;
            appContext = activity.getApplicationContext();

            // Check the ad was loaded for this activity

            if (!currentActivity.getLocalClassName().equals(activeActivity.getLocalClassName())) {

                if (prefs.getBoolean("traffic", false) == true) {
                    Toast.makeText(appContext, prefs.getString("yuan", emptyString), Toast.LENGTH_LONG).show();
                }

                return;
            } else {

                // The counters go up before the ad is shown, whether or not showPendingAd manages
                // to display anything.
                shownPlacementId = placementId;

                SharedPreferences.Editor editor = prefs.edit();

                // Increase shown count for this placement

                String key = "sitikantha" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + placementId;
                Long shownCount = prefs.getLong(key, 0);
                shownCount = shownCount + 1;
                editor.putLong(key, shownCount);

                // Increase shown count for the "assign" key
                String keyAssign = "sitikantha" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
                Long shownCountAssign = prefs.getLong(keyAssign, 0);
                shownCountAssign = shownCountAssign + 1;
                editor.putLong(keyAssign, shownCountAssign);

                editor.apply();

                // Reopens prefs from the showing activity, since showPendingAd reads prefs later.
                prefs =  activeActivity.getSharedPreferences("montana", Context.MODE_PRIVATE);
            }

            // Show a timed message screen first; the ad follows on its result

            if (interval != 0) {

                Intent newActivity = new Intent(appContext, TimedMessageActivity.class);
                newActivity.putExtra("sclerosis", interval);
                newActivity.putExtra("rudra", prefs.getString("rudra", emptyString));
                // The request code read by init lets onAdActivityResult tell this result apart
                // from others.
                activeActivity.startActivityForResult(newActivity, activityRequestCode);
                return;

            } else {
                // An interval of 0 skips the timed screen and shows right away.
                showPendingAd();
                return;
            }

        } catch (Exception e) {
            Log.e("gandharva", e.getMessage() + streakData);
            if (prefs.getBoolean("traffic", false) == true) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }

    }

    // Shows the ad as soon as it has loaded

    public static void showAdNow(Activity activity, long interval, String placementId) {

        prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);
        // True makes showPendingAd choose the objects built by loadAd.
        showingNow = true;

        try {
            shownPlacementId = placementId;

            SharedPreferences.Editor editor = prefs.edit();

            // Increase shown count for this placement

            String key = "sitikantha" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + placementId;
            Long shownCount = prefs.getLong(key, 0);
            shownCount = shownCount + 1;
            editor.putLong(key, shownCount);

            // Increase shown count for the "assign" key
            String keyAssign = "sitikantha" + new Date(System.currentTimeMillis()).toString().replace(separator, emptyString) + prefs.getString("assign", emptyString);
            Long shownCountAssign = prefs.getLong(keyAssign, 0);
            shownCountAssign = shownCountAssign + 1;
            editor.putLong(keyAssign, shownCountAssign);

            editor.apply();

            prefs =  activity.getSharedPreferences("montana", Context.MODE_PRIVATE);

            // Show a timed message screen first; the ad follows on its result

            if (interval != 0) {

                // Copies "assistance" into "moisture" before opening the timed screen, which
                // copies it again in its onCreate.
                prefs.edit().putString("moisture", prefs.getString("assistance", emptyString)).apply();

                // The Intent uses toastContext and is started from currentActivity, both set by
                // the last load call.
                Intent newActivity = new Intent(toastContext, TimedMessageActivity.class);
                newActivity.putExtra("sclerosis", interval);
                newActivity.putExtra("rudra", prefs.getString("rudra", emptyString));
                currentActivity.startActivityForResult(newActivity, activityRequestCode);
                return;

            } else {
                showPendingAd();
                return;
            }

        } catch (Exception e) {
            if (prefs.getBoolean("traffic", false) == true) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

    // Release current loaded ads

    public static void destroyAd(Activity activity) {

        try {

            // Does nothing when setAdType was never called.
            if (adType != null) {
                if (adType.equals(adMobType)) {
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                    if (adMobInterstitialAlt != null) {
                        adMobInterstitialAlt = null;
                    }
                } else if (adType.equals(fbType)) {
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                    if (fbInterstitialAlt != null) {
                        fbInterstitialAlt.destroy();
                    }
                } else if (adType.equals(unityType)) {

                } else {
                    if (prefs.getBoolean("traffic", false) == true) {
                        Toast.makeText(activity, prefs.getString("bother", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e) {
            Log.e("gandharva", e.getMessage());
            if (prefs.getBoolean("traffic", false) == true) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    // Show ad after return from activity

    static void onAdActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            showPendingAd();
        }
    }

    // Shows the loaded ad for the current flow

    static void showPendingAd() {

        try {

            // Read once so every branch writes the same value.
            String adShownState = prefs.getString("unanswered", emptyString);

            if (adType.equals(adMobType)) {

                // For AdMob and Facebook nothing is shown or stored when the chosen object is
                // null.
                if (showingNow) {
                    if(adMobInterstitialAlt != null) {
                        prefs.edit().putString("moisture", adShownState).apply();
                        adMobInterstitialAlt.show();
                    }
                } else {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("moisture", adShownState).apply();
                        adMobInterstitial.show();
                    }
                }


            } else if (adType.equals(fbType)) {

                if (showingNow) {
                    if(fbInterstitialAlt != null) {
                        prefs.edit().putString("moisture", adShownState).apply();
                        fbInterstitialAlt.show();
                    }
                } else {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("moisture", adShownState).apply();
                        fbInterstitial.show();
                    }
                }


            } else if (adType.equals(unityType)) {

                // Unity shows are requested even when the placement isn't ready.
                if (showingNow) {
                    prefs.edit().putString("moisture", adShownState).apply();
                    UnityAds.show(currentActivity, unityPlacement);
                } else {
                    prefs.edit().putString("moisture", adShownState).apply();
                    UnityAds.show(currentActivity, unityPlacementAlt);
                }

            } else {
                // Reached when adType matches no network name.
                if (prefs.getBoolean("traffic", false) == true) {
                    Toast.makeText(appContext, prefs.getString("bother", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("gandharva", e.getMessage());
            if (prefs.getBoolean("traffic", false) == true) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
