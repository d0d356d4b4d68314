/*
 * Holds typed references to the views of the add-profile layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by ID in a
 * fixed order and either builds the binding or throws, naming the first ID it did not find.
 * Callers use getRoot as the screen's content and the public fields to wire up the name field, the
 * two checkboxes, the avatar image and animation, and the buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jhony.hd.mainplayer.purple.R;

/** View binding of layout activity_add_profile. */
public final class ActivityAddProfileBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot; every other field is a view found under
     * it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView imgProfileAvatar;
    @NonNull
    public final LottieAnimationView lottieProfileAvatar;
    @NonNull
    public final Button btnAvatar;
    @NonNull
    public final EditText etName;
    @NonNull
    public final CheckBox checkboxPin;
    @NonNull
    public final CheckBox checkboxDefaultProfile;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSave;

    private ActivityAddProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo, @NonNull TextView tvTitle, @NonNull ImageView imgProfileAvatar, @NonNull LottieAnimationView lottieProfileAvatar, @NonNull Button btnAvatar, @NonNull EditText etName, @NonNull CheckBox checkboxPin, @NonNull CheckBox checkboxDefaultProfile, @NonNull Button btnCancel, @NonNull Button btnSave) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.tvTitle = tvTitle;
        this.imgProfileAvatar = imgProfileAvatar;
        this.lottieProfileAvatar = lottieProfileAvatar;
        this.btnAvatar = btnAvatar;
        this.etName = etName;
        this.checkboxPin = checkboxPin;
        this.checkboxDefaultProfile = checkboxDefaultProfile;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not resolved against any container.
     */
    @NonNull
    public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that this root, not the parent, is what bind
        // searches; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_add_profile, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a parent must be passed, because it is used here
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the layout under the root; a missing required one throws. */
    @NonNull
    public static ActivityAddProfileBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was missing.
        int id = 0;
        // A labelled block: any failed lookup breaks out to the throw below, and the block ends
        // only in the return, so the throw runs only for a missing view.
        missingId:
        {
            id = R.id.img_logo;
            // findChildViewById searches the views under the root; null means no view with this ID
            // is there.
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.img_profile_avatar;
            ImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileAvatar == null) {
                break missingId;
            }
            id = R.id.lottie_profile_avatar;
            LottieAnimationView lottieProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (lottieProfileAvatar == null) {
                break missingId;
            }
            id = R.id.btn_avatar;
            Button btnAvatar = ViewBindings.findChildViewById(rootView, id);
            if (btnAvatar == null) {
                break missingId;
            }
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.checkboxPin;
            CheckBox checkboxPin = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPin == null) {
                break missingId;
            }
            id = R.id.checkboxDefaultProfile;
            CheckBox checkboxDefaultProfile = ViewBindings.findChildViewById(rootView, id);
            if (checkboxDefaultProfile == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityAddProfileBinding((LinearLayout) rootView, imgLogo, tvTitle, imgProfileAvatar, lottieProfileAvatar, btnAvatar, etName, checkboxPin, checkboxDefaultProfile, btnCancel, btnSave);
        }
        // getResourceName turns the numeric ID into its resource name, so the message ends in
        // something like id/et_name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
