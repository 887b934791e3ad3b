/*
 * Holds remote ad configuration parsed from a JSON string and resolves it into a single IdAdObject
 * for the running app. loadDataFromJson first resets every field through init. It then reads each
 * key in its own try block, so a missing or malformed key keeps its default while later keys are
 * still read. getIdAdObject picks the idAds entry whose package name matches the application's,
 * fills its gaps from the top-level values and applies the banned list. It caches the result until
 * the next load resets it. The ad type getters read from that resolved object, not from the
 * top-level fields.
 */
package photo.editor.collage.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photo.editor.collage.PCMBaseApplication;
import photo.editor.collage.utils.Constants;

public class PCMOnlineObject {
    /**
     * Set from the caller's isSaveToSharedPreference flag at the start of each load, before the
     * JSON is parsed, so it keeps that value even when parsing fails.
     */
    private boolean isLoadPCMOnlineSuccessful;

    /**
     * Stays -1 when the key is missing or its string is not an integer; e.g. "12" parses to 12.
     */
    public Integer abcPCMVersion;
    /**
     * Package names that getIdAdObject forces to the Banned ad type; isBannedApp matches them
     * exactly.
     */
    private ArrayList<String> adByBanned;
    /**
     * One entry per app package; getIdAdObject takes the first whose package name equals the
     * running app's.
     */
    private ArrayList<IdAdObject> idAds;
    private ArrayList<CollectionObject> adsCollection;

    /**
     * The three top-level ad types serve only as fallbacks for an idAds entry whose own type is
     * Unset.
     */
    private Constants.PCMOnlineConstants.AdType whatsNewAdType;
    private AppAdObject whatsNewAppAdObject;

    private Constants.PCMOnlineConstants.AdType homePageAdType;
    private AppAdObject homePageAppAdObject;

    private Constants.PCMOnlineConstants.AdType mainAdType;
    /**
     * Cached result of getIdAdObject; null means not yet resolved, and init clears it so each load
     * resolves again.
     */
    private IdAdObject idAdObject;
    /**
     * 0, 1 or 2 from the JSON, 1 by default; used as the fallback for an entry whose own value is
     * negative.
     */
    private int showEditorBanner;


    public PCMOnlineObject() {
        init();
    }

    /**
     * Restores every field to its default; the constructor and the start of each load run it, so
     * nothing from an earlier load survives.
     */
    private void init() {
        abcPCMVersion = -1;
        adByBanned = new ArrayList<>();
        idAds = new ArrayList<>();
        adsCollection = new ArrayList<>();
        whatsNewAdType = Constants.PCMOnlineConstants.AdType.Default;
        whatsNewAppAdObject = new AppAdObject();
        homePageAdType = Constants.PCMOnlineConstants.AdType.Default;
        homePageAppAdObject = new AppAdObject();
        mainAdType = Constants.PCMOnlineConstants.AdType.Default;
        idAdObject = null;
        showEditorBanner = 1;
    }

    /**
     * Each section below is parsed on its own and swallows its own exceptions, so bad input yields
     * a partial configuration rather than a failure.
     */
    public void loadDataFromJson(String jsonString, boolean isSaveToSharedPreference) {
        init();

        this.isLoadPCMOnlineSuccessful = isSaveToSharedPreference;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            return;
        }

        try {
            String translatedValue = jsonObject.getString("abcPCMVersion");
            abcPCMVersion = Integer.parseInt(translatedValue);
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("adByBanned");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    adByBanned.add(jsonArray.getString(i));
                }
            }
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("idAds");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A bad element is skipped without dropping the rest of the array.
                    try {
                        IdAdObject object = new IdAdObject();
                        object.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        idAds.add(object);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("adsCollection");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        CollectionObject object = new CollectionObject();
                        object.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        adsCollection.add(object);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            String translatedValue = jsonObject.getString("whatsNewAdType");
            // Matching is case-insensitive substring containment, checked in this order.
            // "AdMob_v2" becomes AdMob, and a value containing both "default" and "fan" becomes
            // Default. A value matching none keeps Default from init.
            if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_DEFAULT.toLowerCase())) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_ADMOB.toLowerCase())) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_FAN.toLowerCase())) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_CUSTOM.toLowerCase())) {
                whatsNewAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }

        try {
            JSONObject object = jsonObject.getJSONObject("whatsNewAppAdObject");
            // Fills the AppAdObject created in init rather than replacing it.
            whatsNewAppAdObject.loadDataFromJson(object.toString());
        } catch (Exception e) {
        }

        try {
            String translatedValue = jsonObject.getString("homePageAdType");
            // Same matching as whatsNewAdType, reusing the WHATSNEW_ constants.
            if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_DEFAULT.toLowerCase())) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_ADMOB.toLowerCase())) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_FAN.toLowerCase())) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_CUSTOM.toLowerCase())) {
                homePageAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }

        try {
            JSONObject object = jsonObject.getJSONObject("homePageAppAdObject");
            homePageAppAdObject.loadDataFromJson(object.toString());
        } catch (Exception e) {
        }

        try {
            String translatedValue = jsonObject.getString("mainAdType");
            if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_DEFAULT.toLowerCase())) {
                mainAdType = Constants.PCMOnlineConstants.AdType.Default;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_ADMOB.toLowerCase())) {
                mainAdType = Constants.PCMOnlineConstants.AdType.AdMob;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_FAN.toLowerCase())) {
                mainAdType = Constants.PCMOnlineConstants.AdType.FAN;
            } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_CUSTOM.toLowerCase())) {
                mainAdType = Constants.PCMOnlineConstants.AdType.Custom;
            }
        } catch (Exception e) {
        }

        try {
            String translatedValue = jsonObject.getString("showEditorBanner");
            // Only the exact strings "0", "1" and "2" are accepted; anything else, such as "3" or
            // " 1", leaves the default 1.
            if(translatedValue.equals("0")){
                showEditorBanner = 0;
            } else if(translatedValue.equals("1")){
                showEditorBanner = 1;
            } else if(translatedValue.equals("2")){
                showEditorBanner = 2;
            }
        } catch (Exception e) {
        }

    }

    public boolean isLoadPCMOnlineSuccessful() {
        return isLoadPCMOnlineSuccessful;
    }

    public Constants.PCMOnlineConstants.AdType getWhatsNewAdType() {
        // Returns the resolved per-app type, which can differ from the parsed whatsNewAdType field
        // after the fallback and banned rules.
        return getIdAdObject().getWhatsNewAdType();
    }

    public AppAdObject getWhatsNewAppAdObject() {
        return whatsNewAppAdObject;
    }

    public Constants.PCMOnlineConstants.AdType getHomePageAdType() {
        return getIdAdObject().getHomePageAdType();
    }

    public AppAdObject getHomePageAppAdObject() {
        return homePageAppAdObject;
    }

    public Constants.PCMOnlineConstants.AdType getMainAdType() {
        return getIdAdObject().getMainAdType();
    }

    /**
     * Resolution runs once per load: later calls return the cached object as is, including the
     * setter changes made here.
     */
    public IdAdObject getIdAdObject() {
        if (idAdObject == null) {
            for (IdAdObject object : idAds) {
                // First match wins; with no match a fresh IdAdObject is used and takes all its
                // values from the fallbacks below.
                if (object.getPackageName().equals(PCMBaseApplication.getInstance().getPackageName())) {
                    idAdObject = object;
                    break;
                }
            }

            if (idAdObject == null) {
                idAdObject = new IdAdObject();
            }

            // Fall back to default ad unit ids when the entry lacks them
            if (idAdObject.getBannerAdMob() == null || idAdObject.getBannerAdMob().length() < 2) {
                // An id that is null or shorter than two characters counts as absent; e.g. "x" is
                // replaced.
                idAdObject.setBannerAdMob("YOUR_ADMOB_BANNER_UNIT_ID");
            }
            if (idAdObject.getInterstitialAdMob() == null || idAdObject.getInterstitialAdMob().length() < 2) {
                idAdObject.setInterstitialAdMob("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            }
            if (idAdObject.getRewardedVideoAdMob() == null || idAdObject.getRewardedVideoAdMob().length() < 2) {
                idAdObject.setRewardedVideoAdMob("YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID");
            }
            if (idAdObject.getNativeAdMob() == null || idAdObject.getNativeAdMob().length() < 2) {
                idAdObject.setNativeAdMob("YOUR_ADMOB_NATIVE_UNIT_ID");
            }
            // FAN ids get no fixed value; a null or one-character id becomes an empty string.
            if (idAdObject.getBannerFAN() == null || idAdObject.getBannerFAN().length() < 2) {
                idAdObject.setBannerFAN("");
            }
            if (idAdObject.getInterstitialFAN() == null || idAdObject.getInterstitialFAN().length() < 2) {
                idAdObject.setInterstitialFAN("");
            }
            if (idAdObject.getNativeFAN() == null || idAdObject.getNativeFAN().length() < 2) {
                idAdObject.setNativeFAN("");
            }

            // Per-app types take priority; the top-level type fills in only when the entry's type
            // is Unset.
            if (idAdObject.getWhatsNewAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setWhatsNewAdType(whatsNewAdType);
            }
            if (idAdObject.getMainAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setMainAdType(mainAdType);
            }
            if (idAdObject.getHomePageAdType().equals(Constants.PCMOnlineConstants.AdType.Unset)) {
                idAdObject.setHomePageAdType(homePageAdType);
            }

            // A negative per-app value takes the top-level showEditorBanner.
            if(idAdObject.getShowEditorBanner() < 0){
                idAdObject.setShowEditorBanner(showEditorBanner);
            }

            // Checked last, so a banned package gets Banned types and no editor banner whatever
            // was resolved above.
            if (isBannedApp()) {
                idAdObject.setWhatsNewAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setHomePageAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setMainAdType(Constants.PCMOnlineConstants.AdType.Banned);
                idAdObject.setShowEditorBanner(0);
            }
        }

        return idAdObject;
    }

    /**
     * Exact, case-sensitive comparison with the running app's package name; returns false on an
     * empty list.
     */
    public boolean isBannedApp() {
        boolean isInList = false;
        for (String item : adByBanned) {
            if (item.equals(PCMBaseApplication.getInstance().getPackageName())) {
                isInList = true;
                break;
            }
        }
        return isInList;
    }

    /**
     * Returns the field's own list, so changes by callers show here until the next load replaces
     * it.
     */
    public ArrayList<CollectionObject> getAdsCollection() {
        return adsCollection;
    }
}
