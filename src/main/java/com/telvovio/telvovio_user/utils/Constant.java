/*
 * Keeps the app's process-wide state and its fixed names in one place: static fields that any code
 * reads and overwrites directly, plus request codes, socket event names, preference keys and
 * server addresses. The addresses are worked out once, at class initialization: SERVER is read
 * from the system property, then each address takes a fixed default when SERVER is empty or is
 * built from SERVER, with socketOf deriving the socket address. Static initializers run in textual
 * order, so SERVER must stay declared above every field that reads it. Lists start empty at class
 * load and live for the whole process.
 */
package com.telvovio.telvovio_user.utils;

import com.telvovio.telvovio_user.items.CustomerRequestItem;
import com.telvovio.telvovio_user.items.ItemAddressNeshan;
import com.telvovio.telvovio_user.items.ItemBackupList;
import com.telvovio.telvovio_user.items.ItemBrand;
import com.telvovio.telvovio_user.items.ItemCar;
import com.telvovio.telvovio_user.items.ItemCarUser;
import com.telvovio.telvovio_user.items.ItemCharch;
import com.telvovio.telvovio_user.items.ItemCount;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.items.ItemKilometer;
import com.telvovio.telvovio_user.items.ItemNotif;
import com.telvovio.telvovio_user.items.ItemProfileService;
import com.telvovio.telvovio_user.items.ItemQuestion;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.items.ItemTab;
import com.telvovio.telvovio_user.items.ItemTransaction;
import com.telvovio.telvovio_user.items.ItemUser;
import com.telvovio.telvovio_user.items.ItemVersion;
import com.telvovio.telvovio_user.items.ItemVoiceNotif;
import com.telvovio.telvovio_user.items.ItemWallet;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Every member is static, and Java serialization skips static fields, so a serialized instance
 * carries none of this state.
 */
public class Constant implements Serializable {
    public static String FileImagePath;
    public static ItemAddressNeshan itemAddressNeshan;
    /**
     * The request codes 18, 9 and 38 differ, so a result callback that compares codes can tell the
     * three requests apart; a new code should not reuse any of them.
     */
    public static final int UPLOAD_PICTURE_REQUEST_CODE = 18;
    public static final int PERMISSION_REQUEST_CODE = 9;
    public static final String API_NESHAN = "YOUR_NESHAN_API_KEY";
    public static ItemUser itemUser;
    /**
     * These boxed Booleans start as false rather than null, so unboxing them in a condition works
     * until some code assigns null.
     */
    public static Boolean isLogged = false;
    public static Boolean isKarshenas = false;
    public static Boolean connecting = false;
    public static Boolean expert = false;
    public static Boolean authenticated = false;
    /**
     * Both factor selections start null, so readers must check them before use.
     */
    public static ItemFactor itemServiceFactorSelect = null;
    public static ItemFactor itemServiceFactorSelectChange = null;

    /**
     * The token starts empty rather than null, so isEmpty checks and string concatenation work
     * before any value is stored.
     */
    public static String token = "";
    public static int IS_OPEN = 0;
    public static int Roghan = 0;
    public static int Safi = 0;
    public static int countProduct = 0;
    /**
     * jsonUser stays null until assigned.
     */
    public static JSONObject jsonUser;
    /**
     * registerUser and registerActive hold the string "0", not an int, so they are compared as
     * strings with equals.
     */
    public static String registerUser = "0";
    public static String registerActive = "0";
    public static int countSalery = 0;
    /**
     * Each list is created once at class load and the field is not final, so code can either
     * mutate the shared list or replace it; either change is seen by every reader of the field.
     */
    public static ArrayList<ItemCharch> arrayList_check_change = new ArrayList<>();
    public static ArrayList<ItemCharch> arrayList_check_ring = new ArrayList<>();
    public static int autoGir = 0;
    public static int kilometer = 0;
    public static int typeLent = 0;
    public static int Masrafi = 0;
    public static Boolean pay = false;
    public static int Charck = 0;
    public static int NOTIF_ = 0;
    public static int LOGIN_LOCAL = 0;
    public static final int SELECT_MESSAGES_CAMERA = 38;
    /**
     * Both operands are int constants, so this is the compile-time value 20000.
     */
    public static final int SEND_CURRENT_LOCATION_DELAY = 20 * 1000;

    /**
     * The coordinates default to 0.0, which is itself a valid latitude and longitude, so a zero
     * cannot tell "not set" apart from a real position.
     */
    public static double LAT_USER = 0.0;
    public static double LNG_USER = 0.0;

    public static ArrayList<ItemCar> arrayList_brand_car = new ArrayList<>();
    public static ArrayList<ItemCar> arrayList_model_car = new ArrayList<>();
    public static ArrayList<ItemCar> arrayList_type_car = new ArrayList<>();
    public static ArrayList<ItemCar> arrayList_build_car = new ArrayList<>();

    public static ArrayList<ItemVoiceNotif> arrayList_voice = new ArrayList<>();
    public static ArrayList<ItemNotif> arrayList_notif = new ArrayList<>();
    public static ArrayList<ItemQuestion> arrayList_question = new ArrayList<>();
    public static ArrayList<ItemQuestion> arrayList_guid = new ArrayList<>();
    public static ArrayList<ItemTab> arrayList_Tab = new ArrayList<>();
    public static ArrayList<ItemBrand> arrayList_brand = new ArrayList<>();
    public static ArrayList<ItemBackupList> arrayList_backupList = new ArrayList<>();
    public static ArrayList<ItemTransaction> arrayList_transaction = new ArrayList<>();
    public static ArrayList<ItemKilometer> arrayList_kilometer = new ArrayList<>();
    public static ArrayList<ItemWallet> arrayList_wallet = new ArrayList<>();
    public static ArrayList<ItemService> arrayList_service_default = new ArrayList<>();
    public static ArrayList<ItemService> arrayList_service_cat = new ArrayList<>();
    public static ArrayList<ItemCar> arrayList_category = new ArrayList<>();
    public static ArrayList<ItemService> arrayList_service_product = new ArrayList<>();
    public static ArrayList<ItemService> arrayList_service_product_fagh = new ArrayList<>();
    public static ArrayList<ItemCar> arrayList_service_size = new ArrayList<>();
    public static ArrayList<ItemCar> arrayList_service_fagh = new ArrayList<>();
    public static ArrayList<ItemCar> arrayList_service_pahna = new ArrayList<>();
    public static ArrayList<ItemService> arrayList_service_cat_select = new ArrayList<>();
    public static ArrayList<ItemService> arrayList_service_product_select_factor = new ArrayList<>();
    public static ArrayList<ItemCount> arrayList_service_product_count_select = new ArrayList<>();
    public static ArrayList<ItemCount> arrayList_service_salery_count_select = new ArrayList<>();
    public static ArrayList<ItemFactor> arrayList_service_factor_list = new ArrayList<>();
    /**
     * One declaration makes two fields, itemCatSelect and itemDefaultSelect, both null until
     * assigned.
     */
    public static ItemService itemCatSelect, itemDefaultSelect;

    public static ArrayList<ItemFactor> arrayList_service_factor_start = new ArrayList<>();

    public static ArrayList<ItemFactor> arrayList_service_factor_start_list = new ArrayList<>();
    public static ArrayList<CustomerRequestItem> arrayList_service_factor_group = new ArrayList<>();
    /**
     * Despite the list-style name this field holds a single ItemFactor, null by default.
     */
    public static ItemFactor arrayList_service_factor_list_change;


    public static String nameFileErsal;
    public static ItemVersion itemVersion;
    public static ItemProfileService itemService;
    public static ItemCarUser itemUserCarSelect;
    /**
     * The event names are the strings on the wire: listeners and emitters match on the value, so a
     * field may be renamed freely but its value must stay equal to what the server uses, e.g.
     * SOCKET_CONNECTED travels as "user_connect".
     */
    public final static String SOCKET_CONNECTED = "user_connect";
    public final static String SOCKET_DISCONNECTED = "user_disconnect";
    public final static String SOCKET_AUTH = "auth";
    public final static String SOCKET_ERROR = "err";
    public final static String SOCKET_USER_IN_SERVICE = "userInService";
    public final static String SOCKET_TIME_FOR_SERVICE_CHECKE = "timeForServiceChecker";
    public final static String SOCKET_USER_ACCPET = "userFactorAccept";
    public final static String SOCKET_USER_ACCEPT_UPDATE = "userUpdateFactor";
    public final static String SOCKET_SERVICE_STRAT = "getServices";
    public final static String SOCKET_START_SERVICE = "startService";
    public final static String SOCKET_SERVICE_FACTOR = "serviceFactor";
    public final static String SOCKET_CREATE_FACTOR = "serviceCreated";
    public final static String SOCKET_ADD_FACTOR = "updateAddFactor";
    public final static String SOCKET_PAYMENT_STATUS = "priceNaghd";
    public final static String SOCKET_PAYMENT_STATUS_PAY = "paymentStatus";
    public final static String SOCKET_TYPE_USER = "typeUser";
    public final static String SOCKET_UPDATE_FACTOR_SERVICE = "updateFactor";
    public final static String SOCKET_BARCODE_SET = "sendFileVerification";


    /**
     * The server the app talks to. A run on this machine sets it through the system property
     * telvovio.server (such as http://127.0.0.1:8480/) to the stub server, whose Socket.IO listens on
     * the next port; unset, the addresses written in the app stay.
     */
    public static final String SERVER = System.getProperty("telvovio.server", "");

    public static final String SERVER_URL = SERVER.isEmpty() ? "https://api.autoservice.example/" : SERVER;
     public static final String SERVER_URL_UPLOAD = SERVER.isEmpty() ? "https://api.autoservice.example/" : SERVER;
     /**
      * socketOf is a static method, so it can be called here during static initialization even
      * though it is declared further down.
      */
     public static final String SERVER_URL_SOCKET = SERVER.isEmpty() ? "https://api.autoservice.example/" : socketOf(SERVER);
    public static final String UPLOAD_FILE = "api/upload/file";
    public static final String UPLOAD_FILE_NEW = "api/upload/file";
    public static final String SERVER_IMAGE = SERVER.isEmpty() ? "https://images.autoservice.example/" : SERVER + "images/";
    /**
     * Built from SERVER_URL, so it follows the same switch: the default host plus
     * app/version/user, or the property's address plus the same path.
     */
    public static final String URL_VERSION_APP = SERVER_URL + "app/version/user";




    public static final String TAG_ITEM_URL_350 = "item_url_main_350";

    /**
     * Both Neshan addresses end in ? or & so callers can append query parameters directly; with
     * the property set, these requests go to the same server under neshan/ instead of the public
     * host.
     */
    public static final String URL_GET_ADDRESS_NESHAN = SERVER.isEmpty() ? "https://api.neshan.org/v4/reverse?" : SERVER + "neshan/v4/reverse?";
    public static final String URL_GET_KILOM_NESHAN = SERVER.isEmpty() ? "https://api.neshan.org/v1/distance-matrix?type=car&" : SERVER + "neshan/v1/distance-matrix?type=car&";
    public static final String UPLOAD_FILE_SINGLE = SERVER_URL_UPLOAD + UPLOAD_FILE;
    /**
     * Each endpoint below is SERVER_URL plus a relative path with no leading slash, relying on
     * SERVER_URL ending in one.
     */
    public static final String URL_QUESTION = SERVER_URL + "questions";
    public static final String URL_BACKUPLIST = SERVER_URL + "questions";
    public static final String URL_BACKUP_COUTER = SERVER_URL + "questions";
    public static final String URL_INVITE =  SERVER_URL + "api/referrals/stats";
    public static final String URL_WALLET_ADD = SERVER_URL + "api/wallet/add";
    public static final String URL_WALLET_LIST = SERVER_URL + "api/wallet/list";
    public static final String URL_DEFAULT_SERVICE = SERVER_URL + "api/fetch/default/services";
    public static final String URL_CAT_SERVICE = SERVER_URL + "api/fetch/service/cats";
    public static final String URL_PRODUCT_SERVICE = SERVER_URL + "api/fetch/service/products";
    public static final String URL_PRODUCT_SERVICE_FAGH = SERVER_URL + "api/fetch/service/attributes";
    public static final String URL_PRODUCT_SERVICE_FAGH_FETCH = SERVER_URL + "api/fetch/service/product/by/attributes";
    public static final String URL_PAY_SERVICE = SERVER_URL + "api/set/factor/payment/method";
    public static final String URL_RULES = SERVER_URL + "rules/user";
    public static final String URL_GUID = SERVER_URL + "api/product-guides";
    public static final String URL_ABOUT = SERVER_URL + "global/drbarh-ma";
    public static final String URL_UPDATE_TOKEN = SERVER_URL + "api/updateToken";
    public static final String URL_TRANSACTION = SERVER_URL + "api/transaction/list";
    public static final String URL_NOTIF = SERVER_URL + "api/user/notif/fetch";
    public static final String URL_CATEGORY = SERVER_URL + "api/major/service/fetch";
    public static final String URL_KILOMETER = SERVER_URL + "api/user/kilometer/fetch";
    public static final String URL_POOL_MAKER = SERVER_URL + "api/polls/create";
    public static final String URL_CODE_CHECK = SERVER_URL + "register/check/code";
    public static final String URL_CODE_CHECK_LOGIN = SERVER_URL + "login/check/code";
    public static final String URL_REGISTER = SERVER_URL + "register/code";
    public static final String URL_LOGIN = SERVER_URL + "login/code";
    public static final String URL_REGISTER_FINAL = SERVER_URL + "api/register/final";
    public static final String URL_COPEN_CHECK = SERVER_URL + "api/copen/check";
    public static final String URL_LOGIN_AUTH = SERVER_URL + "login/code";
    public static final String URL_BRAND_CAR = SERVER_URL + "api/car/brands";
    public static final String URL_MODEL_CAR = SERVER_URL + "api/car/model";
    public static final String URL_TYPE_CAR = SERVER_URL + "api/car/type";
    public static final String URL_BUILD_CAR = SERVER_URL + "api/car/date/building";
    public static final String URL_TAB = SERVER_URL + "ad/top";
    public static final String URL_BRAND = SERVER_URL + "api/brand/fetch";
    public static final String URL_PROFILE = SERVER_URL + "api/me";
    public static final String URL_PROFILE_VIEW = SERVER_URL + "api/user/find";
    public static final String URL_PROFILE_CHANGE = SERVER_URL + "api/change/profile/user";
    public static final String URL_PROFILE_AVATAR = SERVER_URL + "api/change/avatar";
    public static final String URL_CAR_EDIT = SERVER_URL + "api/user/car/update";
    public static final String URL_CAR_SELECT = SERVER_URL + "api/user/car/select";

    /**
     * The stored key is the string value, not the field name, so SHARED_PREF_MOBILE reads and
     * writes the entry "email"; changing a value leaves data saved under the old key unreachable.
     */
    public static final String SHARED_PREF_MOBILE = "email";
    public static final String SHARED_PREF_PASSWORD = "password";
    public static final String SHARED_PREF_LOGIN = "login";
    public static final String SHARED_PREF_NOTIF_GROUP = "notif_group";
    public static final String SHARED_PREF_LIGHT_GROUP = "light_group";
    public static final String SHARED_PREF_HIGTH_PRETO_GROUP = "high_pre_group";
    public static final String SHARED_PREF_VIBRATE_GROUP = "vibrate_group";
    public static final String SHARED_PREF_NOTIF_MESSAGE = "notif_message";
    public static final String SHARED_PREF_HELP = "helpProduct";
    public static final String SHARED_PREF_LIGHT_MESSAGE = "light_message";
    public static final String SHARED_PREF_HIGTH_PRETO_MESSAGE = "high_pre_message";
    public static final String SHARED_PREF_VIBRATE_MESSAGE = "vibrate_message";
    public static final String SHARED_PREF_VOICE_MESSAGE = "voice_message";
    public static final String SHARED_PREF_VIBRATE_CALL = "vibrate_call";
    public static final String SHARED_PREF_Contact = "conatct";
    public static final String SHARED_PREF_CAR = "car";
    public static final String SHARED_PREF_THEME = "theme";
    public static final String SHARED_PREF_GUID_PROF = "guidProf";
    public static final String SHARED_PREF_FONT = "FONT_STYLE";
    public static final String SHARED_PREF_ENTER = "enter";
    public static final String SHARED_PREF_BACKGROUND = "BackGround";
    public static final String SHARED_PREF_FINGER = "finger";
    public static final String SHARED_PREF_GUID = "guid";

    /** The stub server's Socket.IO address: the same host, on the next port. */
    static String socketOf(String server) {
        // URI.create throws IllegalArgumentException on a malformed address; as this runs during
        // static initialization, that surfaces as ExceptionInInitializerError on first use of the
        // class.
        java.net.URI uri = java.net.URI.create(server);
        return uri.getScheme() + "://" + uri.getHost() + ":" + (uri.getPort() + 1) + "/";
    }
}
