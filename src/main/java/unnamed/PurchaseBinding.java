/*
 * Holds direct references to the views of the purchase layout, looked up by id once when the
 * binding is built, so screen code reads fields instead of searching the view tree. inflate is the
 * only way in: it inflates the layout, attaches it if asked and wraps the root. Each plan, six
 * months, yearly and lifetime, has a card, a buy label and a price label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jhony.hd.mainplayer.purple.R;

/** The views of the premium plans screen (layout purchase). */
public final class PurchaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView restore;
    @NonNull
    public final LinearLayout sixMonthCard;
    @NonNull
    public final TextView sixMonthBuy;
    @NonNull
    public final TextView sixMonthPrice;
    @NonNull
    public final LinearLayout yearlyCard;
    @NonNull
    public final TextView yearlyBuy;
    @NonNull
    public final TextView yearlyPrice;
    @NonNull
    public final LinearLayout lifetimeCard;
    @NonNull
    public final TextView lifetimeBuy;
    @NonNull
    public final TextView lifetimePrice;

    /**
     * Private, so every binding comes from inflate and matches the purchase layout's ids.
     */
    private PurchaseBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        content = rootView.findViewById(R.id.content);
        loading = rootView.findViewById(R.id.loading);
        restore = rootView.findViewById(R.id.restore);
        sixMonthCard = rootView.findViewById(R.id.six_month_card);
        sixMonthBuy = rootView.findViewById(R.id.six_month_buy);
        sixMonthPrice = rootView.findViewById(R.id.six_month_price);
        yearlyCard = rootView.findViewById(R.id.yearly_card);
        yearlyBuy = rootView.findViewById(R.id.yearly_buy);
        yearlyPrice = rootView.findViewById(R.id.yearly_price);
        lifetimeCard = rootView.findViewById(R.id.lifetime_card);
        lifetimeBuy = rootView.findViewById(R.id.lifetime_buy);
        lifetimePrice = rootView.findViewById(R.id.lifetime_price);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand means the returned view is
        // the layout's own root, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new PurchaseBinding((FrameLayout) root);
    }
}
