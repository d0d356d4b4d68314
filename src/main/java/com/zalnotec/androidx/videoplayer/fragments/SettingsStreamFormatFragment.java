/*
 * Lets the user pick a stream format from a fixed list of three and stores the choice in the app's
 * preference manager. onCreate keeps the host as context. onCreateView then binds the views and
 * builds the list and adapter, whose click callback saves the format at the clicked position. The
 * reset button writes the default format back and rebinds the list; the back button finishes the
 * host activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.DataHelper;
import unnamed.RequestNames;
import unnamed.StreamFormatAdapter;

public class SettingsStreamFormatFragment extends Fragment implements View.OnClickListener {
    
    public static final String ARG_REQ_TAG = "req_tag";
    
    public static DataHelper dataHelper;
    
    public StreamFormatAdapter adapter;
    
    public Context context;
    
    public TextView emptyText;
    
    /**
     * Built in setupAdapter; its positions match the adapter positions, which onItemClick relies
     * on.
     */
    public ArrayList<String> formats;
    
    public LinearLayout formatList;
    
    public RecyclerView recyclerView;
    
    public TextView backButton;
    
    public TextView resetButton;
    
    public String reqTag;
    
    public SettingsStreamFormatFragment() {
    }
    
    public static SettingsStreamFormatFragment newInstance(String param1) {
        SettingsStreamFormatFragment settingsStreamFormatFragment = new SettingsStreamFormatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_REQ_TAG, param1);
        settingsStreamFormatFragment.setArguments(bundle);
        return settingsStreamFormatFragment;
    }
    
    /**
     * Returns the raw list, so callers cast each element to String.
     */
    public static ArrayList getFormatsOf(SettingsStreamFormatFragment settingsStreamFormatFragment) {
        return settingsStreamFormatFragment.formats;
    }
    
    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_sf);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        formatList = view.findViewById(R.id.ll_list_format);
        emptyText = view.findViewById(R.id.tv_no_format);
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
    
    /**
     * Needs formatList, emptyText and recyclerView from bindViews and context from onCreate, so it
     * runs after both.
     */
    private void setupAdapter() {
        this.formats = new ArrayList<>();
        this.formats.add(RequestNames.DEFAULT_FORMAT);
        this.formats.add("m3u8");
        this.formats.add("ts");
        // The list always holds three entries, so the list is shown and the empty message hidden
        // without a check.
        this.formatList.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
        this.adapter = new StreamFormatAdapter(this.context, this.formats, new StreamFormatAdapter.OnItemListener() {
            @Override
            public void onItemFocusChanged(StreamFormatAdapter.ViewHolder holder,
                                           int position, boolean hasFocus) {
            }

            @Override
            public void onItemClick(StreamFormatAdapter.ViewHolder holder,
                                    int position) {
                // Saves the string at the clicked position; for example, position 1 stores "m3u8".
                MyApplication.getInstance().getPrefManager().setStreamFormat((String) SettingsStreamFormatFragment.getFormatsOf(SettingsStreamFormatFragment.this).get(position));
                // Sets the selected flag on the first pick; later picks find it already true and
                // skip the write.
                if (!MyApplication.getInstance().getPrefManager().isStreamFormatSelected()) {
                    MyApplication.getInstance().getPrefManager().setStreamFormatSelected(true);
                }
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.adapter);
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tv_btn_back) {
            if (id == R.id.tv_btn_reset) {
                MyApplication.getInstance().getPrefManager().setStreamFormat(RequestNames.DEFAULT_FORMAT);
                // Rebinds every row after the preference is written back to the default.
                this.adapter.notifyDataSetChanged();
            }
        } else {
            Activity activity = getActivity();
            // Throws NullPointerException at once if the fragment is no longer attached, instead
            // of failing at finish.
            Objects.requireNonNull(activity);
            activity.finish();
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupAdapter uses this for the adapter and the layout manager, which works because
        // onCreate runs before onCreateView.
        this.context = getActivity();
        if (getArguments() != null) {
            this.reqTag = getArguments().getString(ARG_REQ_TAG);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_settings_stream_format, viewGroup, false);
        bindViews(inflate);
        setupAdapter();
        return inflate;
    }
}
