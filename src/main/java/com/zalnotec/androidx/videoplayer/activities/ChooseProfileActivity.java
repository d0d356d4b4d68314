/*
 * Lists the playlist's profiles from the local database, after first copying in any that the media
 * server has and this device lacks, and rebuilds the list on every resume so that edits made in
 * AddProfileActivity show up. A tap chooses a profile directly, or through a PIN dialog when the
 * profile has a PIN. Choosing records it as the connection's active profile, refreshes the
 * per-profile managers, pulls the profile's cloud data, then restarts the task at the home screen.
 * The profiles list feeds both the adapter and the list of taken names sent to AddProfileActivity.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jhony.hd.mainplayer.purple.R;
import com.quavetia.networking.retrofit.PSCloudApiCallback;
import com.quavetia.networking.retrofit.PSMediaManagementApiRepository;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.database.ParentalControlManager;
import com.zalnotec.androidx.videoplayer.database.ParentalPinStore;
import com.zalnotec.androidx.videoplayer.database.ProfileHiddenManager;
import com.zalnotec.androidx.videoplayer.database.WatchHistoryManager;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AvatarLoader;
import unnamed.BackgroundTask;
import unnamed.DialogPinBinding;
import unnamed.GridUtils;

/**
 * The profile chooser: lists the profiles of the playlist (extra "extra_connection"), adds them and
 * edits them (a long press) in AddProfileActivity, and makes the chosen one, after its PIN when it
 * has one, the playlist's active profile; the home screen then opens with it. Favourites, hidden
 * items, parental locks and history are kept per active profile by the managers.
 */
public class ChooseProfileActivity extends BaseActivity {

    public ConnectionInfoModel connectionInfo;
    /**
     * Replaced whole by listProfiles; the adapter reads positions from it, so it must change only
     * together with notifyDataSetChanged.
     */
    private final List<ProfileModel> profiles = new ArrayList<>();
    private final ProfileAdapter adapter = new ProfileAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_profile);
        UtilMethods.applyActivitySettings(this);
        // Without a connection there is nothing to list, so the screen closes; the return keeps
        // the grid from being set up.
        connectionInfo = getIntent().getParcelableExtra(AddProfileActivity.EXTRA_CONNECTION);
        if (connectionInfo == null) {
            finish();
            return;
        }
        VerticalGridView grid = findViewById(R.id.vgv_profiles);
        GridUtils.setupVerticalGrid(grid, !AppHelper.isTvDevice(this), 4);
        grid.setAdapter(adapter);
        // Passing null makes profileIntent send every listed name as taken, with no profile
        // extras.
        findViewById(R.id.btn_add_profile).setOnClickListener(v -> startActivity(profileIntent(null)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the way back from AddProfileActivity, so the list is rebuilt after
        // each add or edit; the guard skips this when onCreate found no connection.
        if (connectionInfo != null) {
            loadProfiles();
        }
    }

    private void loadProfiles() {
        // Without cloud sync, only the local profiles are listed. A failed server call falls back
        // the same way, so a network error still shows the local profiles.
        if (!FavouriteManager.canSyncToCloud(connectionInfo)) {
            listProfiles(Collections.emptyList());
            return;
        }
        // The playlist's profiles on the media server, made on this device or on another.
        PSMediaManagementApiRepository.getInstance().callGetAllProfiles(connectionInfo, new PSCloudApiCallback() {
            @Override
            public void onSdkResponse(Object data) {
                // The callback's data is taken to be a list of ProfileModel; the cast is
                // unchecked.
                listProfiles((List<ProfileModel>) data);
            }

            @Override
            public void onSdkError(Throwable t) {
                listProfiles(Collections.emptyList());
            }
        });
    }

    /** Stores the cloud profiles that this device doesn't hold yet (by cloud profile id), then lists the playlist's profiles. */
    private void listProfiles(List<ProfileModel> cloudProfiles) {
        new BackgroundTask<Void, List<ProfileModel>>() {
            @Override
            public List<ProfileModel> doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(ChooseProfileActivity.this);
                // Collects the cloud ids of the profiles already stored for this connection. A
                // local profile with no cloud id adds null, so a cloud profile whose id is also
                // null counts as held.
                List<String> held = new ArrayList<>();
                for (ProfileModel profile : database.profileDao().getProfilesForConnection(connectionInfo.getUid())) {
                    held.add(profile.getCloudProfileId());
                }
                for (ProfileModel cloud : cloudProfiles) {
                    // Checked only against the profiles stored before this loop, so two cloud
                    // entries with the same id would both be inserted.
                    if (!held.contains(cloud.getCloudProfileId())) {
                        cloud.setConnectionUid(connectionInfo.getUid());
                        // An imported profile gets this device's connection uid, and the import
                        // time as its creation time.
                        cloud.setCreatedAt(System.currentTimeMillis());
                        database.profileDao().insertProfile(cloud);
                    }
                }
                // Read again after the inserts, so the result holds local and newly imported
                // profiles alike.
                return database.profileDao().getProfilesForConnection(connectionInfo.getUid());
            }

            @Override
            public void onPostExecute(List<ProfileModel> result) {
                profiles.clear();
                profiles.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    /** AddProfileActivity for a new profile (null) or for editing this one; other names are refused. */
    private Intent profileIntent(ProfileModel profile) {
        ArrayList<String> otherNames = new ArrayList<>();
        for (ProfileModel other : profiles) {
            // Compared by reference, so the profile being edited is left out and its own name
            // isn't refused. With profiles A, B and C, editing B sends A and C, while a new
            // profile (null) sends all three.
            if (other != profile) otherNames.add(other.getProfileName());
        }
        Intent intent = new Intent(this, AddProfileActivity.class)
                .putExtra(AddProfileActivity.EXTRA_CONNECTION, connectionInfo)
                .putStringArrayListExtra(AddProfileActivity.EXTRA_OTHER_PROFILE_NAMES, otherNames);
        if (profile != null) {
            intent.putExtra(AddProfileActivity.EXTRA_PROFILE_ID, profile.getId())
                    .putExtra(AddProfileActivity.EXTRA_PROFILE_NAME, profile.getProfileName())
                    .putExtra(AddProfileActivity.EXTRA_PROFILE_PIN, profile.getPin())
                    .putExtra(AddProfileActivity.EXTRA_PROFILE_IMAGE, profile.getProfileImage())
                    .putExtra(AddProfileActivity.EXTRA_PROFILE_IS_DEFAULT, profile.isDefault());
        }
        return intent;
    }

    private void onProfileClick(ProfileModel profile) {
        // A null or empty PIN means the profile is open, so askPin always sees a non-empty PIN.
        if (profile.getPin() == null || profile.getPin().isEmpty()) {
            chooseProfile(profile);
        } else {
            askPin(profile);
        }
    }

    /** Asks the profile's PIN: the right one chooses the profile, a wrong one is told so. */
    private void askPin(ProfileModel profile) {
        Dialog dialog = new Dialog(this, R.style.ThemeDialog);
        DialogPinBinding pinBinding = DialogPinBinding.inflate(getLayoutInflater());
        dialog.setContentView(pinBinding.getRoot());
        pinBinding.tvPinTitle.setText(getString(R.string.enter_profile_pin, profile.getProfileName()));
        pinBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        pinBinding.btnOk.setOnClickListener(v -> {
            // An exact match of the whole text, with no trimming; a wrong entry keeps the dialog
            // open with an error on the field.
            if (profile.getPin().equals(pinBinding.etPin.getText().toString())) {
                dialog.dismiss();
                chooseProfile(profile);
            } else {
                pinBinding.etPin.setError(getString(R.string.wrong_profile_pin));
            }
        });
        dialog.show();
    }

    private void chooseProfile(ProfileModel profile) {
        // The application context and the uid are taken before the task starts, so the background
        // work doesn't need the activity.
        Context context = getApplicationContext();
        long uid = connectionInfo.getUid();
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getInstance(context);
                // The stored active profile changes first; the refresh calls below receive only
                // the uid.
                database.connectionDao().updateActiveProfileId(uid, profile.getId());
                profile.setLastUsedAt(System.currentTimeMillis());
                database.profileDao().updateProfile(profile);
                // The in-memory connection is updated too, because it is the object handed to the
                // home screen below.
                connectionInfo.setActiveProfileId(profile.getId());
                ParentalPinStore.resetPinFromConnection(context, uid);
                ProfileHiddenManager.getInstance(context).refreshHidden(uid);
                ParentalControlManager.getInstance(context).refreshControls(uid);
                // The cloud pulls get the connection and the profile, and run after the local
                // caches have been refreshed.
                FavouriteManager.getInstance(context).pullCloudFavourites(connectionInfo, profile);
                WatchHistoryManager.getInstance(context).pullCloudHistory(connectionInfo, profile);
                ParentalControlManager.getInstance(context).pullCloudControls(connectionInfo, profile);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // NEW_TASK together with CLEAR_TASK removes this chooser and everything under it,
                // so back from the home screen doesn't return here.
                startActivity(new Intent(ChooseProfileActivity.this, DashBoardActivity.class)
                        .putExtra("connectionInfoModel", connectionInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }.execute();
    }

    private class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder> {

        @NonNull
        @Override
        public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProfileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
            ProfileModel profile = profiles.get(position);
            holder.name.setText(profile.getProfileName());
            // The locked badge follows the same empty-PIN rule as onProfileClick.
            holder.locked.setVisibility(profile.getPin() == null || profile.getPin().isEmpty() ? View.GONE : View.VISIBLE);
            AvatarLoader.load(profile.getProfileImage(), holder.avatar, holder.animatedAvatar);
            holder.itemView.setOnClickListener(v -> onProfileClick(profile));
            holder.itemView.setOnLongClickListener(v -> {
                startActivity(profileIntent(profile));
                // Returning true consumes the long press, so the ordinary click doesn't also fire.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return profiles.size();
        }

        class ProfileHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final LottieAnimationView animatedAvatar;
            final TextView name;
            final TextView locked;

            ProfileHolder(View view) {
                super(view);
                avatar = view.findViewById(R.id.img_avatar);
                animatedAvatar = view.findViewById(R.id.lottie_avatar);
                name = view.findViewById(R.id.tv_profile_name);
                locked = view.findViewById(R.id.tv_profile_locked);
            }
        }
    }
}
