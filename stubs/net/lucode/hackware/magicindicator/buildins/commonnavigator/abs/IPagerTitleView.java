/*
 * Stand-in for MagicIndicator's IPagerTitleView: not the library's code. A tab title, told when
 * its page is selected or left and how far a scroll has moved towards or away from it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
