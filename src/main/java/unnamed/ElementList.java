/*
 * A list of type argument markers, backed by ArrayList, that also serves as a
 * TypeArgumentListMarker. The Object-typed lookup and removal overrides filter by type and forward
 * to typed helpers. Those helpers call the ArrayList versions through super, so no call loops back
 * into the overrides.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

public final class ElementList extends ArrayList<TypeArgumentMarker>
        implements TypeArgumentListMarker
{
    /**
     * The argument is the initial capacity, not a length; the list starts empty.
     */
    public ElementList(int size) {
        super(size);
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not a TypeArgumentMarker, null included, is reported as absent without
        // searching; indexOf, lastIndexOf and remove follow the same rule.
        if (!(o instanceof TypeArgumentMarker))
            return false;
        return containsItem((TypeArgumentMarker) o);
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof TypeArgumentMarker))
            return -1;
        return indexOfItem((TypeArgumentMarker) o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof TypeArgumentMarker))
            return -1;
        return lastIndexOfItem((TypeArgumentMarker) o);
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof TypeArgumentMarker))
            return false;
        return removeItem((TypeArgumentMarker) o);
    }

    /**
     * Reports the ArrayList element count through count, which reads super.size directly.
     */
    @Override
    public final int size() {
        return count();
    }

    public int indexOfItem(TypeArgumentMarker item) {
        return super.indexOf(item);
    }

    public boolean containsItem(TypeArgumentMarker item) {
        return super.contains(item);
    }

    public int count() {
        return super.size();
    }

    /**
     * Removes only the first equal element, so a duplicate later in the list stays.
     */
    public boolean removeItem(TypeArgumentMarker item) {
        return super.remove(item);
    }

    public int lastIndexOfItem(TypeArgumentMarker item) {
        return super.lastIndexOf(item);
    }
}
