/*
 * Runs a settings screen that downloads a list of VPN server configs, lets the user pick a server
 * and a credential mode, and starts or stops an OpenVPN tunnel. When the view is created it binds
 * the views, registers a receiver for VPN status broadcasts and requests the server list from the
 * URL in the stored remote config; the response becomes a map from display label to config-file
 * URL. Connecting runs in this order: startVpn, the system VPN permission prompt,
 * onActivityResult, then ConfigFetchTask downloads the config text and startVpnWithConfig chooses
 * credentials and hands the config to OpenVpnApi. The steps share state through fields
 * (currentServerKey, serverFiles, vpnModels, the mode flags) and through the static
 * AppConstants.activeServerKey, which names the server whose tunnel was started here. Status
 * broadcasts and the bound OpenVPNService keep the connect and disconnect buttons in step with the
 * tunnel.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.VpnModel;
import com.zalnotec.androidx.videoplayer.services.DNSServices;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.OpenVpnApi;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import okhttp3.RequestBody;

import unnamed.ServerMapFactory;
import unnamed.PopupListAdapter;
import unnamed.CollectionUtils;
import unnamed.ApiRequest;
import unnamed.BackgroundTask;
import unnamed.ApiCallback;
import unnamed.AppConstants;
import unnamed.StringUtils;

/**
 * The fragment is its own click listener, so the server picker, the connect button and the
 * disconnect button share one onClick that switches on the view ID.
 */
public class SettingsVpnFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingsVpnFragment";


    // Request code for the system VPN permission prompt
    public static final int VPN_PERMISSION_REQUEST_CODE = 70;
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM1 = "param1";
    /**
     * Action of the status broadcasts that statusReceiver listens for; on Android 13 and later the
     * receiver is registered as not exported, so broadcasts from other apps do not reach it.
     */
    public static final String VPN_STATUS_ACTION = "de.blinkt.openvpn.VPN_STATUS";

    /**
     * Label of the chosen server, used as the key into serverFiles; isVpnActive compares it with
     * AppConstants.activeServerKey to decide whether the tunnel state belongs to this selection.
     */
    public String currentServerKey;

    public LinearLayout mainLayout;
    public RelativeLayout serverNameLayout;
    public LinearLayout autoModeLayout;
    public LinearLayout manualModeLayout;
    public LinearLayout autoConnectLayout;
    public TextView connectButton;
    public TextView disconnectButton;
    public TextView countryNameText;
    public TextView serverNameText;
    public TextView statusText;
    public TextView noServerText;
    public TextView rememberAutoText;
    public TextView rememberManualText;
    public TextView autoConnectText;
    public ProgressBar progressBar;
    public ProgressBar mainProgressBar;


    /**
     * Maps a display label ("country" or "country ( city )") to its config-file URL; it stays null
     * until a list response is parsed, and while it is null the server picker does nothing.
     */
    public HashMap<String, String> serverFiles;

    /**
     * Records whether the bindService call in onResume succeeded, so onPause unbinds only a live
     * binding.
     */
    public boolean isBound = false;
    /**
     * Set to true only by a LEVEL_CONNECTED status in changeServerStatus and read by VpnErrorTask
     * to decide whether to report a failure.
     */
    public boolean isConnected = false;
    public boolean autoModeSelected = false;
    /**
     * Chooses the credential source in startVpnWithConfig: user-entered credentials when true,
     * per-server or remote-config credentials otherwise.
     */
    public boolean manualModeSelected = false;
    public boolean autoConnectEnabled = false;
    /**
     * Cancelled in resetConnectionState so that its onPostExecute cannot stop the VPN after the UI
     * has already been reset.
     */
    public VpnErrorTask vpnErrorTask;
    public BroadcastReceiver statusReceiver;
    public PopupWindow serverPopup;
    public SettingsFragmentActivity activity;
    public boolean paused;
    /**
     * Parsed server entries, kept so that startVpnWithConfig can match a config URL to that
     * server's own username and password.
     */
    public ArrayList<VpnModel> vpnModels;

    public String extraParam1;
    public String extraParam2;


    /**
     * Set when the bound service connects and cleared when it disconnects; stopVpn checks it
     * before using the management interface.
     */
    public OpenVPNService vpnService;
    /**
     * Loaded in registerStatusReceiver; it supplies the server-list URL and the fallback VPN
     * credentials.
     */
    public RemoteConfigModel remoteConfig;

    public SettingsVpnFragment() {
    }

    /**
     * Puts both strings into the arguments bundle so they survive the fragment being recreated;
     * onCreate reads them back.
     */
    public static SettingsVpnFragment newInstance(String param1, String param2) {
        SettingsVpnFragment fragment = new SettingsVpnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SettingsFragmentActivity; any other host throws
        // ClassCastException here.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            extraParam1 = getArguments().getString(ARG_PARAM1);
            extraParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_vpn, container, false);

        // bindViews must run first, because registerStatusReceiver starts the list fetch whose
        // callbacks change the visibility of views bound here.
        bindViews(view);
        registerStatusReceiver();

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView; both use the activity as the context.
        activity.unregisterReceiver(statusReceiver);
        if (serverPopup != null && serverPopup.isShowing()) {
            serverPopup.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UtilMethods.log("vpn1234_", "onPause");
        paused = true;
        if (isBound) {
            // isBound is cleared before unbinding, so a repeated onPause does not unbind a second
            // time.
            isBound = false;
            requireActivity().unbindService(vpnServiceConnection);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilMethods.log("vpn1234_", "onResume");
        paused = false;
        // activeServerKey is static and outlives this fragment, so a server connected earlier
        // becomes the current selection again and is saved.
        if (AppConstants.activeServerKey != null) {
            currentServerKey = AppConstants.activeServerKey;
            MyApplication.getInstance().getPrefManager().saveCurrentServerKey(currentServerKey);
            serverNameText.setText(currentServerKey);
        }
        Intent intent = new Intent(activity, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        // The service is bound again on every resume; if binding fails, isBound stays false and
        // onPause skips the unbind.
        isBound = requireActivity().bindService(intent, vpnServiceConnection, Context.BIND_AUTO_CREATE);
        // The check is repeated after one second to let the tunnel state settle; for example, if
        // the tunnel drops within that second, the screen falls back to the connect button and
        // clears activeServerKey.
        if (isVpnActive()) {
            statusText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Check again if vpn is still active
                    if (!isVpnActive()) {
                        AppConstants.activeServerKey = null;
                        showOnlyView(connectButton);
                        statusText.setText(R.string.server_not_connected);
                    } else {
                        showOnlyView(disconnectButton);
                        statusText.setText(R.string.state_connected);
                    }
                }
            }, TimeUnit.SECONDS.toMillis(1));
        } else {
            showOnlyView(connectButton);
            statusText.setText(R.string.server_not_connected);
        }
    }
    /**
     * onResponse fills serverFiles and vpnModels, and onSuccess then reads serverFiles to choose
     * between the list layout and the "no server" text.
     */
    public ApiCallback fileListCallback = new ApiCallback() {
        @Override
        public void onPreExecute() {
            // handle view required during execution, like showing progress bar
            mainLayout.setVisibility(View.GONE);
            noServerText.setVisibility(View.GONE);
            mainProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            // The response can arrive after the fragment has been detached; without this guard,
            // requireActivity below would throw.
            if (!isAdded()) {
                return;
            }
            mainProgressBar.setVisibility(View.GONE);

            if (serverFiles != null) {
                noServerText.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                List<String> keys = CollectionUtils.toList(serverFiles.keySet());
                // A first entry is preselected only when no server was restored in onResume; if
                // the DNS service is running, the label is replaced with a fixed address text and
                // the disconnect button is shown, since onClick stops that service.
                if (currentServerKey == null && keys.size() > 0) {
                    serverNameText.setText(keys.get(0));
                    if (isDnsServiceRunning(requireActivity())) {
                        serverNameText.setText("1.1.1.1");
                        showOnlyView(disconnectButton);
                        statusText.setText(R.string.state_connected);
                    }
                }
            } else {
                noServerText.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String errorString, int errorcode) {
            if (!isAdded()) {
                return;
            }
            mainProgressBar.setVisibility(View.GONE);
            noServerText.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequest() {
            return null;
        }

        @Override
        public void onResponse(String response) {
            // Fresh containers are created on each response, so a repeated fetch replaces the
            // earlier list instead of appending to it.
            vpnModels = new ArrayList<>();
            serverFiles = ServerMapFactory.createServerMap();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                if (jsonObject.has("files")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("files");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        VpnModel vpnModel = new VpnModel();
                        if (object.has("city")) {
                            vpnModel.setCity_name(object.getString("city"));
                        }

                        String country = null;
                        if (object.has("country")) {
                            country = object.getString("country");
                        }
                        vpnModel.setCountry_name(object.getString("country"));
                        if (object.has("file")) {
                            vpnModel.setFile(object.getString("file"));
                        }
                        if (object.has("username")) {
                            vpnModel.setUsername(object.getString("username"));
                        }
                        if (object.has("password")) {
                            vpnModel.setPassword(object.getString("password"));
                        }

                        // Entries whose country is JSON null are skipped entirely; they are
                        // neither mapped nor kept in vpnModels.
                        if (!object.isNull("country")) {
                            // Label example: country "Germany" with city "Berlin" gives "Germany (
                            // Berlin )"; a missing or empty city, or the literal text "null",
                            // gives just "Germany". A repeated label overwrites the earlier URL in
                            // the map, but both models stay in vpnModels.
                            if (!StringUtils.isEmpty(vpnModel.getCity_name()) && vpnModel.getCity_name() != null && !vpnModel.getCity_name().equalsIgnoreCase("null")) {
                                serverFiles.put(vpnModel.getCountry_name() + " ( " + vpnModel.getCity_name() + " )", vpnModel.getFile());
                            } else {
                                serverFiles.put(vpnModel.getCountry_name(), vpnModel.getFile());
                            }
                            vpnModels.add(vpnModel);
                        }
                    }
                }

            } catch (JSONException e) {
                // Parsing stops at the first malformed entry, and entries added before it remain,
                // so a partial list can still be shown.
                e.printStackTrace();
            }
        }
    };


    /**
     * With no stored remote config, no request is made and the callbacks never run.
     */
    private void fetchVpnList() {
        if (remoteConfig != null) {
            new ApiRequest(activity, ApiRequest.GET, remoteConfig.getVpn_url(), null, fileListCallback).execute();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_server_name:
            case R.id.tv_vpn_server_name:

                // The picker opens only after the list has loaded.
                if (serverFiles != null) {
                    List<String> keys = CollectionUtils.toList(serverFiles.keySet());
                    ArrayList<String> server_array = new ArrayList<>();
                    server_array.addAll(keys);
                    showServerPopup(server_array, serverNameLayout);
                }
                break;

            case R.id.tv_btn_connect:
                // A mode counts as chosen from the layouts' visual selected state, which
                // setupModeSelection and the credentials dialog keep up to date.
                if (!autoModeLayout.isSelected() && !manualModeLayout.isSelected()) {
                    Toast.makeText(activity, "Please make sure you have selected any VPN Mode", Toast.LENGTH_LONG).show();
                } else {
                    // The label text becomes the key that onActivityResult later looks up in
                    // serverFiles.
                    currentServerKey = serverNameText.getText().toString();

                    MyApplication.getInstance().getPrefManager().saveCurrentServerKey(currentServerKey);
                    startVpn();
                }

                break;

            case R.id.tv_btn_disconnect:
                // When the DNS service is running, a deactivate broadcast is sent, the UI is reset
                // and the service is stopped; otherwise the tunnel is stopped through the bound
                // OpenVPN service.
                if (isDnsServiceRunning(requireActivity())) {
                    Intent stopVPN = new Intent("ACTION_DEACTIVATE");
                    requireActivity().sendBroadcast(stopVPN);
                    resetConnectionState();
                    requireActivity().stopService(new Intent(requireActivity(), DNSServices.class));
                } else {
                    stopVpn();
                }
                break;

        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerStatusReceiver() {

        // The remote config must be loaded before fetchVpnList runs below, because the fetch reads
        // its list URL.
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleStatusIntent(context, intent);
            }
        };
        // Broadcast receiver for VPNConnectionStatus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a registered receiver must declare whether it is exported; it is
            // registered as not exported here.
            activity.registerReceiver(statusReceiver, new IntentFilter(VPN_STATUS_ACTION), Context.RECEIVER_NOT_EXPORTED);

        } else {
            activity.registerReceiver(statusReceiver, new IntentFilter(VPN_STATUS_ACTION));
        }

        fetchVpnList();
    }

    /**
     * Any earlier popup is dismissed first, so at most one is on screen; the new popup is as wide
     * as the anchor view and is focusable.
     */
    private void showServerPopup(final ArrayList<String> items, final View selected_text_view) {
        if (serverPopup != null) {
            serverPopup.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popup_window = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recyclerView = popup_window.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        serverPopup = new PopupWindow(popup_window, selected_text_view.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        recyclerView.setAdapter(new PopupListAdapter(activity, items, new PopupListAdapter.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupListAdapter.PopupViewHolder holder, int position) {
                // Picking an item only changes the label; the connection uses whatever the label
                // shows when Connect is pressed.
                String selectedText = items.get(position);
                serverNameText.setText(selectedText);
                serverPopup.dismiss();
            }
        }));
        if (serverPopup != null)
            serverPopup.showAsDropDown(selected_text_view, 0, 0);
    }

    /**
     * Reached either from the system permission prompt or directly from startVpn when permission
     * is already granted, in which case data is null. The config URL is looked up by
     * currentServerKey and downloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UtilMethods.log("vpn1234_", "onActivityResult");
        if (resultCode == Activity.RESULT_OK && requestCode == VPN_PERMISSION_REQUEST_CODE) {
            String filePath = serverFiles.get(currentServerKey);
            UtilMethods.log("filepath123_", String.valueOf(filePath));
            new ConfigFetchTask(filePath).execute();
        }
    }


    public ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            UtilMethods.log("vpn1234_", "onServiceConnected");
            // The cast to LocalBinder assumes the service runs in this process and returns its
            // local binder.
            OpenVPNService.LocalBinder binder = (OpenVPNService.LocalBinder) service;
            vpnService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            UtilMethods.log("vpn1234_", "onServiceDisconnected");
            vpnService = null;
        }
    };


    /**
     * The status extra must be a ConnectionStatus constant name; unknown names are logged and
     * ignored. Status updates only apply while the selected server is the active one. The
     * NOPROCESS check runs regardless of that, and it resets the UI only if the tunnel is still
     * inactive one second later.
     */
    private void handleStatusIntent(Context context, Intent intent) {
        String status = intent.getStringExtra("status");
        if (status != null && isVpnActive()) {
            ConnectionStatus level = null;
            try {
                level = ConnectionStatus.valueOf(status);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (level != null) {
                UtilMethods.log("vpn12345_", String.valueOf(level));

                changeServerStatus(level);
                // After the buttons are updated, the status line shows the library's latest clean
                // log message rather than the raw level name.
                statusText.setText(VpnStatus.getLastCleanLogMessage(activity));
            }
        }

        if ("NOPROCESS".equals(intent.getStringExtra("detailstatus"))) {
            statusText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!VpnStatus.isVPNActive()) {
                        resetConnectionState();
                    }
                }
            }, TimeUnit.SECONDS.toMillis(1));
        }
    }

    /**
     * The constructor saves the URL to preferences; onPreExecute shows a blocking dialog,
     * doInBackground downloads the config text, and onPostExecute starts the VPN only if some text
     * arrived.
     */
    @SuppressLint("StaticFieldLeak")
    public class ConfigFetchTask extends BackgroundTask<Void, Void> {
        public ProgressDialog progressDialog;
        public int retryCount = 0;
        /**
         * Starts empty, so any failed download leaves it empty and onPostExecute shows the error
         * toast instead of connecting.
         */
        public String configContent = "";
        public String fileUrl;

        public ConfigFetchTask(String file_url) {
            this.fileUrl = file_url;
            MyApplication.getInstance().getPrefManager().saveFileUrl(file_url);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Show ProgressDialog on the UI thread
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Getting data from server...");
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (progressDialog != null) progressDialog.dismiss();
            if (!TextUtils.isEmpty(configContent)) {
                startVpnWithConfig(configContent, fileUrl);
            } else {
                Toast.makeText(activity, "Something went wrong in vpn connection.....", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            UtilMethods.log("filter123_doInBackground", "doInBackground");
            try {
                URL url = new URL(fileUrl);

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.connect();
                int statusCode = httpURLConnection.getResponseCode();

                UtilMethods.log("app1234_status", String.valueOf(statusCode));
                // Only HTTP 200 is accepted; any other code, such as 404, returns with empty
                // content.
                if (statusCode == 200) {
                    int lenghtOfFile = httpURLConnection.getContentLength();
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                    InputStreamReader inputStreamReader = new InputStreamReader(bufferedInputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line;

                    while ((line = bufferedReader.readLine()) != null) {
                        // readLine strips line breaks, so "\n" is added back to keep the config's
                        // line structure.
                        configContent += line + "\n";
                    }
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Must run before any other method touches the view fields; it ends with setupModeSelection,
     * which needs the mode layouts already bound.
     */
    private void bindViews(View view) {
        countryNameText = view.findViewById(R.id.tv_vpn_country_name);
        serverNameText = view.findViewById(R.id.tv_vpn_server_name);
        progressBar = view.findViewById(R.id.progressBar);
        mainProgressBar = view.findViewById(R.id.progressBar_main);
        connectButton = view.findViewById(R.id.tv_btn_connect);
        disconnectButton = view.findViewById(R.id.tv_btn_disconnect);
        mainLayout = view.findViewById(R.id.ll_vpn_main);
        noServerText = view.findViewById(R.id.tv_vpn_no_server_found);
        statusText = view.findViewById(R.id.tv_vpn_status);

        serverNameLayout = view.findViewById(R.id.rl_server_name);
        autoModeLayout = view.findViewById(R.id.vpnmode_auto);
        manualModeLayout = view.findViewById(R.id.vpnmode_manual);
        autoConnectLayout = view.findViewById(R.id.autoconnect);
        rememberAutoText = view.findViewById(R.id.txt_remember_auto);
        rememberManualText = view.findViewById(R.id.txt_remember_manual);
        autoConnectText = view.findViewById(R.id.txt_auto_connect);

        serverNameLayout.setOnClickListener(this);
        serverNameText.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        disconnectButton.setOnClickListener(this);
        setupModeSelection();
    }

    /**
     * Returns the UI to the disconnected state and clears the static activeServerKey, so
     * isVpnActive returns false afterwards.
     */
    public final void resetConnectionState() {
        UtilMethods.log("vpn1234_", "prepareStopVPN");
        isConnected = false;

        if (vpnErrorTask != null) vpnErrorTask.cancel(false);
        showOnlyView(connectButton);
        statusText.setText(R.string.server_not_connected);
        AppConstants.activeServerKey = null;
    }


    @SuppressLint("StaticFieldLeak")
    public class VpnErrorTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params) {
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (!isConnected) {
                stopVpn();
                Toast.makeText(activity, activity.getString(R.string.vpn_server_error), Toast.LENGTH_LONG).show();
            }
        }


    }

    public final void setupModeSelection() {
        // Stored mode 1 means auto and 2 means manual; any other value leaves both modes
        // unselected, and the connect button will then ask for a mode.
        if (MyApplication.getInstance().getPrefManager().getVpnMode() == 1) {
            autoModeLayout.setSelected(true);
            autoModeSelected = true;
            manualModeLayout.setSelected(false);
        } else if (MyApplication.getInstance().getPrefManager().getVpnMode() == 2) {
            autoModeLayout.setSelected(false);
            manualModeLayout.setSelected(true);
            autoModeSelected = false;
            manualModeSelected = true;
        } else {
            autoModeSelected = false;
            manualModeSelected = false;
            autoModeLayout.setSelected(false);
            manualModeLayout.setSelected(false);
        }
        autoModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto mode is saved as soon as it is tapped.
                MyApplication.getInstance().getPrefManager().setVpnMode(1);
                if (manualModeLayout.isSelected()) {
                    manualModeLayout.setSelected(false);
                }
                manualModeSelected = false;
                autoModeLayout.setSelected(true);
                autoModeSelected = true;

            }
        });

        // Tapping manual does not save mode 2; the mode is saved only when the dialog's OK passes
        // validation (enableManualMode), and Cancel selects auto again.
        manualModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoModeSelected = false;
                if (autoModeLayout.isSelected()) {
                    autoModeLayout.setSelected(false);
                }
                showCredentialsDialog();
            }
        });

        autoConnectEnabled = MyApplication.getInstance().getPrefManager().isAutoConnectEnabled();
        autoConnectLayout.setSelected(autoConnectEnabled);
        autoConnectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is read rather than the field, so each tap flips the saved
                // setting; the current label is also saved as the server key.
                autoConnectEnabled = MyApplication.getInstance().getPrefManager().isAutoConnectEnabled();
                autoConnectLayout.setSelected(!autoConnectEnabled);
                MyApplication.getInstance().getPrefManager().setAutoConnectEnabled(!autoConnectEnabled);
                currentServerKey = serverNameText.getText().toString();
                MyApplication.getInstance().getPrefManager().saveCurrentServerKey(currentServerKey);
            }
        });
    }

    /**
     * Both conditions must hold: for example, with activeServerKey "France" and currentServerKey
     * "Germany" this returns false even while a tunnel is up.
     */
    private boolean isVpnActive() {
        UtilMethods.log("vpn1234_", "checkStatus");
        if (AppConstants.activeServerKey != null && AppConstants.activeServerKey.equals(currentServerKey)) {
            UtilMethods.log("vpn12345_isVPNActive", String.valueOf(VpnStatus.isVPNActive()));
            return VpnStatus.isVPNActive();
        }
        return false;
    }

    /**
     * LEVEL_CONNECTED shows Disconnect and sets isConnected; LEVEL_NOTCONNECTED shows Connect and
     * leaves the flag unchanged; every other level shows the spinner and clears isConnected.
     */
    public final void changeServerStatus(ConnectionStatus status) {
        UtilMethods.log("vpn1234_", "changeServerStatus");
        switch (status) {
            case LEVEL_CONNECTED:
                isConnected = true;
                showOnlyView(disconnectButton);
                break;

            case LEVEL_NOTCONNECTED:
                showOnlyView(connectButton);
                break;
            default:
                showOnlyView(progressBar);
                isConnected = false;

        }
    }

    /**
     * Hides the spinner and both buttons, then shows the given view; passing any other view leaves
     * all three hidden.
     */
    public final void showOnlyView(View viewToShow) {
        progressBar.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        disconnectButton.setVisibility(View.GONE);
        viewToShow.setVisibility(View.VISIBLE);
    }

    private void startVpn() {
        UtilMethods.log("vpn1234_", "startVpn");
        // prepare returns null when VPN permission is already granted; that branch calls
        // onActivityResult with RESULT_OK, so both paths lead to the config download.
        Intent vpnPermission = VpnService.prepare(activity);
        if (vpnPermission != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "",
                    R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(vpnPermission, VPN_PERMISSION_REQUEST_CODE);
            } catch (ActivityNotFoundException ane) {
                // Without a permission activity, the failure is only logged to VpnStatus; the UI
                // state is not changed.
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            onActivityResult(VPN_PERMISSION_REQUEST_CODE, Activity.RESULT_OK, null);
        }


    }

    public final void startVpnWithConfig(String config, String file_url) {
        // The server is marked active before anything else, so later status broadcasts pass the
        // isVpnActive check for this selection.
        AppConstants.activeServerKey = currentServerKey;
        // Requires a non-blank remote username and a non-empty password; otherwise only a toast is
        // shown and nothing is started.
        if (!remoteConfig.getVpn_user_name().trim().equalsIgnoreCase("") && !remoteConfig.getVpn_password().equalsIgnoreCase("")) {
            try {
                UtilMethods.log("vpn1234_config", String.valueOf(config));

                // Manual mode clears the saved active credentials and uses the username and
                // password the user entered.
                if (manualModeSelected) {
                    MyApplication.getInstance().getPrefManager().setActiveUserName("");
                    MyApplication.getInstance().getPrefManager().setActivePassword("");
                    UtilMethods.log("vpn1234_getVpn_user_name manual:", String.valueOf(MyApplication.getInstance().getPrefManager().getVpnUserName()));
                    OpenVpnApi.startVpn(activity, config, MyApplication.getInstance().getPrefManager().getVpnUserName(), MyApplication.getInstance().getPrefManager().getVpnPassword());

                } else {
                    UtilMethods.log("vpn1234_getVpn_user_name", String.valueOf(remoteConfig.getVpn_user_name().trim()));
                    VpnModel matchedServer = null;
                    // Auto mode looks for the entry whose file URL matches, ignoring case; if that
                    // entry has both a username and a password, they are used and saved as active,
                    // otherwise the trimmed remote-config credentials are used.
                    if (vpnModels != null && !vpnModels.isEmpty()) {
                        for (VpnModel server : vpnModels) {
                            if (server.getFile().equalsIgnoreCase(file_url)) {
                                matchedServer = server;
                                break;
                            }
                        }
                        if (matchedServer != null) {
                            if (!StringUtils.isEmpty(matchedServer.getPassword()) && !StringUtils.isEmpty(matchedServer.getUsername())) {
                                MyApplication.getInstance().getPrefManager().setActiveUserName(matchedServer.getUsername());
                                MyApplication.getInstance().getPrefManager().setActivePassword(matchedServer.getPassword());
                                OpenVpnApi.startVpn(activity, config, matchedServer.getUsername(), matchedServer.getPassword());
                            } else {
                                MyApplication.getInstance().getPrefManager().setActiveUserName("");
                                MyApplication.getInstance().getPrefManager().setActivePassword("");
                                OpenVpnApi.startVpn(activity, config, remoteConfig.getVpn_user_name().trim(), remoteConfig.getVpn_password().trim());
                            }
                        } else {
                            MyApplication.getInstance().getPrefManager().setActiveUserName("");
                            MyApplication.getInstance().getPrefManager().setActivePassword("");
                            OpenVpnApi.startVpn(activity, config, remoteConfig.getVpn_user_name().trim(), remoteConfig.getVpn_password().trim());
                        }
                    } else {
                        MyApplication.getInstance().getPrefManager().setActiveUserName("");
                        MyApplication.getInstance().getPrefManager().setActivePassword("");
                        OpenVpnApi.startVpn(activity, config, remoteConfig.getVpn_user_name().trim(), remoteConfig.getVpn_password().trim());
                    }
                }

            } catch (Exception e) {
                // Any exception thrown while starting, including from OpenVpnApi, ends in this
                // toast.
                Toast.makeText(activity, "Error occured", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "Something went wrong, Couldn't Connect Vpn... ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Persists mode 2 and shows manual as the only selected mode; it is called only after the
     * credentials dialog passes validation.
     */
    public final void enableManualMode() {
        MyApplication.getInstance().getPrefManager().setVpnMode(2);
        if (autoModeLayout.isSelected()) {
            autoModeLayout.setSelected(false);
        }
        autoModeSelected = false;
        manualModeLayout.setSelected(true);
        manualModeSelected = true;
    }

    public final void stopVpn() {
        UtilMethods.log("vpn1234_", "stopVpn");
        // The profile is marked disconnected even when no service is bound; the tunnel is told to
        // stop only when the bound service exposes a management interface.
        ProfileManager.setConnectedVpnProfileDisconnected(activity);
        if (vpnService != null && vpnService.getManagement() != null) {
            vpnService.getManagement().stopVPN(false);
        }
    }

    /**
     * Checks run in order and set one error at a time: an empty username gives "Please Enter
     * Username", and "ab c" gives the invalid-username error. Spaces are checked before trimming,
     * so a leading or trailing space is rejected.
     */
    public final boolean validateCredentials(EditText et_user_name, EditText et_pass) {

        if (et_user_name.getText().toString().length() <= 0) {
            et_user_name.setError("Please Enter Username");
            return false;
        } else if (et_pass.getText().toString().length() <= 0) {
            et_pass.setError("Please Enter Password");
            return false;
        }

        if (et_user_name.getText().toString().contains(" ")) {
            et_user_name.setError(activity.getString(R.string.login_enter_user_namevalid));
            return false;
        }
        if (et_pass.getText().toString().contains(" ")) {
            et_pass.setError(activity.getString(R.string.login_enter_pass_valid));
            return false;
        }
        return true;
    }

    /**
     * Both fields are prefilled from the stored credentials; the entered values are saved trimmed
     * only after validateCredentials passes.
     */
    public final void showCredentialsDialog() {
        Dialog dialog = new Dialog(activity, R.style.ThemeDialog);
        dialog.setContentView(R.layout.dialog_vpn_userpass);
        TextView okButton = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_ok);
        TextView cancelButton = dialog.findViewById(com.fof.android.vlcplayer.R.id.btn_cancel);
        EditText et_user_name = dialog.findViewById(R.id.et_user_name);
        EditText et_pass = dialog.findViewById(R.id.et_pass);
        et_pass.setText(MyApplication.getInstance().getPrefManager().getVpnPassword());
        et_user_name.setText(MyApplication.getInstance().getPrefManager().getVpnUserName());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores auto mode's flag and selection but does not store mode 1.
                autoModeSelected = true;
                if (!autoModeLayout.isSelected()) {
                    autoModeLayout.setSelected(true);
                }
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!validateCredentials(et_user_name, et_pass)) {
                    return;
                } else {
                    dialog.dismiss();

                    String vpnUsername = et_user_name.getText().toString().trim();
                    String vpnPassword = et_pass.getText().toString().trim();
                    MyApplication.getInstance().getPrefManager().saveVpnUserName(vpnUsername);
                    MyApplication.getInstance().getPrefManager().saveVpnPassword(vpnPassword);
                    enableManualMode();
                }
            }
        });
        // Sets the dialog window to fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public static boolean isDnsServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 8.0, getRunningServices returns only the caller's own services; this app's
        // DNSServices, started and stopped from this screen, is still listed. A class name that
        // contains the canonical name counts as a match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().contains(DNSServices.class.getCanonicalName())) {
                return true;
            }
        }
        return false;
    }

}
