/*
 * Shows one tab of the search, favourites or history screen, taking its items from lists held by
 * the host activity. newInstance stores the tab type and the screen mode as arguments.
 * onCreateView either shows a single clear button, for the clear tab, or builds a grid whose
 * adapter depends on whether the tab holds channels or movies and series.
 * SharedState.selectedIndex is static: clicks set it and view creation scrolls back to it.
 * Clearing runs in the background, then calls the host's startSearch with an empty query.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.LiveTVActivity;
import com.zalnotec.androidx.videoplayer.activities.StandaloneActivity;
import com.zalnotec.androidx.videoplayer.activities.UniversalSearchHistoryLiveActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.FavouriteManager;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundTask;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.SharedState;
import unnamed.VodSeriesListAdapter;

/**
 * One page of the search, favourites and history screen: the host's results of one content type
 * (live, 24_7, movie, series), or, as the last page of favourites and history, the clearing of
 * them all. A channel plays full screen in live TV, a 24/7 channel in the full-screen player; a
 * movie or series opens its detail screen, and its long-press menu is the movie screens' one.
 */
public class UniversalSearchHistoryLiveFragment extends Fragment {

    /**
     * Argument keys written by newInstance; onCreateView reads them through requireArguments, so a
     * fragment created without arguments throws there.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_MEDIA_TYPE = "media_type";

    /**
     * Either a content type ("live", "24_7", "movie", any other value being treated as series) or
     * the history_clear string for the clear tab.
     */
    private String type;
    /**
     * Compared with "universal_history" in clearAll to choose between clearing history and
     * removing favourites.
     */
    private String mediaType;
    private RecyclerView resultList;
    /**
     * Null on the clear tab, which handleKeyEvent checks before using it.
     */
    private GridLayoutManager layoutManager;

    public static UniversalSearchHistoryLiveFragment newInstance(String type, String mediaType) {
        UniversalSearchHistoryLiveFragment fragment = new UniversalSearchHistoryLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_MEDIA_TYPE, mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = requireArguments().getString(ARG_TYPE);
        mediaType = requireArguments().getString(ARG_MEDIA_TYPE);
        View view = inflater.inflate(R.layout.fragment_universal_search_history_live, container, false);
        resultList = view.findViewById(R.id.rv_search_items);
        View clearButton = view.findViewById(R.id.btn_clear_all);
        // The clear tab is recognised by its localized title, so the host must pass exactly
        // getString(R.string.history_clear) as the type.
        if (type.equals(getString(R.string.history_clear))) {
            resultList.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(v -> confirmClear());
        } else {
            // Final so the click listener below can pass this same list on.
            final List<BaseModel> items = itemsOfType();
            boolean channels = type.equals("live") || type.equals("24_7");
            // Channel rows use 2 columns and posters use 5; handleKeyEvent uses this span count to
            // find the first row.
            layoutManager = new GridLayoutManager(requireContext(), channels ? 2 : 5);
            resultList.setLayoutManager(layoutManager);
            if (channels) {
                resultList.setAdapter(new ChannelRowAdapter(items, (item, position) -> playChannel(item, position)));
            } else {
                resultList.setAdapter(new VodSeriesListAdapter(requireActivity(), items, new VodSeriesListAdapter.OnItemActionListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, BaseModel item, int position) {
                        // Remembered so a view created again scrolls back to this item.
                        SharedState.selectedIndex = position;
                        // Passes the whole list and the clicked position, with the player that
                        // playerOf picks for the item.
                        new MovieSeriesListFragment().openSeriesList(requireActivity(), host().connectionInfo, items, position,
                                MovieSeriesListFragment.playerOf(item));
                    }

                    @Override
                    public void onItemRemoved(int position) {
                        // After a removal, the results are rebuilt by repeating the host's current
                        // search query.
                        host().startSearch(host().searchQuery);
                    }

                    @Override
                    public void onRecentItemRemoved(int position) {
                        host().startSearch(host().searchQuery);
                    }
                }, host().connectionInfo, null, false, null));
            }
            // The index is static and set by every tab, so it may come from another tab; it is
            // used only when it fits this tab's list.
            if (SharedState.selectedIndex >= 0 && SharedState.selectedIndex < items.size()) {
                resultList.scrollToPosition(SharedState.selectedIndex);
            }
        }
        return view;
    }

    private UniversalSearchHistoryLiveActivity host() {
        return (UniversalSearchHistoryLiveActivity) requireActivity();
    }

    private List<BaseModel> itemsOfType() {
        UniversalSearchHistoryLiveActivity host = host();
        // "movie" and the default case copy the host's lists, while the channel tabs get the
        // host's own list objects.
        switch (type) {
            case "live":
                return host.liveChannels;
            case "24_7":
                return host.liveChannel247List;
            case "movie":
                return new ArrayList<>(host.vodList);
            // Any type other than the three named ones is treated as series.
            default:
                return new ArrayList<>(host.seriesList);
        }
    }

    private void playChannel(BaseModel item, int position) {
        SharedState.selectedIndex = position;
        Intent intent;
        // A 24/7 channel is turned into a LiveChannelWithEpgModel by serializing it to JSON and
        // parsing it back, so only fields whose JSON names match carry over.
        if (item instanceof LiveChannel247WithEpgModel) {
            Gson gson = new Gson();
            intent = new Intent(requireContext(), StandaloneActivity.class)
                    .putExtra("liveChannelWithEpgModel", gson.fromJson(gson.toJson(item), LiveChannelWithEpgModel.class));
        } else {
            // Plain live channels open live TV in its full-screen mode, with the channel itself as
            // an extra.
            intent = new Intent(requireContext(), LiveTVActivity.class).putExtra("media_type", "live_fullscreen")
                    .putExtra("currentPlayingChannel", item);
        }
        // Both targets also receive the host's connection.
        startActivity(intent.putExtra("connectionInfoModel", host().connectionInfo));
    }

    /**
     * Up from the first row of results goes to the tabs. True when the key was used here.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only the press of D-pad up is handled; its release and all other keys are left to the
        // caller.
        if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != KeyEvent.ACTION_DOWN
                || layoutManager == null || resultList == null) {
            return false;
        }
        View focused = resultList.getFocusedChild();
        // Adapter positions below the span count form the first row; with 5 columns that is
        // positions 0 to 4.
        if (focused != null && resultList.getChildAdapterPosition(focused) < layoutManager.getSpanCount()) {
            host().tabLayout.requestFocus();
            return true;
        }
        return false;
    }

    private void confirmClear() {
        DialogHelper.showConfirmDialog(requireContext(), getString(R.string.history_clear_confirm), new DialogCallbacks.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Dismissed before clearing, so the dialog is gone while the background work runs.
                dialog.dismiss();
                clearAll();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /** Removes every favourite, or the whole history, of the active profile, then shows what is left. */
    private void clearAll() {
        // Host and uid are captured before the task starts, so the background code never calls
        // requireActivity.
        final UniversalSearchHistoryLiveActivity host = host();
        final long connectionUid = host.connectionInfo.getUid();
        new BackgroundTask<Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // History mode clears the connection's whole history in one call; favourites mode
                // instead removes the favourite of each item on the host's lists.
                if (mediaType.equals("universal_history")) {
                    AppDatabase.getInstance(host).clearHistory(connectionUid);
                    return null;
                }
                // Every item on the host's four lists is unfavourited one by one under its type's
                // key; the casts expect the channel lists to hold the matching models.
                FavouriteManager favourites = FavouriteManager.getInstance(host);
                for (BaseModel item : host.liveChannels) {
                    favourites.setFavourite(connectionUid, FavouriteManager.LIVE_TYPE, ((LiveChannelWithEpgModel) item).getLiveTVModel().getStream_id(), false);
                }
                for (BaseModel item : host.liveChannel247List) {
                    favourites.setFavourite(connectionUid, FavouriteManager.LIVE247_TYPE, ((LiveChannel247WithEpgModel) item).getLiveTVModel().getStream_id(), false);
                }
                for (VodModel item : host.vodList) {
                    favourites.setFavourite(connectionUid, FavouriteManager.VOD_TYPE, item.getStream_id(), false);
                }
                for (SeriesModel item : host.seriesList) {
                    favourites.setFavourite(connectionUid, FavouriteManager.SERIES_TYPE, item.getSeries_id(), false);
                }
                return null;
            }

            @Override
            public void onPostExecute(Void unused) {
                host.startSearch("");
            }
        }.execute();
    }

    /** The channels of a page as rows with their logo and name; a click hands the channel on. */
    public static class ChannelRowAdapter extends RecyclerView.Adapter<ChannelRowAdapter.Holder> {

        public interface OnItemClickListener {
            void onItemClick(BaseModel item, int position);
        }

        /**
         * Kept by reference, not copied; on the channel tabs it is the host's own list.
         */
        private final List<BaseModel> items;
        private final OnItemClickListener listener;

        public ChannelRowAdapter(List<BaseModel> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_channel, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // An item that is not a LiveChannel247WithEpgModel is cast to LiveChannelWithEpgModel;
            // any other type would throw a ClassCastException here.
            BaseModel item = items.get(position);
            String name;
            String icon;
            if (item instanceof LiveChannel247WithEpgModel) {
                name = ((LiveChannel247WithEpgModel) item).getLiveTVModel().getName();
                icon = ((LiveChannel247WithEpgModel) item).getLiveTVModel().getStream_icon();
            } else {
                name = ((LiveChannelWithEpgModel) item).getLiveTVModel().getName();
                icon = ((LiveChannelWithEpgModel) item).getLiveTVModel().getStream_icon();
            }
            holder.name.setText(name);
            // The TV icon is shown while the logo loads and when loading fails.
            Glide.with(holder.image).load(icon).placeholder(R.drawable.ic_smart_tv_svg).error(R.drawable.ic_smart_tv_svg).into(holder.image);
            // The position is read when the click happens, not captured at bind time, so it stays
            // correct after items move.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(item, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final ImageView image;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.txt_item_name);
                image = itemView.findViewById(R.id.iv_item_image);
            }
        }
    }
}
