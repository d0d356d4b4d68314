/*
 * Shows each LoginDeviceModel of a list in an item_device_auth row with its name, last login and a
 * remove button. The row whose device key equals the key given at construction has its name
 * wrapped in the this_device text. A remove press passes the row's current position and its device
 * to the listener. removeItemAt then drops the device from the same list the caller passed in and
 * animates the row away.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.models.LoginDeviceModel;

import java.util.List;

/** The cloud account's login devices, each with its remove button; this device is marked. */
public class DeviceAuthAdapter extends RecyclerView.Adapter<DeviceAuthAdapter.DeviceHolder> {

    /** Told which device's remove button was pressed. */
    public interface OnDeleteListener {
        void onDelete(int position, LoginDeviceModel device);
    }

    private final Activity activity;
    private final List<LoginDeviceModel> devices;
    private final String currentDeviceKey;
    private final OnDeleteListener listener;

    public DeviceAuthAdapter(Activity activity, List<LoginDeviceModel> devices, String currentDeviceKey,
                             OnDeleteListener listener) {
        this.activity = activity;
        this.devices = devices;
        this.currentDeviceKey = currentDeviceKey;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(activity).inflate(R.layout.item_device_auth, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        LoginDeviceModel device = devices.get(position);
        // A device with no name shows its key instead.
        String name = device.getDeviceName() != null ? device.getDeviceName() : device.getDeviceKey();
        // getDeviceKey() is called on every device, so each needs a non-null key; a null
        // currentDeviceKey just marks no row.
        holder.name.setText(device.getDeviceKey().equals(currentDeviceKey)
                ? activity.getString(R.string.this_device, name) : name);
        holder.lastLogin.setText(device.getLastLogin());
        // The position is read at click time rather than captured at bind, so rows shifted by
        // earlier removals report where they are now; it is RecyclerView.NO_POSITION (-1) while
        // the row is being removed.
        holder.delete.setOnClickListener(v -> listener.onDelete(holder.getBindingAdapterPosition(), device));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Removes from the list the adapter was built with, which the caller also holds, then animates
     * only that row; removing position 2 of 5 leaves 4 and moves the rows below up.
     */
    public void removeItemAt(int position) {
        devices.remove(position);
        notifyItemRemoved(position);
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView lastLogin;
        final View delete;

        DeviceHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_device_name);
            lastLogin = view.findViewById(R.id.txt_device_last_login);
            delete = view.findViewById(R.id.btn_delete_device);
        }
    }
}
