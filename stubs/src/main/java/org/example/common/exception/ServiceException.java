// Stand-in for the in-house library org.example.common: the business exception, with optional data for the caller.
package org.example.common.exception;

public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Object data;

    public ServiceException(String msg) {
        super(msg);
        this.data = null;
    }

    public ServiceException(String msg, Object data) {
        super(msg);
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
