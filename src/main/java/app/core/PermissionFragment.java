package app.core;

import androidx.fragment.app.Fragment;

/** Fragment whose settings action (SettingsClickListener) opens this app's details screen. */
public class PermissionFragment extends Fragment {
}
