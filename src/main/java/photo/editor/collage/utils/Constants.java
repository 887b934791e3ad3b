/*
 * Holds app-wide string keys and the ad-type vocabulary used when reading remote ad configuration.
 */
package photo.editor.collage.utils;

public class Constants {
    public static String PCM_ONLINE_SAVED = "PCM_ONLINE_SAVED";

    public static class PCMOnlineConstants {
        /**
         * Lowercase keywords that PCMOnlineObject searches for inside all three ad type strings.
         */
        public static final String WHATSNEW_ADTYPE_DEFAULT = "default";
        public static final String WHATSNEW_ADTYPE_CUSTOM = "custom";
        public static final String WHATSNEW_ADTYPE_FAN = "fan";
        public static final String WHATSNEW_ADTYPE_ADMOB = "admob";

        public static enum AdType {
            /**
             * Unset marks a per-app type left to the top-level fallback; Banned is never parsed
             * from text, only assigned for banned packages.
             */
            Unset, Default, Custom, FAN, AdMob, Banned
        }
    }

    public static String PCM_TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    public class SettingConstants{
        public static final String PREF_TIP_LAYERS = "PREF_TIP_LAYERS";
        public static final String PREF_APP_SETTING = "PREF_APP_SETTING";
        public static final String PREF_TEMPLATE_SETTING = "PREF_TEMPLATE_SETTING";

        public static final String PREF_SETTING_PHOTO_FROM_GALLERY = "PREF_SETTING_PHOTO_FROM_GALLERY";
        public static final String PREF_SETTING_PHOTO_IS_PNG = "PREF_SETTING_PHOTO_IS_PNG";
    }
}
