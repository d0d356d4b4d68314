package unnamed;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

/** Sets up the app's leanback grids for the device: D-pad columns on a TV, a touch grid elsewhere. */
public final class GridUtils {

    private GridUtils() {
    }

    /** Lays the grid out in the columns: with a GridLayoutManager when touchLayout, else leanback's own. */
    public static void setupVerticalGrid(VerticalGridView grid, boolean touchLayout, int columns) {
        if (touchLayout) {
            grid.setLayoutManager(new GridLayoutManager(grid.getContext(), columns, GridLayoutManager.VERTICAL, false));
        } else {
            grid.setNumColumns(columns);
        }
    }
}
