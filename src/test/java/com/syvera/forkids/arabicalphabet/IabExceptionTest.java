/*
 * Checks that an IabException built from a code, a message and a cause returns that message both
 * directly and through its result.
 */
package com.syvera.forkids.arabicalphabet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IabExceptionTest {

    @Test
    public void exceptionCarriesTheResultAndItsMessage() {
        IabException e = new IabException(3, "Billing unavailable", new RuntimeException());
        assertEquals("Billing unavailable", e.getMessage());
        assertEquals("Billing unavailable", e.getResult().getMessage());
    }
}
