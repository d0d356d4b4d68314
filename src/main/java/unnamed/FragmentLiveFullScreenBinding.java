/*
 * Holds typed references to the views of the fragment_live_full_screen layout, so callers reach
 * them without their own lookups. inflate creates the layout, optionally attaches it to a parent,
 * and then hands the root to bind. bind looks up each required child by id in a fixed order and
 * passes them all to the constructor. If a child is missing, bind throws a NullPointerException
 * naming the first id it could not find, so a binding built through bind has every field set. The
 * ids come from two R classes, the imported one and a fully qualified one, and both must resolve
 * to views in this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

public final class FragmentLiveFullScreenBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, and
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Looked up first in bind, under the imported R class's adjustIcon id; if it is absent, the
     * error names that id before any other view is checked.
     */
    @NonNull
    public final ImageView adjustIcon;
    /**
     * Resolved through the imported R class; it is one of the three fields, with adjustIcon and
     * llAdjustIndicatorWrapper, not taken from the fully qualified R class.
     */
    @NonNull
    public final ProgressBar adjustProgressBar;
    /**
     * Found under catch_up_channel_progressBar in the fully qualified R class, as the third lookup
     * in bind.
     */
    @NonNull
    public final ProgressBar catchUpChannelProgressBar;
    /**
     * Found under channel_progressBar right after catchUpChannelProgressBar, so if both are
     * missing only the catch-up id is named.
     */
    @NonNull
    public final ProgressBar channelProgressBar;
    /**
     * This field and ivRightCategory are found under iv_left_category and iv_right_category, the
     * fifth and sixth lookups in bind.
     */
    @NonNull
    public final ImageView ivLeftCategory;
    @NonNull
    public final ImageView ivRightCategory;
    /**
     * This field and liveClassicNoChannel come from live_catch_up_no_channel and
     * live_classic_no_channel; bind assigns both as TextViews.
     */
    @NonNull
    public final TextView liveCatchUpNoChannel;
    @NonNull
    public final TextView liveClassicNoChannel;
    /**
     * The third view resolved through the imported R class; bind switches back to that class for
     * this single lookup.
     */
    @NonNull
    public final LinearLayout llAdjustIndicatorWrapper;
    /**
     * Typed RelativeLayout; bind finds it under ll_catch_up, and llChannel under ll_channel.
     */
    @NonNull
    public final RelativeLayout llCatchUp;
    @NonNull
    public final RelativeLayout llChannel;
    /**
     * FrameLayout found under player_view, the twelfth lookup.
     */
    @NonNull
    public final FrameLayout playerView;
    /**
     * LiveVerticalGridView found under recycler_catch_up_channels; rvFullscreenChannel has the
     * same type and is found under rvFullscreenChannel.
     */
    @NonNull
    public final LiveVerticalGridView recyclerCatchUpChannels;
    /**
     * This field, rlChannelByNumber and rlChannelTop are three RelativeLayouts looked up one after
     * another under rl_catch_up_channel_top, rl_channel_by_number and rl_channel_top.
     */
    @NonNull
    public final RelativeLayout rlCatchUpChannelTop;
    @NonNull
    public final RelativeLayout rlChannelByNumber;
    @NonNull
    public final RelativeLayout rlChannelTop;
    @NonNull
    public final LiveVerticalGridView rvFullscreenChannel;
    /**
     * The four TextViews from text_catch_up_channel_name through tv_channel_by_number are the last
     * typed lookups before viewChannelByNumber.
     */
    @NonNull
    public final TextView textCatchUpChannelName;
    @NonNull
    public final TextView textChannelByNumberNotFound;
    @NonNull
    public final TextView textChannelCategoryName;
    @NonNull
    public final TextView tvChannelByNumber;
    /**
     * Kept as a plain View, so bind accepts a view of any class under view_channel_by_number; it
     * is the final lookup.
     */
    @NonNull
    public final View viewChannelByNumber;

    /**
     * Stores the views as given, with no checks. Only bind makes sure each argument was found, so
     * a direct caller must supply non-null views in this parameter order.
     */
    public FragmentLiveFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adjustIcon,
            @NonNull ProgressBar adjustProgressBar, @NonNull ProgressBar catchUpChannelProgressBar,
            @NonNull ProgressBar channelProgressBar, @NonNull ImageView ivLeftCategory,
            @NonNull ImageView ivRightCategory, @NonNull TextView liveCatchUpNoChannel,
            @NonNull TextView liveClassicNoChannel, @NonNull LinearLayout llAdjustIndicatorWrapper,
            @NonNull RelativeLayout llCatchUp, @NonNull RelativeLayout llChannel, @NonNull FrameLayout playerView,
            @NonNull LiveVerticalGridView recyclerCatchUpChannels, @NonNull RelativeLayout rlCatchUpChannelTop,
            @NonNull RelativeLayout rlChannelByNumber, @NonNull RelativeLayout rlChannelTop,
            @NonNull LiveVerticalGridView rvFullscreenChannel, @NonNull TextView textCatchUpChannelName,
            @NonNull TextView textChannelByNumberNotFound, @NonNull TextView textChannelCategoryName,
            @NonNull TextView tvChannelByNumber, @NonNull View viewChannelByNumber) {
        this.rootView = rootView;
        this.adjustIcon = adjustIcon;
        this.adjustProgressBar = adjustProgressBar;
        this.catchUpChannelProgressBar = catchUpChannelProgressBar;
        this.channelProgressBar = channelProgressBar;
        this.ivLeftCategory = ivLeftCategory;
        this.ivRightCategory = ivRightCategory;
        this.liveCatchUpNoChannel = liveCatchUpNoChannel;
        this.liveClassicNoChannel = liveClassicNoChannel;
        this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
        this.llCatchUp = llCatchUp;
        this.llChannel = llChannel;
        this.playerView = playerView;
        this.recyclerCatchUpChannels = recyclerCatchUpChannels;
        this.rlCatchUpChannelTop = rlCatchUpChannelTop;
        this.rlChannelByNumber = rlChannelByNumber;
        this.rlChannelTop = rlChannelTop;
        this.rvFullscreenChannel = rvFullscreenChannel;
        this.textCatchUpChannelName = textCatchUpChannelName;
        this.textChannelByNumberNotFound = textChannelByNumberNotFound;
        this.textChannelCategoryName = textChannelCategoryName;
        this.tvChannelByNumber = tvChannelByNumber;
        this.viewChannelByNumber = viewChannelByNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, typed as ConstraintLayout because bind cast it.
        return rootView;
    }

    @NonNull
    public static FragmentLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created detached and gets no layout
        // parameters from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the root itself; a
        // non-null parent still supplies layout parameters during inflation. Calling with
        // attachToParent true and a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(com.jhony.hd.mainplayer.purple.R.layout.fragment_live_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws while the root is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentLiveFullScreenBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress. Each step sets it before searching,
        // so when a search returns null the error built at the end names exactly that id.
        int id = R.id.adjustIcon;
        // findChildViewById searches below rootView and returns null when no view has the id; a
        // null result skips every remaining lookup and goes straight to the throw.
        ImageView adjustIcon = ViewBindings.findChildViewById(rootView, R.id.adjustIcon);
        if (adjustIcon != null) {
            // Each following step repeats this pattern: set id, look up the view, and go one level
            // deeper only on success.
            id = R.id.adjustProgressBar;
            ProgressBar adjustProgressBar = ViewBindings.findChildViewById(rootView, R.id.adjustProgressBar);
            if (adjustProgressBar != null) {
                // From here on the ids come from the fully qualified R class, apart from
                // llAdjustIndicatorWrapper below.
                id = com.jhony.hd.mainplayer.purple.R.id.catch_up_channel_progressBar;
                ProgressBar catchUpChannelProgressBar = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.catch_up_channel_progressBar);
                if (catchUpChannelProgressBar != null) {
                    id = com.jhony.hd.mainplayer.purple.R.id.channel_progressBar;
                    ProgressBar channelProgressBar = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.channel_progressBar);
                    if (channelProgressBar != null) {
                        id = com.jhony.hd.mainplayer.purple.R.id.iv_left_category;
                        ImageView ivLeftCategory = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.iv_left_category);
                        if (ivLeftCategory != null) {
                            id = com.jhony.hd.mainplayer.purple.R.id.iv_right_category;
                            ImageView ivRightCategory = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.iv_right_category);
                            if (ivRightCategory != null) {
                                id = com.jhony.hd.mainplayer.purple.R.id.live_catch_up_no_channel;
                                TextView liveCatchUpNoChannel = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.live_catch_up_no_channel);
                                if (liveCatchUpNoChannel != null) {
                                    id = com.jhony.hd.mainplayer.purple.R.id.live_classic_no_channel;
                                    TextView liveClassicNoChannel = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.live_classic_no_channel);
                                    if (liveClassicNoChannel != null) {
                                        // The only switch back to the imported R class, so this id
                                        // must exist there and must match a view in the inflated
                                        // layout.
                                        id = R.id.llAdjustIndicatorWrapper;
                                        LinearLayout llAdjustIndicatorWrapper = ViewBindings.findChildViewById(rootView, R.id.llAdjustIndicatorWrapper);
                                        if (llAdjustIndicatorWrapper != null) {
                                            id = com.jhony.hd.mainplayer.purple.R.id.ll_catch_up;
                                            RelativeLayout llCatchUp = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.ll_catch_up);
                                            if (llCatchUp != null) {
                                                id = com.jhony.hd.mainplayer.purple.R.id.ll_channel;
                                                RelativeLayout llChannel = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.ll_channel);
                                                if (llChannel != null) {
                                                    id = com.jhony.hd.mainplayer.purple.R.id.player_view;
                                                    FrameLayout playerView = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.player_view);
                                                    if (playerView != null) {
                                                        id = com.jhony.hd.mainplayer.purple.R.id.recycler_catch_up_channels;
                                                        // The result is assigned as a LiveVerticalGridView;
                                                        // a view of another class under this id raises
                                                        // ClassCastException here instead of the
                                                        // missing-view error.
                                                        LiveVerticalGridView recyclerCatchUpChannels = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.recycler_catch_up_channels);
                                                        if (recyclerCatchUpChannels != null) {
                                                            id = com.jhony.hd.mainplayer.purple.R.id.rl_catch_up_channel_top;
                                                            RelativeLayout rlCatchUpChannelTop = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.rl_catch_up_channel_top);
                                                            if (rlCatchUpChannelTop != null) {
                                                                id = com.jhony.hd.mainplayer.purple.R.id.rl_channel_by_number;
                                                                RelativeLayout rlChannelByNumber = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.rl_channel_by_number);
                                                                if (rlChannelByNumber != null) {
                                                                    id = com.jhony.hd.mainplayer.purple.R.id.rl_channel_top;
                                                                    RelativeLayout rlChannelTop = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.rl_channel_top);
                                                                    if (rlChannelTop != null) {
                                                                        id = com.jhony.hd.mainplayer.purple.R.id.rvFullscreenChannel;
                                                                        LiveVerticalGridView rvFullscreenChannel = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.rvFullscreenChannel);
                                                                        if (rvFullscreenChannel != null) {
                                                                            id = com.jhony.hd.mainplayer.purple.R.id.text_catch_up_channel_name;
                                                                            TextView textCatchUpChannelName = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.text_catch_up_channel_name);
                                                                            if (textCatchUpChannelName != null) {
                                                                                id = com.jhony.hd.mainplayer.purple.R.id.text_channel_by_number_not_found;
                                                                                TextView textChannelByNumberNotFound = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.text_channel_by_number_not_found);
                                                                                if (textChannelByNumberNotFound != null) {
                                                                                    id = com.jhony.hd.mainplayer.purple.R.id.text_channel_category_name;
                                                                                    TextView textChannelCategoryName = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.text_channel_category_name);
                                                                                    if (textChannelCategoryName != null) {
                                                                                        id = com.jhony.hd.mainplayer.purple.R.id.tv_channel_by_number;
                                                                                        TextView tvChannelByNumber = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.tv_channel_by_number);
                                                                                        if (tvChannelByNumber != null) {
                                                                                            id = com.jhony.hd.mainplayer.purple.R.id.view_channel_by_number;
                                                                                            View viewChannelByNumber = ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.view_channel_by_number);
                                                                                            if (viewChannelByNumber != null) {
                                                                                                // Reached only when all 22 child lookups found a
                                                                                                // view. The root cast throws ClassCastException if
                                                                                                // the layout's root is not a ConstraintLayout, and
                                                                                                // the arguments must follow the constructor's
                                                                                                // parameter order.
                                                                                                return new FragmentLiveFullScreenBinding((ConstraintLayout) rootView, adjustIcon,
                                                                                                        adjustProgressBar, catchUpChannelProgressBar,
                                                                                                        channelProgressBar, ivLeftCategory,
                                                                                                        ivRightCategory, liveCatchUpNoChannel,
                                                                                                        liveClassicNoChannel, llAdjustIndicatorWrapper,
                                                                                                        llCatchUp, llChannel, playerView,
                                                                                                        recyclerCatchUpChannels, rlCatchUpChannelTop,
                                                                                                        rlChannelByNumber, rlChannelTop,
                                                                                                        rvFullscreenChannel, textCatchUpChannelName,
                                                                                                        textChannelByNumberNotFound, textChannelCategoryName,
                                                                                                        tvChannelByNumber, viewChannelByNumber);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name for the message; getResourceName itself
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of bind and
        // inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
