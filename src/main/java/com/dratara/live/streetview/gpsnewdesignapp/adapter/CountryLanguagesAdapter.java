/*
 * Lists language names in a RecyclerView hosted by DialogActivity. Tapping a name switches the app
 * locale, stores the matching code and closes the dialog. onBindViewHolder fills each row's
 * TextView from the model list and attaches a click listener that maps the shown name to a
 * two-letter code, then calls setLanguage followed by prefrenceLanguage. setLanguage changes the
 * default Locale and resource configuration, then sets RESULT_OK and finishes the dialog.
 * prefrenceLanguage writes the code to the "Language_code" preferences under key "Language", which
 * ExitDialogActivity reads when it starts.
 */
package com.dratara.live.streetview.gpsnewdesignapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.live.streetview.gpsnewdesignapp.R;
import com.dratara.live.streetview.gpsnewdesignapp.activities.DialogActivity;
import com.dratara.live.streetview.gpsnewdesignapp.models.ListOfCountriesModel;

import java.util.ArrayList;
import java.util.Locale;

public class CountryLanguagesAdapter extends RecyclerView.Adapter<CountryLanguagesAdapter.ViewHolder> {



    Context context;
    /**
     * Rows come from this list; getItemCount treats null the same as an empty list.
     */
    ArrayList<ListOfCountriesModel> languages_list;

    Locale locale;

    DialogActivity dialogActivity;

    public CountryLanguagesAdapter(Context context, ArrayList languages_list) {
        this.context = context;
        this.languages_list = languages_list;

        // The cast throws ClassCastException if the adapter is built with any other Context; the
        // activity is later used to return RESULT_OK, finish the dialog and open its preferences.
        dialogActivity = (DialogActivity) context;
    }

    @Override
    public CountryLanguagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coutnry_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryLanguagesAdapter.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            holder.textView.setText(languages_list.get(position).getCountries());

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name must match exactly, including case and accents; any text that
                    // matches none of the ten listed names falls through to the last branch and
                    // selects "lt".
                    String language_name = languages_list.get(position).getCountries();
                    if (language_name.equals("Français")) {
                        // finish inside setLanguage only schedules the close, so the preference
                        // write that follows still runs.
                        setLanguage("fr"); prefrenceLanguage("fr");
                    } else if (language_name.equals("English")) {
                        setLanguage("en"); prefrenceLanguage("en");
                    } else if (language_name.equals("العربية")) {
                        setLanguage("ar"); prefrenceLanguage("ar");
                    } else if (language_name.equals("中文")) {
                        setLanguage("zh");prefrenceLanguage("zh");
                    } else if (language_name.equals("Deutsch")) {
                        setLanguage("de");prefrenceLanguage("de");
                    } else if (language_name.equals("Italiano")) {
                        setLanguage("it");prefrenceLanguage("it");
                    } else if (language_name.equals("Ελληνικά")) {
                        setLanguage("el");prefrenceLanguage("el");
                    } else if (language_name.equals("Português")) {
                        setLanguage("pt");prefrenceLanguage("pt");
                    } else if (language_name.equals("Español")) {
                        setLanguage("es"); prefrenceLanguage("es");
                    } else if (language_name.equals("Polski")) {
                        setLanguage("pl"); prefrenceLanguage("pl");
                    } else {
                        setLanguage("lt"); prefrenceLanguage("lt");
                    }

                }
            });

        }

    }

    /**
     * Builds a Locale from the bare language code, makes it the JVM default and pushes it into the
     * resources' Configuration so later string lookups use it; the caller then receives RESULT_OK
     * as the dialog closes.
     */
    private void setLanguage(String lan) {

        locale = new Locale(lan);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        dialogActivity.setResult(Activity.RESULT_OK);
        dialogActivity.finish();

    }

    private void prefrenceLanguage(String s) {

        // Uses the same file and key that ExitDialogActivity.checkLanguage reads, so the choice is
        // applied there on its next start.
        SharedPreferences preferences = dialogActivity.getSharedPreferences("Language_code", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Language", s);
        // commit writes synchronously, so the code is stored before the closing activity goes
        // away.
        editor.commit();

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so the RecyclerView shows no rows instead of
        // throwing.
        if (languages_list != null && languages_list.size() > 0) {
            return languages_list.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);

            // The label is looked up once per holder so that each bind can reuse it.
            textView = itemView.findViewById(R.id.countryName);
        }
    }
}
