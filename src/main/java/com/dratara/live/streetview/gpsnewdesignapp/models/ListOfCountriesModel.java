package com.dratara.live.streetview.gpsnewdesignapp.models;

/**
 * One entry of the language list: the language's name as CountryLanguagesAdapter shows and
 * matches it.
 */
public class ListOfCountriesModel {
    private final String countries;

    public ListOfCountriesModel(String countries) {
        this.countries = countries;
    }

    public String getCountries() {
        return countries;
    }
}
