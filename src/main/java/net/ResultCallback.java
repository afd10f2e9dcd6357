/*
 * Receives the final reply string from a request's response or error listener.
 */
package net;

public interface ResultCallback {
    public void onResult(String response);
}
