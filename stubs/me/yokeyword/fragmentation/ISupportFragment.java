// Stand-in for Fragmentation's ISupportFragment (not served by a registry): the type of the
// fragments a SupportActivity loads and finds. Own code, written from the app's callers.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
