// Stand-in for the in-house library com.joneying.common: turns a ServiceException thrown by a handler into an R failure (HTTP 200).
package com.joneying.common.web;

import org.example.common.domain.R;
import org.example.common.exception.ServiceException;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class ServiceExceptionAdvice {

    @ExceptionHandler(ServiceException.class)
    @ResponseStatus(HttpStatus.OK)
    public R<Object> handleServiceException(ServiceException e) {
        R<Object> r = R.fail(e.getMessage());
        r.setData(e.getData());
        return r;
    }
}
