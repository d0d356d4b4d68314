/*
 * Binds a list of strings to rows of a RecyclerView and forwards row clicks to a callback.
 * onCreateViewHolder inflates each row and wraps it in a holder that finds its text and image
 * views once; onBindViewHolder then fills in the text and installs a click handler. The adapter
 * keeps the caller's list itself rather than a copy, so the row count and texts follow that list
 * whenever rows are rebound.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;

import java.util.ArrayList;

/**
 * Shows each item as text and reports clicks to the listener with the holder and position.
 */
public class PopupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the clicked row's holder and the position captured when that row was bound.
     */
    public interface OnPopupItemClickListener {

        void onItemClick(PopupViewHolder viewHolder, int position);
    }

    public Context context;

    public LayoutInflater inflater;

    public ArrayList<String> items;

    public OnPopupItemClickListener listener;

    public boolean enabled = false;

    public PopupListAdapter(Context context, ArrayList<String> items, OnPopupItemClickListener listener) {

        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so the list must be non-null.
        return items.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        // Only holders of this adapter's own type are filled, and onCreateViewHolder always
        // creates that type.
        if (viewHolder instanceof PopupViewHolder) {
            final PopupViewHolder popupViewHolder = (PopupViewHolder) viewHolder;

            String item = items.get(position);

            // Concatenating with an empty string turns a null item into the text "null" instead of
            // throwing.
            PopupViewHolder.getTextView(popupViewHolder).setText("" + item);

            popupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the value captured at bind time, not re-read at click time;
                        // with a null listener, clicks do nothing.
                        listener.onItemClick(popupViewHolder, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with the parent only for layout parameters and not attached, since RecyclerView
        // adds the row itself.
        View v = inflater.inflate(R.layout.cardview_popup_layout, parent, false);

        return new PopupViewHolder(v);
    }

    public class PopupViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public final TextView textView;

        public PopupViewHolder(View view) {

            super(view);

            // Both views are looked up once here, so binding does not search the row again.
            this.textView = view.findViewById(R.id.text_popup_item);
            this.imageView = view.findViewById(R.id.image_popup_item);
        }

        public static TextView getTextView(PopupViewHolder popupViewHolder) {
            return popupViewHolder.textView;
        }
    }
}
