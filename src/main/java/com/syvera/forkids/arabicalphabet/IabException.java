package com.syvera.forkids.arabicalphabet;

/**
 * Checked exception that carries an IabResult. Its message is the result's message.
 */
public class IabException extends Exception {
    IabResult mResult;

    //constructor with one parameter:
    public IabException(IabResult r) {
        this(r, null);
    }

    //constructor with two parameters:
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    //constructor with a result and a cause
    public IabException(IabResult r, Exception cause) {
        // r must not be null, because its message is read here.
        super(r.getMessage(), cause);
        mResult = r;
    }

    //constructor with three parameters
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    //метод getResult() возвращает хранимый экземпляр IabResult
    public IabResult getResult() { return mResult; }
}
