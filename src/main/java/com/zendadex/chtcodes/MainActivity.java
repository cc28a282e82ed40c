/*
 * Runs the app's main screen: a side drawer switches between a cheat-code section, a map section
 * and a gameplay section, which sit in stacked containers, and dialogs let the user pick a
 * platform filter and a map category. onCreate sets up the ad SDK and the database helper, reads
 * the saved filter and map category from shared preferences, and adds the section fragments. It
 * also builds the map pager and parses a bundled JSON asset into public static lists. The visible
 * section, the map page and both filters are kept in static fields, so they outlive a recreated
 * activity, and onResume uses Current_Drawer to show the same section again. Back from any other
 * section returns home; Back on home opens an exit dialog that loads a native ad into itself.
 */
package com.zendadex.chtcodes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.zendadex.chtcodes.Adapter.Customviewpager;
import com.zendadex.chtcodes.Database.Dbhelper;
import com.zendadex.chtcodes.Fragment.Fragment_Category;
import com.zendadex.chtcodes.Fragment.Fragment_Cheatcode_mainfragment;
import com.zendadex.chtcodes.Fragment.Fragment_Gameplay;
import com.zendadex.chtcodes.Fragment.Fragment_Map;
import com.zendadex.chtcodes.Fragment.ViewPagerAdapter_Map;
import com.zendadex.chtcodes.Model.Model_Cheatcodes;
import com.zendadex.chtcodes.Model.Model_Mission;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Change_Fragment, so callers holding that interface can switch sections through
 * Select_Cheatcode, Select_Map and Select_Game_play without touching the drawer.
 */
public class MainActivity extends AppCompatActivity implements Change_Fragment {
    public static Dbhelper helper;
    /**
     * Set in onCreate, so it is null until the first activity is created; Load_Fragment and
     * SetUp_Fragment both commit through it.
     */
    public static FragmentManager manager;
    /**
     * Every parsed cheat is added here and also to exactly one of the four category lists below.
     * Both lists hold the same object, so a change to a model shows in both.
     */
    public static ArrayList<Model_Cheatcodes> arl_cheatcodes_all = new ArrayList<>();
    public static ArrayList<Model_Cheatcodes> arl_cheatcodes_player = new ArrayList<>();
    public static ArrayList<Model_Cheatcodes> arl_cheatcodes_vehicle = new ArrayList<>();
    public static ArrayList<Model_Cheatcodes> arl_cheatcodes_weapons = new ArrayList<>();
    public static ArrayList<Model_Cheatcodes> arl_cheatcodes_others = new ArrayList<>();
    /**
     * Set_Secrets fills arl_secrets, and SetMission fills the other lists from the first three
     * mission categories in order. arl_Random is cleared with the others but nothing in this class
     * adds to it.
     */
    public static ArrayList<Model_Mission> arl_lossentos = new ArrayList<>();
    public static ArrayList<Model_Mission> arl_sanfierero = new ArrayList<>();
    public static ArrayList<Model_Mission> arl_losveturas = new ArrayList<>();
    public static ArrayList<Model_Mission> arl_Random = new ArrayList<>();
    public static ArrayList<Model_Mission> arl_secrets = new ArrayList<>();
    /**
     * Filled from the default display in onCreate. Every dialog sizes itself as a fraction of
     * widthPixels, so this must be filled before any dialog opens.
     */
    public static DisplayMetrics metrics = new DisplayMetrics();
    public static String DB_NAME = "MISSION_CATEGORIES";
    /**
     * Section to show: 0 is home, 1 is the map, and any other value shows gameplay (see onResume).
     * The field is static, so the choice survives the activity being recreated.
     */
    public static int Current_Drawer = 0;
    /**
     * Page of the map pager: 0 is the aerial tab (tv_ar) and 1 is the line tab (tv_line). Other
     * values leave the tab colours unchanged in SetupViewpagerForMap.
     */
    public static int CURRENT_MAP = 0;
    /**
     * Written only as a reset to 0 in this class, whenever the user moves to another section.
     */
    public static int CURRENT_CHEATCODE_ITEM = 0;
    /**
     * Platform filter values, stored under SHAREDPREF_CURRENT_FILTER. FILTER_CP has no row in the
     * filter dialog, so when it is applied the dialog opens with no option checked.
     */
    public static String FILTER_PS = "PS";
    public static String FILTER_XBOX = "XBOX";
    public static String FILTER_PC = "PC";
    public static String FILTER_CP = "CP";

    /**
     * Stays PC until Fisrt_load reads a stored value. The filter dialog changes it through
     * SetupFilter, which also persists it.
     */
    public static String APPLIED_CURRENT_FILTER = FILTER_PC;

    /**
     * Map category values offered by Map_Category_Dialog. APPLIED_MAP starts as ALL and is
     * overwritten by the stored value in Fisrt_load or by SetupMap.
     */
    public static String ALL = "ALL";
    public static String AP = "AP";
    public static String BLD = "BLD";
    public static String GF = "GF";
    public static String HM = "HM";
    public static String SCH = "SCH";
    public static String APPLIED_MAP = ALL;

    /**
     * One preferences file holds both the platform filter and the map category.
     */
    public static String SHAREPREFNAME = "COLLECTION";

    /**
     * Cleared and refilled in Map_Feature, so a second onCreate does not append the two tab names
     * again.
     */
    public static ArrayList<String> arl_mapname = new ArrayList<>();


    DrawerLayout dl_drawerlayout;
    ActionBarDrawerToggle drawerToggle;
    TextView tv_heading;
    ImageView iv_home, iv_category, iv_map, iv_gameplay, iv_share, iv_rateus, iv_pp;
    TextView tv_home, tv_category, tv_map, tv_gameplay, tv_share, tv_rateus, tv_pp;
    LinearLayout ll_home, ll_category, ll_gameplay;
    RelativeLayout ll_map;
    ImageView iv_filter, iv_mapfilter;
    Customviewpager vp_map;
    TextView tv_ar, tv_line;

    String FIRST_LOAD = "FIRST_LOAD";
    /**
     * Preference keys inside SHAREPREFNAME, one for the platform filter and one for the map
     * category.
     */
    String SHAREDPREF_CURRENT_FILTER = "FILTER";

    String SHAREDPREF_CURRENT_MAP = "MAP";

    /**
     * Assigned only in Load_Fragment. SetUp_Fragment later replaces the home container with a
     * fresh instance and does not update this field.
     */
    Fragment_Cheatcode_mainfragment cheatcode_mainfragment;
    Fragment_Map maps;

    /**
     * Loaded once in onCreate and destroyed in onDestroy. nativeAd, by contrast, is replaced every
     * time the exit dialog opens.
     */
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    /**
     * The exit dialog built in onBackPressed. inflateAd looks up the native ad containers inside
     * it, so it must be assigned before an ad load can finish.
     */
    Dialog d;
    String TAG = "Exit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        //add test device
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The interstitial is requested after the SDK is initialised and is only shown later, from
        // Checklist.
        loadFacebookInterstitial();
        // The helper is kept in a static field, so the most recently created activity replaces it.
        // It is built on the application context, so it keeps no activity alive. The database
        // version is 1.
        helper = new Dbhelper(getApplicationContext(), DB_NAME, null, 1);
        // Must be set before Load_Fragment here and before any later SetUp_Fragment call.
        manager = getSupportFragmentManager();
        // Fills the shared metrics that the dialogs read for their widths.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Restores the stored platform filter and map category before the fragments are added and
        // before any dialog can read them.
        Fisrt_load();
        // Binds the drawer, header and section views that Home, map and Game_play change. onResume
        // calls one of those right after onCreate, so the binding must happen here.
        init();
        // After a recreation the fragment manager restores the three sections itself.
        if (savedInstanceState == null) {
            Load_Fragment();
        }

        Map_Feature();
        // commit only schedules the fragment transactions. The parse below therefore finishes on
        // the main thread before those transactions run.
        Create_Dataset();

    }

    /**
     * Fills the tab names and wires the two tab labels to switch pages, then builds the pager for
     * the saved page.
     */
    private void Map_Feature() {
        arl_mapname.clear();
        arl_mapname.add("Atlas");
        arl_mapname.add("Satelite");

        vp_map = findViewById(R.id.vp_map);
        vp_map.disableScroll(true);

        tv_ar = findViewById(R.id.tv_ar);
        tv_line = findViewById(R.id.tv_line);

        tv_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AerialSelected();
            }
        });
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LineSelected();
            }
        });

        SetupViewpagerForMap();
    }

    /**
     * Builds a new adapter on every call and reopens the page saved in CURRENT_MAP, then recolours
     * the two tab labels to match. Called from Map_Feature, from map each time the map section
     * opens, and from SetupMap after a category change.
     */
    private void SetupViewpagerForMap() {
        ViewPagerAdapter_Map adapter = new ViewPagerAdapter_Map(getSupportFragmentManager());
        vp_map.setAdapter(adapter);
        vp_map.setCurrentItem(CURRENT_MAP);
        if (CURRENT_MAP == 0) {
            AerialSelected();
        } else if (CURRENT_MAP == 1) {
            LineSelected();
        }
    }

    /**
     * Shows page 0 and records it in CURRENT_MAP, so a later SetupViewpagerForMap reopens the same
     * page. Highlights tv_ar and dims tv_line.
     */
    public void AerialSelected() {
        vp_map.setCurrentItem(0);
        CURRENT_MAP = 0;
        tv_ar.setTextColor(getResources().getColor(R.color.tab_selection));
        tv_line.setTextColor(getResources().getColor(R.color.non_selected));

    }

    /**
     * Mirror of AerialSelected for page 1: it records CURRENT_MAP = 1 and highlights tv_line.
     */
    public void LineSelected() {
        vp_map.setCurrentItem(1);
        CURRENT_MAP = 1;
        tv_line.setTextColor(getResources().getColor(R.color.tab_selection));
        tv_ar.setTextColor(getResources().getColor(R.color.non_selected));
    }

    /**
     * For each of the two keys, reads the stored value into its static field when the key exists,
     * and otherwise writes the current default. For example, on first launch FILTER is absent, so
     * "PC" is written; on later launches "PC", or whatever SetupFilter saved, is read back. commit
     * writes synchronously before returning.
     */
    private void Fisrt_load() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHAREPREFNAME, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(SHAREDPREF_CURRENT_FILTER)) {
            Log.d("TAG", "Fisrt_losd:db exists ");
            APPLIED_CURRENT_FILTER = sharedPreferences.getString(SHAREDPREF_CURRENT_FILTER, FILTER_PC);
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SHAREDPREF_CURRENT_FILTER, APPLIED_CURRENT_FILTER);
            editor.commit();
        }

        // Same read-or-write-default step for the map category, whose default is ALL.
        if (sharedPreferences.contains(SHAREDPREF_CURRENT_MAP)) {

            APPLIED_MAP = sharedPreferences.getString(SHAREDPREF_CURRENT_MAP, ALL);
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SHAREDPREF_CURRENT_MAP, APPLIED_MAP);
            editor.commit();
        }
    }

    /**
     * Binds views only and shows nothing; the visible section is chosen later by Home, map or
     * Game_play. The drawer toggle is registered as a drawer listener.
     */
    private void init() {
        dl_drawerlayout = findViewById(R.id.dl_drawerlayout);
        drawerToggle = new ActionBarDrawerToggle(this, dl_drawerlayout, R.string.open, R.string.close);
        dl_drawerlayout.addDrawerListener(drawerToggle);
        tv_heading = findViewById(R.id.tv_heading);

        //IMAGEVIEW
        iv_home = findViewById(R.id.iv_home);
        iv_category = findViewById(R.id.iv_category);
        iv_map = findViewById(R.id.iv_map);
        iv_gameplay = findViewById(R.id.iv_gameplay);
        iv_share = findViewById(R.id.iv_share);
        iv_rateus = findViewById(R.id.iv_rateus);
        iv_pp = findViewById(R.id.iv_privacy);


        //TEXTVIEW
        tv_home = findViewById(R.id.tv_home);
        tv_category = findViewById(R.id.tv_category);
        tv_map = findViewById(R.id.tv_map);
        tv_gameplay = findViewById(R.id.tv_gameplay);
        tv_share = findViewById(R.id.tv_share);
        tv_rateus = findViewById(R.id.tv_rateus);
        tv_pp = findViewById(R.id.tv_privacy);

        //LINEARLAYOUT
        ll_home = findViewById(R.id.ll_home);
        ll_category = findViewById(R.id.ll_category);
        ll_map = findViewById(R.id.ll_map);
        ll_gameplay = findViewById(R.id.ll_gameplay);


        //filter
        iv_filter = findViewById(R.id.iv_filter);
        iv_mapfilter = findViewById(R.id.iv_mapfilter);

    }

    /**
     * Called only when savedInstanceState is null. Each fragment goes into its own container in a
     * separate transaction.
     */
    private void Load_Fragment() {

        cheatcode_mainfragment = new Fragment_Cheatcode_mainfragment();
        manager.beginTransaction().add(R.id.ll_home, cheatcode_mainfragment).commit();
        manager.beginTransaction().add(R.id.ll_category, new Fragment_Category()).commit();
        manager.beginTransaction().add(R.id.ll_gameplay, new Fragment_Gameplay()).commit();
    }

    /**
     * Opens the drawer from the start edge; the View parameter is not used.
     */
    public void OpenDrawer(View view) {
        dl_drawerlayout.openDrawer(GravityCompat.START);
    }

    /**
     * Shows the cheat-code section. CURRENT_CHEATCODE_ITEM is reset only when arriving from
     * another section, so re-selecting Home, or onResume while home is already showing, keeps it.
     * CURRENT_MAP is always reset to 0.
     */
    public void Home(View view) {
        Current_Drawer = 0;
        Clear_selection();
        if (ll_home.getVisibility() != View.VISIBLE) {
            CURRENT_CHEATCODE_ITEM = 0;
        }
        CURRENT_MAP = 0;
        Invisible_All();
        ll_home.setVisibility(View.VISIBLE);
        // Home is the only section that shows the platform filter icon; map shows only the map
        // filter icon.
        iv_filter.setVisibility(View.VISIBLE);
        iv_mapfilter.setVisibility(View.INVISIBLE);
        iv_home.setColorFilter(getResources().getColor(R.color.colorAccent));
        tv_home.setTextColor(getResources().getColor(R.color.colorAccent));
        dl_drawerlayout.closeDrawers();
        tv_heading.setText(getResources().getString(R.string.heading));

    }

    /**
     * Requests one interstitial using the placement id from the full_fb string resource, with
     * every callback left empty and all cache flags set. Whether it loaded is checked only later,
     * through isAdLoaded in showFacebookInterstitial.
     */
    void loadFacebookInterstitial() {


        interstitialAd = new InterstitialAd(this, getString(R.string.full_fb));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());


    }

    /**
     * Returns without doing anything unless the ad has loaded and is still valid, so callers can
     * call it at any time.
     */
    void showFacebookInterstitial() {
        // Check if interstitialAd has been loaded successfully
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // Do not show the ad if it is already expired or invalidated
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        // Show the ad
        interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // AppRater keeps the activity that app_launched was given; let this one go.
        if (AppRater.context == this) {
            AppRater.context = null;
        }
    }

    /**
     * Resets the item and map page and closes the drawer. It then covers the screen with a
     * non-cancelable transparent dialog for 500 ms, which blocks further taps during the delay.
     * After that it dismisses the dialog, opens Checklist_Selection with "frommain" set to true,
     * and tries the interstitial.
     */
    public void Checklist(View view) {
        CURRENT_CHEATCODE_ITEM = 0;
        CURRENT_MAP = 0;
        dl_drawerlayout.closeDrawers();


        final Dialog dialogTransparent = new Dialog(this, android.R.style.Theme_Black);
        View viewTransparent =
                LayoutInflater.from(this).inflate(R.layout.layout_remove_border, null);
        dialogTransparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTransparent.getWindow().setBackgroundDrawableResource(R.color.transparent1);
        dialogTransparent.setContentView(viewTransparent);
        dialogTransparent.setCancelable(false);
        dialogTransparent.show();
        // new Handler() binds to the main thread's looper here, so the runnable runs on the UI
        // thread after the 500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogTransparent.dismiss();
                Intent intent = new Intent(MainActivity.this, Checklist_Selection.class);
                intent.putExtra("frommain", true);
                startActivity(intent);
                // Runs after startActivity. When no interstitial is ready, the call returns at
                // once.
                showFacebookInterstitial();
            }
        }, 500);
    }


    /**
     * Opens the map section only when a network is connected. Current_Drawer, the drawer highlight
     * and CURRENT_CHEATCODE_ITEM are changed before the check. When offline, the current section
     * stays visible with no drawer item highlighted, and onResume will try the map again.
     */
    public void map(View view) {
        Current_Drawer = 1;
        Clear_selection();
        CURRENT_CHEATCODE_ITEM = 0;
        // Like Home, the map page is reset only when arriving from another section, so re-entering
        // the map keeps the chosen tab.
        if (ll_map.getVisibility() != View.VISIBLE) {
            CURRENT_MAP = 0;
        }
        if (Check_Internet()) {
            Invisible_All();
            ll_map.setVisibility(View.VISIBLE);
            iv_filter.setVisibility(View.INVISIBLE);
            iv_mapfilter.setVisibility(View.VISIBLE);
            tv_heading.setText("Map");
            iv_map.setColorFilter(getResources().getColor(R.color.colorAccent));
            tv_map.setTextColor(getResources().getColor(R.color.colorAccent));
            dl_drawerlayout.closeDrawers();
            // Rebuilds the pager every time the section opens, at the page in CURRENT_MAP.
            SetupViewpagerForMap();

        } else {
            // Offline branch. Refresh calls map again with the same view and repeats the check, so
            // a still-offline device gets a new dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("No internet connection");
            builder.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    map(view);

                }
            });
            builder.show().setCanceledOnTouchOutside(true);
            dl_drawerlayout.closeDrawers();
        }


    }

    /**
     * Returns true only when an active network exists and reports itself connected. For example,
     * with no active network getActiveNetworkInfo returns null and the result is false. The local
     * manager hides the static FragmentManager field of the same name within this method.
     */
    private boolean Check_Internet() {

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Shows the gameplay section. CURRENT_CHEATCODE_ITEM and CURRENT_MAP are always reset to 0,
     * and both filter icons are hidden.
     */
    public void Game_play(View view) {
        Current_Drawer = 2;
        Clear_selection();
        CURRENT_CHEATCODE_ITEM = 0;
        CURRENT_MAP = 0;
        Invisible_All();
        ll_gameplay.setVisibility(View.VISIBLE);
        iv_filter.setVisibility(View.INVISIBLE);
        iv_mapfilter.setVisibility(View.INVISIBLE);
        tv_heading.setText("Game Play");
        iv_gameplay.setColorFilter(getResources().getColor(R.color.colorAccent));
        tv_gameplay.setTextColor(getResources().getColor(R.color.colorAccent));
        dl_drawerlayout.closeDrawers();

    }

    /**
     * Sends a plain-text share with the app's store link through a chooser. Any exception is
     * swallowed, and the drawer closes either way.
     */
    public void Share(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.zendadex.chtcodes" + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }
        dl_drawerlayout.closeDrawers();
    }

    /**
     * Opens the rate dialog and closes the drawer behind it.
     */
    public void Rate_us(View view) {
        Show_Rateus_Now_dialog();
        dl_drawerlayout.closeDrawers();
    }

    /**
     * Square dialog 70% of the screen width on each side; for example, a width of 1080 px gives
     * 756 by 756. The local d hides the exit-dialog field, so opening this dialog leaves that
     * field alone.
     */
    private void Show_Rateus_Now_dialog() {
        final Dialog d = new Dialog(MainActivity.this);
        d.setContentView(R.layout.dialog_rateus_now);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setLayout((int) (metrics.widthPixels * 0.7), (int) (metrics.widthPixels * 0.7));
        Button bt_rateit = d.findViewById(R.id.bt_ratenow);
        Button bt_cancel = d.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });
        bt_rateit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();
                // Tries the market: scheme first. If no installed app handles it, startActivity
                // throws ActivityNotFoundException and the web store page opens instead. The
                // dialog is dismissed in both cases.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                d.dismiss();
            }
        });
        d.show();

    }

    /**
     * Opens the Privacy_policy screen and closes the drawer; the current section and
     * Current_Drawer are left unchanged.
     */
    public void Privacy_policy(View view) {
        Intent intent = new Intent(this, Privacy_policy.class);
        startActivity(intent);
        dl_drawerlayout.closeDrawers();
    }

    /**
     * Paints all seven drawer icons and labels white. Home, map and Game_play then tint their own
     * item with colorAccent, so at most one item is highlighted.
     */
    public void Clear_selection() {
        iv_home.setColorFilter(getResources().getColor(R.color.white));
        iv_category.setColorFilter(getResources().getColor(R.color.white));
        iv_map.setColorFilter(getResources().getColor(R.color.white));
        iv_gameplay.setColorFilter(getResources().getColor(R.color.white));
        iv_share.setColorFilter(getResources().getColor(R.color.white));
        iv_rateus.setColorFilter(getResources().getColor(R.color.white));
        iv_pp.setColorFilter(getResources().getColor(R.color.white));


        tv_home.setTextColor(getResources().getColor(R.color.white));
        tv_category.setTextColor(getResources().getColor(R.color.white));
        tv_map.setTextColor(getResources().getColor(R.color.white));
        tv_gameplay.setTextColor(getResources().getColor(R.color.white));
        tv_share.setTextColor(getResources().getColor(R.color.white));
        tv_rateus.setTextColor(getResources().getColor(R.color.white));
        tv_pp.setTextColor(getResources().getColor(R.color.white));


    }

    /**
     * Uses INVISIBLE rather than GONE, so the containers keep their place in the layout and their
     * fragments stay attached. onBackPressed tests ll_home for exactly INVISIBLE to tell whether
     * another section is showing.
     */
    private void Invisible_All() {

        ll_map.setVisibility(View.INVISIBLE);
        ll_category.setVisibility(View.INVISIBLE);
        ll_home.setVisibility(View.INVISIBLE);
        ll_gameplay.setVisibility(View.INVISIBLE);

    }

    /**
     * Opens the platform filter dialog; the View parameter is not used.
     */
    public void Show_Cheatcode_filter_Dialog(View view) {
        Cheatcode_Filter_Dialog();
    }

    /**
     * Dialog 70% of the screen width, with its height wrapping its content. The six rows map to
     * the six categories in order: ll_all to ALL, ll_an to AP, ll_anw to BLD, ll_bs to GF, ll_cc
     * to HM and ll_cw to SCH. The view ids do not follow the constant names.
     */
    private void Map_Category_Dialog() {

        final Dialog d = new Dialog(this);
        d.setContentView(R.layout.dialog_map_option);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setLayout((int) (metrics.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout ll_all = d.findViewById(R.id.ll_all);
        LinearLayout ll_an = d.findViewById(R.id.ll_an);
        LinearLayout ll_anw = d.findViewById(R.id.ll_anw);
        LinearLayout ll_bs = d.findViewById(R.id.ll_bs);
        LinearLayout ll_cc = d.findViewById(R.id.ll_cc);
        LinearLayout ll_cw = d.findViewById(R.id.ll_cw);

        RadioButton rb_all = d.findViewById(R.id.rb_all);
        RadioButton rb_an = d.findViewById(R.id.rb_an);
        RadioButton rb_anw = d.findViewById(R.id.rb_anw);
        RadioButton rb_bs = d.findViewById(R.id.rb_bs);
        RadioButton rb_cc = d.findViewById(R.id.rb_cc);
        RadioButton rb_cw = d.findViewById(R.id.rb_cw);

        TextView tv_all = d.findViewById(R.id.tv_all);
        TextView tv_an = d.findViewById(R.id.tv_an);
        TextView tv_anw = d.findViewById(R.id.tv_anw);
        TextView tv_bs = d.findViewById(R.id.tv_bs);
        TextView tv_cc = d.findViewById(R.id.tv_cc);
        TextView tv_cw = d.findViewById(R.id.tv_cw);


        // Marks the row for APPLIED_MAP. A stored value that matches none of the six constants
        // leaves every row unmarked.
        if (APPLIED_MAP.equals(ALL)) {
            tv_all.setTextColor(getResources().getColor(R.color.colorAccent));
            rb_all.setChecked(true);
        }
        if (APPLIED_MAP.equals(AP)) {
            tv_an.setTextColor(getResources().getColor(R.color.colorAccent));
            rb_an.setChecked(true);
        }
        if (APPLIED_MAP.equals(BLD)) {
            tv_anw.setTextColor(getResources().getColor(R.color.colorAccent));
            rb_anw.setChecked(true);
        }
        if (APPLIED_MAP.equals(GF)) {
            tv_bs.setTextColor(getResources().getColor(R.color.colorAccent));
            rb_bs.setChecked(true);
        }
        if (APPLIED_MAP.equals(HM)) {
            tv_cc.setTextColor(getResources().getColor(R.color.colorAccent));
            rb_cc.setChecked(true);
        }

        if (APPLIED_MAP.equals(SCH)) {
            tv_cw.setTextColor(getResources().getColor(R.color.colorAccent));
            rb_cw.setChecked(true);
        }


        // Each row follows the same pattern. If its category is already applied, the row only
        // dismisses the dialog. Otherwise it greys and unchecks the five non-ALL rows, marks
        // itself, and calls SetupMap to persist the choice and rebuild the pager before
        // dismissing. tv_all and rb_all are not part of the reset.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!APPLIED_MAP.equals(ALL)) {
                    tv_an.setTextColor(getResources().getColor(R.color.black));
                    tv_anw.setTextColor(getResources().getColor(R.color.black));
                    tv_bs.setTextColor(getResources().getColor(R.color.black));
                    tv_cc.setTextColor(getResources().getColor(R.color.black));
                    tv_cw.setTextColor(getResources().getColor(R.color.black));

                    rb_an.setChecked(false);
                    rb_anw.setChecked(false);
                    rb_bs.setChecked(false);
                    rb_cc.setChecked(false);
                    rb_cw.setChecked(false);

                    tv_all.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_all.setChecked(true);
                    SetupMap(ALL);
                    d.dismiss();
                } else {
                    d.dismiss();
                }
            }
        });


        // Same pattern as the ALL row, for AP.
        ll_an.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!APPLIED_MAP.equals(AP)) {
                    tv_an.setTextColor(getResources().getColor(R.color.black));
                    tv_anw.setTextColor(getResources().getColor(R.color.black));
                    tv_bs.setTextColor(getResources().getColor(R.color.black));
                    tv_cc.setTextColor(getResources().getColor(R.color.black));
                    tv_cw.setTextColor(getResources().getColor(R.color.black));

                    rb_an.setChecked(false);
                    rb_anw.setChecked(false);
                    rb_bs.setChecked(false);
                    rb_cc.setChecked(false);
                    rb_cw.setChecked(false);

                    tv_an.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_an.setChecked(true);
                    SetupMap(AP);
                    d.dismiss();
                } else {
                    d.dismiss();
                }

            }
        });


        // Same pattern, for BLD.
        ll_anw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!APPLIED_MAP.equals(BLD)) {
                    tv_an.setTextColor(getResources().getColor(R.color.black));
                    tv_anw.setTextColor(getResources().getColor(R.color.black));
                    tv_bs.setTextColor(getResources().getColor(R.color.black));
                    tv_cc.setTextColor(getResources().getColor(R.color.black));
                    tv_cw.setTextColor(getResources().getColor(R.color.black));

                    rb_an.setChecked(false);
                    rb_anw.setChecked(false);
                    rb_bs.setChecked(false);
                    rb_cc.setChecked(false);
                    rb_cw.setChecked(false);

                    tv_anw.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_anw.setChecked(true);
                    SetupMap(BLD);
                    d.dismiss();
                } else {
                    d.dismiss();
                }

            }
        });

        // Same pattern, for GF.
        ll_bs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!APPLIED_MAP.equals(GF)) {
                    tv_an.setTextColor(getResources().getColor(R.color.black));
                    tv_anw.setTextColor(getResources().getColor(R.color.black));
                    tv_bs.setTextColor(getResources().getColor(R.color.black));
                    tv_cc.setTextColor(getResources().getColor(R.color.black));
                    tv_cw.setTextColor(getResources().getColor(R.color.black));

                    rb_an.setChecked(false);
                    rb_anw.setChecked(false);
                    rb_bs.setChecked(false);
                    rb_cc.setChecked(false);
                    rb_cw.setChecked(false);

                    tv_bs.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_bs.setChecked(true);
                    SetupMap(GF);
                    d.dismiss();
                } else {
                    d.dismiss();
                }

            }
        });

        // Same pattern, for HM.
        ll_cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!APPLIED_MAP.equals(HM)) {
                    tv_an.setTextColor(getResources().getColor(R.color.black));
                    tv_anw.setTextColor(getResources().getColor(R.color.black));
                    tv_bs.setTextColor(getResources().getColor(R.color.black));
                    tv_cc.setTextColor(getResources().getColor(R.color.black));
                    tv_cw.setTextColor(getResources().getColor(R.color.black));

                    rb_an.setChecked(false);
                    rb_anw.setChecked(false);
                    rb_bs.setChecked(false);
                    rb_cc.setChecked(false);
                    rb_cw.setChecked(false);

                    tv_cc.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_cc.setChecked(true);
                    SetupMap(HM);
                    d.dismiss();
                } else {
                    d.dismiss();
                }

            }
        });

        // Same pattern, for SCH.
        ll_cw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!APPLIED_MAP.equals(SCH)) {
                    tv_an.setTextColor(getResources().getColor(R.color.black));
                    tv_anw.setTextColor(getResources().getColor(R.color.black));
                    tv_bs.setTextColor(getResources().getColor(R.color.black));
                    tv_cc.setTextColor(getResources().getColor(R.color.black));
                    tv_cw.setTextColor(getResources().getColor(R.color.black));

                    rb_an.setChecked(false);
                    rb_anw.setChecked(false);
                    rb_bs.setChecked(false);
                    rb_cc.setChecked(false);
                    rb_cw.setChecked(false);

                    tv_cw.setTextColor(getResources().getColor(R.color.colorAccent));
                    rb_cw.setChecked(true);
                    SetupMap(SCH);
                    d.dismiss();
                } else {
                    d.dismiss();
                }

            }
        });
        d.show();
    }

    /**
     * Square dialog 70% of the screen width with three rows: PS, Xbox and PC. setActivated(false)
     * changes only the activated state; whether a radio is checked is set below from
     * APPLIED_CURRENT_FILTER.
     */
    public void Cheatcode_Filter_Dialog() {
        final Dialog d = new Dialog(this);
        d.setContentView(R.layout.dialog_select_option);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setLayout((int) (metrics.widthPixels * 0.7), (int) (metrics.widthPixels * 0.7));
        LinearLayout ll_ps3 = d.findViewById(R.id.ll_ps3);
        LinearLayout ll_xbox = d.findViewById(R.id.ll_xbox);
        LinearLayout ll_pc = d.findViewById(R.id.ll_pc);
        final RadioButton rv_ps3 = d.findViewById(R.id.rv_ps3);
        final RadioButton rv_xbox = d.findViewById(R.id.rv_xbox);
        final RadioButton rv_pc = d.findViewById(R.id.rv_pc);
        rv_ps3.setActivated(false);
        rv_xbox.setActivated(false);
        rv_pc.setActivated(false);

        final TextView tv_ps3 = d.findViewById(R.id.tv_ps3);
        final TextView tv_xbox = d.findViewById(R.id.tv_xbox);
        final TextView tv_pc = d.findViewById(R.id.tv_pc);

        Log.d("TAG", "Show_Filter_Dialog:current filter " + APPLIED_CURRENT_FILTER);

        if (APPLIED_CURRENT_FILTER.equals(FILTER_PS)) {
            rv_ps3.setChecked(true);
            rv_xbox.setChecked(false);
            rv_pc.setChecked(false);
            tv_ps3.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));

        } else if (APPLIED_CURRENT_FILTER.equals(FILTER_XBOX)) {
            rv_ps3.setChecked(false);
            rv_xbox.setChecked(true);
            rv_pc.setChecked(false);

            tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_xbox.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
        } else if (APPLIED_CURRENT_FILTER.equals(FILTER_PC)) {
            rv_ps3.setChecked(false);
            rv_xbox.setChecked(false);
            rv_pc.setChecked(true);

            tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_pc.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (APPLIED_CURRENT_FILTER.equals(FILTER_CP)) {
            rv_ps3.setChecked(false);
            rv_xbox.setChecked(false);
            rv_pc.setChecked(false);
            tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
        }


        // SetupFilter runs first, so APPLIED_CURRENT_FILTER and the stored preference already hold
        // the new value when SetUp_Fragment swaps in a new home fragment. Clicking the filter that
        // is already applied still replaces the fragment.
        ll_ps3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetupFilter(FILTER_PS);
                rv_ps3.setChecked(true);
                rv_xbox.setChecked(false);
                rv_pc.setChecked(false);

                tv_ps3.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));

                d.dismiss();
                SetUp_Fragment();

            }
        });

        ll_xbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetupFilter(FILTER_XBOX);
                rv_ps3.setChecked(false);
                rv_xbox.setChecked(true);
                rv_pc.setChecked(false);
                tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_xbox.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                d.dismiss();
                SetUp_Fragment();

            }
        });

        // Here SetUp_Fragment runs before dismiss, unlike the other two rows. Both run in the same
        // click and the fragment commit is deferred, so the result is the same.
        ll_pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetupFilter(FILTER_PC);
                rv_ps3.setChecked(false);
                rv_xbox.setChecked(false);
                rv_pc.setChecked(true);

                tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_pc.setTextColor(getResources().getColor(R.color.colorAccent));
                SetUp_Fragment();
                d.dismiss();

            }
        });
        d.show();

    }

    /**
     * replace removes whatever fragment is in ll_home and adds a new instance. The commit is
     * asynchronous and is carried out after the current click handler returns.
     */
    private void SetUp_Fragment() {
        manager.beginTransaction().replace(R.id.ll_home, new Fragment_Cheatcode_mainfragment()).commit();
    }

    /**
     * Writes the filter synchronously with commit, then updates the static field, so both agree
     * before the method returns.
     */
    private void SetupFilter(String FILTER) {
        Log.d("TAG", "SetupFilter:new FILTER " + FILTER);
        SharedPreferences sharedPreferences = getSharedPreferences(SHAREPREFNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHAREDPREF_CURRENT_FILTER, FILTER);
        editor.commit();
        APPLIED_CURRENT_FILTER = FILTER;
    }

    /**
     * Persists the map category, updates APPLIED_MAP and rebuilds the pager at the current page,
     * so the new category applies at once.
     */
    public void SetupMap(String FILTER) {

        SharedPreferences sharedPreferences = getSharedPreferences(SHAREPREFNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHAREDPREF_CURRENT_MAP, FILTER);
        editor.commit();
        APPLIED_MAP = FILTER;
        SetupViewpagerForMap();

    }




    /**
     * The lists are static and outlive the activity. Without the clears, each onCreate, for
     * example after a rotation, would append a second copy of every entry.
     */
    private void Create_Dataset() {
        arl_cheatcodes_all.clear();
        arl_cheatcodes_player.clear();
        arl_cheatcodes_vehicle.clear();
        arl_cheatcodes_weapons.clear();
        arl_cheatcodes_others.clear();

        arl_lossentos.clear();
        arl_sanfierero.clear();
        arl_losveturas.clear();
        arl_Random.clear();
        arl_secrets.clear();


        Set_Json_Into_Arraylist(loadJSONFromAsset());
    }

    /**
     * Sizes the buffer from available() and fills it with a single read, then decodes it as UTF-8.
     * On IOException it prints the stack trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = this.getAssets().open("Dataset.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Expects a root object whose "GTA" array holds three one-key objects, such as
     * {"GTA":[{"A":[...]},{"B":[...]},{"C":[...]}]}. Position 0 goes to Set_Cheats, 1 to
     * SetMission and 2 to Set_Secrets, and any later elements are ignored. The key passed on is
     * names().get(0). A JSONException stops the parse, and lists already filled keep their
     * entries.
     */
    private void Set_Json_Into_Arraylist(String json) {
        try {
            JSONObject jsonRootObject = new JSONObject(json);
            JSONArray jsonArray = jsonRootObject.getJSONArray("GTA");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (i == 0) {
                    String name = jsonObject.names().get(0).toString();
                    Set_Cheats(jsonObject, name);
                } else if (i == 1) {
                    String name = jsonObject.names().get(0).toString();
                    SetMission(jsonObject, name);
                } else if (i == 2) {
                    String name = jsonObject.names().get(0).toString();
                    Set_Secrets(jsonObject, name);
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each element is {secretName:{"desc":...}} and becomes one Model_Mission in arl_secrets. desc
     * is read with get().toString(), so a non-string value is kept as its text. A missing desc
     * throws, which ends the loop but keeps the entries added so far.
     */
    private void Set_Secrets(JSONObject jsonObject, String name) {
        try {
            JSONArray jarray = jsonObject.getJSONArray(name);
            for (int i = 0; i < jarray.length(); i++) {
                String secret_name = jarray.getJSONObject(i).names().get(0).toString();

                Model_Mission m1 = new Model_Mission();
                m1.setMission_name(secret_name);
                m1.setMission_desc(jarray.getJSONObject(i).getJSONObject(secret_name).get("desc").toString());
                arl_secrets.add(m1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The first three categories fill arl_lossentos, arl_sanfierero and arl_losveturas in that
     * order, and any later category is skipped. Each category is
     * {name:[{missionName:{"desc":...}}, ...]}, and each mission becomes one Model_Mission.
     */
    private void SetMission(JSONObject jsonObject, String name) {
        try {
            JSONArray jarray = jsonObject.getJSONArray(name);

            for (int i = 0; i < jarray.length(); i++) {
                if (i == 0) {
                    String category_name = jarray.getJSONObject(i).names().get(0).toString();
                    JSONArray mission = jarray.getJSONObject(i).getJSONArray(category_name);
                    for (int j = 0; j < mission.length(); j++) {
                        String mission_name = mission.getJSONObject(j).names().get(0).toString();
                        JSONObject mission_object = mission.getJSONObject(j).getJSONObject(mission_name);
                        Model_Mission m = new Model_Mission();

                        m.setMission_name(mission_name);
                        m.setMission_desc(mission_object.get("desc").toString());
                        arl_lossentos.add(m);

                    }
                } else if (i == 1) {

                    String category_name = jarray.getJSONObject(i).names().get(0).toString();
                    JSONArray mission = jarray.getJSONObject(i).getJSONArray(category_name);
                    for (int j = 0; j < mission.length(); j++) {
                        String mission_name = mission.getJSONObject(j).names().get(0).toString();
                        JSONObject mission_object = mission.getJSONObject(j).getJSONObject(mission_name);
                        Model_Mission m = new Model_Mission();

                        m.setMission_name(mission_name);
                        m.setMission_desc(mission_object.get("desc").toString());

                        arl_sanfierero.add(m);
                    }
                } else if (i == 2) {
                    String category_name = jarray.getJSONObject(i).names().get(0).toString();
                    JSONArray mission = jarray.getJSONObject(i).getJSONArray(category_name);
                    for (int j = 0; j < mission.length(); j++) {
                        String mission_name = mission.getJSONObject(j).names().get(0).toString();
                        JSONObject mission_object = mission.getJSONObject(j).getJSONObject(mission_name);
                        Model_Mission m = new Model_Mission();

                        m.setMission_name(mission_name);
                        m.setMission_desc(mission_object.get("desc").toString());

                        arl_losveturas.add(m);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category 0 goes to player, 1 to vehicle and 2 to weapons. Every category from index 3 on
     * falls into the else branch and lands in others. Each entry is
     * {cheatName:{"PS":...,"Xbox":...,"PC":...}} with case-sensitive keys. For example, an entry
     * in category 1 is added to arl_cheatcodes_all and to arl_cheatcodes_vehicle as the same
     * object.
     */
    private void Set_Cheats(JSONObject jsonObject, String name) {
        try {
            JSONArray jarray = jsonObject.getJSONArray(name);
            for (int i = 0; i < jarray.length(); i++) {

                if (i == 0) {
                    JSONObject obj = jarray.getJSONObject(i);
                    JSONArray Player = obj.getJSONArray(obj.names().get(0).toString());
                    for (int j = 0; j < Player.length(); j++) {
                        JSONObject cheatcodes = Player.getJSONObject(j);

                        String cheat_code_name = cheatcodes.names().get(0).toString();
                        JSONObject code_child = cheatcodes.getJSONObject(cheat_code_name);
                        Model_Cheatcodes model = new Model_Cheatcodes();

                        model.setCheat_code_name(cheat_code_name);
                        model.setPS(code_child.get("PS").toString());
                        model.setXbox(code_child.get("Xbox").toString());
                        model.setPC(code_child.get("PC").toString());

                        arl_cheatcodes_all.add(model);
                        arl_cheatcodes_player.add(model);

                    }
                } else if (i == 1) {
                    JSONObject obj = jarray.getJSONObject(i);
                    JSONArray Vehicle = obj.getJSONArray(obj.names().get(0).toString());
                    for (int j = 0; j < Vehicle.length(); j++) {
                        JSONObject cheatcodes = Vehicle.getJSONObject(j);
                        String cheat_code_name = cheatcodes.names().get(0).toString();
                        JSONObject code_child = cheatcodes.getJSONObject(cheat_code_name);
                        Model_Cheatcodes model = new Model_Cheatcodes();

                        model.setCheat_code_name(cheat_code_name);
                        model.setPS(code_child.get("PS").toString());
                        model.setXbox(code_child.get("Xbox").toString());
                        model.setPC(code_child.get("PC").toString());

                        arl_cheatcodes_all.add(model);
                        arl_cheatcodes_vehicle.add(model);
                    }
                } else if (i == 2) {
                    JSONObject obj = jarray.getJSONObject(i);
                    JSONArray Weapons = obj.getJSONArray(obj.names().get(0).toString());
                    for (int j = 0; j < Weapons.length(); j++) {
                        JSONObject cheatcodes = Weapons.getJSONObject(j);
                        String cheat_code_name = cheatcodes.names().get(0).toString();
                        JSONObject code_child = cheatcodes.getJSONObject(cheat_code_name);
                        Model_Cheatcodes model = new Model_Cheatcodes();

                        model.setCheat_code_name(cheat_code_name);
                        model.setPS(code_child.get("PS").toString());
                        model.setXbox(code_child.get("Xbox").toString());
                        model.setPC(code_child.get("PC").toString());

                        arl_cheatcodes_all.add(model);
                        arl_cheatcodes_weapons.add(model);
                    }
                } else {
                    JSONObject obj = jarray.getJSONObject(i);
                    JSONArray Others = obj.getJSONArray(obj.names().get(0).toString());
                    for (int j = 0; j < Others.length(); j++) {
                        JSONObject cheatcodes = Others.getJSONObject(j);
                        String cheat_code_name = cheatcodes.names().get(0).toString();
                        JSONObject code_child = cheatcodes.getJSONObject(cheat_code_name);
                        Model_Cheatcodes model = new Model_Cheatcodes();

                        model.setCheat_code_name(cheat_code_name);
                        model.setPS(code_child.get("PS").toString());
                        model.setXbox(code_child.get("Xbox").toString());
                        model.setPC(code_child.get("PC").toString());

                        arl_cheatcodes_all.add(model);
                        arl_cheatcodes_others.add(model);

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * getCurrentFocus may return null. Home and Game_play ignore their View, and map only passes
     * it on to its Refresh retry.
     */
    @Override
    public void Select_Cheatcode() {
        Home(getCurrentFocus());
    }

    @Override
    public void Select_Map() {
        map(getCurrentFocus());
    }

    @Override
    public void Select_Game_play() {
        Game_play(getCurrentFocus());

    }

    /**
     * Runs only on API 21 and above. It passes the rating layout and the ids of its never, later
     * and rate buttons to AppRater, which keeps this activity until onDestroy releases it.
     */
    private void Show_rateus_Dialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppRater.app_launched(MainActivity.this, R.layout.dialog_rateus, R.id.bt_never, R.id.bt_later, R.id.bt_ratenow);
        }
    }

    @Override
    public void onBackPressed() {
        // INVISIBLE means another section is showing. Back then returns home and gives AppRater a
        // chance to show its prompt instead of leaving.
        if (ll_home.getVisibility() == View.INVISIBLE) {
            this.Home(getCurrentFocus());
            Show_rateus_Dialog();
        } else {
            // On home, each Back builds a new exit dialog 90% of the screen width (972 px on a
            // 1080 px screen) and requests a new native ad. The dialog is stored in d before
            // loadNativeAd, because inflateAd looks up its containers in d.
            d = new Dialog(this);
            d.setContentView(R.layout.dialog_exit);
            d.getWindow().setLayout((int) (metrics.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tv_yes = d.findViewById(R.id.tv_yes);
            // tv_yes closes the dialog and finishes the activity through the default Back
            // behaviour.
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                    MainActivity.super.onBackPressed();


                }
            });
            TextView tv_no = d.findViewById(R.id.tv_no);
            // Closes only the dialog and stays on the home section.
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    d.dismiss();

                }
            });
            d.show();
            loadNativeAd(this);


        }

    }

    /**
     * Load a native ad.
     *
     * @param context a context.
     */
    private void loadNativeAd(final Context context) {
        // Replaces the nativeAd field on every call. Because onAdLoaded compares the ad against
        // this field, only the latest request is inflated.
        nativeAd = new NativeAd(context, context.getString(R.string.native_banner));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    // Ignore ads other than the current one
                    return;

                }
                // Native ad is loaded and ready to be displayed

                // Inflate Native Ad into Container
                inflateAd(nativeAd, context);
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        // Request an ad
        NativeAdBase.NativeLoadAdConfig config = nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build();
        nativeAd.loadAd(config);
    }

    /**
     * Unregisters earlier view bindings. It then inflates the ad layout without attaching it and
     * adds it to the container inside the exit dialog d. The AdChoices container is emptied so it
     * holds only the new options view.
     */
    private void inflateAd(NativeAd nativeAd, Context context) {

        // Unregister last ad
        nativeAd.unregisterView();

        nativeAdLayout = d.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_dialog, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the Ad Choices icon
        LinearLayout adChoicesContainer = d.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The call-to-action stays in the layout when the ad has none, but is made invisible.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Waits for a layout pass so the content height is known, then posts fullScroll to run after
     * that pass. The listener is never removed here, so every later layout of sv scrolls it to the
     * bottom again.
     */
    public void Scroolto(final ScrollView sv) {

        ViewTreeObserver treeObserver = sv.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                sv.post(new Runnable() {
                    @Override
                    public void run() {
                        sv.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });


    }

    /**
     * Opens the map category dialog; the View parameter is not used.
     */
    public void Map_Filter(View view) {

        Map_Category_Dialog();
    }

    /**
     * Runs after onCreate and each time the user returns, for example from Checklist_Selection or
     * the privacy screen. It re-shows the section saved in Current_Drawer. Since map rechecks
     * connectivity, returning to the map while offline shows the no-connection dialog again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Current_Drawer == 0) {
            Home(getCurrentFocus());
        } else if (Current_Drawer == 1) {
            map(getCurrentFocus());
        } else {
            Game_play(getCurrentFocus());
        }
    }

    /**
     * Only calls the superclass; nothing here is saved or paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


}
