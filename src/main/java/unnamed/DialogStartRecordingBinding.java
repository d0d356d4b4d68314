/*
 * Holds typed references to the views of the start-recording dialog layout, so callers need no
 * findViewById calls. A caller either inflates the layout through one of the inflate overloads,
 * both of which end in bind, or passes an already inflated root straight to bind. bind resolves
 * the twelve child views by id under the root and hands them, with the root, to the constructor.
 * If any of them is absent it throws rather than building a partial binding. Every field is final
 * and set once, so a binding always refers to a single view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fof.android.vlcplayer.R;

public final class DialogStartRecordingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it is given to this
     * type.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnChangeDirectory;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final EditText etDuration;

    /**
     * Typed as TextView, so only TextView methods are reachable through it and through
     * etStartTime, unlike etDuration and etName, which are EditText.
     */
    @NonNull
    public final TextView etEndTime;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView etStartTime;

    @NonNull
    public final TextView headerScheduleRecording;

    @NonNull
    public final TextView headerSimpleRecording;

    /**
     * Typed as LinearLayout, so a view of another kind under this id fails at the assignment in
     * bind.
     */
    @NonNull
    public final LinearLayout llScheduleRecordingField;

    @NonNull
    public final TextView textRecordingPath;

    @NonNull
    public final TextView textRecordingSaveLabel;

    /**
     * Stores the views exactly as given and does no lookup or check, so any caller other than bind
     * must supply views from the same tree.
     */
    public DialogStartRecordingBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnChangeDirectory, @NonNull TextView btnOk, @NonNull EditText etDuration,
            @NonNull TextView etEndTime, @NonNull EditText etName, @NonNull TextView etStartTime,
            @NonNull TextView headerScheduleRecording, @NonNull TextView headerSimpleRecording,
            @NonNull LinearLayout llScheduleRecordingField, @NonNull TextView textRecordingPath,
            @NonNull TextView textRecordingSaveLabel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnChangeDirectory = btnChangeDirectory;
        this.btnOk = btnOk;
        this.etDuration = etDuration;
        this.etEndTime = etEndTime;
        this.etName = etName;
        this.etStartTime = etStartTime;
        this.headerScheduleRecording = headerScheduleRecording;
        this.headerSimpleRecording = headerSimpleRecording;
        this.llScheduleRecordingField = llScheduleRecordingField;
        this.textRecordingPath = textRecordingPath;
        this.textRecordingSaveLabel = textRecordingSaveLabel;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the same FrameLayout passed to the constructor, narrowing the ViewBinding return
        // type so callers need no cast.
        return rootView;
    }

    @NonNull
    public static DialogStartRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStartRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed on here: the inflater only uses parent to build layout
        // parameters, and attaching is done below. That way bind always receives the layout's own
        // root and never the parent.
        View root = inflater.inflate(com.jhony.hd.mainplayer.purple.R.layout.dialog_start_recording, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null or this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStartRecordingBinding bind(@NonNull View rootView) {
        // Looks up every child view; the id of the first missing one is reported.
        int id;
        // Each lookup sets id before searching, so when a break leaves this block, id still holds
        // the id of the view that was not found.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.btn_change_directory;
            TextView btnChangeDirectory = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeDirectory == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.et_duration;
            EditText etDuration = ViewBindings.findChildViewById(rootView, id);
            if (etDuration == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.et_end_time;
            TextView etEndTime = ViewBindings.findChildViewById(rootView, id);
            if (etEndTime == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.et_start_time;
            TextView etStartTime = ViewBindings.findChildViewById(rootView, id);
            if (etStartTime == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.header_schedule_recording;
            TextView headerScheduleRecording = ViewBindings.findChildViewById(rootView, id);
            if (headerScheduleRecording == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.header_simple_recording;
            TextView headerSimpleRecording = ViewBindings.findChildViewById(rootView, id);
            if (headerSimpleRecording == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.ll_schedule_recording_field;
            LinearLayout llScheduleRecordingField = ViewBindings.findChildViewById(rootView, id);
            if (llScheduleRecordingField == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.text_recording_path;
            TextView textRecordingPath = ViewBindings.findChildViewById(rootView, id);
            if (textRecordingPath == null) {
                break missingId;
            }

            id = com.jhony.hd.mainplayer.purple.R.id.textRecordingSaveLabel;
            TextView textRecordingSaveLabel = ViewBindings.findChildViewById(rootView, id);
            if (textRecordingSaveLabel == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new DialogStartRecordingBinding((FrameLayout) rootView, btnCancel, btnChangeDirectory, btnOk,
                    etDuration, etEndTime, etName, etStartTime, headerScheduleRecording, headerSimpleRecording,
                    llScheduleRecordingField, textRecordingPath, textRecordingSaveLabel);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
