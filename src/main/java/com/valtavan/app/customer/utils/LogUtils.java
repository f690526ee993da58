/*
 * Sends debug log messages through Timber; init() does nothing.
 */
package com.valtavan.app.customer.utils;

/**
 * 日志管理类，专门负责日志打印功能
 */

public class LogUtils {

    public static void init(){
    }
    public static void log(String msg,Object...objects){
        timber.log.Timber.d(msg, objects);
    }
}
