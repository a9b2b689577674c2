/*
 * Unchecked exception for an empty data list; its only constructor always sets the EMPTY_MSG
 * message.
 */
package com.ly.qrb.view.exception;

/*
 * 列表为空异常处理类
 */
public class EmptyException extends RuntimeException{

    public static final String EMPTY_MSG = "data empty";
    
    public EmptyException() {
        super(EMPTY_MSG);
    }

}
