/*
 * Collects the app's shared string constants: dialog and toast text, HTML bodies for the
 * disclaimer and privacy dialogs, settings keys, URL fragments for the store and a remote track
 * search, and the favorites table name and column keys. Classes implement the interface to use
 * them unqualified, as DataDB does. Every value is a String, numeric ones included, so callers
 * must parse any value they need as a number.
 */
package com.tellevik.descargarmusica.utils;

public interface Config {

    String OK = "Ok";

    String SHARE_APP = "Share This App";
    String T_PRIVACY = "Privacy Policy";
    String T_DISCLAIMER = "Disclaimer";
    String T_RATE = "Rate This App!";
    String TYPE = "text/plain";
    /**
     * Both end with "id=" and are complete only once a package name is appended; L_RATE uses the
     * market scheme, L_SHARE a web address.
     */
    String L_RATE = "market://details?id=";
    String L_SHARE = "https://play.google.com/store/apps/details?id=";
    String POINT = "POINT";
    String NOW_PLAYING = "Now Playing";

    String SONG_TITLE_LABEL = "Song Title";
    String SONG_INFO_LABEL = "Song Info";

    /**
     * Text rather than numbers: Integer.parseInt(PROGRESS_MAX) gives 100.
     */
    String DEFAULT_SIZE_LIMIT = "400000";
    String PROGRESS_MAX = "100";
    String LIKES_COUNT_KEY = "likes_count";
    String IMAGE_KEY = "image";

    String VERSION_GET= "Download New Version";
    String VERSION_PLAY= "Get Update Apps on Google Play Now";
    String VERSION_NOW= "GET NOW";
    String INTSEARCH = "INTSEARCH";
    String ZERO_VALUE = "0";

    String CLIENT_ID = "soundcloud";

    String PLAYING_TAG = "?client_id=";
    String D_POINT = "Download Point : ";
    /**
     * HTML with br, b and u tags, so a plain text view would show the tags literally.
     */
    String DISCLAIMER = "<html>This is an unofficial apps free for Download.<br/><br/>This apps and its content are not officially endorsed or produced by, nor associated with or affiliated with the music artist(s)" +
            "or any associated entities of the artist(s), such as management or record label.<br/><br/>All trademarks and copyrights are property of their respective owners. This application has ads " +
            "that comply with Google Play Policy and Please support the artists and their companies.</html>";

    String PRIVACY = "<html><b>1.</b> Our policy is not to collect or store any personal information about the " +
            "users of our Android Applications.<br/><br/><b>2.</b> Our Applications do not collect and send any personal information to us.<br/><br/><b>3.</b> Our <u>free to use</u> " +
            "Applications may display <u>admob, by Google</u> banner advertising. Our applications link to the admob advertising service, using their application interface. " +
            "The collection and use of personal data by the admob service is covered by the <u>admob, by Google</u> privacy policy.  Please see their privacy policy " +
            "(http://www.admob.com/home/privacy). Our Applications link with the admob service making use of TRG7690 minimal interface that permits the display of banner advertising." +
            " Our Applications do not provide any of your personal information to the admob service (MainAdapter.MainConnect. we do not tell admob anything about you, to enable them to target advertising " +
            "based on your profile). Our applications include access permissions (MainAdapter.MainConnect. internet access) in order to display the admob advertising.<br/><br/><b>4.</b> We have access to" +
            " limited and anonymous statistical information about the use of our Applications from Google Play and admob by Google.<br/><br/><b>5.</b> We may store and use for business purposes any information that is received " +
            "by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>";

    String STREAM_KEY = "stream";
    String TITLE_KEY = "title";

    String R_RATE = "Rate";
    String P_RATE = "If you enjoy playing this app, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!";
    String X_RATE = "Later";
    String DOWNLOAD_IN_PROGRESS = "Download in progress";
    String PLEASE_WAIT = "Please Wait!";
    String DOWNLOAD_SUCCESS = "Downloaded Successfully";
    String PLAY_PREVIEW = "Play Preview";
    String BUFFERING = "Buffering...";

    String PRESS_DOWNLOAD_AGAIN = "Press Button Download Again";
    String ALLOW_PERMISSION_DOWNLOAD = "Allow Permission For Download";
    String STORAGE_PERMISSION_MESSAGE = "Write External Storage permission allows us to do store Music. Please allow this permission in App Settings.";
    String FAVORITE_SAVED = "Favorite Saved";
    String REMOVE_SUCCESS = "Remove Success";
    String NO_INTERNET_MESSAGE = "Please Connect Internet";
    String SECURE_CONNECTION_MESSAGE = "Please Use Internet Secure Connection";


    /**
     * Read by DataDB; the table is created only when the database file is first made, so renaming
     * TABLE_NAME on an installed app needs a raised DataDB version.
     */
    String DB_NAME = "data_fave.db";
    String TABLE_NAME = "datafave";
    String PKG00 = "redirect_package";
    String CODE_415 = "415";
    String USER_ID = "user_id";
    String APPV = "app_version";
    String ALLOW_DOWNLOAD = "allow_download";
    String INTPLAY = "INTPLAY";
    String UNITY_GAME_ID = "unity_game_id";
    String STARTAPP_ID = "startapp_id";
    String ADS_NAME = "ads_name";
    String ADS_TERM = "ads_term";

    String FAN_BANNER = "fan_banner";
    String FAN_INTERESTIAL = "fan_interestial";

    /**
     * Each fragment ends with a parameter name awaiting a value, so they join in order as TAG0 +
     * query + TAG1 + user id + TAG2 + client id + TAG3 + version; TAG2 fixes 30 results from
     * offset 0.
     */
    String TAG0 = "https://api-v2.soundcloud.com/search/tracks?q=";
    String TAG1 = "&facet=genre&user_id=";
    String TAG2 = "&limit=30&offset=0&linked_partitioning=1&client_id=";
    String TAG3 = "&app_version=";
    String PREF = "MY_PREF";

    /**
     * Paging fragments: limit asks for 20 items and offset needs its number appended, e.g. offset
     * + "40" gives "&offset=40".
     */
    String limit = "&limit=20";
    String offset = "&offset=";

    /**
     * DataDB uses these as column names and as the map keys insertDatafave reads, so each must
     * match its CREATE TABLE column; ID_KEY is the track id, not the _id row key.
     */
    String ID_KEY = "id";
    String DURATION_KEY = "duration";
    String PLAYBACK_COUNT_KEY = "playback_count";
    String SIZE_KEY = "size";
    String LOVE_KEY = "love";
    String ARTWORK_URL_KEY = "artwork_url";
    String PACKAGE_KEY = "package";

    /**
     * Includes the leading dot.
     */
    String MP3_EXTENSION = ".mp3";

}
