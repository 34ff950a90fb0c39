// Stand-in for Fragmentation's SupportFragment (not served by a registry): a support-library
// Fragment that a SupportActivity can load as its root and find again. Own code, written from the
// app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
}
