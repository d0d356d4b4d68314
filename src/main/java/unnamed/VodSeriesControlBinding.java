/*
 * Holds typed references to the views of a playback control layout, so callers reach each child
 * through a final field instead of repeated lookups. Callers either inflate the layout with one of
 * the two inflate overloads or pass an existing root to bind. Both paths end in bind, which looks
 * up every required child by ID, casts it, and throws a NullPointerException naming the first
 * missing ID. The constructor only stores references, so a binding built by bind holds non-null
 * views from one inflated tree for its whole lifetime. The root layout is also exposed as the info
 * container field, so two fields point at the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

/**
 * Implements ViewBinding, so code that holds only the interface type can still reach the root
 * through getRoot.
 */
public final class VodSeriesControlBinding implements ViewBinding {
    /**
     * Same object as rlInfoVlcPlayerExtra, because bind passes the cast root for both constructor
     * arguments; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView adjustIcon;

    @NonNull
    public final ProgressBar adjustProgressBar;

    @NonNull
    public final ImageView btnAspectPlayerExtra;

    @NonNull
    public final ImageView btnAudioTrackPlayerExtra;

    @NonNull
    public final ImageView btnBackVlcPlayerExtra;

    @NonNull
    public final ImageView btnFastForwardPlayerExtra;

    @NonNull
    public final ImageView btnNextEpisodePlayerExtra;

    @NonNull
    public final ImageView btnPlayPausePlayerExtra;

    @NonNull
    public final ImageView btnPrevEpisodePlayerExtra;

    @NonNull
    public final ImageView btnRewindPlayerExtra;

    @NonNull
    public final ImageView btnSubtitleTrackPlayerExtra;

    @NonNull
    public final ImageView btnSwitchToPlayerExo;

    @NonNull
    public final ConstraintLayout clBottomBtnsPlayerExtra;

    @NonNull
    public final ConstraintLayout clChannelNamePlayerExtra;

    @NonNull
    public final ConstraintLayout clNavigationControl1;

    @NonNull
    public final LinearLayout linearSeekbarPlayerExtra;

    @NonNull
    public final LinearLayoutCompat linearTopBarVlcPlayerExtra;

    @NonNull
    public final LinearLayout llAdjustIndicatorWrapper;

    /**
     * Not looked up by ID: bind fills it with the root itself, so hiding or resizing through this
     * field acts on the whole layout, every control included.
     */
    @NonNull
    public final ConstraintLayout rlInfoVlcPlayerExtra;

    @NonNull
    public final TextView seekDurationPlayerExtra;

    @NonNull
    public final TextView seekPositionPlayerExtra;

    @NonNull
    public final TextView seekSeparator;

    @NonNull
    public final AppCompatSeekBar seekerPlayerExtra;

    /**
     * Typed as plain View, so bind stores whatever view carries this ID without a cast; only its
     * presence is checked.
     */
    @NonNull
    public final View spaceLeft;

    @NonNull
    public final View spaceRight;

    @NonNull
    public final TextView textMediaNameVlcPlayerExtra;

    @NonNull
    public final TextView txtAspectRatioVlcPlayerExtra;

    @NonNull
    public final AppCompatTextView txtSeekGestureInfo;

    /**
     * Stores references without checking them, so the fields are sure to be non-null only for
     * instances made through bind, which rejects any missing view before calling here.
     */
    public VodSeriesControlBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView adjustIcon,
        @NonNull ProgressBar adjustProgressBar,
        @NonNull ImageView btnAspectPlayerExtra,
        @NonNull ImageView btnAudioTrackPlayerExtra,
        @NonNull ImageView btnBackVlcPlayerExtra,
        @NonNull ImageView btnFastForwardPlayerExtra,
        @NonNull ImageView btnNextEpisodePlayerExtra,
        @NonNull ImageView btnPlayPausePlayerExtra,
        @NonNull ImageView btnPrevEpisodePlayerExtra,
        @NonNull ImageView btnRewindPlayerExtra,
        @NonNull ImageView btnSubtitleTrackPlayerExtra,
        @NonNull ImageView btnSwitchToPlayerExo,
        @NonNull ConstraintLayout clBottomBtnsPlayerExtra,
        @NonNull ConstraintLayout clChannelNamePlayerExtra,
        @NonNull ConstraintLayout clNavigationControl1,
        @NonNull LinearLayout linearSeekbarPlayerExtra,
        @NonNull LinearLayoutCompat linearTopBarVlcPlayerExtra,
        @NonNull LinearLayout llAdjustIndicatorWrapper,
        @NonNull ConstraintLayout rlInfoVlcPlayerExtra,
        @NonNull TextView seekDurationPlayerExtra,
        @NonNull TextView seekPositionPlayerExtra,
        @NonNull TextView seekSeparator,
        @NonNull AppCompatSeekBar seekerPlayerExtra,
        @NonNull View spaceLeft,
        @NonNull View spaceRight,
        @NonNull TextView textMediaNameVlcPlayerExtra,
        @NonNull TextView txtAspectRatioVlcPlayerExtra,
        @NonNull AppCompatTextView txtSeekGestureInfo
    ) {
        // Plain assignments in parameter order; the views are shared with the inflated hierarchy,
        // so changes through a field show on screen.
        this.rootView = rootView;
        this.adjustIcon = adjustIcon;
        this.adjustProgressBar = adjustProgressBar;
        this.btnAspectPlayerExtra = btnAspectPlayerExtra;
        this.btnAudioTrackPlayerExtra = btnAudioTrackPlayerExtra;
        this.btnBackVlcPlayerExtra = btnBackVlcPlayerExtra;
        this.btnFastForwardPlayerExtra = btnFastForwardPlayerExtra;
        this.btnNextEpisodePlayerExtra = btnNextEpisodePlayerExtra;
        this.btnPlayPausePlayerExtra = btnPlayPausePlayerExtra;
        this.btnPrevEpisodePlayerExtra = btnPrevEpisodePlayerExtra;
        this.btnRewindPlayerExtra = btnRewindPlayerExtra;
        this.btnSubtitleTrackPlayerExtra = btnSubtitleTrackPlayerExtra;
        this.btnSwitchToPlayerExo = btnSwitchToPlayerExo;
        this.clBottomBtnsPlayerExtra = clBottomBtnsPlayerExtra;
        this.clChannelNamePlayerExtra = clChannelNamePlayerExtra;
        this.clNavigationControl1 = clNavigationControl1;
        this.linearSeekbarPlayerExtra = linearSeekbarPlayerExtra;
        this.linearTopBarVlcPlayerExtra = linearTopBarVlcPlayerExtra;
        this.llAdjustIndicatorWrapper = llAdjustIndicatorWrapper;
        this.rlInfoVlcPlayerExtra = rlInfoVlcPlayerExtra;
        this.seekDurationPlayerExtra = seekDurationPlayerExtra;
        this.seekPositionPlayerExtra = seekPositionPlayerExtra;
        this.seekSeparator = seekSeparator;
        this.seekerPlayerExtra = seekerPlayerExtra;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.textMediaNameVlcPlayerExtra = textMediaNameVlcPlayerExtra;
        this.txtAspectRatioVlcPlayerExtra = txtAspectRatioVlcPlayerExtra;
        this.txtSeekGestureInfo = txtSeekGestureInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload for callers that attach the root themselves.
     */
    @NonNull
    public static VodSeriesControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so LayoutInflater cannot build layout params for the root from its
        // layout attributes; the caller must size and attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodSeriesControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches afterwards; the parent is still
        // passed so the root's layout attributes are resolved against it.
        View root = inflater.inflate(com.jhony.hd.mainplayer.purple.R.layout.vod_series_control_layout, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly; when it is false a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }

        // Runs after attaching; lookups start from the root and go downward, so attaching does not
        // change which views are found.
        return bind(root);
    }

    @NonNull
    public static VodSeriesControlBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; each break leaves it naming the view that came
        // back null, and the message after the block reports that ID.
        int id;
        // The labeled block gives all missing views one exit: a break skips the constructor call
        // and falls through to the throw, while success returns from inside the block.
        missingId: {
            id = R.id.adjustIcon;
            // findChildViewById searches the root's descendants; a view that has this ID but a
            // different class makes the cast throw ClassCastException instead of taking the
            // missing-view path.
            ImageView adjustIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.adjustIcon);
            if (adjustIcon == null) {
                break missingId;
            }

            id = R.id.adjustProgressBar;
            ProgressBar adjustProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.adjustProgressBar);
            if (adjustProgressBar == null) {
                break missingId;
            }

            // IDs come from two R classes, the imported one and a fully qualified one; both must
            // resolve to IDs that exist in the inflated layout.
            id = com.jhony.hd.mainplayer.purple.R.id.btn_aspect_player_extra;
            ImageView btnAspectPlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_aspect_player_extra);
            if (btnAspectPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_audio_track_player_extra;
            ImageView btnAudioTrackPlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_audio_track_player_extra);
            if (btnAudioTrackPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_back_vlc_player_extra;
            ImageView btnBackVlcPlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_back_vlc_player_extra);
            if (btnBackVlcPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_fastForward_player_extra;
            ImageView btnFastForwardPlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_fastForward_player_extra);
            if (btnFastForwardPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_next_episode_player_extra;
            ImageView btnNextEpisodePlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_next_episode_player_extra);
            if (btnNextEpisodePlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_playPause_player_extra;
            ImageView btnPlayPausePlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_playPause_player_extra);
            if (btnPlayPausePlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_prev_episode_player_extra;
            ImageView btnPrevEpisodePlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_prev_episode_player_extra);
            if (btnPrevEpisodePlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_rewind_player_extra;
            ImageView btnRewindPlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_rewind_player_extra);
            if (btnRewindPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_subtitle_track_player_extra;
            ImageView btnSubtitleTrackPlayerExtra = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_subtitle_track_player_extra);
            if (btnSubtitleTrackPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_switch_to_player_exo;
            ImageView btnSwitchToPlayerExo = (ImageView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.btn_switch_to_player_exo);
            if (btnSwitchToPlayerExo == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.cl_bottom_btns_player_extra;
            ConstraintLayout clBottomBtnsPlayerExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.cl_bottom_btns_player_extra);
            if (clBottomBtnsPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.cl_channel_name_player_extra;
            ConstraintLayout clChannelNamePlayerExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.cl_channel_name_player_extra);
            if (clChannelNamePlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.cl_navigation_control1;
            ConstraintLayout clNavigationControl1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.cl_navigation_control1);
            if (clNavigationControl1 == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.linear_seekbar_player_extra;
            LinearLayout linearSeekbarPlayerExtra = (LinearLayout) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.linear_seekbar_player_extra);
            if (linearSeekbarPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.linear_top_bar_vlc_player_extra;
            LinearLayoutCompat linearTopBarVlcPlayerExtra = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.linear_top_bar_vlc_player_extra);
            if (linearTopBarVlcPlayerExtra == null) {
                break missingId;
            }

            id = R.id.llAdjustIndicatorWrapper;
            LinearLayout llAdjustIndicatorWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAdjustIndicatorWrapper);
            if (llAdjustIndicatorWrapper == null) {
                break missingId;
            }

            // The root view itself is the info container
            ConstraintLayout rlInfoVlcPlayerExtra = (ConstraintLayout) rootView;

            // id is not updated for the root step above, because the root cannot be null; a root
            // of another class fails with ClassCastException at that cast.
            id = com.jhony.hd.mainplayer.purple.R.id.seek_duration_player_extra;
            TextView seekDurationPlayerExtra = (TextView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.seek_duration_player_extra);
            if (seekDurationPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.seek_position_player_extra;
            TextView seekPositionPlayerExtra = (TextView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.seek_position_player_extra);
            if (seekPositionPlayerExtra == null) {
                break missingId;
            }

            id = R.id.seek_separator;
            TextView seekSeparator = (TextView) ViewBindings.findChildViewById(rootView, R.id.seek_separator);
            if (seekSeparator == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.seeker_player_extra;
            AppCompatSeekBar seekerPlayerExtra = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.seeker_player_extra);
            if (seekerPlayerExtra == null) {
                break missingId;
            }

            id = R.id.space_left;
            // No cast here, so a view of any class carrying this ID passes the check.
            View spaceLeft = ViewBindings.findChildViewById(rootView, R.id.space_left);
            if (spaceLeft == null) {
                break missingId;
            }

            id = R.id.space_right;
            View spaceRight = ViewBindings.findChildViewById(rootView, R.id.space_right);
            if (spaceRight == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.text_media_name_vlc_player_extra;
            TextView textMediaNameVlcPlayerExtra = (TextView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.text_media_name_vlc_player_extra);
            if (textMediaNameVlcPlayerExtra == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.txt_aspect_ratio_vlc_player_extra;
            TextView txtAspectRatioVlcPlayerExtra = (TextView) ViewBindings.findChildViewById(rootView, com.jhony.hd.mainplayer.purple.R.id.txt_aspect_ratio_vlc_player_extra);
            if (txtAspectRatioVlcPlayerExtra == null) {
                break missingId;
            }

            // Last required lookup; only after it succeeds are all locals assigned and non-null,
            // which the constructor call depends on.
            id = R.id.txt_seek_gesture_info;
            AppCompatTextView txtSeekGestureInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_seek_gesture_info);
            if (txtSeekGestureInfo == null) {
                break missingId;
            }

            // The cast root goes in twice, as rootView and as rlInfoVlcPlayerExtra. Arguments must
            // follow the constructor's parameter order, because swapping two adjacent arguments of
            // the same type would still compile but bind the wrong views.
            return new VodSeriesControlBinding(rlInfoVlcPlayerExtra, adjustIcon, adjustProgressBar,
                btnAspectPlayerExtra, btnAudioTrackPlayerExtra, btnBackVlcPlayerExtra, btnFastForwardPlayerExtra,
                btnNextEpisodePlayerExtra, btnPlayPausePlayerExtra, btnPrevEpisodePlayerExtra, btnRewindPlayerExtra,
                btnSubtitleTrackPlayerExtra, btnSwitchToPlayerExo, clBottomBtnsPlayerExtra, clChannelNamePlayerExtra,
                clNavigationControl1, linearSeekbarPlayerExtra, linearTopBarVlcPlayerExtra, llAdjustIndicatorWrapper,
                rlInfoVlcPlayerExtra, seekDurationPlayerExtra, seekPositionPlayerExtra, seekSeparator, seekerPlayerExtra,
                spaceLeft, spaceRight, textMediaNameVlcPlayerExtra, txtAspectRatioVlcPlayerExtra, txtSeekGestureInfo);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form, so the message names the layout entry rather than a number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Lookup order decides which ID is reported. If both adjustIcon and seek_separator were
        // missing, only adjustIcon would be named, because its check runs first; fixing it would
        // then expose the next missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
