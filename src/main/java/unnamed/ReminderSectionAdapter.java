/*
 * Shows reminders as stacked sections inside an outer RecyclerView, one section per entry in
 * items, chosen by that entry's view type: 99 current, 100 today, 101 tomorrow, 102 future and 103
 * ended. onCreateViewHolder builds a ReminderSectionView for the type. That view fills its own
 * VerticalGridView with a ReminderListAdapter over the matching list held by this adapter. A long
 * press opens a popup whose delete option asks for confirmation, then removes the reminder from
 * that shared list, deletes it from AppDatabase by uid on a background task, and cancels its alarm
 * using the uid as request code. A click in the current section opens the player for that channel.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotec.androidx.videoplayer.activities.RemainderTVActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseFakeModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.ViewWrapper;
import com.zalnotec.androidx.videoplayer.services.MyIntentService;

import java.util.ArrayList;
import java.util.List;

/**
 * Row count and row types come from items, while the content of each section comes from the five
 * reminder lists, so the two must be kept in step by the caller.
 */
public class ReminderSectionAdapter extends RecyclerView.Adapter {
    public static final String TAG = "RecordingMultiAdapter";
    /**
     * Passed unchanged to the player activity when a current reminder is clicked.
     */
    public ConnectionInfoModel connectionInfo;
    public Context context;
    /**
     * Only its size and each entry's view type are read here.
     */
    public ArrayList<BaseFakeModel> items;
    /**
     * The five lists are held by reference and handed as is to the inner adapters, so a removal in
     * a section changes these same lists.
     */
    public List<LiveChannelModelforsc> todayReminders;
    public List<LiveChannelModelforsc> tomorrowReminders;
    public List<LiveChannelModelforsc> futureReminders;
    public List<LiveChannelModelforsc> endedReminders;
    public List<LiveChannelModelforsc> currentReminders;
    /**
     * May be null; when set, it is called once for each reminder removed through a section.
     */
    public OnItemRemovedListener listener;
    public int visibleLimit = 150;
    /**
     * Filled once in the constructor, in pixels, from the Activity's default display.
     */
    public int screenWidth, screenHeight;


    /**
     * The context is cast to Activity here, so passing any other Context throws
     * ClassCastException. The lists are stored without copying.
     */
    public ReminderSectionAdapter(ConnectionInfoModel connectionInfoModel, ArrayList<BaseFakeModel> items, List<LiveChannelModelforsc> mListforalready, List<LiveChannelModelforsc> mListforfuture, List<LiveChannelModelforsc> mListfortoday, List<LiveChannelModelforsc> mListfortomorrow, List<LiveChannelModelforsc> mListforcurrent, Context context, OnItemRemovedListener listener) {
        this.connectionInfo = connectionInfoModel;
        this.items = items;
        this.endedReminders = mListforalready;
        this.futureReminders = mListforfuture;
        this.todayReminders = mListfortoday;
        this.tomorrowReminders = mListfortomorrow;

        this.currentReminders = mListforcurrent;
        this.context = context;
        this.listener = listener;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        System.out.println("window height" + screenHeight);
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * Static accessor that the inner section view uses to reach the current list.
     */
    public static List getCurrentReminders(ReminderSectionAdapter adapter) {
        return adapter.currentReminders;
    }

    @Override
    public int getItemCount() {
        // One outer row per entry in items; an empty items list shows no sections at all.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types other than 99 to 103 still get a holder, but the section view stays an empty
        // FrameLayout.
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        // Sections are filled once, when created for their view type, so a recycled holder keeps
        // the list of its type.
        ReminderSectionView itemView = (ReminderSectionView) holder.itemView;
        if (holder.getItemViewType() != 333) {
            holder.getItemViewType();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new section view is built for each holder. Its layout and list depend only on
        // viewType.
        return new ViewWrapper(new ReminderSectionView(this, context, viewType));
    }

    /**
     * Fired after a removal has changed the list and started the background delete.
     */
    public interface OnItemRemovedListener {
        void onItemRemoved();
    }

    /**
     * One section row: a title, a count, an empty-state text and an inner grid of reminders from a
     * single list.
     */
    public class ReminderSectionView extends FrameLayout {
        public LinearLayout container;
        public TextView titleView, countView;
        public VerticalGridView recyclerView;
        public TextView emptyView;
        /**
         * Updated by the grid's selection listener as focus moves between rows.
         */
        public int selectedPosition;
        public ReminderListAdapter adapter;
        /**
         * At most one popup per section is kept; showPopup dismisses the previous one before
         * building a new one.
         */
        public PopupWindow popupWindow;

        public ReminderSectionView(final ReminderSectionAdapter adapterPortraitVideoList, @NonNull final Context context, int viewType) {
            super(context);
            // Every case inflates the same layout and differs only in the list, title and empty
            // text it uses.
            switch (viewType) {
                case 99:
                    View.inflate(context, com.jhony.hd.mainplayer.purple.R.layout.layoutrecording, this);
                    this.container = findViewById(com.jhony.hd.mainplayer.purple.R.id.rcldashvoardvideos);
                    this.titleView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txtfreelable);
                    this.countView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txthowmuch);
                    this.recyclerView = findViewById(com.jhony.hd.mainplayer.purple.R.id.recyclerView);
                    this.emptyView = findViewById(com.jhony.hd.mainplayer.purple.R.id.text_no_data);
                    // The size is joined directly to the string resource, so 3 reminders gives "3"
                    // followed by that text.
                    this.countView.setText(getCurrentReminders(ReminderSectionAdapter.this).size() + ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.reminders));
                    this.titleView.setText(ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.currently_running_reminder));
                    // On an empty list the grid is hidden and the method returns before an inner
                    // adapter is made, so adapter stays null for this section.
                    if (getCurrentReminders(ReminderSectionAdapter.this) == null || getCurrentReminders(ReminderSectionAdapter.this).isEmpty()) {
                        this.emptyView.setVisibility(View.VISIBLE);
                        this.emptyView.setText(ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.no_reminder_found_for_current));
                        this.recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    this.emptyView.setVisibility(View.GONE);
                    this.recyclerView.setVisibility(View.VISIBLE);
                    // The inner adapter gets the live list, so removals made through this section
                    // show up after notifyDataSetChanged.
                    this.adapter = new ReminderListAdapter(ReminderSectionAdapter.this.context, getCurrentReminders(ReminderSectionAdapter.this), new ReminderListAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            // Only this section wires a click to playback; the other sections
                            // leave onItemClick empty.
                            ReminderSectionAdapter.ReminderSectionView.onItemClick(ReminderSectionView.this, getCurrentReminders(ReminderSectionAdapter.this), holder, position);
                        }

                        @Override
                        public void onItemLongPress(RecyclerView.ViewHolder holder, int position) {
                            LiveChannelModelforsc item = (LiveChannelModelforsc) getCurrentReminders(ReminderSectionAdapter.this).get(position);
                            // The holder must come from ReminderListAdapter, or this cast throws
                            // ClassCastException.
                            View view = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (view != null) {
                                ReminderSectionAdapter.ReminderSectionView.onItemLongPress(ReminderSectionView.this, view, getCurrentReminders(ReminderSectionAdapter.this), position, ReminderSectionAdapter.ReminderSectionView.getAdapter(ReminderSectionView.this));
                            }
                        }
                    });
                    // Stores the position of the focused child each time the grid's selection
                    // changes.
                    this.recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            ReminderSectionAdapter.ReminderSectionView.setSelectedPosition(ReminderSectionAdapter.ReminderSectionView.this, position);
                        }
                    });
                    // Rows run in a single vertical column in the grid.
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(ReminderSectionAdapter.this.context));
                    this.recyclerView.setAdapter(this.adapter);
                    return;
                case 100:
                    View.inflate(context, com.jhony.hd.mainplayer.purple.R.layout.layoutrecording, this);
                    this.container = findViewById(com.jhony.hd.mainplayer.purple.R.id.rcldashvoardvideos);
                    this.titleView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txtfreelable);
                    this.countView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txthowmuch);
                    this.recyclerView = findViewById(com.jhony.hd.mainplayer.purple.R.id.recyclerView);
                    this.emptyView = findViewById(com.jhony.hd.mainplayer.purple.R.id.text_no_data);
                    // The count is set before the empty check, so an empty today list shows a zero
                    // count above the empty message.
                    this.countView.setText(ReminderSectionAdapter.this.todayReminders.size() + ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.reminders));
                    this.titleView.setText("Today");
                    if (ReminderSectionAdapter.this.todayReminders == null || ReminderSectionAdapter.this.todayReminders.isEmpty()) {
                        this.emptyView.setVisibility(View.VISIBLE);
                        this.emptyView.setText(ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.no_reminder_found_for_today));
                        this.recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    this.emptyView.setVisibility(View.GONE);
                    this.recyclerView.setVisibility(View.VISIBLE);
                    // Clicks in this section do nothing; only a long press opens the popup.
                    this.adapter = new ReminderListAdapter(ReminderSectionAdapter.this.context, ReminderSectionAdapter.this.todayReminders, new ReminderListAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemLongPress(RecyclerView.ViewHolder holder, int position) {
                            LiveChannelModelforsc item = ReminderSectionAdapter.this.todayReminders.get(position);
                            View view = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (view != null) {
                                ReminderSectionAdapter.ReminderSectionView.onItemLongPress(ReminderSectionView.this, view, ReminderSectionAdapter.this.todayReminders, position, ReminderSectionAdapter.ReminderSectionView.getAdapter(ReminderSectionView.this));
                            }
                        }
                    });
                    this.recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            ReminderSectionAdapter.ReminderSectionView.setSelectedPosition(ReminderSectionAdapter.ReminderSectionView.this, position);
                        }
                    });
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(ReminderSectionAdapter.this.context));
                    this.recyclerView.setAdapter(this.adapter);
                    return;
                case 101:
                    View.inflate(context, com.jhony.hd.mainplayer.purple.R.layout.layoutrecording, this);
                    this.titleView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txtfreelable);
                    this.countView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txthowmuch);
                    // The count is read from tomorrowReminders before its null check below.
                    this.countView.setText(ReminderSectionAdapter.this.tomorrowReminders.size() + ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.reminders));
                    this.recyclerView = findViewById(com.jhony.hd.mainplayer.purple.R.id.recyclerView);
                    // The title comes from a string resource id rather than a literal.
                    this.titleView.setText(com.jhony.hd.mainplayer.purple.R.string.tomorrow);
                    this.emptyView = findViewById(com.jhony.hd.mainplayer.purple.R.id.text_no_data);
                    if (ReminderSectionAdapter.this.tomorrowReminders == null || ReminderSectionAdapter.this.tomorrowReminders.isEmpty()) {
                        this.emptyView.setVisibility(View.VISIBLE);
                        this.recyclerView.setVisibility(View.GONE);
                        this.emptyView.setText(com.jhony.hd.mainplayer.purple.R.string.no_reminder_found_for_tomorrow);
                        return;
                    }
                    this.emptyView.setVisibility(View.GONE);
                    this.recyclerView.setVisibility(View.VISIBLE);
                    this.adapter = new ReminderListAdapter(ReminderSectionAdapter.this.context, ReminderSectionAdapter.this.tomorrowReminders, new ReminderListAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemLongPress(RecyclerView.ViewHolder holder, int position) {
                            LiveChannelModelforsc item = ReminderSectionAdapter.this.tomorrowReminders.get(position);
                            View view = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (view != null) {
                                ReminderSectionAdapter.ReminderSectionView.onItemLongPress(ReminderSectionView.this, view, ReminderSectionAdapter.this.tomorrowReminders, position, ReminderSectionAdapter.ReminderSectionView.getAdapter(ReminderSectionView.this));
                            }
                        }
                    });
                    this.recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            ReminderSectionAdapter.ReminderSectionView.setSelectedPosition(ReminderSectionAdapter.ReminderSectionView.this, position);
                        }
                    });
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(ReminderSectionAdapter.this.context));
                    this.recyclerView.setAdapter(this.adapter);
                    return;
                case 102:
                    View.inflate(context, com.jhony.hd.mainplayer.purple.R.layout.layoutrecording, this);
                    this.titleView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txtfreelable);
                    this.countView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txthowmuch);
                    this.recyclerView = findViewById(com.jhony.hd.mainplayer.purple.R.id.recyclerView);
                    this.emptyView = findViewById(com.jhony.hd.mainplayer.purple.R.id.text_no_data);
                    // An empty future list hides the grid, title and count, and leaves emptyView
                    // as the layout inflates it, unlike the other sections.
                    if (ReminderSectionAdapter.this.futureReminders == null || ReminderSectionAdapter.this.futureReminders.isEmpty()) {
                        this.recyclerView.setVisibility(View.GONE);
                        this.titleView.setVisibility(View.GONE);
                        this.countView.setVisibility(View.GONE);
                        return;
                    }
                    // Count and title are only set when the future list has items.
                    this.countView.setText(ReminderSectionAdapter.this.futureReminders.size() + ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.reminders));
                    this.titleView.setText("Future");
                    this.emptyView.setVisibility(View.GONE);
                    // Unlike the other sections, the grid's visibility is not set here, so it
                    // keeps its inflated visibility.
                    this.adapter = new ReminderListAdapter(ReminderSectionAdapter.this.context, ReminderSectionAdapter.this.futureReminders, new ReminderListAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemLongPress(RecyclerView.ViewHolder holder, int position) {
                            LiveChannelModelforsc item = ReminderSectionAdapter.this.futureReminders.get(position);
                            View view = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (view != null) {
                                ReminderSectionAdapter.ReminderSectionView.onItemLongPress(ReminderSectionView.this, view, ReminderSectionAdapter.this.futureReminders, position, ReminderSectionAdapter.ReminderSectionView.getAdapter(ReminderSectionView.this));
                            }
                        }
                    });
                    this.recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            ReminderSectionAdapter.ReminderSectionView.setSelectedPosition(ReminderSectionAdapter.ReminderSectionView.this, position);
                        }
                    });
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(ReminderSectionAdapter.this.context));
                    this.recyclerView.setAdapter(this.adapter);
                    return;
                case 103:
                    View.inflate(context, com.jhony.hd.mainplayer.purple.R.layout.layoutrecording, this);
                    this.titleView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txtfreelable);
                    this.countView = findViewById(com.jhony.hd.mainplayer.purple.R.id.txthowmuch);
                    // The ended count is set before the list's emptiness is checked.
                    this.countView.setText(ReminderSectionAdapter.this.endedReminders.size() + ReminderSectionAdapter.this.context.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.reminders));
                    this.recyclerView = findViewById(com.jhony.hd.mainplayer.purple.R.id.recyclerView);
                    this.titleView.setText(com.jhony.hd.mainplayer.purple.R.string.reminded_and_ended);
                    this.emptyView = findViewById(com.jhony.hd.mainplayer.purple.R.id.text_no_data);
                    if (ReminderSectionAdapter.this.endedReminders == null || ReminderSectionAdapter.this.endedReminders.isEmpty()) {
                        this.emptyView.setVisibility(View.VISIBLE);
                        this.emptyView.setText(com.jhony.hd.mainplayer.purple.R.string.no_reminder_found);
                        this.recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    this.emptyView.setVisibility(View.GONE);
                    this.recyclerView.setVisibility(View.VISIBLE);
                    // Long press in the ended section uses the same popup and delete path as the
                    // others.
                    this.adapter = new ReminderListAdapter(ReminderSectionAdapter.this.context, ReminderSectionAdapter.this.endedReminders, new ReminderListAdapter.OnItemActionListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        }

                        @Override
                        public void onItemLongPress(RecyclerView.ViewHolder holder, int position) {
                            LiveChannelModelforsc item = ReminderSectionAdapter.this.endedReminders.get(position);
                            View view = ((ReminderListAdapter.ItemHolder) holder).itemView;
                            if (view != null) {
                                ReminderSectionAdapter.ReminderSectionView.onItemLongPress(ReminderSectionView.this, view, ReminderSectionAdapter.this.endedReminders, position, ReminderSectionAdapter.ReminderSectionView.getAdapter(ReminderSectionView.this));
                            }
                        }
                    });
                    this.recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                        @Override
                        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                            super.onChildViewHolderSelected(parent, child, position, subposition);
                            ReminderSectionAdapter.ReminderSectionView.setSelectedPosition(ReminderSectionAdapter.ReminderSectionView.this, position);
                        }
                    });
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(ReminderSectionAdapter.this.context));
                    this.recyclerView.setAdapter(this.adapter);
                    return;
                default:
                    return;
            }
        }

        /**
         * Static bridges let the anonymous listeners reach this section's instance methods and
         * fields.
         */
        public static void onItemClick(ReminderSectionView sectionView, List<LiveChannelModelforsc> list, RecyclerView.ViewHolder holder, int position) {
            sectionView.playChannel(list, holder, position);
        }

        /**
         * Forwards a long press to showPopup with the list and adapter of the section that was
         * pressed.
         */
        public static void onItemLongPress(ReminderSectionView sectionView, View view, List<LiveChannelModelforsc> list, int position, ReminderListAdapter adapter) {
            sectionView.showPopup(view, list, position, adapter);
        }

        public static void setSelectedPosition(ReminderSectionView sectionView, int i) {
            sectionView.selectedPosition = i;
        }

        public static PopupWindow getPopupWindow(ReminderSectionView sectionView) {
            return sectionView.popupWindow;
        }

        /**
         * The name is passed to the confirm dialog as its message.
         */
        public static void requestDelete(ReminderSectionView sectionView, String name, List<LiveChannelModelforsc> list, int position, ReminderListAdapter adapter) {
            sectionView.showDeleteConfirm(name, list, position, adapter);
        }

        /**
         * May return null when the section's list was empty at creation.
         */
        public static ReminderListAdapter getAdapter(ReminderSectionView sectionView) {
            return sectionView.adapter;
        }

        /**
         * Sends the chosen reminder to the player as extras: the connection info, group "all",
         * media type "live_fullscreen" and the model itself. pos must be a valid index into mList.
         */
        public final void playChannel(List<LiveChannelModelforsc> mList, RecyclerView.ViewHolder holder, int pos) {
            LiveChannelModelforsc model = mList.get(pos);
            Intent nijPlayerActivityIntent = new Intent(ReminderSectionAdapter.this.context, RemainderTVActivity.class);
            nijPlayerActivityIntent.putExtra("connectionInfoModel", ReminderSectionAdapter.this.connectionInfo);
            nijPlayerActivityIntent.putExtra("currentlySelectedGroupName", "all");
            nijPlayerActivityIntent.putExtra("media_type", "live_fullscreen");
            nijPlayerActivityIntent.putExtra("currentPlayingChannel", model);
            ReminderSectionAdapter.this.context.startActivity(nijPlayerActivityIntent);
        }

        /**
         * Builds a focusable popup listing delete and close for one reminder, sized from the
         * popup_dialog_width dimension and WRAP_CONTENT (-2) in height.
         */
        public final void showPopup(View anchor, final List<LiveChannelModelforsc> mList, final int pos, final ReminderListAdapter mAdapter) {
            // Dismissing first keeps a second long press from leaving an older popup on screen.
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
            }
            LayoutInflater inflater = (LayoutInflater) ReminderSectionAdapter.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(com.jhony.hd.mainplayer.purple.R.layout.layout_popup, null);
            RecyclerView recyclerPopup = popupView.findViewById(com.jhony.hd.mainplayer.purple.R.id.recycler_popup);
            recyclerPopup.setLayoutManager(new LinearLayoutManager(ReminderSectionAdapter.this.context));
            this.popupWindow = new PopupWindow(popupView, (int) ReminderSectionAdapter.this.context.getResources().getDimension(com.jhony.hd.mainplayer.purple.R.dimen.popup_dialog_width), -2, true);
            // Read before any option is chosen, so pos must be in range of mList at this point.
            final LiveChannelModelforsc item = mList.get(pos);
            final ArrayList<String> options = new ArrayList();
            options.add(ReminderSectionAdapter.this.context.getString(com.jhony.hd.mainplayer.purple.R.string.str_delete));
            options.add(ReminderSectionAdapter.this.context.getString(com.jhony.hd.mainplayer.purple.R.string.popup_close));
            recyclerPopup.setAdapter(new PopupListAdapter(ReminderSectionAdapter.this.context, options, new PopupListAdapter.OnPopupItemClickListener() {
                @Override
                public void onItemClick(PopupListAdapter.PopupViewHolder holder, int position) {
                    // Options are matched by their label text, so the delete choice depends on the
                    // same string resource used to build the list; close falls through to dismiss.
                    if (options.get(position).equals(ReminderSectionAdapter.this.context.getString(com.jhony.hd.mainplayer.purple.R.string.str_delete))) {
                        ReminderSectionAdapter.ReminderSectionView.requestDelete(ReminderSectionView.this, "", mList, pos, mAdapter);
                    }
                    // Runs for every option, so the popup always closes after a choice, including
                    // delete, before the confirm dialog is answered.
                    ReminderSectionAdapter.ReminderSectionView.getPopupWindow(ReminderSectionView.this).dismiss();
                }
            }));
            if (this.popupWindow != null && anchor != null) {
                // showAsDropDown places the popup below the anchor's left edge; the offsets move
                // it right by half the width and up by the full height. For a 400 by 80 anchor, it
                // opens 200 px in from the left, level with the anchor's top.
                this.popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight());
            }
        }

        /**
         * Nothing is removed here; removal runs only from the dialog's confirm callback, which
         * supplies the dialog.
         */
        public final void showDeleteConfirm(String message, final List<LiveChannelModelforsc> mList, final int pos, final ReminderListAdapter adapter) {
            DialogHelper.showConfirmDialog(ReminderSectionAdapter.this.context, message,
                    dialog -> ReminderSectionView.this.removeReminder(mList, pos, adapter, dialog));
        }

        /**
         * Reads the reminder before removing it, so the database delete and alarm cancel still get
         * it after the list shrinks. pos must still be a valid index into mList.
         */
        public final void removeReminder(List<LiveChannelModelforsc> mList, int pos, ReminderListAdapter adapter, Dialog dialog) {
            LiveChannelModelforsc mReminder = mList.get(pos);
            // With an adapter the row is taken out of the shared list and the whole inner list is
            // redrawn.
            if (adapter != null) {
                mList.remove(pos);
                adapter.notifyDataSetChanged();
            }
            // The database delete and alarm cancel run whether or not the list was changed above.
            deleteReminder(mReminder);
            // The host is told after the list update, so counts it reads from the lists already
            // reflect the removal.
            if (ReminderSectionAdapter.this.listener != null) {
                ReminderSectionAdapter.this.listener.onItemRemoved();
            }
            mList.size();
        }

        @SuppressLint("StaticFieldLeak")
        public final void deleteReminder(LiveChannelModelforsc mReminder) {
            // A null reminder skips the delete, the alarm cancel and the toast.
            if (mReminder != null) {
                new BackgroundTask<Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {
                        // Deletes the stored reminder by uid off the main thread.
                        AppDatabase.getInstance(ReminderSectionAdapter.this.context).deleteById(mReminder.getUid());
                        return null;
                    }

                    @Override
                    public void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // Runs after the delete has finished and rebuilds the broadcast intent for
                        // MyIntentService with no extras. PendingIntent matching ignores extras,
                        // so this finds the alarm that was scheduled with the same intent and
                        // request code.
                        AlarmManager alarmManager = (AlarmManager) ReminderSectionAdapter.this.context.getSystemService(Context.ALARM_SERVICE);
                        Intent alarmIntent = new Intent(ReminderSectionAdapter.this.context, MyIntentService.class);
                        PendingIntent pendingIntent;
                        // Android 12 (API S) and later get a separate flag value; older versions
                        // use FLAG_UPDATE_CURRENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // The request code is the uid cast to int, which keeps its low 32
                            // bits, so uid 57 gives request code 57 and must match the code used
                            // when the alarm was set.
                            pendingIntent = PendingIntent.getBroadcast(ReminderSectionAdapter.this.context, (int) mReminder.getUid(), alarmIntent, 570425344);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(ReminderSectionAdapter.this.context, (int) mReminder.getUid(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // AlarmManager.cancel removes any alarm whose intent matches this
                        // PendingIntent.
                        if (pendingIntent != null) {
                            alarmManager.cancel(pendingIntent);
                        }
                        // Shown once the delete and cancel have run, from the post-execute step.
                        Toast.makeText(ReminderSectionAdapter.this.context, "Reminder Removed Successfully", Toast.LENGTH_SHORT).show();
                    }
                }.execute(new Void[0]);
            }
        }
    }
}
