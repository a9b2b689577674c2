/*
 * Stand-in for an unidentified library interface that the three small-video fragments
 * (SmallVideoFragment, SmallVideoListFragment, SmallVideoDetailFragment) name in their implements
 * lists. Its package and class names in the first commit were obfuscated (e.k.a.a.b_2) and no
 * library could be named from those fragments with confidence, so it stands here under a plain
 * package, named by the screens that declare it. Not the vendor's code. Nothing in
 * the app calls through it, and the one member the three fragments share (a no-argument boolean
 * query) carries a different name in each, so it declares no members: it only keeps the
 * fragments' declared type.
 */
package unidentified.smallvideo;

public interface SmallVideoPage {
}
