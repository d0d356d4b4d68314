/*
 * Lists the sub-profiles of one playlist and hosts the form that adds or edits one, switching
 * between the two inside this screen. onCreate resolves the parent playlist, sets up the grid and
 * the add button, then shows the list, which loads the sub-profiles from the database in a
 * background task. The subProfiles list is shared with the adapter and refilled on each load. From
 * the list, a tap opens a sub-profile through FetchDataActivity, a long press opens it in the
 * form, and Back closes the form before leaving the screen.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.EditSubProfileFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.GridUtils;

/**
 * The sub-profiles of a playlist (extra "connectionInfoModel", settings entry 25): screen 2 lists
 * them, screen 1 (EditSubProfileFragment) adds or edits one. A sub-profile is a copy of the playlist
 * under its own name and theme; opening it loads the playlist for it, and the home screen opens in
 * its theme.
 */
public class SubProfileActivity extends BaseActivity {

    /**
     * Screen codes for navigateTo; any value other than SCREEN_EDIT is handled as the list screen.
     */
    public static final int SCREEN_EDIT = 1;
    public static final int SCREEN_LIST = 2;

    /** The playlist whose sub-profiles these are. */
    public ConnectionInfoModel selectedProfile;
    /**
     * Written only by loadSubProfiles and read by the adapter; it is cleared and refilled each
     * time the list screen is shown.
     */
    private final List<ConnectionInfoModel> subProfiles = new ArrayList<>();
    private final SubProfileAdapter adapter = new SubProfileAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_profile);
        UtilMethods.applyActivitySettings(this);
        selectedProfile = getIntent().getParcelableExtra("connectionInfoModel");
        // Without the extra there is no playlist to list, so the screen closes before any view is
        // set up.
        if (selectedProfile == null) {
            finish();
            return;
        }
        // When a sub-profile is passed in, the list shows its siblings, so selectedProfile is
        // replaced by the parent found through parent_profile_id.
        if (selectedProfile.isIs_sub_profile()) {
            selectedProfile = AppDatabase.getInstance(this).connectionDao().findByUid(selectedProfile.getParent_profile_id());
        }
        ((TextView) findViewById(R.id.tv_sub_profile_title)).setText(getString(R.string.sub_profiles) + ": " + selectedProfile.getFriendly_name());
        VerticalGridView grid = findViewById(R.id.vgv_sub_profiles);
        GridUtils.setupVerticalGrid(grid, !AppHelper.isTvDevice(this), 3);
        grid.setAdapter(adapter);
        // The form always starts from a fresh, unsaved copy made by newSubProfile.
        findViewById(R.id.btn_add_sub_profile).setOnClickListener(v -> navigateTo(SCREEN_EDIT, newSubProfile()));
        // The first screen is the list, which also starts the first load.
        navigateTo(SCREEN_LIST, null);
    }

    /** Shows the form for the sub-profile given (SCREEN_EDIT) or the list of sub-profiles (SCREEN_LIST). */
    public void navigateTo(int screen, Object data) {
        View container = findViewById(R.id.sub_profile_container);
        // The current form is looked up before any transaction, so the list branch can remove it.
        Fragment form = getSupportFragmentManager().findFragmentById(R.id.sub_profile_container);
        if (screen == SCREEN_EDIT) {
            // replace keeps at most one form in the container; data is cast, so SCREEN_EDIT
            // callers must pass a ConnectionInfoModel.
            getSupportFragmentManager().beginTransaction().replace(R.id.sub_profile_container,
                    EditSubProfileFragment.newInstance((ConnectionInfoModel) data), EditSubProfileFragment.TAG).commit();
            container.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_sub_profile_list).setVisibility(View.GONE);
        } else {
            if (form != null) {
                getSupportFragmentManager().beginTransaction().remove(form).commit();
            }
            container.setVisibility(View.GONE);
            findViewById(R.id.ll_sub_profile_list).setVisibility(View.VISIBLE);
            // Reloading on every return to the list shows what the form has just saved.
            loadSubProfiles();
        }
    }

    /** A new sub-profile: the playlist's copy, not yet saved (uid 0), with no name or theme. */
    private ConnectionInfoModel newSubProfile() {
        // Writing to a Parcel and reading it back builds a separate object, so the changes below
        // do not touch selectedProfile.
        Parcel parcel = Parcel.obtain();
        selectedProfile.writeToParcel(parcel, 0);
        // The read has to start at the beginning of what was just written.
        parcel.setDataPosition(0);
        ConnectionInfoModel subProfile = ConnectionInfoModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // uid 0 marks the copy as new, so AppDatabase.updateProfile inserts it rather than
        // updating a row.
        subProfile.setUid(0);
        subProfile.setIs_sub_profile(true);
        subProfile.setIs_main_profile(false);
        // getSubProfiles finds sub-profiles by this id, so the copy is listed under this playlist
        // once it is saved.
        subProfile.setParent_profile_id(selectedProfile.getUid());
        subProfile.setSub_profile_name(null);
        subProfile.setSub_profile_ic_name(null);
        subProfile.setIs_default_sub_login_profile(false);
        subProfile.setIs_default_login_profile(false);
        subProfile.setLast_login(false);
        subProfile.setActiveProfileId(null);
        return subProfile;
    }

    private void loadSubProfiles() {
        // The uid is read on the calling thread before the task starts.
        long parentUid = selectedProfile.getUid();
        new BackgroundTask<Void, List<ConnectionInfoModel>>() {
            @Override
            public List<ConnectionInfoModel> doInBackground(Void... voids) {
                return AppDatabase.getInstance(SubProfileActivity.this).getSubProfiles(parentUid);
            }

            @Override
            public void onPostExecute(List<ConnectionInfoModel> result) {
                // The list is replaced as a whole and the adapter is told once, so the grid shows
                // exactly the loaded rows.
                subProfiles.clear();
                subProfiles.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    /** Opens the sub-profile: its playlist loads, then the home screen opens in its theme. */
    private void openSubProfile(ConnectionInfoModel subProfile) {
        startActivity(new Intent(this, FetchDataActivity.class).putExtra("connectionInfoModel", subProfile));
    }

    @Override
    public void onBackPressedCompat() {
        // Back while the form is visible returns to the list instead of leaving the screen.
        if (findViewById(R.id.sub_profile_container).getVisibility() == View.VISIBLE) {
            navigateTo(SCREEN_LIST, null);
        } else {
            super.onBackPressedCompat();
        }
    }

    private class SubProfileAdapter extends RecyclerView.Adapter<SubProfileAdapter.SubProfileHolder> {

        @NonNull
        @Override
        public SubProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubProfileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_profile, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SubProfileHolder holder, int position) {
            ConnectionInfoModel subProfile = subProfiles.get(position);
            holder.name.setText(subProfile.getSub_profile_name());
            holder.isDefault.setVisibility(subProfile.isIs_default_sub_login_profile() ? View.VISIBLE : View.GONE);
            // indexOf returns -1 for a null or unknown theme name, and Math.max turns that into 0,
            // so the first thumbnail is used; for example null gives -1, then 0.
            int theme = Math.max(0, Arrays.asList(AppConstants.THEME_NAMES).indexOf(subProfile.getSub_profile_ic_name()));
            // The thumbnail name at that index is resolved to a drawable of this package at run
            // time.
            holder.theme.setImageResource(getResources().getIdentifier(AppConstants.THEME_THUMBS[theme], "drawable", getPackageName()));
            holder.itemView.setOnClickListener(v -> openSubProfile(subProfile));
            // Returning true consumes the long press, so no click follows it.
            holder.itemView.setOnLongClickListener(v -> {
                navigateTo(SCREEN_EDIT, subProfile);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return subProfiles.size();
        }

        class SubProfileHolder extends RecyclerView.ViewHolder {
            final ImageView theme;
            final TextView name;
            final TextView isDefault;

            SubProfileHolder(View view) {
                super(view);
                theme = view.findViewById(R.id.img_sub_profile_theme);
                name = view.findViewById(R.id.tv_sub_profile_name);
                isDefault = view.findViewById(R.id.tv_sub_profile_default);
            }
        }
    }
}
