/*
 * Gathers app-wide settings as interface constants: feature switches, the panel API base and
 * endpoint paths, menu and social links, and storage folder names.
 */
package info.elvemex.station.constants;

public interface Constants {
    Boolean OneSignalEnable = false;

    /**
     * Enable to show Panel Title or iTunes Title
     */
    Boolean ITUNES_COVER = true;
    Boolean PANEL_COVER = true;

    Boolean mInterstitialAdShow = false;

    String API_KEY = "YOUR_API_KEY";
    String APP_ID = "YOUR_APP_ID";
    String APP_NAME = "NORTHWAVE FM";
    String GENERAL_API_URL = "http://app.panel.example/panel/";
    String KEY_STRING = "&X-API-KEY=";
    /**
     * These paths are relative to GENERAL_API_URL and embed APP_ID when the interface is
     * initialized. They already carry a "?id=" query, which is why KEY_STRING starts with "&".
     */
    String URL_API_GET_LISTRADIO = "index.php/endpoint/radio/getall/?id=" + APP_ID;
    String URL_API_GET_NEWS = "index.php/endpoint/news/get?id=" + APP_ID;
    String URL_API_GET_PODCAST = "index.php/endpoint/podcast/get?id=" + APP_ID;
    String MENU_POLICY_URL = "http://203.0.113.10/privacypolicy.php";
    String MENU_APPLICATIONS_URL = "https://play.google.com/store/apps/developer?id=SAMPLE%20STUDIO";
    /**
     * This constant and MENU_PHONE_NUMBER hold only a URI scheme prefix, with no address or number
     * after it.
     */
    String MENU_EMAIL_ADDRESS = "mailto:";
    String MENU_WHATSAPP_SMS = "https://api.whatsapp.com/send?phone=";
    String MENU_CHATROOM = "http://chatwing.com/northwavefm";
    String MENU_PHONE_NUMBER = "tel:+";
    String MENU_SITE_URL = "http://www.northwavefm.example";
    String GOOGLE_APP_URL = "https://play.google.com/store/apps/details?id=info.elvemex.station";
    String FACEBOOK_URL = "https://www.facebook.com/";
    String TWITTER_URL = "https://twitter.com/";
    String GOOGLEPLUS_URL = "https://plus.google.com/";
    String INSTAGRAM_URL = "https://www.instagram.com/";
    String PINTEREST_URL = "https://pinterest.com/";
    String YOUTUBE_URL = "https://www.youtube.com/";
    String MUSIC_FOLDER = "music/";
    /**
     * SDCARD_FOLDER is this same name wrapped in slashes for building paths.
     */
    String SDCARD_FOLDER_W = "Streamcaster";
    String SDCARD_FOLDER = "/Streamcaster/";
    String UPLOADS_FOLDER = "uploads/";


}
