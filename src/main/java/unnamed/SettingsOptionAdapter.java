/*
 * Lists the layout names and marks the selected one from the preferences on every bind: the TV
 * layout selects row 0, any other setting row 1. A click goes to the listener first and then
 * redraws every row, so the mark follows whatever the listener stored. Focus gain and loss both go
 * to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.List;

/**
 * The layouts to choose from, TV first and mobile second; the one stored in the preferences is
 * shown selected.
 */
public class SettingsOptionAdapter extends RecyclerView.Adapter<SettingsOptionAdapter.OptionHolder> {

    public interface ItemListener {
        void onItemFocus(OptionHolder holder, int position, boolean hasFocus);

        void onItemClick(OptionHolder holder, int position);
    }

    private final Context context;
    private final List<String> options;
    private final ItemListener listener;

    public SettingsOptionAdapter(Context context, List<String> options, ItemListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        holder.text.setText(options.get(position));
        boolean tvLayout = MyApplication.getInstance().getPrefManager().isTvLayout();
        // Example: isTvLayout true selects row 0, false selects row 1; rows after 1 are never
        // selected.
        holder.text.setSelected(position == (tvLayout ? 0 : 1));
        holder.text.setOnClickListener(v -> {
            listener.onItemClick(holder, holder.getBindingAdapterPosition());
            // Rebinding after the listener lets each row read the preference again; if the
            // listener stores nothing, the mark stays where it was.
            notifyDataSetChanged();
        });
        // Passes both gain and loss, with hasFocus telling which.
        holder.text.setOnFocusChangeListener((v, hasFocus) ->
                listener.onItemFocus(holder, holder.getBindingAdapterPosition(), hasFocus));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public OptionHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text_option);
        }
    }
}
