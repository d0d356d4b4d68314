/*
 * Edit text that forwards each text change to one optional listener. The constructor installs a
 * TextWatcher that only uses onTextChanged and passes the whole current text. The page header's
 * screens set the listener to filter their lists as the user types.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search field of the page header: reports each change of its text to the search listener.
 */
public class SearchEditTextView extends AppCompatEditText {

    public interface SearchListener {
        void onSearchTextChanged(CharSequence text);
    }

    /**
     * One listener at a time. Setting a new one replaces the old, and null turns reporting off.
     */
    private SearchListener searchListener;

    public SearchEditTextView(Context context) {
        this(context, null);
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made before a listener is set, or after it is cleared, are dropped, not
                // queued.
                if (searchListener != null) {
                    // Sends the full current text, not just the changed range, on every change.
                    // That includes setText calls from code and clearing to an empty string.
                    searchListener.onSearchTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }
}
