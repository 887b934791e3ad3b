/*
 * Reads a configuration file, loads it through PCMOnlineObject, then prints the running package,
 * the load status, the ban flag and the three resolved ad types. It also prints the resolved
 * entry's unit ids and editor-banner setting, the two single app ads, and every collection with
 * its apps. It runs under Robolectric so that getInstance returns a started application, whose
 * package name the ban check and entry choice depend on.
 */
package photo.editor.collage;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.collage.objects.AppAdObject;
import photo.editor.collage.objects.CollectionObject;
import photo.editor.collage.objects.IdAdObject;
import photo.editor.collage.objects.PCMOnlineObject;

/**
 * The start command: loads the configuration named by -Dconfig=FILE in the running app and
 * prints the setup that it resolves. Run with mvn -B -q test -Dtest=PCMOnlineExample -Dconfig=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class PCMOnlineExample {
    @Test
    public void printResolvedSetup() throws Exception {
        // Without -Dconfig the bundled sample is read. The bytes are decoded as UTF-8 whatever the
        // platform default is, and a missing file fails the run with an IOException.
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("config", "src/test/resources/pcm_online.json"))), "UTF-8");
        PCMOnlineObject pcmOnlineObject = new PCMOnlineObject();
        // The unit tests pass the same true flag. There, unparsable text with a false second
        // argument left isLoadPCMOnlineSuccessful false, while true left it true.
        pcmOnlineObject.loadDataFromJson(json, true);

        System.out.println("packageName: " + PCMBaseApplication.getInstance().getPackageName());
        System.out.println("abcPCMVersion: " + pcmOnlineObject.abcPCMVersion);
        System.out.println("isLoadPCMOnlineSuccessful: " + pcmOnlineObject.isLoadPCMOnlineSuccessful());
        System.out.println("isBannedApp: " + pcmOnlineObject.isBannedApp());
        System.out.println("whatsNewAdType: " + pcmOnlineObject.getWhatsNewAdType());
        System.out.println("homePageAdType: " + pcmOnlineObject.getHomePageAdType());
        System.out.println("mainAdType: " + pcmOnlineObject.getMainAdType());

        // The ad types above come from PCMOnlineObject, which the tests show reports Banned for a
        // banned app. The unit ids and showEditorBanner come from the resolved entry.
        IdAdObject idAdObject = pcmOnlineObject.getIdAdObject();
        System.out.println("bannerAdMob: " + idAdObject.getBannerAdMob());
        System.out.println("interstitialAdMob: " + idAdObject.getInterstitialAdMob());
        System.out.println("rewardedVideoAdMob: " + idAdObject.getRewardedVideoAdMob());
        System.out.println("nativeAdMob: " + idAdObject.getNativeAdMob());
        System.out.println("bannerFAN: " + idAdObject.getBannerFAN());
        System.out.println("interstitialFAN: " + idAdObject.getInterstitialFAN());
        System.out.println("nativeFAN: " + idAdObject.getNativeFAN());
        System.out.println("showEditorBanner: " + idAdObject.getShowEditorBanner());

        System.out.println("whatsNewAppAdObject: " + describe(pcmOnlineObject.getWhatsNewAppAdObject()));
        System.out.println("homePageAppAdObject: " + describe(pcmOnlineObject.getHomePageAppAdObject()));
        for (CollectionObject collection : pcmOnlineObject.getAdsCollection()) {
            System.out.println("adsCollection: " + collection.getTitle());
            for (AppAdObject appAd : collection.getAppAds()) {
                System.out.println("  " + describe(appAd));
            }
        }
    }

    /**
     * Title, package and image URL go on one line; fields that were never loaded print as empty
     * strings rather than null.
     */
    private static String describe(AppAdObject appAd) {
        return appAd.getTitle() + " (" + appAd.getPackageName() + ") " + appAd.getImageUrl();
    }
}
