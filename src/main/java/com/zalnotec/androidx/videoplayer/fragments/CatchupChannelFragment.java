/*
 * Shows the channels of one group in a two-column grid and reports the one the user picks.
 * newInstance keeps the connection, the group name and the listener in plain fields, not in the
 * arguments bundle. onCreateView checks them, loads the group's channels on a background thread
 * and builds the adapter once they arrive. A click passes the item, cast to
 * LiveChannelWithEpgModel, to the listener.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.DialogCallbacks;

/**
 * The channels of one group, to pick one from: the pick goes to the listener.
 */
public class CatchupChannelFragment extends Fragment {

    /**
     * These three fields are set only by newInstance. A fragment made through the no-argument
     * constructor keeps them null and takes the empty branch in onCreateView.
     */
    private ConnectionInfoModel connectionInfo;
    private String groupName;
    private DialogCallbacks.ChannelSelectionListener listener;

    public static CatchupChannelFragment newInstance(ConnectionInfoModel connectionInfo, String groupName,
                                                     DialogCallbacks.ChannelSelectionListener listener) {
        CatchupChannelFragment fragment = new CatchupChannelFragment();
        fragment.connectionInfo = connectionInfo;
        fragment.groupName = groupName;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catchup_channel, container, false);
        ((TextView) view.findViewById(R.id.txt_group_name)).setText(groupName);
        final TextView emptyText = view.findViewById(R.id.txt_no_channels);
        final RecyclerView channelList = view.findViewById(R.id.rv_group_channels);
        channelList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // With no connection or no listener, nothing can be loaded or reported, so only the empty
        // message shows and no query runs.
        if (connectionInfo == null || listener == null) {
            emptyText.setVisibility(View.VISIBLE);
            return view;
        }
        new BackgroundTask<Void, List<BaseModel>>() {
            @Override
            public List<BaseModel> doInBackground(Void... voids) {
                // The channels are copied into a List<BaseModel>, the element type the row adapter
                // takes. The query filters by the connection's uid and the group name.
                return new ArrayList<>(AppDatabase.getInstance(view.getContext()).liveDao()
                        .getChannelsByCategory(connectionInfo.getUid(), groupName));
            }

            @Override
            public void onPostExecute(List<BaseModel> channels) {
                // An empty group leaves the grid with no rows and shows the empty message.
                emptyText.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
                // The click callback casts each item to LiveChannelWithEpgModel, so every row must
                // hold that type.
                channelList.setAdapter(new UniversalSearchHistoryLiveFragment.ChannelRowAdapter(channels,
                        (item, position) -> listener.onChannelSelected((LiveChannelWithEpgModel) item)));
                // Focus moves into the grid only after its adapter is set.
                channelList.requestFocus();
            }
        }.execute();
        return view;
    }
}
