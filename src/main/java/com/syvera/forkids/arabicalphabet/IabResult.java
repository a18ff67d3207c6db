package com.syvera.forkids.arabicalphabet;

/**
 * Result of a billing operation: a response code and its message.
 */
public class IabResult {
    String mMessage;

    public IabResult(int response, String message) {
        mMessage = message;
    }

    public String getMessage() { return mMessage; }
}
