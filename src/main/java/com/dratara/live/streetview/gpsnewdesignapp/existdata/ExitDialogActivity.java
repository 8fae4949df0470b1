/*
 * Full-screen exit screen with share, rate, more-apps and exit buttons, shown in the language
 * saved by the language picker. onCreate first runs checkLanguage, which reads the stored code
 * from the "Language_code" preferences and passes it to setLanguage. setLanguage applies the
 * locale and only then calls setContentView, so the layout exists only after that step. init then
 * finds the four buttons and routes all of them to onClick, which tells them apart by comparing
 * the clicked view with each field.
 */
package com.dratara.live.streetview.gpsnewdesignapp.existdata;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.dratara.live.streetview.gpsnewdesignapp.R;

import java.util.Locale;

public class ExitDialogActivity extends Activity implements View.OnClickListener {
    private Button btn_share,btn_rateUs,btn_downloadApp,btnExit;
    private Context context;
    /**
     * Holds the code read from preferences and stays unset until checkLanguage runs.
     */
    private String lang_string;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before init, because setContentView happens inside setLanguage and the
        // findViewById calls in init would otherwise return null.
        checkLanguage();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    private void init() {

        btn_share = findViewById(R.id.share_btn);
        btn_rateUs = findViewById(R.id.rate_us);
        btn_downloadApp = findViewById(R.id.download_android);
        btnExit = findViewById(R.id.exit);

        btn_share.setOnClickListener(this);
        btn_rateUs.setOnClickListener(this);
        btn_downloadApp.setOnClickListener(this);
        btnExit.setOnClickListener(this);


    }


    private void invitefriends() {
        // The message is a localized string followed, on a new line, by a store link; it is sent
        // as plain text through a chooser titled "Share".
        String message = getResources().getString(R.string.downloadApp) + "\n" + "https://play.google.com/store/apps/details?id=com.dratara.navigation_map";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        // Buttons are identified by reference against the fields set in init.
        if (v==btn_share){
            invitefriends();
        }else if (v == btn_rateUs) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.dratara.live.streetview.gpsnewdesignapp"));
            // Catching ActivityNotFoundException keeps this activity running when no app handles
            // market: links.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app store on the device: nothing opens.
            }
        } else if (v == btn_downloadApp) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent);
        } else if (v==btnExit){
            // Sends the user to the home screen, finishes this activity and then ends the whole
            // process with System.exit(0).
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            finish();
            System.exit(0);
        }

    }

    private void checkLanguage() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language_code", Context.MODE_PRIVATE);
        // When the key is absent the default is returned and handled by the first branch as "en";
        // any unlisted code also ends in "en", so a stored "pl" applies pl while a stored "xx"
        // applies en.
        lang_string = sharedPreferences.getString("Language", "");

        if (lang_string.equals("")) {
            lang_string = "en";
            setLanguage(lang_string);
        }
        else if (lang_string.equals("lt")) {
            setLanguage("lt");
        } else if (lang_string.equals("fr")) {
            setLanguage("fr");
        } else if (lang_string.equals("ar")) {
            setLanguage("ar");
        } else if (lang_string.equals("zh")) {
            setLanguage("zh");
        } else if (lang_string.equals("de")) {
            setLanguage("de");
        } else if (lang_string.equals("it")) {
            setLanguage("it");
        } else if (lang_string.equals("el")) {
            setLanguage("el");
        } else if (lang_string.equals("pt")) {
            setLanguage("pt");
        } else if (lang_string.equals("es")) {
            setLanguage("es");
        } else if (lang_string.equals("pl")) {
            setLanguage("pl");
        } else {
            setLanguage("en");
        }

    }

    /**
     * This is the same locale switch as the language adapter, applied here to the base context's
     * resources.
     */
    private void setLanguage(String lan) {
        Locale locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Inflating after updateConfiguration makes the layout's strings resolve in the chosen
        // language.
        setContentView(R.layout.activity_exit_dialog);

    }
}
