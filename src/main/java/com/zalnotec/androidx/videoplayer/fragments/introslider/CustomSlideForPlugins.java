/*
 * Builds an intro slide that lists the enabled plugins from the local database. Each row shows the
 * plugin's name, whether the device has its package, and one button. The three callbacks passed at
 * construction receive every action: continue goes to confirmCallback, an installed plugin's
 * button goes to deleteCallback, and any other button goes to installCallback. The list is built
 * when the view is created and is rebuilt only when loadPlugins is called again, which is how rows
 * pick up an install or a removal.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.List;

/**
 * Intro slide: the plugin apps that the provider offers (saved by the code login), each with
 * Install, or Uninstall when the device has it.
 */
public class CustomSlideForPlugins extends SlideFragment {

    /**
     * Fired by the continue button; the slide takes no other step on confirm.
     */
    public interface PluginConfirmCallback {
        void onConfirm();
    }

    /** installShow: 1 = from the direct link, 2 = ask store or link, 3 = from the store. */
    public interface PluginInstallCallback {
        void onInstallAction(int installShow, String packagename, String url);
    }

    public interface PluginDeleteCallback {
        void onDelete(String pkgname);
    }

    private final PluginConfirmCallback confirmCallback;
    private final PluginInstallCallback installCallback;
    private final PluginDeleteCallback deleteCallback;
    private LinearLayout pluginList;
    private TextView emptyText;

    /**
     * The callbacks are held for the fragment's life and called without null checks, so each must
     * be non-null.
     */
    public CustomSlideForPlugins(PluginConfirmCallback confirmCallback, PluginInstallCallback installCallback,
                                 PluginDeleteCallback deleteCallback) {
        this.confirmCallback = confirmCallback;
        this.installCallback = installCallback;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_plugins, container, false);
        pluginList = view.findViewById(R.id.ll_plugins);
        emptyText = view.findViewById(R.id.text_plugins_empty);
        view.findViewById(R.id.btn_continue).setOnClickListener(v -> confirmCallback.onConfirm());
        loadPlugins();
        return view;
    }

    /** Lists the enabled plugins with their state on this device. */
    public void loadPlugins() {
        // Before onCreateView the container is unset, so an early call does nothing.
        if (pluginList == null) {
            return;
        }
        // Rows from an earlier call are dropped first, so repeated calls do not duplicate plugins.
        pluginList.removeAllViews();
        List<PluginsModel> plugins = AppDatabase.getInstance(requireContext()).pluginsDao().getPluginsByStatus(true);
        emptyText.setVisibility(plugins.isEmpty() ? View.VISIBLE : View.GONE);
        for (PluginsModel plugin : plugins) {
            View row = getLayoutInflater().inflate(R.layout.item_intro_plugin, pluginList, false);
            // The installed state is read once per build and captured by the click handler, so a
            // row keeps its label and action until the next loadPlugins.
            boolean installed = isInstalled(plugin.getPkg_name());
            ((TextView) row.findViewById(R.id.text_plugin_name)).setText(plugin.getName());
            ((TextView) row.findViewById(R.id.text_plugin_state)).setText(installed ? R.string.intro_plugin_installed : R.string.intro_plugin_not_installed);
            Button action = row.findViewById(R.id.btn_plugin_action);
            action.setText(installed ? R.string.intro_plugin_uninstall : R.string.intro_plugin_install);
            action.setOnClickListener(v -> {
                if (installed) {
                    deleteCallback.onDelete(plugin.getPkg_name());
                } else {
                    // Code choice: both a store link and an apk link give 2, an apk link alone
                    // gives 1, and any other case gives 3. The url argument is the apk link in
                    // every case, including 3.
                    boolean fromStore = !TextUtils.isEmpty(plugin.getPlaystore_url());
                    boolean fromLink = !TextUtils.isEmpty(plugin.getApk_url());
                    installCallback.onInstallAction(fromStore && fromLink ? 2 : fromLink ? 1 : 3, plugin.getPkg_name(), plugin.getApk_url());
                }
            });
            pluginList.addView(row);
        }
    }

    /**
     * Asks the package manager for the package, and NameNotFoundException means it is absent. A
     * null name counts as absent without a lookup.
     */
    private boolean isInstalled(String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            requireContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
