/*
 * Binds menu entries into cells whose width comes from menuLayout's width. Clicks, long clicks and
 * focus changes go to the OnMenuListener with the cell's position at the time of the event. When
 * selectable is set, a click moves selectedPosition and redraws the old and the new cell; when it
 * isn't, no cell ever shows as selected.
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
 * The menu of the home screens with a poster strip: one cell (icon and name) per menu entry,
 * each cell a sixth of the menu layout's width. With selectable set, the last clicked cell stays
 * marked as selected.
 */
public class DashboardMenuAdapter extends RecyclerView.Adapter<DashboardMenuAdapter.MenuViewHolder> {

    /** Told about clicks, long clicks and focus changes of a cell. */
    public interface OnMenuListener {
        void onMenuClicked(MenuViewHolder holder, int position);

        void onMenuFocused(MenuViewHolder holder, int position, boolean hasFocus);

        void onMenuLongClicked(MenuViewHolder holder, int position);
    }

    /**
     * Number of cells that fit across the menu layout's width when sizing a cell.
     */
    public static final int COLUMNS = 6;

    private final Context context;
    private final List<MenuModel> menuList;
    private final OnMenuListener listener;
    private final boolean selectable;
    private final View menuLayout;
    /**
     * -1 means no cell is selected yet; the value changes only on clicks, and only when selectable
     * is set.
     */
    private int selectedPosition = -1;

    public DashboardMenuAdapter(Context context, List<MenuModel> menuList, OnMenuListener listener, boolean selectable, View menuLayout) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
        this.selectable = selectable;
        this.menuLayout = menuLayout;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dashboard_menu, parent, false);
        // Before the layout is measured its width is 0, and the cell then keeps the width from its
        // layout file.
        if (menuLayout != null && menuLayout.getWidth() > 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The cast holds because inflating with the RecyclerView as parent gives its
            // LayoutParams, a MarginLayoutParams subclass. Example: a 1200 px menu with 10 px
            // margins on each side gives 1200 / 6 - 10 - 10 = 180 px; integer division drops any
            // remainder.
            params.width = menuLayout.getWidth() / COLUMNS - params.leftMargin - params.rightMargin;
        }
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        MenuModel menu = menuList.get(position);
        holder.icon.setImageResource(menu.getMenuIcon());
        holder.name.setText(menu.getMenuName());
        // Set on every bind, so a recycled cell doesn't keep another position's selection.
        holder.itemView.setSelected(selectable && position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (selectable) {
                int previous = selectedPosition;
                selectedPosition = clicked;
                // Both the old and the new cell are redrawn, so the selected state moves from one
                // to the other.
                notifyItemChanged(previous);
                notifyItemChanged(clicked);
            }
            // The listener is called whether or not the adapter is selectable.
            listener.onMenuClicked(holder, clicked);
        });
        holder.itemView.setOnLongClickListener(v -> {
            listener.onMenuLongClicked(holder, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                listener.onMenuFocused(holder, holder.getBindingAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return menuList == null ? 0 : menuList.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_menu_icon);
            name = itemView.findViewById(R.id.txt_menu_name);
        }
    }
}
