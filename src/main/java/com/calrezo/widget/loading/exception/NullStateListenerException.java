/*
 * Unchecked exception with no message or fields, so callers need not declare it.
 */
package com.calrezo.widget.loading.exception;

public class NullStateListenerException extends RuntimeException {
}
