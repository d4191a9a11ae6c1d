/*
 * Callback for HttpAsyncHelper: body plus request tag, or failure.
 */
package com.briterio.administrator.maim.maimoncall;

public interface ResponseOncall {
    void data(String data,int tag);
    void error();
}
