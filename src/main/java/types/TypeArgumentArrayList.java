/*
 * Provides an ArrayList of TypeArgument. Its Object-taking contains, indexOf, lastIndexOf and
 * remove first test the argument's type, and any value that is not a TypeArgument gets false or -1
 * without a search. The typed overloads, and size through getSize, delegate to ArrayList.
 */
package types;

import java.util.ArrayList;

public final class TypeArgumentArrayList extends ArrayList<TypeArgument> implements TypeArgumentList {
    public TypeArgumentArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * This typed overload is chosen at compile time when the argument's static type is
     * TypeArgument.
     */
    public boolean contains(TypeArgument element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object obj) {
        // Example: contains("x") returns false at once. contains(null) also returns false, because
        // null fails instanceof, even if the list holds a null element.
        return obj instanceof TypeArgument ? contains((TypeArgument) obj) : false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(TypeArgument element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object obj) {
        // Non-TypeArgument values, null included, give -1 without scanning the list.
        return obj instanceof TypeArgument ? indexOf((TypeArgument) obj) : -1;
    }

    public int lastIndexOf(TypeArgument element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof TypeArgument ? lastIndexOf((TypeArgument) obj) : -1;
    }

    public boolean remove(TypeArgument element) {
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object obj) {
        // Returns false and leaves the list unchanged for any value that is not a TypeArgument.
        return obj instanceof TypeArgument ? remove((TypeArgument) obj) : false;
    }

    @Override
    public final int size() {
        return getSize();
    }
}
