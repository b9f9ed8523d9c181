/*
 * Wraps a single removedId string with a getter and setter.
 */
package mvp.models;

public class RemovedList {
    String removedId;

    public String getRemovedId() {
        return removedId;
    }

    public void setRemovedId(String removedId) {
        this.removedId = removedId;
    }
}
