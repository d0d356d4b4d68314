/*
 * An intro slide that lists eight languages as buttons, each named in its own language. The
 * device's language starts selected, and a click moves the selection to the clicked button.
 * Continue sets the chosen code as the app's locale through AppCompatDelegate, then hands the code
 * to the callback.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;

import java.util.Locale;

/**
 * Intro slide: the app's language. Continue applies the chosen one to the app.
 */
public class CustomSlideForLaunguage extends SlideFragment {

    private static final String[] LANGUAGES = {"en", "de", "fr", "es", "it", "pt", "tr", "ar"};

    public interface LanguageCallback {
        void onLanguageSelected(String langcode);
    }

    private final LanguageCallback callback;
    /**
     * Starts as the device language, which may not be in LANGUAGES; then no button is selected,
     * but Continue still applies it.
     */
    private String selected;

    public CustomSlideForLaunguage(LanguageCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean needsAnswer() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_language, container, false);
        LinearLayout list = view.findViewById(R.id.ll_languages);
        selected = Locale.getDefault().getLanguage();
        for (String code : LANGUAGES) {
            Button button = (Button) inflater.inflate(R.layout.item_intro_language, list, false);
            Locale locale = new Locale(code);
            // Each name is written in its own language; e.g. "de" shows as "Deutsch".
            button.setText(locale.getDisplayLanguage(locale));
            button.setTag(code);
            button.setSelected(code.equals(selected));
            button.setOnClickListener(v -> {
                selected = code;
                // Deselects every other button so only the clicked one looks selected.
                for (int i = 0; i < list.getChildCount(); i++) {
                    list.getChildAt(i).setSelected(list.getChildAt(i) == v);
                }
            });
            list.addView(button);
        }
        view.findViewById(R.id.btn_continue).setOnClickListener(v -> {
            // Applied before the callback, so the app's locale is already set when the callback
            // runs.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selected));
            callback.onLanguageSelected(selected);
        });
        return view;
    }
}
