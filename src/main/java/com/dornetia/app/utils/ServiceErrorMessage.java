/*
 * A checked exception that carries only a message string.
 */
package com.dornetia.app.utils;

public class ServiceErrorMessage extends Exception {
    public ServiceErrorMessage(String message) {
        super(message);
    }
}
