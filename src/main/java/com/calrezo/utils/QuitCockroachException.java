/*
 * Unchecked exception that carries only a message; package-private and final.
 */
package com.calrezo.utils;

final class QuitCockroachException extends RuntimeException {
  public QuitCockroachException(String message) {
    super(message);
  }
}
