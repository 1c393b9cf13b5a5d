package panel;

/**
 * Stand-in for the state enum of AndroidSlidingUpPanel (com.sothree.slidinguppanel), whose served
 * 3.4.0 needs the old support library that no registry here serves.
 */
public enum PanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED,
    HIDDEN,
    DRAGGING
}
