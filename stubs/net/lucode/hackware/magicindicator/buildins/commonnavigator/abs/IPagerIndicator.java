package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the selected
 * title. The navigator lays a non-null one that is a View under its titles; the app's adapters
 * give none.
 */
public interface IPagerIndicator {
}
