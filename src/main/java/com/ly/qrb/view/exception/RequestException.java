/*
 * Unchecked exception for a failed request; its only constructor always sets the REQUEST_MSG
 * message.
 */
package com.ly.qrb.view.exception;

/*
 * 请求异常处理类
 */
public class RequestException extends RuntimeException{

    public static final String REQUEST_MSG = "request error";
    
    public RequestException() {
        super(REQUEST_MSG);
    }

}
