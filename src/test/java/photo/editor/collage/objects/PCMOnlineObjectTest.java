/*
 * Pins PCMOnlineObject's behaviour through its public getters. It covers picking the running app's
 * idAds entry and filling its gaps, forcing every type to Banned for a listed app, reading each
 * top-level key, and tolerating bad input. Each case loads a fresh object with the second argument
 * true via load, except the reload case, which reuses one object.
 */
package photo.editor.collage.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.collage.utils.Constants.PCMOnlineConstants.AdType;

@RunWith(RobolectricTestRunner.class)
public class PCMOnlineObjectTest {
    /**
     * Always passes true, so a case that needs false calls loadDataFromJson directly.
     */
    private static PCMOnlineObject load(String json) {
        PCMOnlineObject pcmOnlineObject = new PCMOnlineObject();
        pcmOnlineObject.loadDataFromJson(json, true);
        return pcmOnlineObject;
    }

    /**
     * The path is relative to the working directory, so these cases must run from the module root.
     */
    private static String sample() throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/test/resources/pcm_online.json")), "UTF-8");
    }

    // Resolving the ad setup for the running app

    @Test
    public void resolvesTheRunningAppsEntryFillingWhatItLacks() throws Exception {
        // The three types are checked one by one because they resolve to different values here.
        // The FAN unit ids stay empty even though the main type resolves to FAN.
        PCMOnlineObject pcmOnlineObject = load(sample());
        IdAdObject idAdObject = pcmOnlineObject.getIdAdObject();

        assertEquals("photo.editor.collage", idAdObject.getPackageName());
        assertEquals(AdType.FAN, pcmOnlineObject.getMainAdType());
        assertEquals(AdType.AdMob, pcmOnlineObject.getWhatsNewAdType());
        assertEquals(AdType.Custom, pcmOnlineObject.getHomePageAdType());
        assertEquals("ca-app-pub-collage/1", idAdObject.getBannerAdMob());
        assertEquals("YOUR_ADMOB_INTERSTITIAL_UNIT_ID", idAdObject.getInterstitialAdMob());
        assertEquals("YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID", idAdObject.getRewardedVideoAdMob());
        assertEquals("YOUR_ADMOB_NATIVE_UNIT_ID", idAdObject.getNativeAdMob());
        assertEquals("", idAdObject.getBannerFAN());
        assertEquals("", idAdObject.getInterstitialFAN());
        assertEquals("", idAdObject.getNativeFAN());
        assertEquals(0, idAdObject.getShowEditorBanner());
    }

    @Test
    public void withoutAMatchingEntryTheTopLevelValuesApply() {
        // Neither entry matches: one names another package and the other has no packageName, so
        // their 'fan' is ignored and the top level gives AdMob and Custom. whatsNewAdType, set
        // nowhere, falls to Default, and the top-level '2' reaches the resolved entry's
        // showEditorBanner.
        PCMOnlineObject pcmOnlineObject = load("{'idAds': [{'packageName': 'com.example.other', 'mainAdType': 'fan'},"
                + " {'mainAdType': 'fan'}], 'mainAdType': 'admob', 'homePageAdType': 'custom', 'showEditorBanner': '2'}");

        assertEquals(AdType.AdMob, pcmOnlineObject.getMainAdType());
        assertEquals(AdType.Custom, pcmOnlineObject.getHomePageAdType());
        assertEquals(AdType.Default, pcmOnlineObject.getWhatsNewAdType());
        assertEquals(2, pcmOnlineObject.getIdAdObject().getShowEditorBanner());
    }

    @Test
    public void aBannedAppHasEveryTypeBannedAndNoEditorBanner() {
        // The entry's own choices, including showEditorBanner '2', are overridden: the ban wins
        // over every per-package value and the banner becomes 0.
        PCMOnlineObject pcmOnlineObject = load("{'adByBanned': ['photo.editor.collage'], 'idAds': [{'packageName': 'photo.editor.collage',"
                + " 'whatsNewAdType': 'admob', 'homePageAdType': 'custom', 'mainAdType': 'fan', 'showEditorBanner': '2'}]}");

        assertEquals(AdType.Banned, pcmOnlineObject.getWhatsNewAdType());
        assertEquals(AdType.Banned, pcmOnlineObject.getHomePageAdType());
        assertEquals(AdType.Banned, pcmOnlineObject.getMainAdType());
        assertEquals(0, pcmOnlineObject.getIdAdObject().getShowEditorBanner());
    }

    // Loading the configuration

    @Test
    public void loadsEveryTopLevelKey() throws Exception {
        PCMOnlineObject pcmOnlineObject = load(sample());

        // abcPCMVersion is read as a public field, not through a getter, and compared as an
        // Integer.
        assertEquals(Integer.valueOf(3), pcmOnlineObject.abcPCMVersion);
        assertTrue(pcmOnlineObject.isLoadPCMOnlineSuccessful());
        assertEquals("com.example.filters", pcmOnlineObject.getWhatsNewAppAdObject().getPackageName());
        assertEquals("Filters", pcmOnlineObject.getWhatsNewAppAdObject().getTitle());
        assertEquals("https://example.com/filters.png", pcmOnlineObject.getWhatsNewAppAdObject().getImageUrl());
        assertEquals("com.example.stickers", pcmOnlineObject.getHomePageAppAdObject().getPackageName());
        assertEquals("Stickers", pcmOnlineObject.getHomePageAppAdObject().getTitle());
        assertEquals("https://example.com/stickers.png", pcmOnlineObject.getHomePageAppAdObject().getImageUrl());
        assertEquals(1, pcmOnlineObject.getAdsCollection().size());
        CollectionObject collection = pcmOnlineObject.getAdsCollection().get(0);
        assertEquals("Editors", collection.getTitle());
        assertEquals(2, collection.getAppAds().size());
        assertEquals("com.example.filters", collection.getAppAds().get(0).getPackageName());
        assertEquals("Stickers", collection.getAppAds().get(1).getTitle());
        assertEquals("https://example.com/stickers.png", collection.getAppAds().get(1).getImageUrl());
    }

    @Test
    public void unparsableTextAndAReloadLeaveTheDefaults() throws Exception {
        PCMOnlineObject pcmOnlineObject = load(sample());
        // Reloading unparsable text into the same object resets everything loaded before. The
        // version becomes -1, the collections and app ads empty, the types Default,
        // showEditorBanner 1 and the banner unit id its default.
        pcmOnlineObject.loadDataFromJson("not json", false);

        assertFalse(pcmOnlineObject.isLoadPCMOnlineSuccessful());
        assertEquals(Integer.valueOf(-1), pcmOnlineObject.abcPCMVersion);
        assertTrue(pcmOnlineObject.getAdsCollection().isEmpty());
        assertEquals("", pcmOnlineObject.getWhatsNewAppAdObject().getTitle());
        assertEquals(AdType.Default, pcmOnlineObject.getWhatsNewAdType());
        assertEquals(AdType.Default, pcmOnlineObject.getHomePageAdType());
        assertEquals(AdType.Default, pcmOnlineObject.getMainAdType());
        assertEquals(1, pcmOnlineObject.getIdAdObject().getShowEditorBanner());
        assertEquals("YOUR_ADMOB_BANNER_UNIT_ID", pcmOnlineObject.getIdAdObject().getBannerAdMob());

        // The same text with true reports success, so here the flag follows the second argument
        // rather than the parse result.
        assertTrue(load("not json").isLoadPCMOnlineSuccessful());
    }

    @Test
    public void badValuesAndElementsAreSkippedWhileTheRestLoad() {
        // Each bad piece fails alone: 'v3' is not an int, so the version stays -1. The string
        // element of idAds and the number in appAds are dropped while their neighbours load.
        PCMOnlineObject pcmOnlineObject = load("{'abcPCMVersion': 'v3', 'idAds': ['bad', {'packageName': 'photo.editor.collage',"
                + " 'bannerAdMob': 'ca-app-pub-collage/1', 'homePageAdType': 'unity'}],"
                + " 'adsCollection': [{'title': 'Editors', 'appAds': [1, {'title': 'Stickers'}]}],"
                + " 'homePageAdType': 'custom', 'mainAdType': 'unity', 'whatsNewAdType': 'AdMob_default'}");

        assertEquals(Integer.valueOf(-1), pcmOnlineObject.abcPCMVersion);
        assertEquals("ca-app-pub-collage/1", pcmOnlineObject.getIdAdObject().getBannerAdMob());
        // Top-level 'unity' matches nothing, so mainAdType falls to Default, and the entry's
        // 'unity' leaves homePageAdType to the top-level 'custom'. 'AdMob_default' gives Default
        // because default is checked before admob.
        assertEquals(AdType.Default, pcmOnlineObject.getMainAdType());
        assertEquals(AdType.Custom, pcmOnlineObject.getHomePageAdType());
        assertEquals(AdType.Default, pcmOnlineObject.getWhatsNewAdType());
        assertEquals(1, pcmOnlineObject.getAdsCollection().get(0).getAppAds().size());
        assertEquals("Stickers", pcmOnlineObject.getAdsCollection().get(0).getAppAds().get(0).getTitle());
    }
}
