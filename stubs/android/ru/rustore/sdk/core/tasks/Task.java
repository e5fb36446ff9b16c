// Stands in for the RuStore SDK's Task (ru.rustore.sdk.core, not served by any registry): the
// outcome of a call, handed to completion listeners. The stand-in's tasks are done when made.
package ru.rustore.sdk.core.tasks;

public final class Task<T> {

    private final Throwable failure;

    private Task(Throwable failure) {
        this.failure = failure;
    }

    public static <T> Task<T> failed(Throwable cause) {
        return new Task<>(cause);
    }

    /** Called at once, as the task is already done; the cause is null on success. */
    public Task<T> addOnCompletionListener(OnCompletionListener listener) {
        listener.onComplete(failure);
        return this;
    }
}
