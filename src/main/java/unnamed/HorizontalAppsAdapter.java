/*
 * Shows a list of app models as cards in a RecyclerView and forwards each card's click and focus
 * events to one AppClickListener, with the card's position read when the event fires. Card size is
 * fixed from the height and width given to the constructor when each holder is created, so other
 * sizes need a new adapter. showApp is static and needs no adapter instance. A null list shows no
 * cards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;

import java.util.List;

/**
 * The home screen's row of apps the user picked: each card shows the installed app's icon and
 * name, as tall as the row and at most a fifth of its width.
 */
public class HorizontalAppsAdapter extends RecyclerView.Adapter<HorizontalAppsAdapter.AppViewHolder> {

    /** Told about clicks and focus changes of an app card. */
    public interface AppClickListener {
        void onItemClick(AppViewHolder itemHolder, int position);

        void onItemFocused(AppViewHolder itemHolder, int position);

        void onItemUnfocused(AppViewHolder itemHolder, int position);
    }

    private final Context context;
    private final List<ExternalAppModel> apps;
    private final AppClickListener listener;
    /**
     * These are pixel sizes of the row. A value of zero or less leaves the inflated card's own
     * layout size in place.
     */
    private final int height;
    private final int width;

    public HorizontalAppsAdapter(Context context, List<ExternalAppModel> apps, AppClickListener listener, int height, int width) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
        this.height = height;
        this.width = width;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard_app, parent, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (height > 0) {
            // For example, a height of 300 with 10px top and bottom margins gives a card 280 tall,
            // so the card plus its margins fill the row exactly.
            params.height = height - params.topMargin - params.bottomMargin;
        }
        if (width > 0) {
            // width / 5 is integer division: a 1920 row with 8px side margins gives 384 - 16 =
            // 368, and Math.min keeps a smaller inflated width. MATCH_PARENT (-1) and WRAP_CONTENT
            // (-2) are negative, so min keeps them and the cap applies only to a fixed width.
            params.width = Math.min(params.width, width / 5 - params.leftMargin - params.rightMargin);
        }
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        showApp(context, apps.get(position), holder.icon, holder.name);
        // The listeners are set again on every bind and read getBindingAdapterPosition when the
        // event fires, so a moved or reused card reports where it is now. For a card being
        // removed, that position can be NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onItemFocused(holder, holder.getBindingAdapterPosition());
            } else {
                listener.onItemUnfocused(holder, holder.getBindingAdapterPosition());
            }
        });
    }

    /** Shows the app's name and, when it is installed, its launcher icon. */
    static void showApp(Context context, ExternalAppModel app, ImageView icon, TextView name) {
        name.setText(app.getPlayer_name());
        try {
            // getApplicationIcon throws NameNotFoundException when the package is not installed.
            // In that case the generic apps icon is shown, while the name still comes from the
            // model.
            icon.setImageDrawable(context.getPackageManager().getApplicationIcon(app.getPlayer_package_name()));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageResource(R.drawable.ic_round_apps_24);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached.
        return apps == null ? 0 : apps.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_app_icon);
            name = itemView.findViewById(R.id.txt_app_name);
        }
    }
}
