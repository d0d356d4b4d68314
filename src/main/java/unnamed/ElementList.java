package unnamed;

import java.util.ArrayList;

public final class ElementList extends ArrayList<WidgetItem>
        implements WidgetItemCollection
{
    public ElementList(int size) {
        super(size);
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not a WidgetItem, null included, is reported as absent without
        // searching; indexOf, lastIndexOf and remove follow the same rule.
        if (!(o instanceof WidgetItem))
            return false;
        return containsItem((WidgetItem) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof WidgetItem))
            return -1;
        return indexOfItem((WidgetItem) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof WidgetItem))
            return -1;
        return lastIndexOfItem((WidgetItem) o);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof WidgetItem))
            return false;
        return removeItem((WidgetItem) o);
    }

    @Override
    public final int size() {
        return count();
    }

    public int indexOfItem(WidgetItem item) {
        // The typed helpers must call super, not the overrides, or each pair would call the other
        // without end.
        return super.indexOf(item);
    }

    public boolean containsItem(WidgetItem item) {
        return super.contains(item);
    }

    public int count() {
        return super.size();
    }

    public boolean removeItem(WidgetItem item) {
        return super.remove(item);
    }

    public int lastIndexOfItem(WidgetItem item) {
        return super.lastIndexOf(item);
    }
}
