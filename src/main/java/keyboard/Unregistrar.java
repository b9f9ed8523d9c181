package keyboard;

/**
 * Unregisters listener from KeyboardVisibilityEvent notifications
 */
public interface Unregistrar {

    /**
     * Stop listening to keyboard visibility events
     */
    void unregister();
}
