/*
 * Builds one ListOfCountriesModel for each name in the languages string array, kept in array
 * order, and shows them in a vertical RecyclerView. The adapter is handed this activity, which is
 * what lets it end the screen.
 */
package com.dratara.live.streetview.gpsnewdesignapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.live.streetview.gpsnewdesignapp.R;
import com.dratara.live.streetview.gpsnewdesignapp.adapter.CountryLanguagesAdapter;
import com.dratara.live.streetview.gpsnewdesignapp.models.ListOfCountriesModel;

import java.util.ArrayList;

/**
 * The language picker. CountryLanguagesAdapter stores the tapped language and closes this screen
 * with RESULT_OK.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ArrayList<ListOfCountriesModel> languages = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.languages)) {
            languages.add(new ListOfCountriesModel(name));
        }
        RecyclerView recyclerView = findViewById(R.id.languages);
        // A RecyclerView draws nothing without a layout manager; this one stacks the items
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CountryLanguagesAdapter(this, languages));
    }
}
