/*
 * Binds menu models to menu cards and reports every click, focus change and bind to one
 * OnItemEventListener. The bind callback comes after the icon, the name and the listeners are set,
 * so the listener sees the card filled each time it is bound. Unlike the other adapters, this one
 * needs a non-null list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.models.MenuModel;

import java.util.List;

/**
 * The entries of a dashboard's menu row (icon and name), reporting clicks, focus changes and
 * binds to one listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    /** Told about an entry's clicks, focus changes and binds. */
    public interface OnItemEventListener {
        void onItemClick(ViewHolder holder, int position);

        void onItemFocusChanged(ViewHolder holder, int position, boolean isFocused);

        void onItemBind(ViewHolder holder, int position);
    }

    private final Context context;
    private final List<MenuModel> items;
    private final OnItemEventListener listener;

    public ItemAdapter(Context context, List<MenuModel> items, OnItemEventListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dashboard_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.icon.setImageResource(items.get(position).getMenuIcon());
        holder.name.setText(items.get(position).getMenuName());
        // Click and focus report the position read when the event fires, while onItemBind below
        // gets the position at bind time; the two can differ once the list changes.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, holder.getBindingAdapterPosition()));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                listener.onItemFocusChanged(holder, holder.getBindingAdapterPosition(), hasFocus));
        // Runs last, after the card is filled and wired, so any changes the listener makes to the
        // card take precedence over this method's.
        listener.onItemBind(holder, position);
    }

    @Override
    public int getItemCount() {
        // items must not be null: a null list throws a NullPointerException here.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_menu_icon);
            name = itemView.findViewById(R.id.txt_menu_name);
        }
    }
}
