/*
 * Lets the user set or change a parental PIN, then lock or unlock the content categories of the
 * current connection. Button clicks arrive in onClick. Saving a PIN and opening the category list
 * both go through currentPinGiven, which accepts any input while no PIN exists and otherwise
 * demands the stored PIN. loadCategories reads live, movie and series categories off the main
 * thread and fills the checkable list. categories keeps that list so a row click can map its
 * position back to the category, which setLocked then writes in the background.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.database.ParentalPinStore;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;

/**
 * Parental control: set or change the PIN (the current one first, when there is one), and lock or
 * unlock the connection's categories once the PIN is given.
 */
public class SettingsParentalControlFragment extends Fragment implements View.OnClickListener {

    /** A category of one kind of content, as ParentalControlManager names the kinds. */
    public static class Category {
        /**
         * contentType is "live", "vod" or "series", as loadCategories sets it; id is the category
         * id handed to setCategoryLocked; label is the row's text.
         */
        public final String contentType, id, label;
        /**
         * The lock state read from the database when the list was loaded; toggling a row does not
         * update it, so only the list's checked state shows later changes.
         */
        public final boolean locked;

        public Category(String contentType, String id, String label, boolean locked) {
            this.contentType = contentType;
            this.id = id;
            this.label = label;
            this.locked = locked;
        }
    }

    public SettingsFragmentActivity settingsActivity;
    public EditText currentPinField, newPinField;
    public TextView messageText;
    public ListView categoryList;
    /**
     * Replaced whole by loadCategories; row positions in categoryList match indexes here, which
     * the item click listener relies on.
     */
    public List<Category> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity supplies connectionInfoModel, whose uid scopes both the PIN and the
        // category locks.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_settings_parental_control, container, false);
        currentPinField = view.findViewById(R.id.et_current_pin);
        newPinField = view.findViewById(R.id.et_new_pin);
        messageText = view.findViewById(R.id.text_parental_message);
        categoryList = view.findViewById(R.id.list_categories);
        view.findViewById(R.id.tv_btn_back).setOnClickListener(this);
        view.findViewById(R.id.tv_btn_save_pin).setOnClickListener(this);
        view.findViewById(R.id.tv_btn_lock_categories).setOnClickListener(this);
        // The checked state is read after the click has toggled it, so it is the new lock value;
        // e.g. clicking an unchecked row passes true.
        categoryList.setOnItemClickListener((parent, item, position, id) -> setLocked(categories.get(position), categoryList.isItemChecked(position)));
        // Starts with empty fields, and the current-PIN field is shown only if a PIN exists.
        showPinState();
        return view;
    }

    private boolean hasPin() {
        // A null stored PIN and an empty one both count as no PIN.
        return !TextUtils.isEmpty(ParentalPinStore.getPin());
    }

    /** The current PIN is asked only when one is set. */
    private void showPinState() {
        currentPinField.setText("");
        newPinField.setText("");
        currentPinField.setVisibility(hasPin() ? View.VISIBLE : View.GONE);
    }

    /** True when no PIN is set yet or the current one was typed; otherwise says why not. */
    private boolean currentPinGiven() {
        // The typed current PIN is compared as typed, while a new PIN is trimmed before saving;
        // e.g. " 1234" does not match a stored "1234".
        if (!hasPin() || ParentalPinStore.getPin().equals(currentPinField.getText().toString())) {
            return true;
        }
        messageText.setText(R.string.parental_wrong_pin);
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_btn_back) {
            settingsActivity.finish();
        } else if (id == R.id.tv_btn_save_pin) {
            // Leading and trailing spaces are dropped, so a PIN made only of spaces counts as
            // empty.
            String newPin = newPinField.getText().toString().trim();
            if (newPin.isEmpty()) {
                messageText.setText(R.string.parental_empty_pin);
            } else if (currentPinGiven()) {
                // The new PIN is stored under the connection's uid.
                ParentalPinStore.setPin(settingsActivity, settingsActivity.connectionInfoModel.getUid(), newPin);
                messageText.setText(R.string.parental_pin_saved);
                // Clears both fields and, since a PIN now exists, shows the current-PIN field for
                // the next change.
                showPinState();
            }
        } else if (id == R.id.tv_btn_lock_categories) {
            // Locking needs an existing PIN, because with none currentPinGiven would accept any
            // input.
            if (!hasPin()) {
                messageText.setText(R.string.parental_set_pin_first);
            } else if (currentPinGiven()) {
                // Clears any earlier error before the list loads.
                messageText.setText("");
                loadCategories();
            }
        }
    }

    private void loadCategories() {
        // The uid and the three labels are read on the main thread before the task starts; each
        // row's label becomes, e.g., "<live label>: <category name>".
        long uid = settingsActivity.connectionInfoModel.getUid();
        String liveLabel = getString(R.string.player_live_tv);
        String movieLabel = getString(R.string.player_movie);
        String seriesLabel = getString(R.string.player_series);
        new BackgroundTask<Void, List<Category>>() {
            @Override
            public List<Category> doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(settingsActivity);
                List<Category> found = new ArrayList<>();
                // The list holds live categories first, then movie, then series, each in the order
                // the database returns them.
                for (LiveChannelModel live : database.getChannels(uid, true, "live")) {
                    found.add(new Category("live", live.getCategory_id(), liveLabel + ": " + live.getCategory_name(), live.isParental_control()));
                }
                for (VodModel vod : database.vodDao().getVodCategoriesByConnection(uid)) {
                    found.add(new Category("vod", vod.getCategory_id(), movieLabel + ": " + vod.getCategory_name(), vod.isParental_control()));
                }
                for (SeriesModel series : database.seriesDao().getGroupedCategories(uid)) {
                    found.add(new Category("series", series.getCategory_id(), seriesLabel + ": " + series.getCategory_name(), series.isParental_control()));
                }
                return found;
            }

            @Override
            public void onPostExecute(List<Category> found) {
                // The fragment may have been detached while the query ran; its views and resources
                // are then left alone.
                if (!isAdded()) return;
                // Assigned before the adapter is set, so a click on any new row finds its category
                // at the same index.
                categories = found;
                List<String> labels = new ArrayList<>();
                for (Category category : found) labels.add(category.label);
                categoryList.setAdapter(new ArrayAdapter<>(settingsActivity, android.R.layout.simple_list_item_multiple_choice, labels));
                // Checks the rows of locked categories so the list opens showing the stored state.
                for (int i = 0; i < found.size(); i++) categoryList.setItemChecked(i, found.get(i).locked);
                categoryList.setVisibility(View.VISIBLE);
                // The list is still shown, just empty, with a message that there is nothing to
                // lock.
                if (found.isEmpty()) messageText.setText(R.string.parental_no_categories);
            }
        }.execute();
    }

    private void setLocked(Category category, boolean locked) {
        // setCategoryLocked runs through the database's background runner; nothing reports back,
        // so the list keeps its checked state whatever the outcome.
        long uid = settingsActivity.connectionInfoModel.getUid();
        AppDatabase.getInstance(settingsActivity).runInBackground(() ->
                ParentalControlManager.getInstance(settingsActivity).setCategoryLocked(uid, category.contentType, category.id, locked));
    }
}
