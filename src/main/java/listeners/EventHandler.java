/*
 * One-method callback telling the implementer whether a refresh is needed.
 */
package listeners;

public interface EventHandler {
    void onRefreshFragment(boolean refreshNeed);
}
