/*
 * No-argument callback that the action classes here implement for a deferred step.
 */
package app.callbacks;

public interface ActionCallback {
    public void onAction();
}
