/*
 * Stand-in for an unidentified library interface (obfuscated as e.k.a.a.b_2) that the three
 * small-video fragments (SmallVideoFragment, SmallVideoListFragment, SmallVideoDetailFragment) name
 * in their implements lists. Not the vendor's code. Nothing in the app calls through it, and the
 * one member the three fragments share (a no-argument boolean query) carries a different name in
 * each, so it declares no members: it only keeps the fragments' declared type.
 */
package e.k.a.a;

public interface b_2 {
}
