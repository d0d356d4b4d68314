/*
 * Lists the launcher activities of installed apps other than this one. They are split by whether
 * their package is in the locked-app set stored in the preferences. The ARG_LOCKED argument picks
 * the side: the unlocked list shows at once, while the locked list needs a parental PIN to have
 * been set and then typed correctly. A long press moves a package to the other side by editing the
 * stored set, then rebuilds the list with showApps. apps and the shown names are filled together,
 * so a list position picks the same app in both.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.ParentalPinStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The device's launcher apps, opened by a click. The app list shows the unlocked ones and locks
 * one by a long press; the locked app list shows the locked ones once the parental PIN is given
 * and unlocks one by a long press.
 */
public class SettingsAppListFragment extends Fragment {

    public static final String ARG_LOCKED = "locked";

    /**
     * Which side this list shows: true for the packages in the locked set.
     */
    public boolean lockedList;
    public TextView messageText;
    public ListView appList;
    /**
     * Filled by showApps in the same order as the names shown, so a click position indexes it
     * directly; it is empty until the first showApps.
     */
    public List<ResolveInfo> apps = new ArrayList<>();

    public static SettingsAppListFragment newInstance(boolean lockedList) {
        SettingsAppListFragment fragment = new SettingsAppListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_LOCKED, lockedList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_app_list, container, false);
        lockedList = requireArguments().getBoolean(ARG_LOCKED);
        messageText = view.findViewById(R.id.text_app_message);
        appList = view.findViewById(R.id.list_apps);
        appList.setOnItemClickListener((parent, item, position, id) -> {
            // Launches the app's main activity; a package with no launch intent is ignored.
            Intent launch = requireContext().getPackageManager().getLaunchIntentForPackage(apps.get(position).activityInfo.packageName);
            if (launch != null) startActivity(launch);
        });
        appList.setOnItemLongClickListener((parent, item, position, id) -> {
            // The stored set is changed and written back whole. After the rebuild, the pressed app
            // appears in the other list instead of this one.
            Set<String> locked = MyApplication.getInstance().getPrefManager().getLockedApps();
            String packageName = apps.get(position).activityInfo.packageName;
            if (lockedList) locked.remove(packageName);
            else locked.add(packageName);
            MyApplication.getInstance().getPrefManager().setLockedApps(locked);
            showApps();
            return true;
        });
        // Back finishes the host activity.
        view.findViewById(R.id.tv_btn_back).setOnClickListener(v -> requireActivity().finish());
        if (!lockedList) {
            showApps();
        } else if (TextUtils.isEmpty(ParentalPinStore.getPin())) {
            messageText.setText(R.string.parental_set_pin_first);
        } else {
            EditText pinField = view.findViewById(R.id.et_app_pin);
            view.findViewById(R.id.ll_app_pin).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_btn_open).setOnClickListener(v -> {
                // The typed text must equal the stored PIN exactly. On a match the PIN row hides
                // and the locked apps show; otherwise only the wrong-PIN message appears.
                if (ParentalPinStore.getPin().equals(pinField.getText().toString())) {
                    view.findViewById(R.id.ll_app_pin).setVisibility(View.GONE);
                    showApps();
                } else {
                    messageText.setText(R.string.parental_wrong_pin);
                }
            });
        }
        return view;
    }

    /** Lists the launcher apps of this list, locked or not, by name. */
    public void showApps() {
        PackageManager packageManager = requireContext().getPackageManager();
        Set<String> locked = MyApplication.getInstance().getPrefManager().getLockedApps();
        apps = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Matches every activity shown in the launcher, so an app with several such activities
        // appears once for each of them.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            // Skips this app itself, and keeps a package only when its presence in the locked set
            // matches lockedList.
            if (!packageName.equals(requireContext().getPackageName()) && locked.contains(packageName) == lockedList) {
                apps.add(info);
                names.add(info.loadLabel(packageManager).toString());
            }
        }
        // Shows the empty text when nothing matched, or else the lock or unlock hint for this
        // list.
        messageText.setText(names.isEmpty() ? getString(R.string.app_list_empty)
                : getString(lockedList ? R.string.app_list_unlock_hint : R.string.app_list_lock_hint));
        appList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }
}
