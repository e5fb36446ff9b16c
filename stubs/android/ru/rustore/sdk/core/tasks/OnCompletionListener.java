// Stands in for the RuStore SDK's OnCompletionListener (ru.rustore.sdk.core, not served by any
// registry).
package ru.rustore.sdk.core.tasks;

public interface OnCompletionListener {
    /** cause is null when the task succeeded. */
    void onComplete(Throwable cause);
}
