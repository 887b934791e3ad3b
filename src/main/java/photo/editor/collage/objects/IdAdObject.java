/*
 * Turns one JSON object string into a package name, seven ad unit id strings, three ad types and
 * an editor-banner number, resetting through init on every load. Each key is read in its own try
 * block, so a missing or malformed key leaves only that value unset while the others still load.
 * Type strings go through getAdType, the banner number through an exact-text check, and the
 * setters let a caller replace any value after loading.
 */
package photo.editor.collage.objects;

import org.json.JSONObject;

import photo.editor.collage.utils.Constants;

/**
 * One element of the configuration's idAds: the ad setup chosen for one package. A new entry has
 * chosen nothing (Unset types, negative showEditorBanner, empty unit ids), so PCMOnlineObject
 * fills it from the top-level values and defaults.
 */
public class IdAdObject {
    /**
     * Stays empty when the key is missing. The tests show an entry is used only when this equals
     * the running app's package, so an entry without it never applies.
     */
    private String packageName;

    /**
     * Each unit id stays empty unless its own key is present, so an empty string is how a reader
     * sees that this entry chose no id.
     */
    private String bannerAdMob;
    private String interstitialAdMob;
    private String rewardedVideoAdMob;
    private String nativeAdMob;
    private String bannerFAN;
    private String interstitialFAN;
    private String nativeFAN;

    /**
     * Unset is a separate value from Default, which lets a reader tell a type this entry never
     * chose from one it chose as Default.
     */
    private Constants.PCMOnlineConstants.AdType whatsNewAdType;
    private Constants.PCMOnlineConstants.AdType homePageAdType;
    private Constants.PCMOnlineConstants.AdType mainAdType;
    /**
     * -1 means not chosen; loading only ever writes 0, 1 or 2 here.
     */
    private int showEditorBanner;

    public IdAdObject() {
        init();
    }

    /**
     * loadDataFromJson calls this first, so no value from an earlier load survives a reload into
     * the same object.
     */
    private void init() {
        packageName = "";
        bannerAdMob = "";
        interstitialAdMob = "";
        rewardedVideoAdMob = "";
        nativeAdMob = "";
        bannerFAN = "";
        interstitialFAN = "";
        nativeFAN = "";
        whatsNewAdType = Constants.PCMOnlineConstants.AdType.Unset;
        homePageAdType = Constants.PCMOnlineConstants.AdType.Unset;
        mainAdType = Constants.PCMOnlineConstants.AdType.Unset;
        showEditorBanner = -1;
    }

    /**
     * Text that is not a JSON object returns right after the reset, leaving the object fully
     * unchosen.
     */
    public void loadDataFromJson(String jsonString) {
        init();

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (Exception e) {
            return;
        }

        try {
            packageName = jsonObject.getString("packageName");
        } catch (Exception e) {
        }

        try {
            bannerAdMob = jsonObject.getString("bannerAdMob");
        } catch (Exception e) {
        }

        try {
            interstitialAdMob = jsonObject.getString("interstitialAdMob");
        } catch (Exception e) {
        }

        try {
            rewardedVideoAdMob = jsonObject.getString("rewardedVideoAdMob");
        } catch (Exception e) {
        }

        try {
            nativeAdMob = jsonObject.getString("nativeAdMob");
        } catch (Exception e) {
        }

        try {
            bannerFAN = jsonObject.getString("bannerFAN");
        } catch (Exception e) {
        }

        try {
            interstitialFAN = jsonObject.getString("interstitialFAN");
        } catch (Exception e) {
        }

        try {
            nativeFAN = jsonObject.getString("nativeFAN");
        } catch (Exception e) {
        }

        try {
            // The field's current value, which is Unset after init, is passed as the fallback. A
            // type string that matches none of the four words therefore leaves the type Unset.
            whatsNewAdType = getAdType(jsonObject.getString("whatsNewAdType"), whatsNewAdType);
        } catch (Exception e) {
        }

        try {
            homePageAdType = getAdType(jsonObject.getString("homePageAdType"), homePageAdType);
        } catch (Exception e) {
        }

        try {
            mainAdType = getAdType(jsonObject.getString("mainAdType"), mainAdType);
        } catch (Exception e) {
        }

        try {
            // Only the exact texts "0", "1" and "2" count; anything else, such as "3" or " 1",
            // leaves -1 without an exception.
            String translatedValue = jsonObject.getString("showEditorBanner");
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

    /**
     * Matches as PCMOnlineObject does: lower-cased contains, in the order default, admob, fan,
     * custom; an unmatched value keeps the current type.
     */
    private Constants.PCMOnlineConstants.AdType getAdType(String translatedValue, Constants.PCMOnlineConstants.AdType adType) {
        // Both sides are lower-cased and compared with contains, so case is ignored and the word
        // may sit anywhere in the value. Because the first hit returns, a value holding two of the
        // words takes the earlier one.
        if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_DEFAULT.toLowerCase())) {
            return Constants.PCMOnlineConstants.AdType.Default;
        } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_ADMOB.toLowerCase())) {
            return Constants.PCMOnlineConstants.AdType.AdMob;
        } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_FAN.toLowerCase())) {
            return Constants.PCMOnlineConstants.AdType.FAN;
        } else if (translatedValue.toLowerCase().contains(Constants.PCMOnlineConstants.WHATSNEW_ADTYPE_CUSTOM.toLowerCase())) {
            return Constants.PCMOnlineConstants.AdType.Custom;
        }
        // Returned unchanged, so an unmatched value can only yield what was passed in.
        return adType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    /**
     * The setters write without checks, so a caller filling gaps can store any string, including
     * an empty one.
     */
    public void setBannerAdMob(String bannerAdMob) {
        this.bannerAdMob = bannerAdMob;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public void setInterstitialAdMob(String interstitialAdMob) {
        this.interstitialAdMob = interstitialAdMob;
    }

    public String getRewardedVideoAdMob() {
        return rewardedVideoAdMob;
    }

    public void setRewardedVideoAdMob(String rewardedVideoAdMob) {
        this.rewardedVideoAdMob = rewardedVideoAdMob;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public void setNativeAdMob(String nativeAdMob) {
        this.nativeAdMob = nativeAdMob;
    }

    public String getBannerFAN() {
        return bannerFAN;
    }

    public void setBannerFAN(String bannerFAN) {
        this.bannerFAN = bannerFAN;
    }

    public String getInterstitialFAN() {
        return interstitialFAN;
    }

    public void setInterstitialFAN(String interstitialFAN) {
        this.interstitialFAN = interstitialFAN;
    }

    public String getNativeFAN() {
        return nativeFAN;
    }

    public void setNativeFAN(String nativeFAN) {
        this.nativeFAN = nativeFAN;
    }

    public Constants.PCMOnlineConstants.AdType getWhatsNewAdType() {
        return whatsNewAdType;
    }

    public void setWhatsNewAdType(Constants.PCMOnlineConstants.AdType whatsNewAdType) {
        this.whatsNewAdType = whatsNewAdType;
    }

    public Constants.PCMOnlineConstants.AdType getHomePageAdType() {
        return homePageAdType;
    }

    public void setHomePageAdType(Constants.PCMOnlineConstants.AdType homePageAdType) {
        this.homePageAdType = homePageAdType;
    }

    public Constants.PCMOnlineConstants.AdType getMainAdType() {
        return mainAdType;
    }

    public void setMainAdType(Constants.PCMOnlineConstants.AdType mainAdType) {
        this.mainAdType = mainAdType;
    }

    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    /**
     * No range check here, unlike loading: any int is stored as given.
     */
    public void setShowEditorBanner(int showEditorBanner) {
        this.showEditorBanner = showEditorBanner;
    }
}
