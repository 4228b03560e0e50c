package com.jalvolio.cwf.util.custom_exceptions;

/** An HTTP error response of the app's server, with its message. */
public class RXNetworkException extends Exception {

    public RXNetworkException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
