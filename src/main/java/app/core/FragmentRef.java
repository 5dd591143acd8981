package app.core;

/**
 * Holds a reference to a {@link PermissionFragment}.
 */
public final class FragmentRef {

    public final PermissionFragment fragment;

    public FragmentRef(PermissionFragment fragment) {
        this.fragment = fragment;
    }
}
