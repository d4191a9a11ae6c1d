/*
 * Wraps AsyncHttpClient for text POST and GET requests. The caller sets a ResponseOncall, starts a
 * request with an int tag, and the response handler passes either the body with that same tag to
 * data() or a failure to error(). Every request shares the single callback field, so the latest
 * setOncall receives all later replies.
 */
package com.briterio.administrator.maim.maimoncall;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class HttpAsyncHelper {
    //http请求异步类的封装
    private ResponseOncall oncall;

    public ResponseOncall getOncall() {
        return oncall;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public HttpAsyncHelper setOncall(ResponseOncall oncall) {
        this.oncall = oncall;
        return this;
    }

    /**
     * A new AsyncHttpClient is made per call, and the final tag is captured by the handler and
     * returned unchanged with the body.
     */
    public void AsyncHttpClientPost(final int tag,String url, RequestParams params){
        AsyncHttpClient client=new AsyncHttpClient();
        client.post(url,params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // With no callback set, the result is dropped silently.
                if(oncall!=null)
                oncall.error();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if(oncall!=null)
                oncall.data(responseString,tag);
            }
        });
    }

    /**
     * Same as the POST version but with no parameters; any query must already be in the URL.
     */
    public void AsyncHttpClientGet(final int tag,String url){
        AsyncHttpClient client=new AsyncHttpClient();
        client.get(url, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
               if(oncall!=null)
                oncall.error();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if(oncall!=null)
                oncall.data(responseString,tag);
            }
        });
    }

}
