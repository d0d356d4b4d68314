/*
 * Binds the dialog_pin layout: a LinearLayout root holding the PIN title, the PIN field, and
 * Cancel and OK buttons. inflate inflates without attaching, adds the root to the parent itself
 * when asked and hands it to bind. bind finds each view by id in layout order and builds the
 * binding only when all four are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jhony.hd.mainplayer.purple.R;

/** View binding of layout dialog_pin. */
public final class DialogPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvPinTitle;
    @NonNull
    public final EditText etPin;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;

    private DialogPinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPinTitle, @NonNull EditText etPin, @NonNull Button btnCancel, @NonNull Button btnOk) {
        this.rootView = rootView;
        this.tvPinTitle = tvPinTitle;
        this.etPin = etPin;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root for bind; when attaching is asked
        // for, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the layout under the root; a missing required one throws. */
    @NonNull
    public static DialogPinBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the view that failed: a layout
        // without et_pin reports et_pin's resource name even though tv_pin_title was found.
        int id = 0;
        missingId:
        {
            id = R.id.tv_pin_title;
            TextView tvPinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPinTitle == null) {
                break missingId;
            }
            id = R.id.et_pin;
            EditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            // Reached only when all four views were found; the cast requires the layout's root to
            // be a LinearLayout.
            return new DialogPinBinding((LinearLayout) rootView, tvPinTitle, etPin, btnCancel, btnOk);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
