/*
 * Watches a CountryCodeDialog's search text: it toggles the dialog's clear icon and passes each
 * new text to filterCountries.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {

    public final CountryCodeDialog host;

    public SearchTextWatcher(CountryCodeDialog host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CountryCodeDialog dialog = host;
        // INVISIBLE hides the icon but keeps its space. A null sequence counts as non-empty, so
        // the icon shows but nothing is filtered.
        if (s != null && s.length() == 0) {
            dialog.binding.ivCountryDialogClear.setVisibility(View.INVISIBLE);
        } else {
            dialog.binding.ivCountryDialogClear.setVisibility(View.VISIBLE);
        }
        if (s != null) {
            String rawString = s.toString();
            if (rawString != null) {
                dialog.filterCountries(rawString);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
