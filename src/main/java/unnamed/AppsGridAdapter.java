/*
 * Binds each app model into a grid cell showing its icon, its name and a checkbox. Clicks and long
 * clicks reach the GridItemClickListener with the row's adapter position at the time of the event.
 * The row at selectedPosition asks for focus once it is laid out. The list reference is stored as
 * given, not copied, so changes to it show only after the caller notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;

import java.util.List;

/**
 * The list of installed apps in the home screen's app picker: icon, name and whether the app is
 * on the home row (isadded "true"); the row at selectedPosition takes the focus when shown.
 */
public class AppsGridAdapter extends RecyclerView.Adapter<AppsGridAdapter.GridViewHolder> {

    /** Told about clicks and long clicks of a row. */
    public interface GridItemClickListener {
        void onItemClick(GridViewHolder itemHolder, int position);

        void onItemLongClick(GridViewHolder itemHolder, int position);
    }

    private final Context context;
    private final List<ExternalAppModel> apps;
    private final GridItemClickListener listener;
    /**
     * Index of the row that takes focus when bound; a value that matches no row, such as -1, means
     * no row does.
     */
    private final int selectedPosition;

    public AppsGridAdapter(Context context, List<ExternalAppModel> apps, GridItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dashboard_app_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        ExternalAppModel app = apps.get(position);
        HorizontalAppsAdapter.showApp(context, app, holder.icon, holder.name);
        // Only the text "true", in any letter case, checks the box; null or any other text
        // unchecks it, which also clears a recycled cell's old check.
        holder.added.setChecked("true".equalsIgnoreCase(app.getIsadded()));
        // The position is read at click time rather than captured from the bind, so it stays right
        // after rows are inserted or removed above.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(holder, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        if (position == selectedPosition) {
            // Posted so the focus request runs after the cell is attached and laid out.
            holder.itemView.post(holder.itemView::requestFocus);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return apps == null ? 0 : apps.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CheckBox added;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_app_icon);
            name = itemView.findViewById(R.id.txt_app_name);
            added = itemView.findViewById(R.id.chk_app_added);
        }
    }
}
