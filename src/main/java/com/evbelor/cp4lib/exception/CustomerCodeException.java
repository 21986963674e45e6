package com.evbelor.cp4lib.exception;

/**
 * 打印机的客户代码与本库的不一致，打印机拒绝为本应用工作
 */
public class CustomerCodeException extends Exception {
    public CustomerCodeException(String customerCode) {
        super("customer code mismatch: " + customerCode);
    }
}
