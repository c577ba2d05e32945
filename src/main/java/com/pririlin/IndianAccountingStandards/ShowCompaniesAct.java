/*
 * Shows one section from NotesDatabase in a themed WebView and layers reading tools on top:
 * speech, in-page search, zoom, printing, favourites, personal notes, ads and a one-product
 * purchase. onCreate runs the steps in a fixed order: it picks the section from the Intent,
 * decrypts its body into htmlBuffer and textBuffer, and loads the page. It then starts ad loading,
 * may show the upgrade prompt, and connects billing. The options menu reads the shared flags
 * audioIdle, favorite and the database licence state, and every handler that changes them calls
 * invalidateOptionsMenu so onPrepareOptionsMenu rebuilds the visible items. Purchase results
 * arrive through onPurchasesUpdated, which stores the ad-free licence, removes the banner and
 * acknowledges new purchases; onAcknowledged then reports success.
 */
package com.pririlin.IndianAccountingStandards;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import crypto.TextCipher;

import app.theme.ThemeHelper;

import app.notes.NoOpClickListenerA;
import app.notes.CaseSection;
import app.notes.PrefHelper;
import app.notes.NotesDatabase;
import app.notes.ChapterRecord;
import app.notes.BillingListener2;
import app.notes.NoOpClickListener2;
import app.notes.TextZoomListener;
import app.notes.SaveSectionZoomClickListener;
import app.notes.SearchClickListener;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingOutcome;
import billing.FlowParams;
import billing.PurchaseUpdateListener;
import billing.StoreBillingClient;
import billing.StoreProduct;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The activity is its own TextToSpeech init listener, billing purchase listener and
 * acknowledgement listener. Those callbacks therefore share the fields below with the menu
 * handlers.
 */
@SuppressLint("NewApi")
public class ShowCompaniesAct extends AppCompatActivity implements TextToSpeech.OnInitListener, PurchaseUpdateListener, AcknowledgeListener
{
    /**
     * Static, so the most recently created instance overwrites it and it outlives the activity.
     * onCreate always assigns it before onResume, the menu or printing read it.
     */
    public static ChapterRecord currentSection;
    /**
     * The full HTML page, with styles, the section header and the decrypted body, that is loaded
     * into webView.
     */
    public StringBuffer htmlBuffer;
    /**
     * Holds only the decrypted section body, without styles or headings, so text-to-speech reads
     * the content and not the chapter banner.
     */
    public StringBuffer textBuffer;
    public TextCipher cipher = new TextCipher();
    public WebView webView;
    public StoreBillingClient billingClient;
    public TextToSpeech tts;
    /**
     * Copied from currentSection.srNo in onCreate. It is the key used for favourites and is passed
     * to the personal-note screen.
     */
    public long sectionSrNo = 0;
    public SharedPreferences prefs;
    public InterstitialAd interstitialAd;
    public FirebaseAnalytics analytics;
    public AdView adView;
    /**
     * Mirrors the database favourite flag for this section. onStart reloads it, the add/remove
     * menu items change it, and onPrepareOptionsMenu shows exactly one of the two favourite icons.
     */
    public Boolean favorite = false;
    /**
     * True when nothing is being spoken, which shows the play item; false shows the pause item.
     * The play handler clears it, and pause, the last utterance's onDone and a successful language
     * set restore it.
     */
    public Boolean audioIdle = true;
    /**
     * Time of the last accepted purchase click, in elapsedRealtime milliseconds; used to ignore
     * repeat taps within three seconds.
     */
    public long lastClickTime = 0 ;
    public ArrayList skuIds = new ArrayList();
    public List<StoreProduct> skuDetailsList = new ArrayList<StoreProduct>();
    /**
     * Id of the last chunk queued by SpeakTask; onDone only resets the audio state when the
     * finished utterance carries this id.
     */
    public String utteranceId="0";
    /**
     * Stays empty unless the screen was opened from search, in which case it holds the text to
     * highlight; it may then be null if the Intent has no such extra.
     */
    public String searchQuery = "";

    /**
     * Only forwards to the superclass; no request code is handled here.
     */
    @Override
    @SuppressLint("LongLogTag")
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // TTS
    public final class SpeakTask extends AsyncTask<String, Integer, String>
    {
        /**
         * Splits the spoken text into chunks one character shorter than the engine's input limit
         * and queues them in order with QUEUE_ADD, each tagged with its index as utterance id. For
         * example, with a limit of 4000, a 9000-character text is cut at offsets 0, 3999 and 7998
         * into chunks of 3999, 3999 and 1002 characters with ids 0, 1 and 2. Empty text queues
         * nothing.
         */
        @Override
        public final String doInBackground(String... data)
        {
            int index = 0;
            for (int contentCount = 0; contentCount < data[0].length(); contentCount += TextToSpeech.getMaxSpeechInputLength() - 1)
            {
                String s = data[0];
                // Math.min clips the last chunk at the text's end so substring never runs past it.
                String chunk = s.substring(contentCount, Math.min(TextToSpeech.getMaxSpeechInputLength() - 1 + contentCount, data[0].length()));
                HashMap<String, String> hmap = new HashMap<>();
                hmap.put("utteranceId", String.valueOf(index));
                // Lollipop and later take the utterance id as an argument; older releases need it
                // in the params map under the utteranceId key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    tts.speak(chunk, TextToSpeech.QUEUE_ADD, null, String.valueOf(index));
                }
                else
                    {
                    tts.speak(chunk, TextToSpeech.QUEUE_ADD, hmap);
                }
                // After the loop this holds the highest id, so the progress listener can recognise
                // the end of the whole text rather than of each chunk.
                utteranceId = String.valueOf(index);
                index++;
            }
            return "done";
        }

        @Override
        public final void onPostExecute(String result)
        {
        }
    }

    /**
     * Called after billingClient.acknowledgePurchase; only response code 0 produces the success
     * popup, and any other code is silent.
     */
    @Override
    public final void onAcknowledged(BillingOutcome billingResult)
    {
        if(billingResult.responseCode == 0)
        {
            showMessage(R.string.inapp_purchase_success);
        }
    }

    /**
     * Non-cancelable prompt offering the ad-removal product. Cancel does nothing. The positive
     * button searches skuDetailsList for the single product id and starts the billing flow for the
     * first match; if the list holds no such product, the button launches nothing.
     */
    public final void showUpgradeDialog(){
        AlertDialog upgradeDialog;
        AlertDialog.Builder upgradeDialogBuilder = new AlertDialog.Builder(this);
        upgradeDialogBuilder.setTitle(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.app_name) + " " + "5.14" + "</font>"));
        upgradeDialogBuilder.setCancelable(false);
        upgradeDialogBuilder.setMessage(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupContentTextColor(this) + "\">" + getResources().getString(R.string.Upgrade_alert_message_remove_advertisement) + "</font>"));
        upgradeDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) +"\">" + getResources().getString(R.string.Upgrade_alert_positive_button) + "</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Debounce: taps within 3000 ms of the last accepted one are dropped without
                // updating lastClickTime. For example, an accepted tap at 10000 ms ignores one at
                // 12500 and accepts one at 13100.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000){
                    Log.d("inappbilling", "Purchase click cancelled");
                    return;}
                lastClickTime = SystemClock.elapsedRealtime();
                Iterator it = skuDetailsList.iterator();
                while(it.hasNext()) {
                    StoreProduct skuDetails = (StoreProduct)it.next();
                    if("indianaccountingstandardsnotesandadvertisment".equals(skuDetails.productId)) {
                        FlowParams.ProductParams.Builder productBuilder = new FlowParams.ProductParams.Builder();
                        productBuilder.setProductDetails(skuDetails);

                        FlowParams.ProductParams productParams = productBuilder.build();

                        List<FlowParams.ProductParams> productList = Collections.singletonList(productParams);
                        FlowParams.Builder billingBuilder = new FlowParams.Builder();
                        billingBuilder.setProductParamsList(productList);

                        FlowParams flowParams = billingBuilder.build();
                        // The flow result comes back asynchronously through onPurchasesUpdated,
                        // not from this call.
                        billingClient.launchBillingFlow(ShowCompaniesAct.this, flowParams);
                        break;
                    }
                }
            }
        });
        upgradeDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) +"\">" + getResources().getString(R.string.Upgrade_alert_negative_button) + "</font>"), new CancelUpgradeListener());
        upgradeDialog = upgradeDialogBuilder.create();
        upgradeDialog.show();
    }

    /**
     * Builds the whole screen in one pass. The order matters: section data must be loaded before
     * the HTML and sectionSrNo are built from it, and the view lookups rely on setContentView
     * having run.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(ThemeHelper.getAppThemeResId(this));
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_companies);

        // Colours the status bar with the theme's primary colour; Lollipop and later only, as the
        // setStatusBarColor call requires.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar colour
            Window window = getWindow();
            // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(ThemeHelper.getPrimaryColor(this));
        }

        // TTS
        UtteranceProgressListener progressListener;
        // Engine start is asynchronous; onInit on this activity receives the outcome, and until
        // then speak calls are not yet heard.
        tts = new TextToSpeech(this, this);
        progressListener = new UtteranceProgressListener() {
            @Override
            public void onDone(String s) {
                // Only the final chunk's completion returns the screen to the idle state, stops
                // the engine and swaps the pause item back to play.
                if(!utteranceId.isEmpty() && utteranceId.equals(s))
                {
                    audioIdle = true;
                    tts.stop();
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onStart(String s) {
            }
        };
        tts.setOnUtteranceProgressListener(progressListener);
        // Firebase
        analytics = FirebaseAnalytics.getInstance(this);

            // The toolbar becomes the action bar; the getSupportActionBar calls below rely on this
            // having been done.
            Toolbar toolbar;
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setBackground(ThemeHelper.getMainGradientDrawable(this));
            setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getTitleTextColorHex(this) + "\">" + getString(R.string.app_name) + "</font>"));
        getSupportActionBar().setBackgroundDrawable(ThemeHelper.getMainGradientDrawable(this));

        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout.setBackground(ThemeHelper.getMainGradientDrawable(this));

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getSupportActionBar().setElevation(0);

            String calledFromSearch = getIntent().getStringExtra("CalledFromSearch");

            // Any value other than exactly "true", including a missing extra, takes the normal
            // path, where the section is found from the CaseID mapping.
            if (calledFromSearch == null || TextUtils.isEmpty (calledFromSearch) || !calledFromSearch.equals("true")){


            long caseId;
            String caseIdString;
            caseIdString = getIntent().getStringExtra("CaseID");
            // A missing or non-numeric CaseID makes Long.parseLong throw NumberFormatException,
            // which is not caught here.
            caseId = Long.parseLong(caseIdString);
            // Default used when no mapping matches or the mapping query failed and left the list
            // empty.
            long caseSectionId = 1L;
            ArrayList<CaseSection> caseSection = new ArrayList<CaseSection>();

        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            caseSection = notesDatabase.getActMaps();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
            // Find the section mapped to the requested case; falls back to section 1
            for (int index = 0; index < caseSection.size(); index = index + 1) {
                if (caseSection.get(index).caseId == caseId ) {
                    caseSectionId = caseSection.get(index).sectionId;
                    break;
                }
            }
            // Only the first matching mapping is used because of the break; duplicates after it
            // are ignored.
            currentSection = loadSection(caseSectionId);

        }else{
                // When called from Search by SessionID
                String strSessionID = getIntent().getStringExtra("SessionID");
                // From search, the SessionID extra is itself the section id, so no mapping lookup
                // is done.
                long caseSectionId = Long.parseLong(strSessionID);

                currentSection = loadSection(caseSectionId);

                // Get the search query from the Intent extras.
                searchQuery = getIntent().getStringExtra("search_query");
            }

        // Read after either branch; it relies on loadSection returning a non-null record.
        sectionSrNo = currentSection.srNo;

        webView = (WebView) findViewById(R.id.RemedyWeb);
        LinearLayout remedylayout = (LinearLayout) findViewById(R.id.RemedyWebLayout);
        // Picks the web layout background by comparing the stored theme name, ignoring case, with
        // each theme's string resource. An unknown name keeps the default colour.
        int backgroundColorId = R.color.webview_background_color_default;
        String selectedTheme = ThemeHelper.getSelectedTheme(this);
        if (selectedTheme.equalsIgnoreCase(getResources().getString(R.string.AppThemeDefault))) {
            backgroundColorId = R.color.webview_background_color_default;
        } else {
            if (selectedTheme.equalsIgnoreCase(getResources().getString(R.string.AppThemeBlack))) {
                backgroundColorId = R.color.webview_background_color_Black;
            } else {
                if (selectedTheme.equalsIgnoreCase(getResources().getString(R.string.AppThemeNightMode))) {
                    backgroundColorId = R.color.webview_background_color_night_mode;
                } else {
                    if (selectedTheme.equalsIgnoreCase(getResources().getString(R.string.AppThemeRoyalBlue))) {
                        backgroundColorId = R.color.webview_background_color_royal_blue;
                    } else {
                        if (selectedTheme.equalsIgnoreCase(getResources().getString(R.string.AppThemeLime))) {
                            backgroundColorId = R.color.webview_background_color_lime;
                        } else {
                            if (selectedTheme.equalsIgnoreCase(getResources().getString(R.string.AppThemeTeal))) {
                                backgroundColorId = R.color.webview_background_color_teal;
                            }
                        }
                    }
                }
            }
        }
        remedylayout.setBackgroundColor(getResources().getColor(backgroundColorId));

        prefs = this.getSharedPreferences("ExampleWebViewPreferences",  Context.MODE_PRIVATE);
        // The saved zoom is a seek-bar position from 0 to 255. It is scaled by 4 into a text-zoom
        // percentage, for example 25 to 100% and 30 to 120%. A stored 0, or no value at all,
        // leaves the WebView default untouched.
        int zoomProgress = prefs.getInt("WebViewPreferences", 0);

        if (zoomProgress > 0){
            webView.getSettings().setTextZoom(zoomProgress * 4);
        }

        htmlBuffer = new StringBuffer();
        textBuffer = new StringBuffer();

        String htmlHeader = "";
        String header2BackgroundColor;


        header2BackgroundColor = ThemeHelper.getShowResultHeaderBackgroundColor(this);
        String content1TextColor = ThemeHelper.getShowResultHeaderTextColor(this);
        String content2BackgroundColor = ThemeHelper.getWebviewBackgroundColor(this);
        String content2TextColor = ThemeHelper.getWebviewTextColor(this);
        String content3TextColor = ThemeHelper.getWebviewSubHeaderTextColor(this);

        // Inline CSS whose header, sub-header and body colours come from the current theme, so the
        // page matches the selected app theme.
        htmlHeader = "<style type=\"text/css\">" +
                ".auto-style8 {text-decoration: underline;font-weight: bold;color: " + content3TextColor +";}" +
                ".auto-style1 {color: #0000FF;}" +
                ".underline{color:#ff0000;text-decoration: underline;}" +
                ".text {color:#230fd2;}" +
                ".auto-style4 {color: #FF9128;}" +
                "#wrapper1 {\twidth: 100%;display: table;}" +
                "#wrapper {width: 100%;display: table;}" +
                "#header1 {color: #E6F0F1;\tdisplay: table;\tbackground-color: #0000ff;width: 100%;text-align: center;height: 50px;font-size: 105%;font-weight: bold;}" +
                "#header2 {background-color: "+ header2BackgroundColor + ";display: table;\twidth: 100%;height: 40px;text-align: center;color: " + content1TextColor + ";\tfont-size: 75%;font-weight: bold;}"+
                ".auto-style13 {text-decoration: underline;}" +
                ".auto-style14 {text-align: left;}" +
                ".text2{color:#000000;text-align: justify;}"+
                "</style>";
        htmlBuffer.append("<html>")
                .append("<head>")
                .append("<meta content='en-us' http-equiv=\"Content-Language\" />")
                .append("<meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />")
                .append("<title>Income Tax Act 1961</title>")
                .append(htmlHeader);

        // Points the body font at a font file bundled in the app assets, which works because the
        // page is loaded from a string.
        htmlBuffer.append( "<style> @font-face {    font-family: 'feast';    src: url('file:///android_asset/font/literataregular.ttf');}" + "body {font-family: 'feast';}</style>");



        htmlBuffer.append( "</head>" +" <body style=\"color: ")
                .append(content2TextColor + "; background-color: " + content2BackgroundColor + "\">");

        String xml = "";

            // The section text is stored encrypted; the key itself is decrypted in two steps
            String encryptedKey = "5UyizchE9EqKSO/rYTz/t6R7ZDnPG4aM7JHnwUvZHQT08nXpwPEkdEsxlNBaZY9D";
            // The stored key string is passed through cipher.decrypt twice with the same fixed
            // key, and the result then decrypts the section description. The body is only readable
            // after both steps, in this order.
            String partlyDecryptedKey = cipher.decrypt("YOUR_CONTENT_KEY", encryptedKey);
            String encryptedText  = currentSection.description;

            String contentKey =  cipher.decrypt("YOUR_CONTENT_KEY", partlyDecryptedKey);
                xml = cipher.decrypt(contentKey, encryptedText);

        // Actual Section Starts
        htmlBuffer.append("<div id=\"header2\"><p style=\"font-size: x-medium\" class=\"auto-style13\">").append(currentSection.chapterNo).append("<br><br>").
                append(currentSection.chapterName).append("<br>")
                .append("</p></div>")
                .append("<p class=\"auto-style8\" style=\"width: 100%;\">").append(currentSection.actId).append(".").append(currentSection.sectionName).append("</p>")
        ;
        htmlBuffer.append(xml);

        // The speech copy gets the same decrypted markup; the play handler converts it to plain
        // text later.
        textBuffer.append(xml);

        htmlBuffer.append("</body>")
                .append("</html>");

        String webText = htmlBuffer.toString();
        // replaceAll treats its first argument as a regular expression; these three characters
        // have no special meaning, so each occurrence is replaced by a plain apostrophe.
        webText = webText.replaceAll("â€™", "'");

        // Built-in zoom is on but its on-screen buttons are hidden, so only pinch zoom is offered;
        // caching is off so each load renders the freshly built string.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // A null base URL loads the string directly; the charset is given twice, in the MIME type
        // and as the encoding argument.
        webView.loadDataWithBaseURL(null, webText, "text/html; charset=UTF-8", "UTF-8", null);

        // Use a WebViewClient to listen for when the page loaded and then
        // search for the given query.
        if (searchQuery != null) {
            // The search can only start once the page has rendered, hence onPageFinished. In the
            // normal path searchQuery is empty, so the client is installed but never searches.
            webView.setWebViewClient(new WebViewClient() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (searchQuery != null && !searchQuery.equals("")) {
                        webView.findAllAsync(searchQuery);
                    }
                }
            });
            // Listen for search matches
            webView.setFindListener(new WebView.FindListener() {
                @Override
                public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {

                    // Only the final count is shown; intermediate callbacks while counting are
                    // ignored.
                    if (isDoneCounting)
                        // Display the number of matches in a toast notification after the search is complete.
                        Toast.makeText(getApplicationContext(), "Matches: " + numberOfMatches, Toast.LENGTH_LONG).show();
                }
            });
        }

        //
        // Now Start with AdMob Part
        //

        if((!isAdFree()) && (PrefHelper.hasReachedAdLimit(this)) ) {
            // Load Ad

            AdRequest adRequest;
            // The interstitial and the banner share this rule: the plain request is used only when
            // the stored preference under this key is true. Otherwise the npa extra set to "1"
            // asks for non-personalised ads.
            if (PrefHelper.getBoolean(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue),
                    getApplicationContext())){
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequest = new AdRequest(adRequestBuilder);
            }
            else{
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequestBuilder.addExtras(extras);
                adRequest = new AdRequest(adRequestBuilder);
            }



            // Loading is asynchronous. interstitialAd stays null until onAdLoaded fires, and
            // onBackPressed only shows the ad if it has arrived.
            InterstitialAd.load(this, getString(R.string.fullscreeen_ad_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError interstitialError) {
                    Log.d("inappbilling", interstitialError.toString());
                    // The interstitialAd reference will be null until
                    // an ad is loaded.
                    interstitialAd = null;

                }

                @Override
                public void onAdLoaded(Object loadedAd) {
                    // The interstitialAd variable is defined globally
                    // so that the ad can be displayed when the user
                    // presses the Back key.
                    interstitialAd = (InterstitialAd) loadedAd;
                    Log.i("inappbilling", "onAdLoaded");
                }
            }
            );

                // The banner is created in code and appended to the root layout, so removeAdView
                // can later take it out by reference.
                adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getString(R.string.banner_ad_id));
                LinearLayout linearlayout2 = (LinearLayout) findViewById(R.id.linearlayout);
                linearlayout2.addView(adView);

            AdRequest adRequest2;
            if (PrefHelper.getBoolean(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue),
                    getApplicationContext())){
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                adRequest2 = new AdRequest(adRequestBuilder2);
            }
            else{
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
                adRequestBuilder2.addExtras(extras);
                adRequest2 = new AdRequest(adRequestBuilder2);
            }

            // The listed device ids are passed to MobileAds.setRequestConfiguration before the
            // banner request is sent.
            List<String> testDeviceIds = Arrays.asList("F20CCC28CE2EE73CCA6D2F26E6D03794","8A1644F6BABC8FED8C8963EB384B9F11");
            ArrayList<String> deviceIds = new ArrayList<>();
            deviceIds.addAll(testDeviceIds);
            MobileAds.setRequestConfiguration(new RequestConfiguration(deviceIds));


                adView.loadAd(adRequest2);

        }

        // Shows the upgrade prompt at most once per calendar day for users without the licence.
        // Today's date is saved as text before the coin flip, so a day whose flip fails is still
        // used up.
        if((!isAdFree()) && (!PrefHelper.getString("UpgradePromptDate",this).equals
                (new SimpleDateFormat("dd-MMM-yyyy").format(new Date())))) {
            PrefHelper.saveString("UpgradePromptDate",new SimpleDateFormat("dd-MMM-yyyy").format
                    (new Date()),this);
            // nextInt(100) gives 0 to 99, of which 50 values are even, so the prompt appears about
            // half the time; for example 42 shows it and 7 does not.
            Random rand = new Random();
            int n = rand.nextInt(100);
            if((n % 2) == 0){ showUpgradeDialog(); }
        }

        // Google Play In-app billing starts here
        //
        skuIds.add("indianaccountingstandardsnotesandadvertisment");

        // The client reports purchases to onPurchasesUpdated on this activity; BillingListener2
        // receives the connection callbacks once startConnection completes.
        billingClient = new StoreBillingClient(true, this, this);
        BillingListener2 startServiceListener2 = new BillingListener2(this);
        billingClient.startConnection(startServiceListener2);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.show_companies_menu, menu);

        return true;
    }

    /**
     * Each menu item is handled by its own early-returning branch; most call invalidateOptionsMenu
     * so onPrepareOptionsMenu re-evaluates visibility.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_item_search){
            invalidateOptionsMenu();
            // Non-cancelable search dialog whose title names the current section when it has one;
            // SearchClickListener receives the EditText and runs the search on confirm.
            AlertDialog.Builder searchDialogBuilder = new AlertDialog.Builder(this);
            searchDialogBuilder.setCancelable(false);
            EditText searchBox = new EditText(this);
            String title = "Search";
            if (!TextUtils.isEmpty(currentSection.sectionName)) {
                title = title + " - " + currentSection.sectionName;
            }
            searchDialogBuilder.setMessage(title);
            searchDialogBuilder.setTitle(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.app_name) + " 5.14</font>"));
            searchDialogBuilder.setView(searchBox);
            searchDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) +"\">" + getResources().getString(R.string.alert_search_button) + "</font>"), new SearchClickListener(this,searchBox));
            searchDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) +"\">" + getResources().getString(R.string.alert_search_cancel_button) + "</font>"), new NoOpClickListenerA());
            searchDialogBuilder.show();
            return true;
        }



        // Audio Start
        if(id == R.id.ic_play_audio){
            String stringToSpeak = "";
            // Android N and later need an explicit mode for Html.fromHtml; both branches strip the
            // markup from textBuffer so only readable text is spoken.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                stringToSpeak = Html.fromHtml(textBuffer.toString(), Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                stringToSpeak = Html.fromHtml(textBuffer.toString()).toString();
            }
            // Speaking runs on an AsyncTask so the chunking loop stays off the UI thread. The
            // pause item is shown even if tts is null.
            if (tts != null) {
                SpeakTask speakTask = new SpeakTask();
                speakTask.execute(stringToSpeak);
            }

            audioIdle = false;
            invalidateOptionsMenu();
            return true;
        }

        if (id == R.id.ic_rate_us){
            try {
                // The market scheme opens the store app; if no app can handle it, the same page is
                // opened over https instead.
                Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
                startActivity(localIntent);
            } catch (ActivityNotFoundException e ) {
                Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(localIntent);
            }

            invalidateOptionsMenu();
            return true;
        }

        // stop() drops every queued chunk, so a later play starts again from the beginning of the
        // text.
        if (id == R.id.ic_pause_audio){
            if (tts != null) {
                tts.stop();
            }
            audioIdle = true;
            invalidateOptionsMenu();
            return true;
        }

        if (id == R.id.ic_about) {
            ChangelogDialog changelog = ChangelogDialog.newInstance();
            changelog.show(getSupportFragmentManager(), "changelog");
            invalidateOptionsMenu();
            return true;
        }

        if (id == R.id.ic_share_app){
            // The app label resource is used as the share subject and the store link as the body
            // text.
            int stringId = getApplicationContext().getApplicationInfo().labelRes;
            String appPackageName = getApplicationContext().getPackageName();

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
            sendIntent.putExtra(Intent.EXTRA_TEXT, (getResources().getString(R.string.Install_App_Msg) + " "  + "https://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(Intent.createChooser(sendIntent, "Share link:"));
            invalidateOptionsMenu();
            return true;
        }

        if (id == R.id.ic_audio_setting){
            showLanguagePicker();
            invalidateOptionsMenu();
            return true;
        }

        // Print
        if (id == R.id.ic_print) {
            // Prints what the WebView shows on A5 paper under a job named after the app and
            // section.
            PrintManager printManager = (PrintManager)getSystemService(Context.PRINT_SERVICE);
            PrintDocumentAdapter printDocumentAdapter;
            String jobName = getString(R.string.app_name) + " - " +  currentSection.sectionName;
            printDocumentAdapter = webView.createPrintDocumentAdapter(jobName);
            PrintJob printJob = printManager.print(jobName, printDocumentAdapter, new
                    PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A5)
                    .build());
            // These states are read straight after print() returns, while the print dialog is
            // normally still open, so often neither toast is shown.
            if (printJob.isCompleted()) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.print_complete,
                        Toast.LENGTH_LONG);
                toast.show();
            } else if (printJob.isFailed()) {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.print_failed,
                        Toast.LENGTH_LONG);
                toast.show();
            }

        // Firebase Analytics
        Bundle dimPart = new Bundle();
        // Logs the print event; the ActId parameter holds srNo, added only when actId is non-null.
        if (currentSection.actId != null){
            dimPart.putString("ActId", Long.toString(currentSection.srNo));
        }
        dimPart.putString("ActSectionName", currentSection.sectionName);
        dimPart.putString("AppName", getString(R.string.app_name));
        analytics.logEvent("PrintDocument", dimPart);

            invalidateOptionsMenu();
            return true;
        }

        // Show More Apps
        if (id == R.id.ic_show_more_apps) {
            AlertDialog moreAppsDialog;
            AlertDialog.Builder moreAppsDialogBuilder = new AlertDialog.Builder(this);
            moreAppsDialogBuilder.setTitle(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getResources().getString(R.string.view_more_apps_title) + "</font>"));
            moreAppsDialogBuilder.setCancelable(false);
            moreAppsDialogBuilder.setMessage(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupContentTextColor(this) + "\">Click OK to view other apps on Google Play Store</font>"));
            // Opens the publisher search in the store app; failing that, it falls back to the web
            // listing, and if neither can open, the click is silently ignored.
            moreAppsDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) +"\">" + "OK" + "</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Publisher"));
                        startActivity(localIntent);
                    } catch (ActivityNotFoundException e) {
                        try {
                            Intent localIntent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
                            startActivity(localIntent2);
                        } catch (ActivityNotFoundException e2) {
                        }
                    }
                }
            });
            moreAppsDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) +"\">" + "Cancel" + "</font>"), new CancelMoreAppsListener());
            moreAppsDialog = moreAppsDialogBuilder.create();
            moreAppsDialog.show();
            invalidateOptionsMenu();
            return true;
        }

        // The licence is checked twice against the database: users without it get the upgrade
        // prompt, while users who have it get any leftover banner removed.
        if (id == R.id.ic_remove_advertisements) {
            if(!isAdFree()){
                showUpgradeDialog();
            }
            if(isAdFree()){
                removeAdView();
            }
            invalidateOptionsMenu();
            return true;
        }

        //FONT
        if (id == R.id.ic_font) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Seek range 0 to 255 with a key step of 1; with the scale of 4 used in onCreate, that
            // is a text zoom of 0 to 1020 percent.
            final int STARTING_ZOOM_RANGE = 255;
            final int ZOOM_ADVANCE = 1;
            final SeekBar seek = new SeekBar(this);
            seek.setMax(STARTING_ZOOM_RANGE);
            seek.setKeyProgressIncrement(ZOOM_ADVANCE);

            int progressId = 0;
            prefs = this.getSharedPreferences("ExampleWebViewPreferences",  Context.MODE_PRIVATE);
            // Starts the bar at the saved position, or 0 if none was saved.
            progressId = prefs.getInt("WebViewPreferences", progressId);
            seek.setProgress(progressId);
            builder.setTitle(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) + "\">Please Select Font Size </font>"));
            builder.setView(seek);

            // TextZoomListener applies changes live; the Close button's
            // SaveSectionZoomClickListener receives the bar to store its final position.
            seek.setOnSeekBarChangeListener( new TextZoomListener(this));

            //Setting OK Button
            builder.setPositiveButton(Html.fromHtml("<font color=\"" +  ThemeHelper.getPopupHeaderTextColor(this) +"\">Close</font>"), new SaveSectionZoomClickListener(this,seek));

            //Creating dialog box
            AlertDialog dialog = builder.create();
            dialog.show();
            invalidateOptionsMenu();
            return true;
        }

        // The up arrow behaves exactly like the back key, including the chance to show the
        // interstitial.
        if(id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if(id == R.id.ic_personalnote) {
            // Passes the section's serial number, act id and name so the note screen can attach
            // notes to this section.
            Intent showPersonalNote = new Intent(this, ShowPersonalNote.class);
            showPersonalNote.putExtra("SrNo", sectionSrNo);
            showPersonalNote.putExtra("ActId", currentSection.actId);
            showPersonalNote.putExtra("SectionName", currentSection.sectionName);
            startActivity(showPersonalNote);
            return true;
        }

        if(id == R.id.ic_add_to_fav) {
            // The field changes first and is then persisted by updateFavorite; the toast and menu
            // swap run even if the database write fails.
            favorite = true;
            updateFavorite();
            Toast displayToast = Toast.makeText(getApplicationContext(), "Added to Favourite", Toast.LENGTH_SHORT);
            displayToast.show();
            invalidateOptionsMenu();
            return true;
        }
        if(id == R.id.ic_view_fav_menu) {
            Intent showFavs = new Intent(this, ShowFavList.class);
            startActivity(showFavs);
            return true;
        }

        if(id == R.id.ic_fav) {
            favorite = false;
            updateFavorite();
            Toast displayToast = Toast.makeText(getApplicationContext(), "Removed from Favourite", Toast.LENGTH_SHORT);
            displayToast.show();
            invalidateOptionsMenu();
            return true;
        }

        // False lets other handlers, such as the superclass, process unmatched items.
        return false;
    }

    /**
     * Runs after each invalidateOptionsMenu. Each pair of play/pause and add/remove items is
     * driven by one flag so exactly one of each shows, and the database is queried every time.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.ic_play_audio);
        item.setVisible(audioIdle);
        item = menu.findItem(R.id.ic_pause_audio);
        item.setVisible(!audioIdle);

        item = menu.findItem(R.id.ic_fav);
        item.setVisible(favorite);
        item = menu.findItem(R.id.ic_add_to_fav);
        item.setVisible(!favorite);

        // Hidden first and then shown only without the licence, so a failing licence query, which
        // returns false, leaves it visible.
        item = menu.findItem(R.id.ic_remove_advertisements);
        item.setVisible(false);

        if (!isAdFree()) {
            item = menu.findItem(R.id.ic_remove_advertisements);
            item.setVisible(true);
        }

        // A database error leaves the count at 0, which hides the view-favourites item.
        long favCount = 0L;
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            favCount = notesDatabase.countFavorites();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        item = menu.findItem(R.id.ic_view_fav_menu);
        if(favCount == 0) {
            item.setVisible(false);
        }
        else{
            item.setVisible(true);
        }
        return true;
    }

    /**
     * Safe to call when no banner exists; the view is removed from the layout but not destroyed,
     * and onDestroy still destroys it later.
     */
    public final void removeAdView(){
        Log.d("inappbilling", "InsideRemoveView");
        if (adView != null){
            LinearLayout linearlayout2 = (LinearLayout) findViewById(R.id.linearlayout);
            linearlayout2.removeView(adView);
        }
        invalidateOptionsMenu();
    }

    /**
     * Lists installed locales that the engine supports with country precision and lets the user
     * pick one; the choice is saved under UserLocale and applied immediately.
     */
    public final void showLanguagePicker(){
        try {
            // Locals
            final Locale[] availableLocales = Locale.getAvailableLocales();
            final List<Locale> locales = new ArrayList<Locale>();
            int index;
            for (Locale locale : availableLocales) {
                // Skips locales whose language matches that of Locale("en_US_POSIX").
                if (!locale.getLanguage().equals(new Locale("en_US_POSIX").getLanguage())) {
                    // Only an exact LANG_COUNTRY_AVAILABLE result qualifies; locales reported at
                    // plain language level or with a variant are left out.
                    if (tts.isLanguageAvailable(locale) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
                        locales.add(locale);
                }
            }
            String[] availableLangauges = new String[locales.size()];
            String currentLanguage;
            currentLanguage = PrefHelper.getString("UserLocale", this);

            String stringTitle = "<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" +
                    getResources().getString(R.string.title_select_locale) + "</font>";
            for (index = 0; index < locales.size(); index++)
            {
                availableLangauges[index] = locales.get(index).getDisplayName();
                // Adds the current choice to the title when the saved string equals a locale's
                // toString ignoring case, for example a saved "en_in" matches the locale shown as
                // "en_IN".
                if (((!TextUtils.isEmpty(currentLanguage))) && locales.get(index).toString().equalsIgnoreCase(currentLanguage)){
                    stringTitle = "<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" +
                            getResources().getString(R.string.title_select_locale) + " (Currently Selected - " + locales.get(index).getDisplayName() + ")</font>";
                }
            }

            new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml(stringTitle))
                    .setItems(availableLangauges, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The 'which' argument contains the index position
                            // of the selected item
                            int resultTTS;
                            resultTTS = tts.setLanguage(locales.get(which));
                            // The locale is saved even when setLanguage reports it unsupported, so
                            // the next onInit will try it again.
                            PrefHelper.saveString("UserLocale",locales.get(which).toString(),getApplicationContext());
                            if (resultTTS == TextToSpeech.LANG_MISSING_DATA
                                    || resultTTS == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Log.e("TTS", "This Language is not supported");
                                Snackbar.make(findViewById(R.id.linearlayout), R.string.audio_language_not_supported).show();
                            } else {
                                audioIdle = true;
                            }

                        }

                    })
                    .create()
                    .show();
        } catch (IllegalArgumentException e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
    }

    /**
     * Engine-ready callback. A first run with no saved locale opens the picker; otherwise the
     * saved locale is applied, and a missing or unsupported result shows a snackbar.
     */
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            String currentLanguage;
            currentLanguage = PrefHelper.getString("UserLocale", this);
            int resultTTS;
            if (TextUtils.isEmpty(currentLanguage)) {
                // Show LanguagePicker
                showLanguagePicker();
            } else {
                // The saved toString value is passed whole as the language argument of the Locale
                // constructor.
                resultTTS = tts.setLanguage(new Locale(currentLanguage));
                if (resultTTS == TextToSpeech.LANG_MISSING_DATA
                        || resultTTS == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                    Snackbar.make(findViewById(R.id.linearlayout), R.string.audio_language_not_supported).show();
                } else {
                    audioIdle = true;
                }
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
            Snackbar.make(findViewById(R.id.linearlayout), R.string.unable_to_play_audio).show();
        }
    }

    /**
     * Resumes the banner and logs an ActViewed event for the section on every return to the
     * foreground, not just the first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Firebase Analytics
        Bundle dimPart = new Bundle();
        if (currentSection.actId != null){
            dimPart.putString("ActId", Long.toString(currentSection.srNo));
        }
        dimPart.putString("ActSectionName", currentSection.sectionName);
        dimPart.putString("AppName", getString(R.string.app_name));
        analytics.logEvent("ActViewed", dimPart);
    }

    /**
     * Reloads the favourite state from the database each time the screen becomes visible, so
     * changes made on the favourites list are reflected. Any non-zero value counts as favourite,
     * and an error counts as not favourite.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Boolean isFavorite;
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            isFavorite = notesDatabase.getChapterFavorite(sectionSrNo) == 0L ? Boolean.FALSE : Boolean.TRUE;
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
            isFavorite = Boolean.FALSE;
        }
        favorite = isFavorite;
        invalidateOptionsMenu();
    }

    /**
     * The banner is paused before the superclass pause, mirroring onResume, which resumes it after
     * super.
     */
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The superclass call finishes the activity first; the interstitial, if one was loaded, is
     * then shown using this activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!isAdFree() && PrefHelper.hasReachedAdLimit(this)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
    }

    /**
     * Popup with the message as its title, no body and a single no-op OK button.
     */
    public final void showMessage(int messageId) {
        AlertDialog.Builder popupDialogBuilder = new AlertDialog.Builder(this);
        popupDialogBuilder.setTitle(messageId);

        popupDialogBuilder.setPositiveButton("OK!",  new NoOpClickListener2());

        popupDialogBuilder.show();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Returns the database record. If the call throws, it returns an empty ChapterRecord instead,
     * after showing a snackbar.
     */
    public final ChapterRecord loadSection(long sectionId) {
        ChapterRecord section = new ChapterRecord();
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            section =  notesDatabase.getChapter(sectionId);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        return section;
    }

    /**
     * Reads the licence flag from the database on every call; an error gives false, so ads and
     * prompts appear.
     */
    public final Boolean isAdFree() {
        Boolean result = false;
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            result = notesDatabase.hasNotesLicense();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        } finally {
        }
        return result;
    }

    /**
     * Writes the favorite field for sectionSrNo and logs a Fav_App analytics event. If the write
     * throws, the event is not logged.
     */
    public final void updateFavorite() {
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            notesDatabase.setFavorite(sectionSrNo, favorite);

              Bundle dimPart = new Bundle();
              dimPart.putLong("FavSrNo", sectionSrNo);
              dimPart.putString("AppName", "IAS");
                analytics.logEvent("Fav_App", dimPart);


        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
    }

    /**
     * Persists the ad-free licence; callers remove the banner separately.
     */
    public final void setAdFree(Boolean whetherAdFree) {
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            notesDatabase.setNotesLicense(whetherAdFree);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        } finally {
        }
    }

    /**
     * Handles billing results by response code: 0 processes the purchases, 1 means the user
     * cancelled, and 7 means the item is already owned, which restores the licence. Any other code
     * is ignored.
     */
    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases)
    {
        int responseCode = billingResult.responseCode;
        // A success code with a null list does nothing.
        if(responseCode == 0 &&  purchases != null) {
            for (Purchase purchase: purchases) {
                // Only entries whose b() value equals PURCHASED are handled; others are skipped
                // entirely, including acknowledgement.
                if(purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    String skudetails = "indianaccountingstandardsnotesandadvertisment";
                    // The licence is granted only when a() contains the product id; the analytics
                    // and acknowledgement steps below run for every purchased entry.
                    if (purchase.a().contains(skudetails)) {
                        // flag to remove Ad
                        setAdFree(true);
                        removeAdView();
                    }
                    String orderId = purchase.c.optString("orderId");
                    long purchaseTimeMillis = purchase.c.optLong("purchaseTime");
                    // An empty orderId skips both user properties.
                    if (!TextUtils.isEmpty(orderId)) {
                        if (analytics != null) {
                            analytics.setUserProperty("AndroidOrderId", orderId);
                            analytics.setUserProperty("AndroidPurchaseTime", Long.toString(purchaseTimeMillis));
                        }
                    }
                if (!purchase.d()) {
                    String token = purchase.c();
                    // A null token throws out of this callback before acknowledgement, so later
                    // purchases in the list are not processed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                    acknowledgeParams.purchaseToken = token;
                    // Completion arrives asynchronously in onAcknowledged on this activity.
                    billingClient.acknowledgePurchase(acknowledgeParams, this);
                }
                }
            }

        } else if (responseCode == 1) {
            // User cancelled the purchase flow.
            showMessage(R.string.inapp_purchase_cancel);
        } else if (responseCode == 7) {
            // Item already owned: restore the ad-free state.
            showMessage(R.string.inapp_purchase_restore);
            // Restores the licence without looking at the purchases list, relying only on response
            // code 7.
            setAdFree(true);
            removeAdView();

        }
    }

    /**
     * Releases the banner and the speech engine. After shutdown the tts instance cannot be used
     * again, so this must stay the last use of it.
     */
    @Override
    public final void onDestroy() {
        // AdView
        if (adView != null) {
            adView.destroy();
        }
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Only a request to the runtime to collect garbage; the call returns whether or not
        // collection happens.
        System.gc();
        super.onDestroy();
    }
}
