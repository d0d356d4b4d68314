/*
 * Edits an existing sub-profile through a form with a name field, a default-login toggle and a
 * swipeable theme pager, all pre-filled from the ConnectionInfoModel passed in the arguments.
 * Pressing the update button first validates the name. A background read of the selected profile's
 * sub-profiles then rejects a name that another sub-profile already uses. A second background task
 * loads the parent profile, writes the new values into the same model and saves it. Form values
 * are copied into the saved fields on the main thread before that second task reads them, and
 * onCreate must store the arguments and host activity before bindViews runs.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PurpleViewPager;
import com.zalnotec.androidx.videoplayer.views.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppConstants;
import unnamed.BackgroundTask;
import unnamed.ThemePagerAdapter;

public class EditSubProfileFragment extends Fragment implements
        PurpleViewPager.PageEventListener {

    public static final String TAG = "EditSubProfileFragment";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Raw parcelable from ARG_PARAM1; bindViews copies it into connectionInfo only when it is a
     * ConnectionInfoModel, otherwise connectionInfo stays null and the form starts empty.
     */
    public Object parentProfileArg;
    public String subProfileSource;

    public TextView addProfileButton, rememberText;
    public LinearLayout defaultProfileSelection, defaultToggleLayout;
    public ImageView editIcon, userLogo;
    public EditText profileNameInput;

    public PurpleViewPager themeViewPager;
    public DotsIndicator dotsIndicator;

    /**
     * The profile being edited; populateProfileModel writes the new values into this same
     * instance, which is then passed to updateProfile.
     */
    public ConnectionInfoModel connectionInfo;

    public SubProfileActivity activity;
    public Context context;
    public ArrayList<ThemeModel> themeModels = new ArrayList<>();

    /**
     * Names of the other sub-profiles, rebuilt on every duplicate check; entries matching this
     * profile's stored name are left out.
     */
    public ArrayList<String> existingProfileNames;

    // Form values captured on the main thread when an update starts.
    private String savedProfileName;
    private boolean savedDefaultFlag;
    private String savedThemeName;


    public EditSubProfileFragment() {
        // Required empty public constructor
    }


    /**
     * Creates the fragment without a source, so subProfileSource stays null after onCreate.
     */
    public static EditSubProfileFragment newInstance(ConnectionInfoModel connectionInfo) {
        EditSubProfileFragment fragment = new EditSubProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PARAM1, connectionInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static EditSubProfileFragment newInstanceWithSource(ConnectionInfoModel connectionInfo, String subProfileSource) {
        EditSubProfileFragment fragment = new EditSubProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PARAM1, connectionInfo);
        bundle.putString(ARG_PARAM2, subProfileSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast requires the host to be a SubProfileActivity, whose selectedProfile and
        // navigateTo are used later by the background tasks.
        activity = (SubProfileActivity) getActivity();
        context = getContext();
        if (getArguments() != null) {
            parentProfileArg = getArguments().getParcelable(ARG_PARAM1);
            subProfileSource = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The add-profile layout is reused here; bindViews relabels its button for updating and
        // pre-fills the fields.
        View view = layoutInflater.inflate(R.layout.fragment_add_sub_profile, viewGroup, false);
        this.bindViews(view);
        AnalyticsTracker.getInstance().trackScreen("FRAGMENT ", "Edit SubProfile");
        return view;
    }

    private void bindViews(View root) {
        if (parentProfileArg != null && parentProfileArg instanceof ConnectionInfoModel) {
            connectionInfo = (ConnectionInfoModel) parentProfileArg;
        }

        addProfileButton = root.findViewById(R.id.btn_add_profile);
        rememberText = root.findViewById(R.id.txt_remember);
        userLogo = root.findViewById(R.id.user_logo);
        profileNameInput = root.findViewById(R.id.et_user_profile_name);
        defaultProfileSelection = root.findViewById(R.id.ll_default_profile_selection);
        defaultToggleLayout = root.findViewById(R.id.sf_linear);
        editIcon = root.findViewById(R.id.tv_edit);
        themeViewPager = root.findViewById(R.id.purpleViewPager);
        dotsIndicator = root.findViewById(R.id.dots_indicator);

        addProfileButton.setText(context.getResources().getString(R.string.update_update));

        addProfileButton.setOnClickListener(this::onAddProfileClick);
        rememberText.setOnClickListener(this::onDefaultLabelClick);

        defaultToggleLayout.setOnClickListener(this::onDefaultToggleClick);

        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        userLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The pager needs its measured size before the adapter is created
        themeViewPager.post(new Runnable() {
            @Override
            public void run() {
                EditSubProfileFragment.this.setupThemeViewPager();
            }
        });


        // The default-login row is shown only when the remote config enables auto-login, but the
        // toggle's selected state is saved either way.
        if (LoginPortalFragment.isAutoLoginEnabled(MyApplication.getRemoteConfig())) {
            defaultProfileSelection.setVisibility(View.VISIBLE);
        } else {
            defaultProfileSelection.setVisibility(View.GONE);
        }

        // Pre-fills the name and default flag; the theme is pre-selected separately in
        // setupThemeViewPager.
        if (connectionInfo != null) {
            profileNameInput.setText(connectionInfo.getSub_profile_name());
            defaultToggleLayout.setSelected(connectionInfo.isIs_default_sub_login_profile());
        }


    }

    private void setupThemeViewPager() {
        this.themeModels = buildThemeList();
        // themeModels must be filled before the adapter is built, because updateProfileAsync later
        // indexes it with the pager's current item.
        this.themeViewPager.setAdapter(new ThemePagerAdapter(getChildFragmentManager(), getActivity(), this.themeModels, this.themeViewPager.getHeight(), this.themeViewPager.getWidth()));
        this.themeViewPager.setAnimationEnabled(true);
        this.themeViewPager.setFadeEnabled(true);
        this.themeViewPager.setFadeFactor(0.6f);
        this.themeViewPager.setlistner(this);
        // Opens on the profile's saved theme, found by name in the freshly built list.
        this.themeViewPager.setCurrentItem(findSelectedThemeIndex(themeModels));
        this.themeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.dotsIndicator.setViewPager(this.themeViewPager);
        this.themeViewPager.requestFocus();
    }

    /**
     * Pairs names and thumbnails by position, so THEME_THUMBS needs at least as many entries as
     * THEME_NAMES; for example the third name takes THEME_THUMBS[2].
     */
    private ArrayList<ThemeModel> buildThemeList() {
        ArrayList<ThemeModel> arrayList = new ArrayList<>();
        int i = 0;
        for (String str : AppConstants.THEME_NAMES) {
            ThemeModel themeModel = new ThemeModel();
            themeModel.setTheme_name(str);
            themeModel.setTheme_thumb(AppConstants.THEME_THUMBS[i]);
            arrayList.add(themeModel);
            i++;
        }
        return arrayList;
    }

    private void onAddProfileClick(View view) {
        onSaveClicked();
    }

    /**
     * The label and the toggle row both flip the same selected state, so either one can be tapped.
     */
    private void onDefaultLabelClick(View view) {
        this.defaultToggleLayout.setSelected(!this.defaultToggleLayout.isSelected());
    }

    private void onDefaultToggleClick(View view) {
        this.defaultToggleLayout.setSelected(!this.defaultToggleLayout.isSelected());
    }

    // Returns the index of the profile's theme, or the list size when none matches
    public final int findSelectedThemeIndex(ArrayList<ThemeModel> arrayList) {
        // When the profile or its icon name is null or empty, the loop is skipped and 0, the first
        // theme, is returned. Matching ignores case: with themes A, B, C and icon name "b", A
        // fails (i becomes 1) and B matches, giving 1.
        int i = 0;
        if (!(this.connectionInfo == null || this.connectionInfo.getSub_profile_ic_name() == null || this.connectionInfo.getSub_profile_ic_name().equalsIgnoreCase(""))) {
            Iterator<ThemeModel> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getTheme_name().equalsIgnoreCase(this.connectionInfo.getSub_profile_ic_name())) {
                    break;
                } else {
                    i++;
                }
            }
        }
        return i;
    }


    /**
     * Returns "" when either part is null or empty; otherwise, for example, "Home" and "Kids" give
     * "Home ( Kids ) " with a trailing space.
     */
    public static String formatFriendlyName(String parentName, String childName) {
        if (parentName == null || parentName.equalsIgnoreCase("")
                || childName == null || childName.equalsIgnoreCase(""))
            return "";
        else return parentName + " ( " + childName + " ) ";
    }

    @Override
    public void onViewPagerScrollStart() {

    }

    @Override
    public void onViewPagerScrollEnd() {

    }

    private void onSaveClicked() {
        if (validateProfileName()) {
            checkDuplicateThenSave();
        }
    }

    private boolean validateProfileName() {
        // An empty name is rejected first; then only a literal leading or trailing space character
        // is checked, so tabs or other whitespace pass here and are trimmed later.
        if (profileNameInput.getText().toString().length() <= 0) {
            profileNameInput.setError(context.getString(R.string.login_enter_profile_name));
            profileNameInput.requestFocus();
            return false;
        }
        if (profileNameInput.getText().toString().startsWith(" ") || profileNameInput.getText().toString().endsWith(" ")) {
            profileNameInput.setError("Profile name can't be start/end with space");
            profileNameInput.requestFocus();
            return false;
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private void checkDuplicateThenSave() {
        // Loads the sub-profiles off the main thread, then decides in onPostExecute whether to
        // save or to flag a duplicate.
        new BackgroundTask<Void, Void>() {
            public List<ConnectionInfoModel> profiles;

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // With no sub-profiles there is nothing to clash with, so the update goes ahead.
                if (profiles == null || profiles.isEmpty()) {
                    updateProfileAsync();
                    return;
                }
                existingProfileNames = new ArrayList<>();
                for (ConnectionInfoModel connectionInfoModel : profiles) {
                    // The profile's own stored name is skipped, ignoring case, so keeping or
                    // re-casing the current name is not a clash. Example: stored "Kids", others
                    // "Kids" and "Teens": the list becomes ["Teens"], so entering "Teens" shows
                    // the error while "Kids" saves.
                    if (!(connectionInfoModel.getSub_profile_name()).equalsIgnoreCase(connectionInfo.getSub_profile_name())) {
                        existingProfileNames.add(connectionInfoModel.getSub_profile_name());
                    }
                }
                // The containment test is case-sensitive on the trimmed input, so "teens" would
                // not match "Teens".
                if (existingProfileNames == null || existingProfileNames.isEmpty() || !existingProfileNames.contains(profileNameInput.getText().toString().trim())) {
                    updateProfileAsync();
                    return;
                }
                profileNameInput.setError(context.getString(R.string.already_profile_exist_error));
                profileNameInput.requestFocus();

            }

            @Override
            public Void doInBackground(Void... params) {
                // Sub-profiles are looked up under the uid of the activity's selected profile.
                this.profiles = AppDatabase.getInstance(context).getSubProfiles(activity.selectedProfile.getUid());
                return null;
            }
        }.execute(new Void[0]);
    }


    @SuppressLint("StaticFieldLeak")
    public final void updateProfileAsync() {
        // Views are read here, before the task starts, so doInBackground only uses these copied
        // fields. themeModels must already be filled by setupThemeViewPager, because it is indexed
        // by the pager's current item.
        savedProfileName = profileNameInput.getText().toString().trim();
        savedDefaultFlag = defaultToggleLayout.isSelected();
        savedThemeName = String.valueOf(themeModels.get(themeViewPager.getCurrentItem()).getTheme_name());
        new BackgroundTask<Void, Void>() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Runs after the save, showing a confirmation and then handing navigation back to
                // the activity.
                Toast.makeText(activity, "Profile updated successfully.", Toast.LENGTH_SHORT).show();
                activity.navigateTo(2, null);
            }

            @Override
            public Void doInBackground(Void... params) {
                // The parent is read by the edited profile's parent id; populateProfileModel needs
                // it for the friendly name and the sibling list.
                ConnectionInfoModel parentProfile = AppDatabase.getInstance(context).connectionDao().findByUid(connectionInfo.getParent_profile_id());
                ConnectionInfoModel subProfile = populateProfileModel(connectionInfo, parentProfile);
                AppDatabase.getInstance(context).updateProfile(subProfile);
                return null;
            }
        }.execute(new Void[0]);
    }


    // When this profile becomes the default, the flag is cleared on all sibling sub-profiles first
    public final ConnectionInfoModel populateProfileModel(ConnectionInfoModel press, ConnectionInfoModel parentModel) {
        List<ConnectionInfoModel> subProfileList;
        // Sibling flags are cleared one by one with updateConnection; if the list includes this
        // profile, its flag is set again when updateProfile saves the returned model.
        if (savedDefaultFlag && (subProfileList = AppDatabase.getInstance(context).getSubProfiles(parentModel.getUid())) != null && !(subProfileList).isEmpty()) {
            for (ConnectionInfoModel subProfile : subProfileList) {
                subProfile.setIs_default_sub_login_profile(false);
                AppDatabase.getInstance(context).updateConnection(subProfile);
            }
        }
        // An empty or null parent friendly name makes the stored friendly name "", as
        // formatFriendlyName returns.
        press.setFriendly_name(formatFriendlyName(parentModel.getFriendly_name(), savedProfileName));
        press.setSub_profile_name(savedProfileName);
        press.setIs_default_sub_login_profile(savedDefaultFlag);
        press.setSub_profile_ic_name(savedThemeName);
        return press;
    }

}
