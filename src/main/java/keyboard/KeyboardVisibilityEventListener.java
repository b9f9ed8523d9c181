package keyboard;

/**
 * Get notified when keyboard changes visibility
 */
public interface KeyboardVisibilityEventListener {

    /**
     * Called when the keyboard visibility state changes.
     *
     * @param isOpen true if the keyboard is now open
     */
    void onVisibilityChanged(boolean isOpen);
}
